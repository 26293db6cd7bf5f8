/*
 * Looks up the login layout's views and assigns them to LoginActivity's package-visible fields.
 * Taps on the button are routed to onBtnLogin, and unbind clears those fields and the listener.
 * Every lookup is required, so a missing id or a different widget type fails during binding
 * instead of as a later null.
 */
package com.md.mddutytool.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.md.mddutytool.R;
import com.md.mddutytool.base.SimpleActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener after the target's loginBtn field has been
   * nulled.
   */
  private View loginBtnView;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onBtnLogin'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLogin(p0);
      }
    });
    target.useridEt = finder.findRequiredViewAsType(source, R.id.userId, "field 'useridEt'", EditText.class);
    target.passEt = finder.findRequiredViewAsType(source, R.id.pass, "field 'passEt'", EditText.class);
    target.promptText = finder.findRequiredViewAsType(source, R.id.promptText, "field 'promptText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is captured locally first, so the field clearing below still has it after
    // super.unbind runs.
    T target = this.target;
    super.unbind();

    target.loginBtn = null;
    target.useridEt = null;
    target.passEt = null;
    target.promptText = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
