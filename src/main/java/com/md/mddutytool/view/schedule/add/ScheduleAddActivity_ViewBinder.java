/*
 * Binds a ScheduleAddActivity's annotated views by creating a ScheduleAddActivity_ViewBinding from
 * the target, finder and source; the returned Unbinder releases them.
 */
package com.md.mddutytool.view.schedule.add;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleAddActivity_ViewBinder implements ViewBinder<ScheduleAddActivity> {
  @Override
  public Unbinder bind(Finder finder, ScheduleAddActivity target, Object source) {
    return new ScheduleAddActivity_ViewBinding(target, finder, source);
  }
}
