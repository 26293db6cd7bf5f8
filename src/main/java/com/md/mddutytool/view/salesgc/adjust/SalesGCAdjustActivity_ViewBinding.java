/*
 * Looks up the activity's list and its two totals labels and stores them in its fields, and wires
 * the edit and save buttons to edit() and save() through debouncing click listeners. The parent
 * binding runs first. unbind calls the parent's unbind, then sets the three fields to null and
 * removes both listeners, so the target keeps no view references afterward.
 */
package com.md.mddutytool.view.salesgc.adjust;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class SalesGCAdjustActivity_ViewBinding<T extends SalesGCAdjustActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the edit button's listener; the next field does the same for
   * the save button.
   */
  private View view2131296419;

  private View view2131296422;

  public SalesGCAdjustActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup fails if the view is missing from the layout; the string names the
    // field or method in that error.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.gc_sales_predict = finder.findRequiredViewAsType(source, R.id.tv_gc_sales, "field 'gc_sales_predict'", TextView.class);
    target.tv_gc_sales_adjust = finder.findRequiredViewAsType(source, R.id.tv_gc_sales_adjust, "field 'tv_gc_sales_adjust'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'edit'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_save, "method 'save'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.gc_sales_predict = null;
    target.tv_gc_sales_adjust = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
