/*
 * Top-level row of an expandable, multi-type list: level 0 and item type 1, with DutyBody children
 * kept by the AbstractExpandableItem base. It holds a time interval label, planned gc and sales, a
 * colour code, and real gc and sales that start at 0 and change only through their setters.
 */
package com.md.mddutytool.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *  描述：主界面排班对应锚点的数据
 */
public class DutyHeader extends AbstractExpandableItem<DutyBody> implements MultiItemEntity {

    private String timeInterval;
    private int gc;
    private double sales;
    private int colorCode;

    private int realGc = 0;
    private double realSales = 0;

    public int getRealGc() {
        return realGc;
    }

    public void setRealGc(int realGc) {
        this.realGc = realGc;
    }

    public double getRealSales() {
        return realSales;
    }

    public void setRealSales(double realSales) {
        this.realSales = realSales;
    }

    public DutyHeader() {
    }

    /**
     * sales arrives as an int and widens to double, so a fractional planned value needs setSales;
     * realGc and realSales stay 0.
     */
    public DutyHeader(String timeInterval, int gc, int sales, int colorCode) {
        this.timeInterval = timeInterval;
        this.gc = gc;
        this.sales = sales;
        this.colorCode = colorCode;

    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Type 1 differs from the 2 that DutyHelpData, GCSalesValueVO and Schedule return, so an
        // adapter can tell headers from those items.
        return 1;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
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
}
