/*
 * Binds editable rows for entering real sales and gc per time period, using only the TYPE_2
 * layout. Each row shows its period and any existing real values, and tags the period view with
 * the prediction id. Focus changes in either input field go to the focus listener inherited from
 * AbsBaseMulitiItemAdapter.
 */
package com.md.mddutytool.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.GCSalesValueVO;

import java.util.List;

public class DutyFillSalesGcAdapter extends AbsBaseMulitiItemAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;

    public DutyFillSalesGcAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_2, R.layout.item_duty_fillsalesgc);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case TYPE_2:
                GCSalesValueVO body = (GCSalesValueVO) item;
                helper.setText(R.id.tv_time_period, body.getTimeStr());
                // A null value shows as empty text rather than the word null.
                helper.setText(R.id.tv_sales_reality, body.getNsalesReal() == null?"":body.getNsalesReal()+"");
                // GC is shown as a whole number through intValue, so 12.7 shows as 12.
                helper.setText(R.id.tv_gc_reality, body.getNgcReal() == null?"":body.getNgcReal().intValue()+"");
                // The prediction id is stored as a tag on the period view, so a listener holding
                // the holder can tell which record the row belongs to.
                helper.setTag(R.id.tv_time_period, body.getPredPid());

                ((EditText) helper.getView(R.id.tv_sales_reality)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The listener is looked up on every focus change, so one set after
                        // binding is still used; if none is set, the event is dropped.
                        if (getItemFocusListenerListener() != null) {
                            getItemFocusListenerListener().OnItemFocusListener(DutyFillSalesGcAdapter.this, helper, v, hasFocus);
                        }
                    }
                });
                ((EditText) helper.getView(R.id.tv_gc_reality)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (getItemFocusListenerListener() != null) {
                            getItemFocusListenerListener().OnItemFocusListener(DutyFillSalesGcAdapter.this, helper, v, hasFocus);
                        }
                    }
                });
                break;
        }
    }

}
