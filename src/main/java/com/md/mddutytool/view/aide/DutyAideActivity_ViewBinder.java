/*
 * Binds a DutyAideActivity by creating a DutyAideActivity_ViewBinding, which looks up the views
 * and later releases them.
 */
package com.md.mddutytool.view.aide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DutyAideActivity_ViewBinder implements ViewBinder<DutyAideActivity> {
  @Override
  public Unbinder bind(Finder finder, DutyAideActivity target, Object source) {
    return new DutyAideActivity_ViewBinding<>(target, finder, source);
  }
}
