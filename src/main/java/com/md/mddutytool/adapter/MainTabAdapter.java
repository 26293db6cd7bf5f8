/*
 * Serves a caller-supplied fragment list to a ViewPager. getItem and getCount read the list, and
 * getPageTitle reads the titles array at the same position. The public constructor fixes two
 * titles, and subclasses pass their own titles through the protected varargs constructor.
 */
package com.md.mddutytool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主页的两个tab：首页、我的
 * 页面顺序即调用方传入的 fragments 顺序，标题按同一顺序取；其他页签适配器只换标题。
 */
public class MainTabAdapter extends FragmentPagerAdapter {
    /**
     * Kept exactly as passed in, not copied.
     */
    private List<Fragment> mFragments;
    private String[] mTitles;

    public MainTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, "首页", "我的");
    }

    protected MainTabAdapter(FragmentManager fm, List<Fragment> fragments, String... titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the titles array throws ArrayIndexOutOfBoundsException; for
        // example, three fragments with the two-title constructor fail at position 2.
        return mTitles[position];
    }
}
