/*
 * Lets the user review and enter real GC and sales figures per time period for one day and one
 * dessert filter, handing each edited row to the presenter for writing. init builds the adapter
 * once and asks for the offline dessert data. Each resume repeats that, then reloads sales and GC
 * data for the shown date and for the dessert number kept in the dessert label's tag. The date and
 * dessert labels open pickers; a choice updates the label and reloads. When a row's edit finishes
 * or one of its fields loses focus, that row is sent as a one-element real list and the presenter
 * recomputes the totals from all rows, while updateSumGcAndSales writes a totals text into
 * tv_gc_sales.
 */
package com.md.mddutytool.view.aide.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.AbsBaseMulitiItemAdapter;
import com.md.mddutytool.adapter.DutyFillSalesGcAdapter;
import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.model.entity.OfflineDessert;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAideActivity;
import com.md.mddutytool.view.aide.DutyAideContract;
import com.md.mddutytool.view.aide.DutyAidePresenter;
import com.md.mddutytool.view.widget.pop.ListPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DutyFillSalesGcFragment extends MVPFragment<DutyAidePresenter> implements DutyAideContract.View, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        AbsBaseMulitiItemAdapter.OnItemFinishEditListener, OnTimeSelectListener, AbsBaseMulitiItemAdapter.OnItemFocusListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_datatype)
    TextView tv_datatype;
    @BindView(R.id.tv_gc_sales)
    TextView tv_gc_sales;
    @BindView(R.id.tv_dutydate)
    TextView dutydate;

    private DutyFillSalesGcAdapter mAdapter;

    @Override
    protected void initUI() {

    }

    @Override
    protected void init() {
        initDutySalesGcView();
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Builds the adapter only while mAdapter is null, with item-child, long-click and focus
     * listeners. On every call, from init and from each onResume, it also asks the presenter for
     * the offline dessert data of the stored restaurant and user.
     */
    private void initDutySalesGcView() {
        if (mAdapter == null) {
            mAdapter = new DutyFillSalesGcAdapter(new ArrayList<>());
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
            mAdapter.setItemFocusListenerListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
        }
        String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        String userNo = (String) SharedPreferencesUtils.getParam(getContext(), "USER_CODE", "");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("restaurantNo", corpCode);
        paramMap.put("userNo", userNo);
        mPresenter.loadOfflineDesertData(new Gson().toJson(paramMap));
    }

    public DutyFillSalesGcAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Exposes the dessert label, whose tag holds the chosen dessert number.
     */
    public TextView getDatatype() {
        return tv_datatype;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 顺便刷新数据
        initDutySalesGcView();
        // Reloads the shown date and dessert; with no date shown yet, the server defaults to today.
        String dutydate = getDutydate().getText().length() > 0 ? getDutydate().getText().toString() : null;
        // The dessert tag is set only by a choice in clickDatatype, so it is null before the first
        // choice.
        loadSalesGCDate(dutydate, (String) tv_datatype.getTag());

        ((DutyAideActivity) getActivity()).hideKeyBoard();
    }

    private void loadSalesGCDate(String date, String dessertNo) {
        // 加载数据
        String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        String userNo = (String) SharedPreferencesUtils.getParam(getContext(), "USER_CODE", "");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("restaurantNo", corpCode);
        paramMap.put("userNo", userNo);
        paramMap.put("salesGCType", "real");
        // A null dessertNo is dropped from the JSON, since Gson leaves out null map values by
        // default; choosing All sends an empty string instead.
        paramMap.put("dessertNo", dessertNo);

        if (date == null) {
            // 不传值，就按默认的当前日期来
        } else {
            paramMap.put("date", date);
        }

        mPresenter.loadSalesGCData(new Gson().toJson(paramMap));
        // Redraws the rows already held right after handing off the request, not after any
        // response.
        getmAdapter().notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salesgc_input;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("BALLACK", "event: ");
    }

    /**
     * Runs when a row's edit finishes: it sends that row's real values, then recomputes the totals
     * from all adapter rows; returning false is passed back to the adapter.
     */
    @Override
    public boolean onItemFinishEdit(BaseQuickAdapter adapter, BaseViewHolder helper, Editable edit) {
        // 编辑事件，主要用来更新数据，不管视图
        Object pid = ((TextView) helper.getView(R.id.tv_time_period)).getTag();

        // 影响视图的数据
        CharSequence realGC = ((TextView) helper.getView(R.id.tv_gc_reality)).getText();
        // 影响视图的数据
        CharSequence realSales = ((TextView) helper.getView(R.id.tv_sales_reality)).getText();

        List<GCSalesValueVO> list = new ArrayList<>();
        GCSalesValueVO vo = new GCSalesValueVO();
        // A blank field is left unset on the VO, so only entered values are sent; text that is not
        // a number makes the parse throw NumberFormatException.
        if (realGC != null && realGC.toString().length() > 0) {
            vo.setNgcReal(new Integer(realGC.toString()));
        }
        if (realSales != null && realSales.toString().length() > 0) {
            vo.setNsalesReal(Double.parseDouble(realSales.toString()));
        }
        // The row's prediction pid is kept as the tag of its time-period label.
        vo.setPredPid(Integer.parseInt(pid.toString()));
        list.add(vo);
        String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("restaurantNo", corpCode);
        paramMap.put("salesGCType", "real");
        // data is a one-element list, so each write covers exactly the edited row.
        paramMap.put("data", list);
        paramMap.put("userNo", SharedPreferencesUtils.getParam(getContext(), "USER_CODE", ""));

        mPresenter.writeSalesGCData(new Gson().toJson(paramMap));
        // 计算累计 gc 和累计销售额
        List<MultiItemEntity> rows = mAdapter.getData();
        mPresenter.computeSumGcAndSales(rows);

        return false;
    }

    public void updateSumGcAndSales(String result) {

        tv_gc_sales.setText(result);
    }

    /**
     * Offers the cached dessert list as a popup, led by an All entry; with no cached list, or an
     * empty one, nothing opens.
     */
    @OnClick(R.id.tv_datatype)
    public void clickDatatype(final View view) {

        // 获取甜品列表
        String desert = (String) SharedPreferencesUtils.getParam(mContext, "offlineDesert", "");
        List<OfflineDessert> desertList = new Gson().fromJson(desert, new TypeToken<List<OfflineDessert>>() {
        }.getType());

        if (desertList == null || desertList.size() == 0) {
            return;
        }

        final List<String> list = new ArrayList<>();
        list.add(",All(除外甜)");
        if (desertList != null) {
            for (OfflineDessert dessert : desertList) {
                list.add(dessert.getDessertNo() + "," + dessert.getDessertName());
            }
        }

        ListPopWindow listPopWindow =
                new ListPopWindow(mContext, list);
        listPopWindow.setOnItemOnClickListener(new ListPopWindow.OnItemOnClickListener() {
            @Override
            public void onclick(List<String> data, int position, ListPopWindow listPopWindow) {

                // Entries are number,name. Picking 7,Cone sets the label to Cone and its tag to 7,
                // and the leading ,All(除外甜) splits into an empty number and that label. A name
                // that holds a comma shows only its part before that comma.
                String[] arr = data.get(position).split(",");
                if (arr != null && arr.length > 1) {
                    String dessertNo = data.get(position).split(",")[0];

                    tv_datatype.setText(data.get(position).split(",")[1]);
                    tv_datatype.setTag(dessertNo);

                    // The shown date is passed as it is, so an empty label sends an empty date
                    // rather than leaving the key out as onResume does.
                    String dutydate = (String) getDutydate().getText();
                    loadSalesGCDate(dutydate, dessertNo);
                }
                listPopWindow.dismiss();
            }
        });
        listPopWindow.setDimissListener(new ListPopWindow.DimissListener() {
            @Override
            public void dimissCallBack() {
                // 仅仅消失
            }
        });
        listPopWindow.selectShowStyle(1);
        listPopWindow.show(view, Gravity.RIGHT, 0, 0);
    }

    /**
     * Opens a day picker at the date shown in the label. If the text does not parse as yyyy-MM-dd,
     * for example while still empty, the stack trace is printed and the picker starts at today.
     */
    @OnClick(R.id.tv_dutydate)
    public void clickDutyDate(View view) {
        String dutyDate = (String) ((TextView) view).getText();
        Calendar cld = Calendar.getInstance();
        try {
            cld.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dutyDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        showTimePickerDialog(getActivity(), view, this, cld);

    }

    /**
     * Offers only year, month and day wheels, none of them wrapping, and delivers the pick to
     * listener.
     */
    public static void showTimePickerDialog(Activity activity, View view, OnTimeSelectListener listener, Calendar date) {

        TimePickerView pvTime = new TimePickerBuilder(activity, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(date)
                .setTitleBgColor(Color.BLACK)
                .setBgColor(Color.BLACK)
                .setTitleColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setContentTextSize(18)
                .isCyclic(false)
                .build();
        pvTime.setTitleText("日期");
        pvTime.show(view);
    }

    /**
     * Writing the label first keeps it in step with the request, and it becomes the starting date
     * of the next clickDutyDate; the dessert tag is reused as it is.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        // 查询sales和GC
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String dessertNo = (String) tv_datatype.getTag();

        getDutydate().setText(dateStr);
        loadSalesGCDate(dateStr, dessertNo);
    }

    public TextView getDutydate() {
        return dutydate;
    }

    /**
     * Acts only when a field loses focus. It sends the row as onItemFinishEdit does, then also
     * copies the values into the row model before recomputing totals. Both paths return true.
     */
    @Override
    public boolean OnItemFocusListener(BaseQuickAdapter adapter, BaseViewHolder helper, View v, boolean hasFocus) {
        if (!hasFocus) {
            Object pid = ((TextView) helper.getView(R.id.tv_time_period)).getTag();

            // 影响视图的数据
            CharSequence realGC = ((TextView) helper.getView(R.id.tv_gc_reality)).getText();
            // 影响视图的数据
            CharSequence realSales = ((TextView) helper.getView(R.id.tv_sales_reality)).getText();

            List<GCSalesValueVO> list = new ArrayList<>();
            GCSalesValueVO vo = new GCSalesValueVO();
            if (realGC != null && realGC.toString().length() > 0) {
                vo.setNgcReal(new Integer(realGC.toString()));
            }
            if (realSales != null && realSales.toString().length() > 0) {
                vo.setNsalesReal(Double.parseDouble(realSales.toString()));
            }
            vo.setPredPid(Integer.parseInt(pid.toString()));
            list.add(vo);
            String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("restaurantNo", corpCode);
            paramMap.put("salesGCType", "real");
            paramMap.put("data", list);
            paramMap.put("userNo", SharedPreferencesUtils.getParam(getContext(), "USER_CODE", ""));

            mPresenter.writeSalesGCData(new Gson().toJson(paramMap));

            // 更新对应时段的条目，再计算累计 gc 和累计销售额
            List<MultiItemEntity> rows = getmAdapter().getData();
            // Rows are matched by their time text against the label's text; the first match is
            // updated in place, and index stays 0 when none matches.
            int index = 0;

            String timeStr = (String) ((TextView) helper.getView(R.id.tv_time_period)).getText();
            GCSalesValueVO updVO = null;
            for (int i = 0; i < rows.size(); i++) {
                GCSalesValueVO gcSalesItem = (GCSalesValueVO) rows.get(i);
                if (gcSalesItem.getTimeStr().equals(timeStr)) {
                    index = i;
                    updVO = gcSalesItem;
                    updVO.setNgcReal(vo.getNgcReal());
                    updVO.setNsalesReal(vo.getNsalesReal());
                    break;
                }
            }
            // RecyclerView throws IllegalStateException when notified while it is computing a
            // layout or scrolling, which a focus change can trigger. Here it is ignored, so the
            // totals below are still computed.
            try {
                getmAdapter().setData(index, updVO);
                getmAdapter().notifyItemChanged(index);
            } catch (IllegalStateException e) {

            }
            mPresenter.computeSumGcAndSales(rows);
            return true;
        }
        return true;
    }
}
