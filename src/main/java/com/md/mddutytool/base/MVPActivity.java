/*
 * Screen base class with a Presenter. onCreate has the subclass inject mPresenter, attaches this
 * screen as its View, and only then lets SimpleActivity load the layout and run init() and
 * initUI(). onDestroy detaches the presenter before the base class releases the view bindings.
 */
package com.md.mddutytool.base;

import android.os.Bundle;

import com.md.mddutytool.common.APP;
import com.md.mddutytool.di.component.ActivityComponent;
import com.md.mddutytool.di.component.DaggerActivityComponent;
import com.md.mddutytool.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * 带 Presenter 的界面基类：注入 Presenter 并在 init() 之前绑定 View。
 */
public abstract class MVPActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Builds a new component on every call, and needs APP.onCreate to have already created the app
     * component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(APP.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /** 子类调用 getActivityComponent().inject(this) */
    protected abstract void initInject();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // If initInject leaves mPresenter unset, the next line throws a NullPointerException.
        initInject();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
