/*
 * Header row for a grouped schedule list. Through its parent class it owns the Schedule child
 * rows, and it also carries a label, a grouping kind, gc and sales figures and a color code for
 * display. The serialization note above covers how it gets copied.
 */
package com.md.mddutytool.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 班表分组头（按姓名/时段/岗位），子项为 Schedule。
 * Serializable because SchedulePopWindow deep-copies adapter rows (groups included) by serialization.
 */
public class Group extends AbstractExpandableItem<Schedule> implements MultiItemEntity, Serializable {
    private String name;
    private int type;//分组方式
    private int gc;
    private double sales;
    private int colorCode;

    /**
     * Level 0 makes this a top-level row that can be expanded; its Schedule children sit one level
     * below it.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Item type 1 lets a multi-type adapter choose the group layout, while MessagePush rows report
     * 2.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGc() {
        return gc;
    }

    public void setGc(int gc) {
        this.gc = gc;
    }

    public double getSales() {
        return sales;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }
}
