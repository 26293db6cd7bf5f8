/*
 * Binds a fragment's RecyclerView and three TextViews from a view source, sending clicks on the
 * date-type and date labels to clickDatatype and clickDutyDate. unbind nulls the fragment's
 * fields, detaches both listeners and forgets the target, so it can run only once.
 */
package com.md.mddutytool.view.aide.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.md.mddutytool.R;

public class DutyFillSalesGcFragment_ViewBinding<T extends DutyFillSalesGcFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here because unbind nulls the fragment's own fields first and still needs these views to
   * remove their listeners.
   */
  private View viewTvDatatype;

  private View viewTvDutydate;

  public DutyFillSalesGcFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_datatype and tv_dutydate are both bound fields and click targets.
    view = finder.findRequiredView(source, R.id.tv_datatype, "field 'tv_datatype' and method 'clickDatatype'");
    target.tv_datatype = finder.castView(view, R.id.tv_datatype, "field 'tv_datatype'", TextView.class);
    viewTvDatatype = view;
    // The debouncing listener ignores a repeat click until the current one has been handled, so a
    // quick double tap runs clickDatatype once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDatatype(p0);
      }
    });
    target.tv_gc_sales = finder.findRequiredViewAsType(source, R.id.tv_gc_sales, "field 'tv_gc_sales'", TextView.class);
    // The field is named dutydate while the view id is tv_dutydate. The description string names
    // the field, and it is what appears in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_dutydate, "field 'dutydate' and method 'clickDutyDate'");
    target.dutydate = finder.castView(view, R.id.tv_dutydate, "field 'dutydate'", TextView.class);
    viewTvDutydate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDutyDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tv_datatype = null;
    target.tv_gc_sales = null;
    target.dutydate = null;

    viewTvDatatype.setOnClickListener(null);
    viewTvDatatype = null;
    viewTvDutydate.setOnClickListener(null);
    viewTvDutydate = null;

    this.target = null;
  }
}
