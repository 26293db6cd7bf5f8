/*
 * Binds message-push rows in a list that registers only the TYPE_2 layout. convert shows the push
 * time and the body, then picks action buttons from the message type and status. Types 11 and 12
 * get approve and reject, and types 13 and 14 get call. Type 14 also gets sure and modify, but
 * only while the status is not Deal. Type 13 always gets ignore and delete.
 */
package com.md.mddutytool.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.MessagePush;

import java.util.ArrayList;
import java.util.List;

public class DutyAideDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;


    public DutyAideDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_2, R.layout.item_duty_aide_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case TYPE_2:
                MessagePush body = (MessagePush) item;
                // Characters 11 to 15 are shown, so a value shaped yyyy-MM-dd HH:mm:ss displays as
                // HH:mm.
                helper.setText(R.id.tv_pushtime, body.getPushTime().substring(11,16));
                helper.setText(R.id.tv_messagebody,body.getMessageBody());
                // The phone icon is visible only for type 04, but its click listener is registered
                // on every row.
                boolean isShowCall = "04".equals(body.getMessageType());
                helper.setVisible(R.id.iv_call,isShowCall);
                helper.addOnClickListener(R.id.iv_call);
                boolean isShowConfirm = false;
                boolean isShowModifyAttend = false;
                // A null status counts as not yet dealt with; a Deal status hides approve, reject,
                // sure, modify and call.
                if(body.getMessageStatus()==null ||!body.getMessageStatus().equals("Deal")){
                    isShowConfirm = showConfirmList().contains(body.getMessageType());
                    if(!isShowConfirm){
                        // The two type lists do not overlap, so this check only matters for types
                        // 13 and 14.
                        isShowModifyAttend = showModifyAttendList().contains(body.getMessageType());
                    }
                }
                helper.setVisible(R.id.tv_approve,isShowConfirm);
                helper.setVisible(R.id.tv_reject,isShowConfirm);
                helper.setVisible(R.id.tv_sure,isShowModifyAttend && !body.getMessageType().equals("13"));
                // Ignore and delete depend on type 13 alone, not on status, so they stay visible
                // after Deal.
                helper.setVisible(R.id.tv_ignore,body.getMessageType().equals("13"));
                helper.setVisible(R.id.tv_modifyattend,isShowModifyAttend && !body.getMessageType().equals("13"));
                helper.setVisible(R.id.tv_deleteattend,body.getMessageType().equals("13"));
                helper.setVisible(R.id.tv_call,isShowModifyAttend);
                helper.addOnClickListener(R.id.tv_approve);
                helper.addOnClickListener(R.id.tv_reject);
                helper.addOnClickListener(R.id.tv_sure);
                helper.addOnClickListener(R.id.tv_ignore);
                helper.addOnClickListener(R.id.tv_modifyattend);
                helper.addOnClickListener(R.id.tv_deleteattend);
                helper.addOnClickListener(R.id.tv_call);
                break;
        }
    }

    /**
     * A new list is built on each call.
     */
    private List<String> showModifyAttendList() {
        List<String> ls = new ArrayList<>();
        ls.add("13");
        ls.add("14");
        return ls;
    }

    private List<String> showConfirmList() {
        List<String> ls = new ArrayList<>();
        ls.add("11");
        ls.add("12");
        return ls;
    }
}
