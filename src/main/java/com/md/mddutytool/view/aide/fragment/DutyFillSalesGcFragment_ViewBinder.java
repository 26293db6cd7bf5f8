/*
 * Gives ButterKnife the binder for DutyFillSalesGcFragment. Each bind call creates a
 * DutyFillSalesGcFragment_ViewBinding for the fragment and view source, returned as the Unbinder
 * that releases it.
 */
package com.md.mddutytool.view.aide.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DutyFillSalesGcFragment_ViewBinder implements ViewBinder<DutyFillSalesGcFragment> {
  @Override
  public Unbinder bind(Finder finder, DutyFillSalesGcFragment target, Object source) {
    return new DutyFillSalesGcFragment_ViewBinding<>(target, finder, source);
  }
}
