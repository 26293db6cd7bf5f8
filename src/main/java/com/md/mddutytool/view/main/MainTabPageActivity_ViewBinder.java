/*
 * Creates the binding object for MainTabPageActivity whenever Butter Knife binds it, passing on
 * the target, the view finder and the source.
 */
package com.md.mddutytool.view.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTabPageActivity_ViewBinder implements ViewBinder<MainTabPageActivity> {
  @Override
  public Unbinder bind(Finder finder, MainTabPageActivity target, Object source) {
    return new MainTabPageActivity_ViewBinding<>(target, finder, source);
  }
}
