/*
 * Edits a manual adjustment rate over a time range of GC sales rows. The constructor indexes the
 * rows by begin time plus end time and keeps a deep copy. It then wires cancel and commit, and in
 * add mode lets the two time fields open a nested ListPopWindow of schedule times. dealCommit
 * checks the three inputs, walks the hourly slots between the chosen times and rewrites the
 * matching rows in place. It then posts a GCSalesAdjustEvent carrying the same list and closes.
 * show must be called before a time is picked, because the nested list is anchored to the view
 * saved there.
 */
package com.md.mddutytool.view.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zallavia.utils.tools.KHDataUtils;
import com.zallavia.utils.tools.KHToast;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.GCSalesAdjustEvent;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.utils.AnologData;
import com.md.mddutytool.utils.NXAppUtils;
import com.md.mddutytool.utils.clone.CloneUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能说明：售卖GC调整设置
 */
public class SalesGCAdjustPopWindow extends CustomBasePopWindow{
    /**
     * Filled by show; parent is the anchor for the nested time list and stays null until show
     * runs.
     */
    View parent;
    int gravity, xOff, yOff;
    public static final int WAY_BY_ADD = 4; //添加

    int dataPosition = 0; //记录点击item的position
    int way; //添加的方式
    List<MultiItemEntity> mData = new ArrayList<>();
    List<MultiItemEntity> mSrcData = new ArrayList<>();
    List<MultiItemEntity> mNewData = new ArrayList<>();
    boolean commitAble = true; //是否允许点击提交操作
    /**
     * Maps the begin time joined with the end time to the rows with those times; dealCommit builds
     * the same keys to find the rows.
     */
    Map<String, List<MultiItemEntity>> mDataMap = new HashMap<>();

    public SalesGCAdjustPopWindow(Activity context, List<MultiItemEntity> data, int position, int way) {
        super(context);

        setWindowLayout(R.layout.popwindow_edit_salesgc_adjust);
        selectShowStyle(1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mData = data;
        // Every element must be a GCSalesValueVO, or toArray throws ArrayStoreException. With null
        // or empty data the map stays empty, so commit changes nothing.
        if(mData != null && mData.size() > 0) {
            mDataMap = NXAppUtils.hashlizeObjects(mData.toArray(new GCSalesValueVO[]{}), new String[]{"dbeginTime", "dendTime"});
        }
        // If the copy fails, the error is only logged and mSrcData stays the empty list.
        try {
            //直接赋值的内容受mData影响
            mSrcData = (List<MultiItemEntity>)CloneUtils.Deepcopy(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataPosition = position;
        this.way = way;
        initUI();
    }

    TextView mTVCancle;
    TextView mTVCommit;
    TextView mTVTitles[];
    TextView mTvContents[];
    ImageView mIvDel, mIvCall;

    private void initUI() {
        // Index 0 holds the begin time, 1 the end time and 2 the rate, the order dealCommit reads
        // them in.
        mTVTitles = new TextView[3];
        mTvContents = new TextView[3];
        //取消
        mTVCancle = getContentView().findViewById(R.id.tv_cancle);
        mTVCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定
        mTVCommit = getContentView().findViewById(R.id.tv_commit);
        mTVCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealCommit();
            }
        });
        mTVTitles[0] = getContentView().findViewById(R.id.tv_title_0);
        mTVTitles[1] = getContentView().findViewById(R.id.tv_title_1);
        mTVTitles[2] = getContentView().findViewById(R.id.tv_title_2);

        mTvContents[0] = getContentView().findViewById(R.id.tv_content_0);
        mTvContents[1] = getContentView().findViewById(R.id.tv_content_1);
        mTvContents[2] = getContentView().findViewById(R.id.tv_content_2);

        // Only add mode sets the titles and makes the time fields clickable; other modes keep the
        // layout's defaults.
        if(way == WAY_BY_ADD) {
            mTVTitles[0].setText("开始时间:");
            mTVTitles[1].setText("结束时间:");
            mTvContents[0].setOnClickListener(mTimeSelectOnClickListener);
            mTvContents[1].setOnClickListener(mTimeSelectOnClickListener);
        }
    }

