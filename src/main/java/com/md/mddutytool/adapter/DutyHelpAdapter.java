/*
 * Binds help-request rows from DutyHelpData: each row shows the user, the job skill and the
 * remaining time, and its call icon is a click target. The vote icon is also clickable when the
 * row is a vote, while a support row shows the help icon with no click listener.
 */
package com.md.mddutytool.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.DutyHelpData;

import java.util.List;

public class DutyHelpAdapter extends AbsBaseMulitiItemAdapter<MultiItemEntity,BaseViewHolder> {

    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;

    public DutyHelpAdapter(List<MultiItemEntity> data) {
        super(data);

        // Only TYPE_2 gets a layout here, and only TYPE_2 rows are filled in convert.
        addItemType(TYPE_2, R.layout.item_duty_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_1:
                // 不处理
                break;

            case TYPE_2:
                final DutyHelpData body = (DutyHelpData) item;
                helper.setText(R.id.tv_user,""+body.getVuserName());
                helper.setText(R.id.tv_job_skill,""+body.getJob_skill());
                // A null remaining time shows as an empty string. The name and skill above are
                // joined to "", so a null there shows as "null".
                helper.setText(R.id.tv_time_remain,(body.getTime_remain()==null?"":(""+body.getTime_remain())));
                helper.addOnClickListener(R.id.iv_call);

                /* 是否投票
                true - 投票
                false - 支援 */
                if(body.getIsVote()==null||body.getIsVote()){
                    // A null vote flag counts as a vote. Only the vote icon is made clickable; the
                    // help icon in the else branch gets no listener.
                    helper.setImageDrawable(R.id.iv_vote,mContext.getResources().getDrawable(R.drawable.vote));
                    helper.addOnClickListener(R.id.iv_vote);
                }else{
                    helper.setImageDrawable(R.id.iv_vote,mContext.getResources().getDrawable(R.drawable.help));

                }
                break;
        }
    }
}
