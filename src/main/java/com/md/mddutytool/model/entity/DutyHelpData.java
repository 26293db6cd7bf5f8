/*
 * List item for one user, with a number, name, job skill, remaining time and vote flag, always
 * reporting item type 2.
 */
package com.md.mddutytool.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DutyHelpData implements MultiItemEntity {
    private String vuserNo;
    /**
     * Boxed fields start null, so unboxing getJob_skill, getTime_remain or getIsVote into a
     * primitive without a null check throws NullPointerException.
     */
    private Integer job_skill;
    private Double time_remain;
    private Boolean isVote;

    private String vuserName;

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

    public Boolean getIsVote() {
        return isVote;
    }

    public void setIsVote(Boolean isVote) {
        this.isVote = isVote;
    }

    public Double getTime_remain() {
        return time_remain;
    }

    public void setTime_remain(Double time_remain) {
        this.time_remain = time_remain;
    }

    public Integer getJob_skill() {
        return job_skill;
    }

    public void setJob_skill(Integer job_skill) {
        this.job_skill = job_skill;
    }



    @Override
    public int getItemType() {
        // This is the same constant as GCSalesValueVO and Schedule return, so item type alone
        // cannot tell these beans apart.
        return 2;
    }

}
