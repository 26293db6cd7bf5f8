/*
 * Binds MainTabPageActivity's view pager and tab layout on top of the bindings its superclass
 * makes, and clears both fields on unbind. The superclass constructor runs before these lookups,
 * and its unbind runs before these two fields are nulled.
 */
package com.md.mddutytool.view.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class MainTabPageActivity_ViewBinding<T extends MainTabPageActivity> extends SimpleActivity_ViewBinding<T> {
  public MainTabPageActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails at bind time if the id is missing from the source or the view
    // is not of the given class.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTablayout = finder.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.viewpager = null;
    target.mTablayout = null;
  }
}
