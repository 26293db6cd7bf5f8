package com.md.mddutytool.base;

/**
 * MVP 中 Presenter 的基础接口：绑定 / 解绑 View。
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
