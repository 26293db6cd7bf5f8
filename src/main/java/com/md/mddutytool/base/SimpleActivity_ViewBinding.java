/*
 * Holds the bound SimpleActivity. The constructor looks up R.id.title_bar as a TitleBar and stores
 * it in mTitleBar. unbind clears that field and forgets the target, so it works only once.
 */
package com.md.mddutytool.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.zallavia.ui.titlebar.TitleBar;

public class SimpleActivity_ViewBinding<T extends SimpleActivity> implements Unbinder {
  protected T target;

  public SimpleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    this.target = null;
  }
}
