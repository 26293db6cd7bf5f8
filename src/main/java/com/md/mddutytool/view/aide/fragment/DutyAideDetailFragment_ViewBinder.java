/*
 * Gives ButterKnife the binder for DutyAideDetailFragment. Each bind call creates a
 * DutyAideDetailFragment_ViewBinding for the fragment and view source, returned as the Unbinder
 * that releases it.
 */
package com.md.mddutytool.view.aide.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DutyAideDetailFragment_ViewBinder implements ViewBinder<DutyAideDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, DutyAideDetailFragment target, Object source) {
    return new DutyAideDetailFragment_ViewBinding<>(target, finder, source);
  }
}
