/*
 * Lets ButterKnife bind a SalesGCAdjustActivity by creating a SalesGCAdjustActivity_ViewBinding
 * for the target, finder and source; the returned Unbinder undoes the binding.
 */
package com.md.mddutytool.view.salesgc.adjust;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesGCAdjustActivity_ViewBinder implements ViewBinder<SalesGCAdjustActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesGCAdjustActivity target, Object source) {
    return new SalesGCAdjustActivity_ViewBinding<>(target, finder, source);
  }
}
