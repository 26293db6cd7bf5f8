/*
 * Gives the schedule screen a three-page ViewPager adapter, and the fragments must come in title
 * order: by name, by time slot, by post.
 */
package com.md.mddutytool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 班表的三种查看方式：按姓名、按时段、按岗位
 */
public class ScheduleWayAdapter extends MainTabAdapter {

    public ScheduleWayAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, "按姓名", "按时段", "按岗位");
    }
}