    private void dealCommit() {
        String beginTimeAdd = mTvContents[0].getText().toString().trim();
        String endTimeAdd = mTvContents[1].getText().toString().trim();
        String rate = mTvContents[2].getText().toString().trim();
        // Any blank field shows a toast and leaves the popup open with nothing changed.
        if (KHDataUtils.isEmpty(beginTimeAdd) || KHDataUtils.isEmpty(endTimeAdd) || KHDataUtils.isEmpty(rate)  ) {
            KHToast.showToastShort("调整区间开始时间、截止时间、调整比例请录入完整后保存！");
        } else {
            if (beginTimeAdd.equals(endTimeAdd)) {
                KHToast.showToastShort("开始时间、截止时间一致，请重新录入！");
            } else {
                //根据选择的时间内容对齐到1小时
                //获取时间区间内的所有时间戳
                List<String> timePoints=NXAppUtils.getTimePointStrBetweenTime(beginTimeAdd, endTimeAdd, 60, true);
                // Consecutive points form slot keys, and stopping at size-1 means the last point
                // only closes a slot. For example, if the call returns 08:00, 09:00 and 10:00, the
                // keys are "08:0009:00" and "09:0010:00". Slots without a row are skipped.
                for (int i = 0; i < timePoints.size()-1; i++) {
                    //遍历生成一组key
                    Object innerKey = timePoints.get(i) + "" + timePoints.get(i + 1);
                    List<MultiItemEntity> gcDatas = mDataMap.get(innerKey);
                    if(gcDatas != null) {
                        // Only the first row under a key is updated. A rate that is not numeric
                        // makes new Double throw NumberFormatException out of the click handler.
                        // Person GC is the system value scaled by (rate+100)/100 and rounded up:
                        // rate 10 with system 95 gives 104.5, then 105.
                        GCSalesValueVO vo =(GCSalesValueVO) gcDatas.get(0);
                        //记录人工调整比例
                        vo.setNadjustrate(new Double(rate));
                        //修改人工调整预测值
                        int sysGcPredict = vo.getNgcSysPredict();
                        //向上取整
                        vo.setNgcPsnPredict((int)Math.ceil((vo.getNadjustrate()+100)*sysGcPredict/100));
                        //收益
                        double sysSalesPredict = vo.getNsalesSysPredict();
                        //四舍五入
                        BigDecimal bg = BigDecimal.valueOf((vo.getNadjustrate() + 100) * sysSalesPredict / 100);
                        // Sales is scaled the same way but rounded half-up to 2 places: rate 10
                        // with system 123.45 gives 135.795, then 135.80.
                        vo.setNsalesPsnPredict(bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                }
                //更新mData中信息
                EventBus.getDefault().post(new GCSalesAdjustEvent(mData));
                // The event posted just before carries mData itself, whose rows were changed in
                // place, so subscribers see the new values.
                dismiss();
            }
        }
    }

    /**
     * 这里是固定弹出方式要求
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    @Override
    public void show(View parent, int gravity, int x, int y) {
        // Saved after the base show so the time picker can open against the same parent.
        super.show(parent, gravity, x, y);
        this.parent = parent;
        this.gravity = gravity;
        this.xOff = x;
        this.yOff = y;
    }

    View.OnClickListener mTimeSelectOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Accepts either the tapped TextView or a view whose tag holds one; a null tag does
            // nothing.
            TextView textView = (v instanceof TextView) ? ((TextView)v) : ((TextView)v.getTag());
            if(textView != null) {
                List<String> data = AnologData.getScheduleTime();
                showListPopWindow(data, textView);
            }
        }
    };

    /**
     * 显示时间选择菜单
     * @param data
     * @param textView　选中后填入时间的文本框
     */
    private void showListPopWindow(List<String> data, TextView textView) {
        // Hidden while the time list is open. Only picking an item makes it visible again, so
        // closing the list any other way leaves this content hidden.
        getContentView().setVisibility(View.GONE);
        ListPopWindow listPopWindow = new ListPopWindow(mContext, data);
        listPopWindow.setOnItemOnClickListener(new ListPopWindow.OnItemOnClickListener() {
            @Override
            public void onclick(List<String> data, int position, ListPopWindow listPopWindow) {
                textView.setText(data.get(position));
                listPopWindow.dismiss();
                getContentView().setVisibility(View.VISIBLE);
            }
        });
        // Uses the parent recorded in show, anchored at the bottom with no offset.
        listPopWindow.show(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
