/*
 * Returns a binding object that fills ScheduleActivity's pager and tab fields from the given
 * source.
 */
package com.md.mddutytool.view.schedule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleActivity_ViewBinder implements ViewBinder<ScheduleActivity> {
  @Override
  public Unbinder bind(Finder finder, ScheduleActivity target, Object source) {
    return new ScheduleActivity_ViewBinding<>(target, finder, source);
  }
}
