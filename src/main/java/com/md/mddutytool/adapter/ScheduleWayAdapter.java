package com.md.mddutytool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 班表的三种查看方式：按姓名、按时段、按岗位
 * 页面顺序即调用方传入的 fragments 顺序，标题按同一顺序取。
 */
public class ScheduleWayAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"按姓名", "按时段", "按岗位"};

    private List<Fragment> mFragments;

    public ScheduleWayAdapter(FragmentManager fm, List<Fragment> fragments) {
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
