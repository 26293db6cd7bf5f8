/*
 * Adds the RecyclerView field to the base activity's bindings, after the parent constructor has
 * bound its own views.
 */
package com.md.mddutytool.view.detail;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class DutyTodayActivity_ViewBinding<T extends DutyTodayActivity> extends SimpleActivity_ViewBinding<T> {
  public DutyTodayActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so the RecyclerView field can still be nulled
    // after the parent's cleanup.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
  }
}
