/*
 * Shows the per-period Sales/GC predictions for one date as a list, lets the user adjust them and
 * save them, and keeps two totals labels up to date. onResume builds a JSON request from the
 * restaurant number and token in shared preferences plus the date read in initUI, and hands it to
 * the presenter, which fills the adapter and calls back updateSumGcAndSales. While the activity
 * exists it is registered on EventBus, and each GCSalesAdjustEvent can replace the rows and always
 * recomputes the totals. The save button asks for confirmation in a dialog before sending the
 * adapter's current rows to the presenter.
 */
package com.md.mddutytool.view.salesgc.adjust;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.AbsBaseMulitiItemAdapter;
import com.md.mddutytool.adapter.SalesGcAdjustAdapter;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.model.entity.GCSalesAdjustEvent;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.widget.pop.SalesGCAdjustPopWindow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对Sales GC 预测值进行调整
 */
public class SalesGCAdjustActivity extends MVPActivity<SalesGCAdjustPresenter> implements SalesGCAdjustContract.View, BaseQuickAdapter.OnItemChildClickListener, AbsBaseMulitiItemAdapter.OnItemFinishEditListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Label for the system-predicted totals, written as "sales/gc".
     */
    @BindView(R.id.tv_gc_sales)
    TextView gc_sales_predict;

    /**
     * Label for the adjusted totals, in the same "sales/gc" form.
     */
    @BindView(R.id.tv_gc_sales_adjust)
    TextView tv_gc_sales_adjust;
    /**
     * The date whose predictions are shown, taken only from the "date" intent extra; both the
     * title and the load request format it.
     */
    private Date mDate;
    /**
     * Holds the rows; the presenter reaches it through getmAdapter to put loaded data in.
     */
    private SalesGcAdjustAdapter mAdapter;

    @Override
    protected void initUI() {
        if (getIntent().hasExtra("date")) {
            mDate = (Date) getIntent().getSerializableExtra("date");
        }
        mTitleBar.setLeftImageResource(R.drawable.icon_back);
        mTitleBar.setBackgroundResource(R.drawable.com_background);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEx();
            }
        });

        // The title uses unpadded month and day ("yyyy-M-d"), unlike the zero-padded "yyyy-MM-dd"
        // sent in the request.
        mTitleBar.setTitle(new SimpleDateFormat("yyyy-M-d").format(mDate) + "Sales/GC预测值");
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.main_text_color));
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.main_text_color));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesgc_adj;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows arrive later from the presenter or from an event.
        mAdapter = new SalesGcAdjustAdapter(null);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setFinishEditListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();
    }

    /**
     * Used by the presenter, which casts its view to this class to fill the list.
     */
    public SalesGcAdjustAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Missing preferences fall back to an empty string for both the restaurant number and the
        // token.
        String corpCode = (String) SharedPreferencesUtils.getParam(this, "restaurantNo", "");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("restaurantNo", corpCode);
        paramMap.put("salesGCType", "pridict");
        paramMap.put("date", new SimpleDateFormat("yyyy-MM-dd").format(mDate));
        String token = (String) SharedPreferencesUtils.getParam(this, "token", "");
        paramMap.put("token", token);
        // Runs on every resume, so rows and totals are fetched again each time the screen comes
        // back to the front.
        mPresenter.loadSalesGCData(new Gson().toJson(paramMap));
        hideKeyBoard();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // activity's whole lifetime, so events also arrive while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes the adapter and the total views. The event's
     * list replaces the rows only when the event asks for a reload, so a row being typed in is not
     * rebuilt under the keys; the totals are always recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GCSalesAdjustEvent event) {
        if (event.isReloadData()) {
            mAdapter.setNewData((List) event.getData());
            mAdapter.notifyDataSetChanged();
        }
        // Even without a reload, the totals come from the event's list, not from the adapter's
        // rows.
        mPresenter.computeSumGcAndSales((List) event.getData());
    }

    @Override
    public void updateSumGcAndSales(String type, String result) {
        // Only "adjust" goes to the adjusted label; any other type, such as the presenter's
        // "sysPredict", goes to the predicted label.
        if ("adjust".equals(type)) {
            tv_gc_sales_adjust.setText(result);
        } else {
            gc_sales_predict.setText(result);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @OnClick(R.id.iv_edit)
    public void edit() {
        hideKeyBoard();
        // Opens the adjust pop window at the bottom over the list, giving it the adapter's current
        // rows.
        SalesGCAdjustPopWindow adjustPopWind = new SalesGCAdjustPopWindow(SalesGCAdjustActivity.this, mAdapter.getData(), -1, 4);
        adjustPopWind.show(mRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.iv_save)
    public void save() {
        hideKeyBoard();
        // The user number is read once, before the dialog, and captured by the confirm listener
        // below.
        String userNo = (String) SharedPreferencesUtils.getParam(this, "USER_CODE", "");
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("调整预测值将重新生成班表,是否继续？")
                .show();
        // The first listener only closes the dialog; the second closes it and sends the save
        // request.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Map<String, Object> paramMap = new HashMap<>();
                        // The request carries all current rows as "data", the type "predict", the
                        // user number and the token, serialized together by Gson.
                        paramMap.put("data", mAdapter.getData());
                        paramMap.put("type", "predict");
                        paramMap.put("userNo", userNo);
                        String token = (String) SharedPreferencesUtils.getParam(getBaseContext(), "token", "");
                        paramMap.put("token", token);
                        mPresenter.saveSalesGCData(new Gson().toJson(paramMap));
                    }
                });
    }

    @Override
    public boolean onItemFinishEdit(BaseQuickAdapter adapter, BaseViewHolder helper, Editable edit) {
        CharSequence period = ((TextView) helper.getView(R.id.tv_time_period)).getText();
        CharSequence gc_adjust = ((TextView) helper.getView(R.id.tv_gc_adjust)).getText();
        CharSequence sales_adjust = ((TextView) helper.getView(R.id.tv_sales_adjust)).getText();


        return false;
    }


}
