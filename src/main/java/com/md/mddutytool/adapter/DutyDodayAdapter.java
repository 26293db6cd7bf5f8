/*
 * Binds an expandable schedule list made of header rows (TYPE_1) and body rows (TYPE_2). A header
 * shows its time interval, the expected and real gc/sales pairs, and an arrow that expands or
 * collapses its children. Its colour code picks the background and text colour of the expected
 * value. A body row shows a start time and the formatted employee name with the job. The call,
 * edit and gc/sales views report clicks through the adapter's child-click listener.
 */
package com.md.mddutytool.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallavia.ui.round.KHRoundTextView;
import com.md.mddutytool.R;
import com.md.mddutytool.common.APP;
import com.md.mddutytool.model.entity.DutyBody;
import com.md.mddutytool.model.entity.DutyHeader;
import com.md.mddutytool.utils.StringFormat;

import java.util.List;

public class DutyDodayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;

    public DutyDodayAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_1, R.layout.item_duty_header);
        addItemType(TYPE_2, R.layout.item_duty_body);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case TYPE_1:
                // The listener is set again on each bind, replacing the one on the recycled view,
                // so it always acts on the current item.
                helper.getView(R.id.iv_switch).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other headers shifts the rows.
                        int pos = helper.getAdapterPosition();
                        // The state is checked before the toggle: an expanded header collapses and
                        // switches to the down arrow.
                        if (((DutyHeader) item).isExpanded()) {
                            collapse(pos);
                            helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_down);
                        } else {
                            expand(pos);
                            helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_up);
                        }
                    }
                });
                // The arrow is set from the stored state so that a recycled view does not keep the
                // previous header's arrow.
                if (((DutyHeader) item).isExpanded()) {
                    helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_up);
                } else {
                    helper.setImageResource(R.id.iv_switch, R.drawable.icon_arrow_down);
                }
                helper.addOnClickListener(R.id.iv_edit);

                DutyHeader header = (DutyHeader) item;
                helper.setText(R.id.tv_time_period,header.getTimeInterval());
                // For gc 120 and sales 3000 the text reads 预计值：120/3000.
                helper.setText(R.id.tv_gc_sales_expected,"预计值：" + header.getGc()+"/"+header.getSales());
                helper.addOnClickListener(R.id.tv_gc_sales);
                helper.setText(R.id.tv_gc_sales,header.getRealGc() + "/" + header.getRealSales());

                KHRoundTextView gcSalesExpectedTv = helper.getView(R.id.tv_gc_sales_expected);
                // Codes 1 to 5 map to gray, orange-red, yellow, blue and green. Any other code
                // leaves whatever colours the recycled view last had.
                switch (header.getColorCode()){
                    case 1:
                        gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(), R.color.header_gray));
                        gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.minor_text_color));
                        break;
                    case 2:
                        gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(), R.color.OrangeRed));
                        gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                        break;
                    case 3:
                        gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(), R.color.Yellow));
                        gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.minor_text_color));
                        break;
                    case 4:
                        gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(), R.color.DodgerBlue));
                        gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                        break;
                    case 5:
                        gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(), R.color.Green));
                        gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                        break;
                }
                break;
            case TYPE_2:
                DutyBody body = (DutyBody) item;
                helper.setText(R.id.tv_start_time,body.getTime());
                // The formatted name and the job are joined with an arrow, as in name→  job.
                helper.setText(R.id.tv_des, StringFormat.format( body.getEmployeeName(),StringFormat.NAME_TAG)+"→  "+body.getJob());
                helper.addOnClickListener(R.id.iv_call);
                break;
        }
    }

}
