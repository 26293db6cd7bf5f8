/*
 * Butter Knife binder that binds ScheduleByTimeFragment's views by creating a
 * ScheduleByTimeFragment_ViewBinding for it.
 */
package com.md.mddutytool.view.schedule.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleByTimeFragment_ViewBinder implements ViewBinder<ScheduleByTimeFragment> {
  @Override
  public Unbinder bind(Finder finder, ScheduleByTimeFragment target, Object source) {
    // The returned Unbinder releases these bindings later.
    return new ScheduleByTimeFragment_ViewBinding<>(target, finder, source);
  }
}
