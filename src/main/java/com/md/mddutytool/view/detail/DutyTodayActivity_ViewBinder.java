/*
 * Binds a DutyTodayActivity's views: bind hands the target, finder and source to
 * DutyTodayActivity_ViewBinding and returns it as the Unbinder.
 */
package com.md.mddutytool.view.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DutyTodayActivity_ViewBinder implements ViewBinder<DutyTodayActivity> {
  @Override
  public Unbinder bind(Finder finder, DutyTodayActivity target, Object source) {
    return new DutyTodayActivity_ViewBinding<>(target, finder, source);
  }
}
