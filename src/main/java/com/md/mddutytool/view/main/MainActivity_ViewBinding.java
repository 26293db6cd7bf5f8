/*
 * Connects MainActivity to its layout: it resolves the header texts, calendar views, tool bar and
 * list into the activity's fields. It attaches debounced click listeners that call
 * clickShowYearSelectLayout, clickToDutyToday and clickToCurDay. The three clickable views are
 * kept in fields of their own, so unbind can remove their listeners after it nulls every field it
 * set on the activity. Every lookup is required, so a layout missing any id, or holding a
 * different widget type, fails during binding.
 */
package com.md.mddutytool.view.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * tv_big is both a bound field and a click target, so it is kept here as well as on the target.
   */
  private View tvBigView;

  private View flDutyTodayView;

  private View flCurrentView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string only feeds the error message raised when the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tv_big, "field 'mBigTv' and method 'clickShowYearSelectLayout'");
    target.mBigTv = finder.castView(view, R.id.tv_big, "field 'mBigTv'", TextView.class);
    tvBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowYearSelectLayout(p0);
      }
    });
    target.mSmallTv1 = finder.findRequiredViewAsType(source, R.id.tv_small_1, "field 'mSmallTv1'", TextView.class);
    target.mSmallTv2 = finder.findRequiredViewAsType(source, R.id.tv_small_2, "field 'mSmallTv2'", TextView.class);
    target.mCalendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRelativeTool = finder.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mCalendarLayout = finder.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // fl_duty_today and fl_current are click targets only; no activity field holds them, so these
    // binding fields are the only references used to detach their listeners.
    view = finder.findRequiredView(source, R.id.fl_duty_today, "method 'clickToDutyToday'");
    flDutyTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToDutyToday(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_current, "method 'clickToCurDay'");
    flCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToCurDay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind, so the activity's fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mBigTv = null;
    target.mSmallTv1 = null;
    target.mSmallTv2 = null;
    target.mCalendarView = null;
    target.mRelativeTool = null;
    target.mCalendarLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    tvBigView.setOnClickListener(null);
    tvBigView = null;
    flDutyTodayView.setOnClickListener(null);
    flDutyTodayView = null;
    flCurrentView.setOnClickListener(null);
    flCurrentView = null;
  }
}
