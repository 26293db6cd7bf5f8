/*
 * After the superclass binding runs, finds the activity's ViewPager and TabLayout by id and
 * assigns them to its fields; unbind() sets both fields back to null.
 */
package com.md.mddutytool.view.aide;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class DutyAideActivity_ViewBinding<T extends DutyAideActivity> extends SimpleActivity_ViewBinding<T> {
  public DutyAideActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the view is missing or of another type, and the quoted field
    // name appears in that error.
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
