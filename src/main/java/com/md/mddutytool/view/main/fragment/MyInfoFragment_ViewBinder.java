/*
 * Creates the MyInfoFragment binding object when Butter Knife binds the fragment, passing on the
 * target, the finder and the source.
 */
package com.md.mddutytool.view.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInfoFragment_ViewBinder implements ViewBinder<MyInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, MyInfoFragment target, Object source) {
    return new MyInfoFragment_ViewBinding<>(target, finder, source);
  }
}
