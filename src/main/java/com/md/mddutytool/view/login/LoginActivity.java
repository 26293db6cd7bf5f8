/*
 * Login screen: it fills the ID field with the last user code saved, checks that the trimmed ID
 * and password are not empty, and hands them to the injected LoginPresenter. The presenter calls
 * back loginSuccess, which opens MainTabPageActivity and finishes this screen. On a rejected login
 * the presenter writes the server's message straight into promptText.
 */
package com.md.mddutytool.view.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.md.mddutytool.R;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.main.MainTabPageActivity;

/**
 * 登录装置
 */

public class LoginActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.userId)
    EditText useridEt;
    @BindView(R.id.pass)
    EditText passEt;
    @BindView(R.id.promptText)
    TextView promptText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void init() {

        // LoginPresenter writes USER_CODE after a successful login; before any login the empty
        // default leaves the field blank.
        useridEt.setText((String) SharedPreferencesUtils.getParam(this, "USER_CODE", ""));
    }


    @OnClick(R.id.loginBtn)
    @Override
    public void onBtnLogin(View view) {
        // Trimming makes input of only spaces count as empty, so no request is sent. The user ID
        // is checked before the password, so only one prompt shows at a time.
        String userid = useridEt.getText().toString().trim();
        String pass = passEt.getText().toString().trim();
        if (userid.equals("")) {
            promptText.setText("请输入用户名");
        } else if (pass.equals("")) {
            promptText.setText("请输入密码");
        } else {
            mPresenter.doLogin(userid, pass);
        }

    }

    @Override
    public void loginSuccess() {
        Intent intent = new Intent(this, MainTabPageActivity.class);
        startActivity(intent);
        // Finishing removes login from the back stack, so Back on the main page does not return
        // here.
        LoginActivity.this.finish();
    }
}
