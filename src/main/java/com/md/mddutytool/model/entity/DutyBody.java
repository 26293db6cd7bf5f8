/*
 * Row model for one employee under a duty time slot, holding name, post, time and user number as
 * plain strings. getItemType returns 2 for every instance. A multi-item adapter uses that view
 * type to pick this row's layout, and BaseCustomMulSwipAdapter checks it against its undraggable
 * types.
 */
package com.md.mddutytool.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 当日排班时段下的员工行（DutyHeader 的子项）。
 */
public class DutyBody implements MultiItemEntity {
    private String employeeName;
    private String job;
    private String time;
    private String userNo;

    @Override
    public int getItemType() {
        return 2;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
