/*
 * Shows each pushed message as a single-layout row with its title and body.
 */
package com.md.mddutytool.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.MessagePush;

import java.util.List;

public class MainListAdapter extends BaseQuickAdapter<MessagePush, BaseViewHolder>{
    public MainListAdapter( @Nullable List<MessagePush> data) {
        // Every row uses item_main_info, and the list, which may be null, goes straight to the
        // base adapter.
        super(R.layout.item_main_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePush item) {
        helper.setText(R.id.tv_title, item.getMessageTitle());
        helper.setText(R.id.tv_des, item.getMessageBody());

    }

}
