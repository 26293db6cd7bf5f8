/*
 * Delays the splash screen's move to login. startCountDown posts one task to a main-looper
 * handler, and after SHOW_TIME that task calls jumpToLogin on the view. detachView removes the
 * task if it is still pending before handing off to the base class.
 */
package com.md.mddutytool.view.welcom;

import android.os.Handler;
import android.os.Looper;

import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.di.scope.ActivityScope;
import com.md.mddutytool.model.DataManager;

import javax.inject.Inject;

@ActivityScope
public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    /** 欢迎页显示时长（毫秒） */
    private static final long SHOW_TIME = 1500;

    private DataManager mDataManager;
    /**
     * Bound to the main looper, so jumpToLogin runs on the UI thread whichever thread
     * startCountDown is called from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mJumpTask = new Runnable() {
        @Override
        public void run() {
            mView.jumpToLogin();
        }
    };

    @Inject
    public WelcomePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void startCountDown() {
        // Calling this twice posts the same task twice, and the view would then get two
        // jumpToLogin calls; removeCallbacks in detachView clears both.
        mHandler.postDelayed(mJumpTask, SHOW_TIME);
    }

    @Override
    public void detachView() {
        // 页面提前关闭时不再跳转
        mHandler.removeCallbacks(mJumpTask);
        super.detachView();
    }
}
