/*
 * Read-only push message row. Its getters expose the fields described above, and item type 2 lets
 * a multi-type adapter give it its own layout separate from group headers.
 */
package com.md.mddutytool.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 推送消息：pushTime 为 yyyy-MM-dd HH:mm:ss，params 为 JSON 字符串（如 userNo、scheduleTime）。
 * messageType：04 呼叫，11/12 审批，13/14 补卡；messageStatus 为 "Deal" 表示已处理。
 */
public class MessagePush implements MultiItemEntity {
    /**
     * Boxed, so an absent id reads as null rather than 0.
     */
    private Integer pid;
    private String pushTime;
    private String messageTitle;
    private String messageBody;
    private String messageType;
    private String messageStatus;
    private String params;

    @Override
    public int getItemType() {
        return 2;
    }

    public Integer getPid() {
        return pid;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public String getParams() {
        return params;
    }
}
