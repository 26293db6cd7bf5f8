/*
 * Fills the grid and time-period fields of a JobSwapActivity after the base binding runs, and
 * clears them again on unbind.
 */
package com.md.mddutytool.view.detail;

import android.support.v7.widget.GridLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class JobSwapActivity_ViewBinding<T extends JobSwapActivity> extends SimpleActivity_ViewBinding<T> {
  public JobSwapActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws, naming the field, if the view is absent or of another type.
    target.mGridLayout = finder.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridLayout.class);
    target.mTimePeriodTv = finder.findRequiredViewAsType(source, R.id.tv_time_period, "field 'mTimePeriodTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Both bound views are cleared after the base unbind so the activity no longer holds them.
    super.unbind();

    target.mGridLayout = null;
    target.mTimePeriodTv = null;
  }
}
