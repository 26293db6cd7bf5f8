/*
 * Shows the stored user name and user code, and logs out on a button press by clearing the stored
 * password and switching to the login screen.
 */
package com.md.mddutytool.view.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.md.mddutytool.R;
import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.login.LoginActivity;
import com.md.mddutytool.view.main.MainPresenter;

public class MyInfoFragment extends MVPFragment<MainPresenter> {

    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.user_code)
    TextView user_code;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myinfo;
    }

    @Override
    protected void init() {
        // Values are read from shared preferences under USER_NAME and USER_CODE, with an empty
        // string passed as the default.
        String userName = (String) SharedPreferencesUtils.getParam(getActivity(), "USER_NAME", "");
        String userCode = (String) SharedPreferencesUtils.getParam(getActivity(), "USER_CODE", "");

        user_name.setText(userName);
        user_code.setText(userCode);
    }

    @Override
    protected void initUI() {

    }

    @OnClick(R.id.login_out)
    public void clickLogout(View view){
        // Only the password is cleared; the user name and code stay stored for the next login.
        SharedPreferencesUtils.setParam(getActivity(), "PASSWORD",null);

        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity keeps Back from the login screen from returning here.
        getActivity().finish();


    }

}
