/*
 * Adds four TextViews, for job, employee, start time and end time, to the base activity's
 * bindings. The parent binds first. Then each label is found as a required view, cast into its
 * activity field, kept as a raw view here and given a debounced click listener. unbind lets the
 * parent clean up, then nulls the fields and detaches the listeners.
 */
package com.md.mddutytool.view.schedule.add;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class ScheduleAddActivity_ViewBinding<T extends ScheduleAddActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Raw views are kept so unbind can remove their listeners after the activity's fields are
   * already null.
   */
  private View viewTvJob;

  private View viewTvEmployee;

  private View viewTvStartTime;

  private View viewTvEndTime;

  /**
   * The four labels are bound fields and all click into onViewClicked.
   */
  public ScheduleAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    viewTvJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, and that is what lets one handler tell the four labels
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_employee, "field 'tvEmployee' and method 'onViewClicked'");
    target.tvEmployee = finder.castView(view, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
    viewTvEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the four fields can still be cleared after the parent's
    // own cleanup.
    T target = this.target;

    super.unbind();

    target.tvJob = null;
    target.tvEmployee = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are detached so the views no longer reach the activity through their click
    // callbacks.
    viewTvJob.setOnClickListener(null);
    viewTvJob = null;
    viewTvEmployee.setOnClickListener(null);
    viewTvEmployee = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
  }
}
