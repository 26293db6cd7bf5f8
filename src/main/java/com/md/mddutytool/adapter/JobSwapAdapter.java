/*
 * Binds a schedule list made of Group headers, each followed by its Schedule rows, where rows can
 * be dragged and swapped. Headers are marked undraggable and swallow touches. Each content row
 * walks back to its nearest header and reads its type into the shared field `way`, which picks
 * what the row shows. When two rows are swapped, swapPrepareTool exchanges only their names, so
 * the times and jobs stay in place and only the people move.
 */
package com.md.mddutytool.adapter;

import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallavia.ui.round.KHRoundTextView;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.drag.BaseCustomMulSwipAdapter;
import com.md.mddutytool.common.APP;
import com.md.mddutytool.model.entity.Group;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.utils.StringFormat;

import java.util.ArrayList;
import java.util.List;

//排班调整adapter
public class JobSwapAdapter extends BaseCustomMulSwipAdapter<MultiItemEntity,BaseViewHolder> {
    public final static int TYPE_HEAD = 1;
    public final static int TYPE_CONTENT = 2;
    /**
     * Type of the header that the row being bound belongs to. A header sets its own type, and a
     * content row the type of the nearest header above it, then reads it to choose its text.
     */
    private int way;

    public JobSwapAdapter(List data) {
        super(data);

        addItemType(TYPE_HEAD, R.layout.item_schedule_header);
        addItemType(TYPE_CONTENT, R.layout.item_schedule_body);
        // Header rows are listed as undraggable, so only content rows take part in drag and swap.
        List<Integer> unDragType = new ArrayList<>();
        unDragType.add(TYPE_HEAD);
        setmUnDragTypes(unDragType);
        // Field initializers run once super(data) returns and before this body continues, so
        // swapPrepareTool is already set here.
        setSwapPrepareTool(swapPrepareTool);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_HEAD:
                // 不允许滑动事件
                helper.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every touch event on the header view, so its own
                        // touch handling never runs.
                        return true;
                    }
                });

                Group header = (Group) item;
                helper.setText(R.id.tv_time_period, header.getName());

                way = header.getType();
                // Type 1 headers show the GC/sales box, filled as "gc/sales", so gc 80 and sales
                // 1000 read "80/1000". Types 2 and 3 hide the box.
                if(header.getType()==1) {
                    helper.setVisible(R.id.ll_gc_sales, true);
                    helper.setText(R.id.tv_time_period, header.getName());
                    helper.setText(R.id.tv_gc_sales_expected,
                            header.getGc() + "/" + header.getSales());
                    KHRoundTextView gcSalesExpectedTv = helper.getView(R.id.tv_gc_sales_expected);

                    // The colour code sets both the box background and its text colour. Codes
                    // outside 1 to 5 change neither.
                    switch (header.getColorCode()) {
                        case 1:
                            gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(),R.color.White));
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.minor_text_color));
                            break;

                        case 2:
                            gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(),R.color.OrangeRed));
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                            break;

                        case 3:
                            gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(),R.color.Yellow));
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.minor_text_color));
                            break;

                        case 4:
                            gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(),R.color.DodgerBlue));
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                            break;

                        case 5:
                            gcSalesExpectedTv.getDelegate().setBackgroundColor(ContextCompat.getColor(APP.getInstance(),R.color.Green));
                            gcSalesExpectedTv.setTextColor(ContextCompat.getColor(APP.getInstance(), R.color.White));
                            break;
                    }
                }else if(header.getType()==2||header.getType()==3){
                    helper.setVisible(R.id.ll_gc_sales, false);
                }


                break;

            case TYPE_CONTENT:
                //支队
                Schedule body = (Schedule) item;
                // The walk runs from the row's own index back to the first Group, which is its
                // header. If no Group lies above, or indexOf returns -1, `way` keeps the value
                // from the last bind.
                for (int i = mData.indexOf(item); i >= 0; i--) {
                    if (mData.get(i) instanceof Group) {
                        way = ((Group) mData.get(i)).getType();
                        break;
                    }
                }
                String name = StringFormat.format(body.getName(), StringFormat.NAME_TAG);
                // Way 1 shows "name->  job", way 2 the name only and way 3 the job only. Any other
                // value leaves both texts as the reused view had them.
                if(way==1){
                    helper.setText(R.id.tv_start_time,body.getTime());
                    helper.setText(R.id.tv_des,name+"->  "+body.getJob());
                }
                //大队
                else if(way==2){
                    helper.setText(R.id.tv_start_time,body.getTime());
                    helper.setText(R.id.tv_des,name);

                }
                else if(way==3){
                    helper.setText(R.id.tv_start_time,body.getTime());
                    helper.setText(R.id.tv_des,body.getJob());
                }

                break;
        }
    }


    /**
     * Both indices are cast to Schedule, so from and to must be content rows. Example: Alice at
     * 09:00 swapped with Bob at 10:00 leaves Bob at 09:00 and Alice at 10:00.
     */
    private SwapPrepareTool<MultiItemEntity> swapPrepareTool = new SwapPrepareTool<MultiItemEntity>() {
        @Override
        public void dealSwap(List<MultiItemEntity> mData, int from, int to) {
            Schedule fromItem = (Schedule) mData.get(from);
            Schedule toItem = (Schedule) mData.get(to);
            String tmpName = fromItem.getName();

            fromItem.setName(toItem.getName());
            toItem.setName(tmpName);
        }
    };



}
