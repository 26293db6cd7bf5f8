/*
 * Binds the activity's views by passing target, finder and source to JobSwapActivity_ViewBinding,
 * whose constructor does the lookups.
 */
package com.md.mddutytool.view.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JobSwapActivity_ViewBinder implements ViewBinder<JobSwapActivity> {
  @Override
  public Unbinder bind(Finder finder, final JobSwapActivity target, Object source) {
    return new JobSwapActivity_ViewBinding<>(target, finder, source);
  }
}
