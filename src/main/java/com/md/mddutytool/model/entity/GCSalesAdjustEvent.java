/*
 * Event payload for a sales/GC adjustment. data is untyped, so receivers must cast it, and
 * reloadData stays true unless the sender clears it.
 */
package com.md.mddutytool.model.entity;

/**
 * 销售/GC 调整事件：data 为调整后的全部行，reloadData 决定是否整体重绘列表。
 */
public class GCSalesAdjustEvent {
    private Object data;
    private boolean reloadData = true;

    public GCSalesAdjustEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public boolean isReloadData() {
        return reloadData;
    }

    public void setReloadData(boolean reloadData) {
        this.reloadData = reloadData;
    }
}
