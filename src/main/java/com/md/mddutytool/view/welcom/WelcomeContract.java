/*
 * Pairs the splash presenter with its view: the presenter only starts the wait, and the view only
 * needs a way to move on to login.
 */
package com.md.mddutytool.view.welcom;

import com.md.mddutytool.base.BasePresenter;
import com.md.mddutytool.base.BaseView;

public interface WelcomeContract {

    interface Presenter extends BasePresenter<View> {
        /** 欢迎页停留片刻后通知 View 跳转 */
        void startCountDown();
    }

    interface View extends BaseView {
        void jumpToLogin();
    }

}
