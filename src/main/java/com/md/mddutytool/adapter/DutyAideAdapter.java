/*
 * Gives the duty-aide screen a three-page ViewPager adapter, and the fragments must arrive in the
 * same order as the three titles.
 */
package com.md.mddutytool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 值班助手的三个tab：提醒、Sales/GC录入、顶岗支持
 */
public class DutyAideAdapter extends MainTabAdapter {

    public DutyAideAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, "值班助手提醒", "Sales/GC录入", "顶岗支持");
    }
}
