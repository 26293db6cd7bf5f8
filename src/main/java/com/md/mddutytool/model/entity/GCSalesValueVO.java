/*
 * Bean for one time slot of the GC and sales view, reported as item type 2. Besides the slot's
 * date, begin and end times and footer label, it keeps GC and sales values at four stages (system
 * prediction, manual prediction, final, real), an adjust rate, a color and color code, a
 * prediction id and a dessert number. Every field starts null and every accessor is a plain read
 * or write.
 */
package com.md.mddutytool.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *  描述：主页面及时销售GC界面的条目bean类
 */
public class GCSalesValueVO implements MultiItemEntity {

    /**
     * Separate from colorCode below; the two setters are independent and nothing here keeps them
     * consistent.
     */
    private String color;
    private String colorCode;//颜色值
    private String ddate;//工作日期
    /**
     * Begin and end times are plain strings; no format or ordering between them is checked.
     */
    private String dbeginTime;//开始时间
    private String dendTime;//结束时间
    private String timeStr;//时间footer显示
    /**
     * Only stored; this class never applies it to the predicted values or derives ngcFinal or
     * nsalesFinal from anything.
     */
    private Double nadjustrate;//调整比率
    /**
     * GC counts are Integer and sales amounts Double throughout; because unset fields are null, a
     * getter's value must be null-checked before unboxing.
     */
    private Integer ngcSysPredict;//系统预测GC
    private Double nsalesSysPredict;//系统销售预测
    private Integer ngcPsnPredict;//人为预测GC
    private Double nsalesPsnPredict;//人为预测销售
    private Integer ngcFinal;//最终gc
    private Double nsalesFinal;//最终销售
    private Integer ngcReal;//实际gc
    private Double nsalesReal;//实际销售
    private Integer predPid;
    private String dessertNo;

    public String getDdate() {
        return ddate;
    }

    public void setDdate(String ddate) {
        this.ddate = ddate;
    }

    public String getDbeginTime() {
        return dbeginTime;
    }

    public void setDbeginTime(String dbeginTime) {
        this.dbeginTime = dbeginTime;
    }

    public String getDendTime() {
        return dendTime;
    }

    public void setDendTime(String dendTime) {
        this.dendTime = dendTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public Double getNadjustrate() {
        return nadjustrate;
    }

    public void setNadjustrate(Double nadjustrate) {
        this.nadjustrate = nadjustrate;
    }

    public Integer getNgcSysPredict() {
        return ngcSysPredict;
    }

    public void setNgcSysPredict(Integer ngcSysPredict) {
        this.ngcSysPredict = ngcSysPredict;
    }

    public Double getNsalesSysPredict() {
        return nsalesSysPredict;
    }

    public void setNsalesSysPredict(Double nsalesSysPredict) {
        this.nsalesSysPredict = nsalesSysPredict;
    }

    public Integer getNgcPsnPredict() {
        return ngcPsnPredict;
    }

    public void setNgcPsnPredict(Integer ngcPsnPredict) {
        this.ngcPsnPredict = ngcPsnPredict;
    }

    public Double getNsalesPsnPredict() {
        return nsalesPsnPredict;
    }

    public void setNsalesPsnPredict(Double nsalesPsnPredict) {
        this.nsalesPsnPredict = nsalesPsnPredict;
    }

    public Integer getNgcFinal() {
        return ngcFinal;
    }

    public void setNgcFinal(Integer ngcFinal) {
        this.ngcFinal = ngcFinal;
    }

    public Double getNsalesFinal() {
        return nsalesFinal;
    }

    public void setNsalesFinal(Double nsalesFinal) {
        this.nsalesFinal = nsalesFinal;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getNgcReal() {
        return ngcReal;
    }

    public void setNgcReal(Integer ngcReal) {
        this.ngcReal = ngcReal;
    }

    public Double getNsalesReal() {
        return nsalesReal;
    }

    public void setNsalesReal(Double nsalesReal) {
        this.nsalesReal = nsalesReal;
    }

    public Integer getPredPid() {
        return predPid;
    }

    public void setPredPid(Integer predPid) {
        this.predPid = predPid;
    }

    public String getDessertNo() {
        return dessertNo;
    }

    public void setDessertNo(String dessertNo) {
        this.dessertNo = dessertNo;
    }

    /**
     * Returns the constant 2, which DutyHelpData and Schedule also use, so an adapter keyed on
     * item type alone treats all three the same.
     */
    @Override
    public int getItemType() {
        return 2;
    }

}
