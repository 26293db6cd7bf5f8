/*
 * Binds the fragment's required RecyclerView field from the given view source and clears it again
 * on unbind.
 */
package com.md.mddutytool.view.aide.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.md.mddutytool.R;

public class DutyAideDetailFragment_ViewBinding<T extends DutyAideDetailFragment> implements Unbinder {
  protected T target;

  public DutyAideDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
