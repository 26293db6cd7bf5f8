/*
 * Builds every list in memory with no I/O. Each grouped list is flat: a Group header is followed
 * directly by its Schedule rows, which is how an expandable adapter lays out an open group. All
 * three groupings are cut from the same nine shifts.
 */
package com.md.mddutytool.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.model.entity.Group;
import com.md.mddutytool.model.entity.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟数据：时间选择列表与排班调整页的示例班表。
 */
public class AnologData {

    private static final String DATE = "2018-06-01";
    private static final String[] NAMES = {"张三", "李四", "王小五"};
    private static final String[] TIMES = {"09:00-13:00", "13:00-17:00", "17:00-21:00"};
    private static final String[] JOBS = {"收银", "厨房", "大堂"};

    /**
     * 全天每半小时一个时间点："00:00"、"00:30" … "23:30"。
     */
    public static List<String> getScheduleTime() {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            // Index i gives hour i / 2 and minute (i % 2) * 30, so i = 3 yields "01:30" and i = 47
            // yields "23:30".
            times.add(String.format("%02d:%02d", i / 2, i % 2 * 30));
        }
        return times;
    }

    /** 按姓名分组（分组类型 1） */
    public static List<MultiItemEntity> getScheduleDataByName() {
        return build(1);
    }

    /** 按时段分组（分组类型 2） */
    public static List<MultiItemEntity> getScheduleDataByTime() {
        return build(2);
    }

    /** 按岗位分组（分组类型 3） */
    public static List<MultiItemEntity> getScheduleDataByJob() {
        return build(3);
    }

    /**
     * 三人三时段三岗位的轮换班表，按 way 取分组名；每个分组后紧跟其（已展开的）子项。
     */
    private static List<MultiItemEntity> build(int way) {
        List<MultiItemEntity> data = new ArrayList<>();
        long id = 1;
        for (int g = 0; g < 3; g++) {
            Group group = new Group();
            group.setType(way);
            group.setName(way == 1 ? NAMES[g] : way == 2 ? TIMES[g] : JOBS[g]);
            // Group g gets gc 40 + 20g and sales 1500 + 800g, so the third group (g = 2) shows gc
            // 80 and sales 3100.
            group.setGc(40 + g * 20);
            group.setSales(1500 + g * 800);
            group.setColorCode(g + 1);
            List<Schedule> subs = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                // 九个班次均为 (姓名 n, 时段 t, 岗位 (n + t) % 3)，三种分组看到的是同一份班表
                int n = way == 1 ? g : i;
                // For job grouping, t = (g + 3 - i) % 3 is chosen so that (n + t) % 3 equals g.
                // For example, g = 1 and i = 2 give n = 2, t = 2 and job index (2 + 2) % 3 = 1.
                int t = way == 2 ? g : way == 1 ? i : (g + 3 - i) % 3;
                int j = (n + t) % 3;
                subs.add(new Schedule(id++, DATE, null, null, TIMES[t], t, JOBS[j], j, NAMES[n]));
            }
            group.setSubItems(subs);
            // Marked expanded to match the children being placed right after the header in the
            // flat list.
            group.setExpanded(true);
            data.add(group);
            data.addAll(subs);
        }
        return data;
    }
}
