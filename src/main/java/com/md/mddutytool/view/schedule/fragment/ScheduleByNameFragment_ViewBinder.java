/*
 * Binds a ScheduleByNameFragment's annotated views by creating a
 * ScheduleByNameFragment_ViewBinding from the target, finder and source; the returned Unbinder
 * releases them.
 */
package com.md.mddutytool.view.schedule.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleByNameFragment_ViewBinder implements ViewBinder<ScheduleByNameFragment> {
  @Override
  public Unbinder bind(Finder finder, ScheduleByNameFragment target, Object source) {
    return new ScheduleByNameFragment_ViewBinding(target, finder, source);
  }
}
