/*
 * Serializable bean for one schedule row, shown as item type 2 in a multi-item list. The
 * nine-argument constructor fills id and the capitalized fields (Date, Gc, Sales, Time, TimeCode,
 * Job, JobCode, Name). The lowercase fields for work date, begin and end times, display times,
 * footer text, and post and user details are filled only by setters.
 */
package com.md.mddutytool.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * changing fields makes older serialized forms unreadable.
 */
public class Schedule implements Serializable,MultiItemEntity {
    /**
     * Boxed, so it is null unless passed to a constructor or setId.
     */
    private Long id;
    /**
     * Date and ddate are separate fields with separate setters; setting one never updates the
     * other.
     */
    private String Date;
    private Integer Gc;
    /**
     * Integer here, unlike the double sales of DutyHeader and the Double sales values of
     * GCSalesValueVO.
     */
    private Integer Sales;
    private String Time;
    private Integer TimeCode;
    private String Job;
    private Integer JobCode;
    private String Name;
    private String ddate;//工作日期
    private String dbeginTime;//开始时间
    private String dendTime;//结束时间
    /**
     * Display times are held apart from dbeginTime and dendTime; nothing here derives one pair
     * from the other.
     */
    private String dshowBegeinTime;// 班表显示开始时间
    private String dshowEndTIme;//班表显示结束时间
    private String timeStr;//时间footer显示
    private String vpostCode;
    private String vposeName;
    private String vuserNo;
    private String vuserName;

    @Override
    public int getItemType() {
        // Constant 2, the same value DutyHelpData and GCSalesValueVO use.
        return 2;
    }

    public Schedule() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public Schedule(Long id) {
        this.id = id;
    }

    /**
     * Fills id and the eight capitalized fields; the lowercase fields remain null until their
     * setters are called.
     */
    public Schedule(Long id, String Date, Integer Gc, Integer Sales, String Time, Integer TimeCode,
                    String Job, Integer JobCode, String Name) {
        this.id = id;
        this.Date = Date;
        this.Gc = Gc;
        this.Sales = Sales;
        this.Time = Time;
        this.TimeCode = TimeCode;
        this.Job = Job;
        this.JobCode = JobCode;
        this.Name = Name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public Integer getGc() {
        return Gc;
    }

    public void setGc(Integer Gc) {
        this.Gc = Gc;
    }

    public Integer getSales() {
        return Sales;
    }

    public void setSales(Integer Sales) {
        this.Sales = Sales;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public Integer getTimeCode() {
        return TimeCode;
    }

    public void setTimeCode(Integer TimeCode) {
        this.TimeCode = TimeCode;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String Job) {
        this.Job = Job;
    }

    public Integer getJobCode() {
        return JobCode;
    }

    public void setJobCode(Integer JobCode) {
        this.JobCode = JobCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDdate() {
        return ddate;
    }

    public void setDdate(String ddate) {
        this.ddate = ddate;
    }

    public String getDshowBegeinTime() {
        return dshowBegeinTime;
    }

    public void setDshowBegeinTime(String dshowBegeinTime) {
        this.dshowBegeinTime = dshowBegeinTime;
    }

    public String getDshowEndTIme() {
        return dshowEndTIme;
    }

    public void setDshowEndTIme(String dshowEndTIme) {
        this.dshowEndTIme = dshowEndTIme;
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

    public String getVpostCode() {
        return vpostCode;
    }

    public void setVpostCode(String vpostCode) {
        this.vpostCode = vpostCode;
    }

    public String getVposeName() {
        return vposeName;
    }

    public void setVposeName(String vposeName) {
        this.vposeName = vposeName;
    }

    public String getVuserNo() {
        return vuserNo;
    }

    public void setVuserNo(String vuserNo) {
        this.vuserNo = vuserNo;
    }

    public String getVuserName() {
        return vuserName;
    }

    public void setVuserName(String vuserName) {
        this.vuserName = vuserName;
    }
}
