/*
 * Base screen. onCreate sets the layout from getLayoutId, binds views with ButterKnife, stores the
 * context, and then calls init() and initUI(). onDestroy releases the bindings. The helper methods
 * wrap finish, startActivity and hiding the soft keyboard.
 */
package com.md.mddutytool.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.md.mddutytool.R;
import com.zallavia.ui.titlebar.TitleBar;

/**
 * 所有界面的基类：加载布局、绑定控件（含标题栏），然后依次调用 init() 和 initUI()。
 */
public abstract class SimpleActivity extends AppCompatActivity {

    /**
     * Bound as a required view by SimpleActivity_ViewBinding, which throws if the layout has no
     * R.id.title_bar.
     */
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    public Context mContext;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the views in the
        // content view.
        setContentView(getLayoutId());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // init 先于 initUI：initUI 可能用到 init 读取的数据（如 ScheduleActivity 的日期）
        init();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, mTitleBar is null; a second unbind throws IllegalStateException.
        mUnBinder.unbind();
    }

    protected abstract int getLayoutId();

    /** 读取参数、初始化数据 */
    protected void init() {
    }

    /** 设置标题栏等界面元素 */
    protected void initUI() {
    }

    public void finishEx() {
        finish();
    }

    public void startActivityEx(Intent intent) {
        startActivity(intent);
    }

    /** 收起软键盘 */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it works whichever view currently has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
