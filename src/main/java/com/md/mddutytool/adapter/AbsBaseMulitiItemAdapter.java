/*
 * Base for multi-type list adapters that also carry two optional row callbacks, one for a finished
 * edit and one for a focus change. Subclasses read them through the getters and must check for
 * null, because the constructor sets neither.
 */
package com.md.mddutytool.adapter;

import android.text.Editable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class AbsBaseMulitiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private OnItemFinishEditListener finishEditListener;
    private OnItemFocusListener itemFocusListenerListener;

    public AbsBaseMulitiItemAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    public OnItemFinishEditListener getFinishEditListener() {
        return finishEditListener;
    }

    public void setFinishEditListener(OnItemFinishEditListener finishEditListener) {
        this.finishEditListener = finishEditListener;
    }

    public OnItemFocusListener getItemFocusListenerListener() {
        return itemFocusListenerListener;
    }

    public void setItemFocusListenerListener(OnItemFocusListener itemFocusListenerListener) {
        this.itemFocusListenerListener = itemFocusListenerListener;
    }

    /**
     * 编写完竟然处理
     */
    public interface OnItemFinishEditListener {
        /**
         * Receives the adapter, the row's holder and the edited text.
         */
        boolean onItemFinishEdit (BaseQuickAdapter adapter,BaseViewHolder holder ,Editable edt);
    }

    public interface OnItemFocusListener {
        /**
         * Receives the row's holder and the view whose focus changed; DutyFillSalesGcAdapter calls
         * it for both of its input fields.
         */
        boolean OnItemFocusListener(BaseQuickAdapter adapter, BaseViewHolder holder, View v, boolean isFocus);
    }
}
