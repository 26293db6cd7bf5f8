/*
 * Fills popup rows from strings of the form "id,content", showing the content and, when there is
 * one, the id.
 */
package com.md.mddutytool.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.mddutytool.R;

import java.util.List;

public class PopListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopListAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(item!=null){
            // Example: "7,Morning" sets id "7" and content "Morning". "Morning" alone sets only
            // the content and leaves text_id as the reused row had it. Text after a second comma
            // is dropped.
            String[] parts = item.split(",");
            if(parts.length>1){
                helper.setText(R.id.text_content,parts[1]);
                helper.setText(R.id.text_id,parts[0]);
            }else{
                helper.setText(R.id.text_content,parts[0]);
            }
        }
    }


}
