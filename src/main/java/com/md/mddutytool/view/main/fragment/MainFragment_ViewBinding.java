/*
 * Looks up MainFragment's views in the source, stores them in the fragment's fields and attaches
 * click listeners that forward to three of its methods. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind then nulls every field it set, and a
 * second call throws.
 */
package com.md.mddutytool.view.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.md.mddutytool.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_big view so unbind can remove the listener set on it below.
   */
  private View view2131296568;

  private View view2131296344;

  private View view2131296343;

  public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tv_big is fetched once and used twice, as the mBigTv field and as the click target for
    // clickShowYearSelectLayout.
    view = finder.findRequiredView(source, R.id.tv_big, "field 'mBigTv' and method 'clickShowYearSelectLayout'");
    target.mBigTv = finder.castView(view, R.id.tv_big, "field 'mBigTv'", TextView.class);
    view2131296568 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the fragment method once.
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
    // fl_duty_today and fl_current are bound only for clicks and are not stored in the fragment.
    view = finder.findRequiredView(source, R.id.fl_duty_today, "method 'clickToDutyToday'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToDutyToday(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_current, "method 'clickToCurDay'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToCurDay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, because this.target is cleared at the end of
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBigTv = null;
    target.mSmallTv1 = null;
    target.mSmallTv2 = null;
    target.mCalendarView = null;
    target.mRelativeTool = null;
    target.mCalendarLayout = null;
    target.mRecyclerView = null;

    // The listeners are removed as well because each one holds the fragment through target, and
    // the views could otherwise keep it reachable.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    this.target = null;
  }
}
