/*
 * Connects a ScheduleByTimeFragment to its layout. The constructor finds the recycler view, the
 * tv_gc_sales text view and the iv_add image by id in source and stores them in the fragment's
 * fields. It also sets click listeners that call onViewClicked and add. unbind() clears those
 * fields and listeners, and it can run only once per binding.
 */
package com.md.mddutytool.view.schedule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.zallavia.ui.round.KHRoundTextView;

public class ScheduleByTimeFragment_ViewBinding<T extends ScheduleByTimeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can still detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View viewTvGcSales;

  private View viewIvAdd;

  public ScheduleByTimeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without tv_gc_sales breaks at bind time rather than at click time.
    view = finder.findRequiredView(source, R.id.tv_gc_sales, "field 'tvGcSales' and method 'onViewClicked'");
    target.tvGcSales = finder.castView(view, R.id.tv_gc_sales, "field 'tvGcSales'", KHRoundTextView.class);
    viewTvGcSales = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'add'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvGcSales = null;
    target.iv_add = null;

    viewTvGcSales.setOnClickListener(null);
    viewTvGcSales = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;

    this.target = null;
  }
}
