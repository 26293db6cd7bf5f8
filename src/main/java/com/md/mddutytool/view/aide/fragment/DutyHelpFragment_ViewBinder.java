/*
 * Binds a DutyHelpFragment's views: bind passes the target, finder and source to
 * DutyHelpFragment_ViewBinding and returns it as the Unbinder.
 */
package com.md.mddutytool.view.aide.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DutyHelpFragment_ViewBinder implements ViewBinder<DutyHelpFragment> {
  @Override
  public Unbinder bind(Finder finder, DutyHelpFragment target, Object source) {
    return new DutyHelpFragment_ViewBinding<>(target, finder, source);
  }
}
