package com.md.mddutytool.model.entity;

/**
 * 班表变更事件：data 为 null 表示仅刷新，否则为待保存的班表差异 Map。
 */
public class MsgEvent {
    private Object data;

    public MsgEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
