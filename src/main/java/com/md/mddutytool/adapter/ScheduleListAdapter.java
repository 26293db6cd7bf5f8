/*
 * Binds a collapsible schedule list of Group headers, each followed by Schedule rows. A header's
 * arrow calls the base adapter's expand or collapse for the header's current position. Each header
 * bind stores the group type in the shared field `way`, and body rows read `way` as last written
 * by a header bind rather than looking up their own group. WAY_TIME rows show the begin time and
 * "user ➞ post", WAY_JOB rows a time range with the user, and WAY_NAME rows a time range with the
 * post.
 */
package com.md.mddutytool.adapter;

import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallavia.ui.round.KHRoundTextView;
import com.zallavia.utils.tools.KHUtils;
import com.md.mddutytool.R;
import com.md.mddutytool.common.APP;
import com.md.mddutytool.model.entity.Group;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.utils.StringFormat;
import com.md.mddutytool.view.schedule.SchedulePresenter;

import java.util.List;

public class ScheduleListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;
    /**
     * Group type of the most recently bound header, read by body rows to choose their layout of
     * texts.
     */
    private int way;

    public ScheduleListAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_1, R.layout.item_schedule_header);
        addItemType(TYPE_2, R.layout.item_schedule_body);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_1:
                //设置折叠控件事件
                helper.getView(R.id.iv_switch).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, because expanding or
                        // collapsing groups above can move this header after it was bound.
                        int pos = helper.getAdapterPosition();
                        if (((Group) item).isExpanded()) {
                            // An expanded group collapses and shows the down arrow; a collapsed
                            // one expands and shows the up arrow.
                            collapse(pos);
                            helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_down);
                        } else {
                            expand(pos);
                            helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_up);
                        }
                    }
                });
                // The arrow is reset from the stored state on each bind, since the view may be
                // reused from another header.
                if (((Group) item).isExpanded()) {
                    helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_up);
                } else {
                    helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_down);
                }
                Group header = (Group) item;
                // The same name goes into all three text views, and visibility below decides which
                // one is seen.
                helper.setText(R.id.tv_time_period, header.getName());
                helper.setText(R.id.tv_name, header.getName());
                helper.setText(R.id.tv_post, header.getName());

                way = header.getType();

                //判断Header数据可变长度部分显示逻辑
                if(header.getType()==SchedulePresenter.WAY_TIME){
                    helper.setVisible(R.id.tv_time_period, true);
                    helper.setVisible(R.id.tv_name, false);
                    helper.setVisible(R.id.tv_post, false);
                    helper.setVisible(R.id.tv_gc_sales_expected, true);

                    helper.setText(R.id.tv_time_period, header.getName());
                    // The text reads sales before GC: sales 1000 and GC 80 give "预计值：1000/80".
                    helper.setText(R.id.tv_gc_sales_expected,
                            "预计值：" + header.getSales()+"/"+header.getGc());
                    // Registers the expected-value text as a child click target of the adapter.
                    helper.addOnClickListener(R.id.tv_gc_sales_expected);
                    KHRoundTextView gcSalesExpectedTv = helper.getView(R.id.tv_gc_sales_expected);

                    // Only the text colour changes here. Codes 2, 4 and 5 give white, codes 1 and
                    // 3 give minor_text_color, and any other code leaves the colour unchanged.
                    switch (header.getColorCode()) {
                        case 1:
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.minor_text_color));
                            break;

                        case 2:
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                            break;

                        case 3:
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.minor_text_color));
                            break;

                        case 4:
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                            break;

                        case 5:
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                            break;
                    }

                    // This break leaves the switch at once, with the same effect as reaching the
                    // break at the end of the case.
                    break;
                }else if(header.getType()==SchedulePresenter.WAY_JOB||header.getType()==SchedulePresenter.WAY_NAME){
                    //采集自己排版和大队排班的表头
                    helper.setVisible(R.id.tv_gc_sales_expected, false);
                    helper.setVisible(R.id.tv_time_period, false);
                    // All three text views hold the header name. WAY_NAME shows it as tv_name and
                    // WAY_JOB as tv_post.
                    helper.setVisible(R.id.tv_name, header.getType()==SchedulePresenter.WAY_NAME);
                    helper.setVisible(R.id.tv_post, header.getType()==SchedulePresenter.WAY_JOB);

                }

                break;

            case TYPE_2:
                Schedule body = (Schedule) item;
                StringFormat.format(body.getName(), StringFormat.NAME_TAG);

                // Each bind resets the background to white, so a pressed colour does not carry
                // over to a reused view.
                helper.itemView.setBackgroundColor(KHUtils.getContext().getResources().getColor(R.color.White));
                //设置点击事件
                helper.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent ev) {
                        // The row shows the pressed colour while touched and goes back to white on
                        // up or cancel. Returning false passes the event on to the view's own
                        // handling, so clicks still reach it.
                        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
                            helper.itemView.setBackgroundColor(KHUtils.getContext().getResources().getColor(R.color.White));
                            }
                        else{
                            helper.itemView.setBackgroundColor(KHUtils.getContext().getResources().getColor(R.color.presson_bg_color));

                        }
                        return false;
                    }
                });

                //支队
                if(way==SchedulePresenter.WAY_TIME){
                    // Times are cut to their first five characters, so "08:30:00" becomes "08:30".
                    // Begin time, and end time for WAY_NAME and WAY_JOB, must therefore be at least
                    // five characters long.
                    helper.setText(R.id.tv_start_time,body.getDbeginTime().substring(0, 5));
                    helper.setText(R.id.tv_des,body.getVuserName()+" ➞ "+body.getVposeName());
                }
                //大队
                else if(way==SchedulePresenter.WAY_JOB){
                    // The start time is made visible again, since the same view may be reused
                    // between rows.
                    helper.setVisible(R.id.tv_start_time, true);
                    // WAY_JOB shows "start-end" and the user name, while WAY_NAME below shows the
                    // same range with the post name.
                    helper.setText(R.id.tv_start_time,body.getDbeginTime().substring(0, 5)+"-"+body.getDendTime().substring(0, 5));
                    helper.setText(R.id.tv_des,body.getVuserName());
                }
                //我的排班
                else if(way == SchedulePresenter.WAY_NAME){
                    helper.setVisible(R.id.tv_start_time, true);
                    helper.setText(R.id.tv_start_time,body.getDbeginTime().substring(0, 5)+"-"+body.getDendTime().substring(0, 5));
                    helper.setText(R.id.tv_des,body.getVposeName());
                }
                break;
        }
    }
}
