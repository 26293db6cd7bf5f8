/*
 * Finds the ViewPager and TabLayout by id and assigns them to the activity once the base binding
 * has run; a required lookup fails if either view is absent from the layout. unbind runs the base
 * unbind first, then sets both fields to null.
 */
package com.md.mddutytool.view.schedule;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class ScheduleActivity_ViewBinding<T extends ScheduleActivity> extends SimpleActivity_ViewBinding<T> {
  public ScheduleActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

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
