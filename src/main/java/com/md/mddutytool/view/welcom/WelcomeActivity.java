/*
 * Splash screen. init() asks the injected presenter to start its countdown, and the presenter
 * later calls jumpToLogin, which opens LoginActivity.
 */
package com.md.mddutytool.view.welcom;

import android.content.Intent;

import com.md.mddutytool.R;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.view.login.LoginActivity;

/**
 * 启动页：显示应用名片刻后进入登录页。
 */
public class WelcomeActivity extends MVPActivity<WelcomePresenter> implements WelcomeContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void init() {
        mPresenter.startCountDown();
    }

    @Override
    public void jumpToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish() takes the splash screen off the back stack, so pressing Back on the login
        // screen does not return here.
        finish();
    }
}
