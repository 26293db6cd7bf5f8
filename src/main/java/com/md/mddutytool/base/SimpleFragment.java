/*
 * Base fragment. onCreateView inflates getLayoutId and binds the views, onViewCreated runs init()
 * and initUI(), and onDestroyView unbinds. A ViewPager can destroy and recreate a page's view, so
 * this cycle, init() included, can repeat for one fragment. setUserVisibleHint and onResume
 * together report visibility through onSupportVisible.
 */
package com.md.mddutytool.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局并绑定控件，视图创建后依次调用 init() 和 initUI()；
 * 页面对用户可见时（含 ViewPager 切换到本页）回调 onSupportVisible()。
 */
public abstract class SimpleFragment extends Fragment {

    protected Context mContext;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so it is available before the view is created; it is the Context passed to
        // onAttach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view gets a fresh Unbinder in onCreateView, so unbinding here only releases the
        // view being destroyed.
        mUnBinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager 切换到已显示过的页面时
        if (isVisibleToUser && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次显示或回到前台时，只通知当前可见的页面
        if (getUserVisibleHint()) {
            onSupportVisible();
        }
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initUI() {
    }

    /** 页面对用户可见 */
    public void onSupportVisible() {
    }
}
