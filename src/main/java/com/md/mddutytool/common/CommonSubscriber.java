/*
 * Base RxJava subscriber for requests: subclasses supply onNext, errors are logged and shown as a
 * toast with the exception message or a fixed fallback text, and completion does nothing.
 */
package com.md.mddutytool.common;

import android.util.Log;

import com.zallavia.utils.tools.KHToast;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 统一的请求订阅者：onNext 由调用方实现，出错时提示错误信息。
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("CommonSubscriber", "请求失败", e);
        KHToast.showToastShort(e.getMessage() == null ? "请求失败" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
