/*
 * Pairs the login presenter and view: the view forwards the button tap, and the presenter calls
 * loginSuccess back once the server accepts the credentials.
 */
package com.md.mddutytool.view.login;

import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

public interface LoginContract {

    interface Presenter extends BasePresenter<View> {
        void doLogin(String userCode, String password);

    }

    interface View extends BaseView {
        void onBtnLogin(android.view.View view);

        void loginSuccess();

    }

}
