/*
 * Plain bean describing one job code entry for a restaurant: a pid, the restaurant number, the job
 * code type with its display name, and the job code with its name. The accessors only read and
 * write the fields, with no checks or derived values.
 */
package com.md.mddutytool.model.entity;

public class RestaurantJobQuery {


    private Integer pid;
    private String restaurantNo;
    /**
     * Code for the job type; its readable label is held separately in jobCodeTypeName and set on
     * its own.
     */
    private String jobCodeType;
    private String jobCode;//岗位号
    private String jobCodeName;//岗位名称
    private String jobCodeTypeName;//岗位种类名称

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getRestaurantNo() {
        return restaurantNo;
    }

    public void setRestaurantNo(String restaurantNo) {
        this.restaurantNo = restaurantNo;
    }

    public String getJobCodeType() {
        return jobCodeType;
    }

    public void setJobCodeType(String jobCodeType) {
        this.jobCodeType = jobCodeType;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getJobCodeName() {
        return jobCodeName;
    }

    public void setJobCodeName(String jobCodeName) {
        this.jobCodeName = jobCodeName;
    }

    public String getJobCodeTypeName() {
        return jobCodeTypeName;
    }

    public void setJobCodeTypeName(String jobCodeTypeName) {
        this.jobCodeTypeName = jobCodeTypeName;
    }
}
