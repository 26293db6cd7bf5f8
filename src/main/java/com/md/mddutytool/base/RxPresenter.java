/*
 * Base presenter that keeps the attached View and collects RxJava subscriptions; detachView clears
 * the View and disposes every subscription added since the last detach.
 */
package com.md.mddutytool.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 持有 View 并统一管理订阅，解绑 View 时取消所有未完成的请求。
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        // Created lazily, and recreated after detachView, because RxJava immediately disposes
        // anything added to an already disposed CompositeDisposable.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
