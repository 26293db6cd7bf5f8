/*
 * Binds MyInfoFragment's two text views and forwards clicks on the logout button to clickLogout.
 * The button is kept here so that unbind can detach its listener. unbind nulls the fragment's
 * fields and its own target, so a second call throws.
 */
package com.md.mddutytool.view.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.md.mddutytool.R;

public class MyInfoFragment_ViewBinding<T extends MyInfoFragment> implements Unbinder {
  protected T target;

  private View view2131296445;

  public MyInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.user_name = finder.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_code = finder.findRequiredViewAsType(source, R.id.user_code, "field 'user_code'", TextView.class);
    // The logout view is bound only for its click and is not stored in the fragment.
    view = finder.findRequiredView(source, R.id.login_out, "method 'clickLogout'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran and cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_name = null;
    target.user_code = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;

    this.target = null;
  }
}
