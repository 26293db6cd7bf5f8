/*
 * Main page after login: a ViewPager holds a MainFragment and a MyInfoFragment, in that order, and
 * the TabLayout is driven from the pager. While the first page is shown, key presses go to the
 * MainFragment first. They reach the activity's default handling only when the fragment does not
 * consume them.
 */
package com.md.mddutytool.view.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.md.mddutytool.R;
import com.md.mddutytool.adapter.MainTabAdapter;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.view.main.fragment.MainFragment;
import com.md.mddutytool.view.main.fragment.MyInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 带2个tab页
 */
public class MainTabPageActivity extends MVPActivity<MainPresenter> {

    @BindView(R.id.tl_tab)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MainTabAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintabpage;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initUI() {
        // The order of this list sets the tab order, and onKeyDown relies on index 0 being the
        // MainFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new MyInfoFragment());
        mAdapter = new MainTabAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter.
        mTablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
    }

    /**
     * 首页显示时按键先交给 MainFragment：年份选择打开时返回键只关闭它
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the key here, so a Back press that the fragment handles does not
        // also close the activity.
        if (viewpager.getCurrentItem() == 0 && ((MainFragment) mAdapter.getItem(0)).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
