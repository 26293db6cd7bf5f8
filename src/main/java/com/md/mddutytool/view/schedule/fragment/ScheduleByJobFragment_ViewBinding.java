/*
 * Binds a fragment's gc/sales label, add button and list from a view source. Only the add button
 * gets a click listener, and it calls add() without passing the view. unbind nulls the three
 * fields, detaches that listener and may run only once.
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

public class ScheduleByJobFragment_ViewBinding<T extends ScheduleByJobFragment> implements Unbinder {
  protected T target;

  private View viewIvAdd;

  public ScheduleByJobFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The label is cast to KHRoundTextView, so the layout must use that type or binding throws.
    target.tvGcSales = finder.findRequiredViewAsType(source, R.id.tv_gc_sales, "field 'tvGcSales'", KHRoundTextView.class);
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'add'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind was already called, since the target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGcSales = null;
    target.iv_add = null;
    target.recyclerView = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;

    this.target = null;
  }
}
