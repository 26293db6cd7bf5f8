/*
 * Binds a ScheduleByJobFragment's annotated views by creating a ScheduleByJobFragment_ViewBinding
 * from the target, finder and source; the returned Unbinder releases them.
 */
package com.md.mddutytool.view.schedule.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleByJobFragment_ViewBinder implements ViewBinder<ScheduleByJobFragment> {
  @Override
  public Unbinder bind(Finder finder, ScheduleByJobFragment target, Object source) {
    return new ScheduleByJobFragment_ViewBinding(target, finder, source);
  }
}
