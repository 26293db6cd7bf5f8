/*
 * Sends a login request and acts on the reply. The request JSON carries the user number, the MD5
 * hash of the password, this device's push SDK client id and a fixed phone type. After RxUtils
 * scheduling and result handling, the reply is parsed as a flat string map. On failure its errMsg
 * goes to the activity's prompt text. On success the user code, name, restaurant number, token and
 * duty flag are stored in shared preferences before loginSuccess runs, and MainPresenter later
 * reads some of these keys to build its requests.
 */
package com.md.mddutytool.view.login;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.common.CommonSubscriber;
import com.md.mddutytool.di.scope.ActivityScope;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.utils.MD5;
import com.md.mddutytool.utils.RxUtils;
import com.md.mddutytool.utils.SharedPreferencesUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    private void monitLogin() {

    }


    @Override
    public void doLogin(final String userCode, final String password) {
        Map<String, String> mp = new HashMap<>();
        mp.put("userNo",userCode);
        // Only the hash is sent, so the server must compare against the same form that
        // MD5.getHashString produces; changing the hashing here breaks every existing login.
        String md5Pwd = MD5.getHashString(password);
        mp.put("password", md5Pwd);
        // mView is cast to Context, so this presenter works only with a view that is also a
        // Context, as LoginActivity is.
        String clientId = PushManager.getInstance().getClientid((Context) mView);
        mp.put("appClientId", clientId);
        mp.put("phoneType", "android");
        addSubscribe(mDataManager.doLogin(new Gson().toJson(mp))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        //将返回报文解析成map
                        Gson gson = new Gson();
                        Type mapTokenType = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Map<String, String> map = gson.fromJson(o.toString(), mapTokenType);
                        // Boolean.parseBoolean gives false for a missing key or for any text other
                        // than true (ignoring case), so an unexpected reply is treated as a failed
                        // login.
                        boolean isLoginSuccess = Boolean.parseBoolean(map.get("isLoginSucc"));
                        if (!isLoginSuccess) {
                            ((LoginActivity) mView).promptText.setText(map.get("errMsg"));
                        } else {
                            //保存用户信息
                            SharedPreferencesUtils.setParam((Context) mView, "USER_CODE", userCode);
                            // 密码不保存，并清掉以前明文保存的密码
                            SharedPreferencesUtils.setParam((Context) mView, "PASSWORD", null);
                            // These values become the session's shared state; MainPresenter reads
                            // restaurantNo, token and USER_CODE from here for its requests.
                            SharedPreferencesUtils.setParam((Context) mView, "USER_NAME", map.get("userName"));
                            SharedPreferencesUtils.setParam((Context) mView, "restaurantNo", map.get("restaurantNo"));
                            SharedPreferencesUtils.setParam((Context) mView, "token", map.get("token"));
                            SharedPreferencesUtils.setParam((Context) mView, "isDutyPower", map.get("isDutyPower"));
                            // Navigation comes last, so the next screen starts after the
                            // preference writes above have been made.
                            mView.loginSuccess();
                        }
                    }

                }));
    }
}
