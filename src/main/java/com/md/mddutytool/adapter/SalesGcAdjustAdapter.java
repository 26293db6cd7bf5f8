/*
 * Binds editable forecast rows: each GCSalesValueVO shows the system sales and GC predictions, the
 * personal adjustments of both, and an adjust rate. Editing either adjustment recomputes the rate
 * and the other adjustment from the ratio of the new value to its system value. It then stores all
 * three into the item and posts a GCSalesAdjustEvent carrying the whole list with reload off. The
 * chb_edit checkbox separates a user edit from the partner field's programmatic setText, which
 * stops the two watchers from triggering each other without end.
 */
package com.md.mddutytool.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.GCSalesAdjustEvent;
import com.md.mddutytool.model.entity.GCSalesValueVO;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SalesGcAdjustAdapter extends AbsBaseMulitiItemAdapter<MultiItemEntity,BaseViewHolder> {

    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;

    public SalesGcAdjustAdapter(List<MultiItemEntity> data) {
        super(data);

        // Only TYPE_2 has a layout here, so only TYPE_2 rows are filled.
        addItemType(TYPE_2, R.layout.item_salesgc_adjust);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_1:
                break;

            case TYPE_2:
                final GCSalesValueVO body = (GCSalesValueVO) item;
                // A rebound row still holds the watchers of its last bind (kept as the field's
                // tag): drop them before the texts are set, or they fire and pile up.
                for (int id : new int[]{R.id.tv_sales_adjust, R.id.tv_gc_adjust}) {
                    EditText et = helper.getView(id);
                    if (et.getTag() != null) et.removeTextChangedListener((TextWatcher) et.getTag());
                }
                helper.setText(R.id.tv_time_period,body.getTimeStr());
                helper.setText(R.id.tv_sales_predict, ""+body.getNsalesSysPredict());
                helper.setText(R.id.tv_gc_predict, ""+body.getNgcSysPredict());
                helper.setText(R.id.tv_sales_adjust, ""+body.getNsalesPsnPredict());
                helper.setText(R.id.tv_gc_adjust, ""+body.getNgcPsnPredict());
                helper.setText(R.id.tv_adjust_rate, ""+body.getNadjustrate());

                //EditTextView的监听获取editText输入的值
                EditText salesAdjust =  helper.getView(R.id.tv_sales_adjust);
                TextWatcher salesWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {}
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        //s为改变后editText的内容
                        Boolean  isEditEvent = ((CheckBox) helper.getView(R.id.chb_edit)).isChecked();

                        // A checked box means this change came from the other watcher's setText.
                        // The box is cleared and nothing is recomputed, which ends the chain.
                        if(isEditEvent){
                            // 手动设置为不勾选
                            helper.setChecked(R.id.chb_edit,false);
                        }else{
                            // Checking the box before tv_gc_adjust is set below lets the GC
                            // watcher see that change as programmatic and only clear the box.
                            helper.setChecked(R.id.chb_edit,true);

                            //系统预测GC
                            CharSequence sysGC = ((TextView) helper.getView(R.id.tv_gc_predict)).getText();
                            //系统预测销量
                            CharSequence sysSales = ((TextView) helper.getView(R.id.tv_sales_predict)).getText();
                            //编辑过的销量
                            CharSequence text = ((TextView) helper.getView(R.id.tv_sales_adjust)).getText();
                            // An emptied field, or one holding only the decimal point, is treated
                            // as 0.
                            if(text==null||text.length()==0||text.toString().equals("."))
                                text = "0";

                            // Example: sales edited to 1200 against a system value of 1000 gives a
                            // ratio of 1.2 and a rate of (1.2 - 1) * 100 = 20.0, rounded to two
                            // places. A system value of 0 gives no ratio, so it counts as 1.
                            double ratio = new Double(sysSales.toString()) == 0 ? 1 : new Double(text.toString())/new Double(sysSales.toString());
                            // The typed sales are stored rounded half up to two places, so
                            // "12.345" is kept as 12.35.
                            double finalAdjSales = new BigDecimal(text.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            double finalRate = new BigDecimal(rate(ratio-1)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            helper.setText(R.id.tv_adjust_rate, finalRate+"");

                            // GC is scaled by the same ratio and rounded up. Sales of 1500 over
                            // 1000 give a ratio of 1.5, and a system GC of 81 becomes ceil(121.5)
                            // = 122. The system GC text must be whole-number text for new Integer.
                            int adjGC = (int)Math.ceil((new Integer(sysGC.toString())*ratio));
                            helper.setText(R.id.tv_gc_adjust, adjGC+"");

                            body.setNgcPsnPredict(adjGC);
                            body.setNadjustrate(finalRate);
                            body.setNsalesPsnPredict(finalAdjSales);

                            // The event carries the full mData list rather than just this row, and
                            // reload is set to false.
                            GCSalesAdjustEvent event = new GCSalesAdjustEvent(mData);
                            event.setReloadData(false);
                            EventBus.getDefault().post(event);
                        }

                    }
                };
                salesAdjust.addTextChangedListener(salesWatcher);
                // Storing the watcher as the tag lets the next bind of this view find it and
                // remove it.
                salesAdjust.setTag(salesWatcher);

                //EditTextView的监听获取editText输入的值
                EditText tvGcAdjust =  helper.getView(R.id.tv_gc_adjust);
                TextWatcher gcWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {}
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        //s为改变后editText的内容
                        Boolean  isEditEvent = ((CheckBox) helper.getView(R.id.chb_edit)).isChecked();

                        // As in the sales watcher, a checked box marks a change made by the sales
                        // watcher's setText, so the box is only cleared.
                        if(isEditEvent){
                            // 手动设置为不勾选
                            helper.setChecked(R.id.chb_edit,false);
                        }else{
                            // The box must be checked before tv_sales_adjust is set below, so the
                            // sales watcher skips that change.
                            helper.setChecked(R.id.chb_edit,true);
                            //系统预测GC
                            CharSequence sysGC = ((TextView) helper.getView(R.id.tv_gc_predict)).getText();
                            //系统预测销量
                            CharSequence sysSales = ((TextView) helper.getView(R.id.tv_sales_predict)).getText();
                            //编辑过的GC
                            CharSequence text = ((TextView) helper.getView(R.id.tv_gc_adjust)).getText();
                            if(text==null||text.length()==0)
                                text = "0";

                            // Example: GC edited to 96 against a system value of 80 gives a ratio
                            // of 1.2, a rate of 20.0, and sales of 1000 become 1200.0. The typed
                            // GC is stored as an Integer, so it must be whole-number text. A system
                            // value of 0 gives no ratio, so it counts as 1.
                            double ratio = new Double(sysGC.toString()) == 0 ? 1 : new Double(text.toString())/new Double(sysGC.toString());

                            double finalRate = new BigDecimal(rate(ratio-1)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            helper.setText(R.id.tv_adjust_rate, finalRate+"");

                            // Sales are scaled by the GC ratio and rounded half up to two places:
                            // a ratio of 1.5 turns 1000 into 1500.0.
                            double adjSales = new BigDecimal((new Double(sysSales.toString()))*ratio).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            helper.setText(R.id.tv_sales_adjust,adjSales+"");


                            // The GC the user typed is stored as is, not recomputed from the
                            // ratio.
                            body.setNgcPsnPredict(new Integer(text.toString()));
                            body.setNadjustrate(finalRate);
                            body.setNsalesPsnPredict(adjSales);


                            GCSalesAdjustEvent event = new GCSalesAdjustEvent(mData);
                            event.setReloadData(false);
                            EventBus.getDefault().post(event);
                        }



                    }
                };
                tvGcAdjust.addTextChangedListener(gcWatcher);
                tvGcAdjust.setTag(gcWatcher);

                break;

        }
    }


    /**
     * Turns a fractional change into a percentage: 0.25 gives 25.0 and -0.1 gives -10.0.
     */
    private double rate(double rate) {
        return rate * 100;
    }
}
