package com.md.mddutytool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 值班助手的三个tab：提醒、Sales/GC录入、顶岗支持
 * 页面顺序即调用方传入的 fragments 顺序，标题按同一顺序取。
 */
public class DutyAideAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"值班助手提醒", "Sales/GC录入", "顶岗支持"};

    private List<Fragment> mFragments;

    public DutyAideAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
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
        return TITLES[position];
    }
}
