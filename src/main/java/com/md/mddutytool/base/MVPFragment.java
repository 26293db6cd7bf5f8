/*
 * Adds a Presenter to SimpleFragment. onCreate injects mPresenter through a fresh
 * FragmentComponent and attaches this fragment as the View. That happens before the view exists,
 * so init() and initUI() in onViewCreated already find an attached presenter. onDestroy detaches
 * it; for an RxPresenter, that also disposes its subscriptions.
 */
package com.md.mddutytool.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.md.mddutytool.common.APP;
import com.md.mddutytool.di.component.DaggerFragmentComponent;
import com.md.mddutytool.di.component.FragmentComponent;
import com.md.mddutytool.di.module.FragmentModule;

import javax.inject.Inject;

/**
 * 带 Presenter 的 Fragment 基类：创建时（先于 init()）注入并绑定 Presenter，销毁时解绑。
 * Presenter 与 Fragment 同生命周期，ViewPager 回收页面视图时不受影响。
 */
public abstract class MVPFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * FragmentModule reads getActivity() when the Activity is requested, so this must run while
     * the fragment is attached, as it is during onCreate.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(APP.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /** 子类调用 getFragmentComponent().inject(this) */
    protected abstract void initInject();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Unlike in MVPActivity, the base onCreate runs first here; SimpleFragment does its own
        // setup later, in onViewCreated, so the presenter is still attached before init().
        super.onCreate(savedInstanceState);
        initInject();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
