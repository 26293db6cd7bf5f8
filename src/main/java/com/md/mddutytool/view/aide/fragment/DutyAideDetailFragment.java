/*
 * Shows the day's duty reminder messages in a list and turns taps on a row's buttons into
 * presenter requests. Each resume makes sure the list has an adapter, then asks the presenter to
 * load messages for the stored restaurant, the stored user and today's date. Child clicks are told
 * apart by view id. The call buttons find the phone of the user named in the message's params and
 * open the dialer after a confirm dialog. Approve, reject, sure, ignore and delete-attend post an
 * action for the message pid. Modify-attend opens a date-time picker whose pick comes back in
 * onTimeSelect, with the tapped message held in clickedMessage between the two.
 */
package com.md.mddutytool.view.aide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.DutyAideDetailAdapter;
import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.base.SimpleActivity;
import com.md.mddutytool.model.entity.MessagePush;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAideActivity;
import com.md.mddutytool.view.aide.DutyAideContract;
import com.md.mddutytool.view.aide.DutyAidePresenter;
import com.md.mddutytool.view.timptick.DefTimePickerBuilder;
import com.md.mddutytool.view.timptick.DefTimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DutyAideDetailFragment extends MVPFragment<DutyAidePresenter> implements DutyAideContract.View, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        OnTimeSelectListener {

    /**
     * Set by the view binder from R.id.recyclerView after inflation; init and onResume both use
     * it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DutyAideDetailAdapter mAdapter;

    @Override
    protected void initUI() {

    }

    /**
     * Casts the host to SimpleActivity to reach its title bar, so this fragment needs such a host.
     */
    @Override
    protected void init() {
        ((SimpleActivity) getActivity()).mTitleBar.setTitle("值班助手提醒");
        initDutyRecycleView();
    }

    /**
     * Builds the adapter once per view, so calling this again from onResume keeps the existing
     * adapter and listeners, and a view the ViewPager rebuilds gets one too.
     */
    private void initDutyRecycleView() {
        if (mRecyclerView.getAdapter() == null) {
            mAdapter = new DutyAideDetailAdapter(new ArrayList<>());
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 顺便刷新数据
        initDutyRecycleView();
        // Both codes default to an empty string when not stored, and the load is sent anyway; the
        // user code goes out under both USER_CODE and userNo.
        String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        String userCode = (String) SharedPreferencesUtils.getParam(getContext(), "USER_CODE", "");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("restaurantNo", corpCode);
        paramMap.put("USER_CODE", userCode);
        paramMap.put("userNo", userCode);
        // pusTime is today's date in the device's default time zone.
        paramMap.put("pusTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        paramMap.put("msgShowType", "DutyMSG");
        // The request goes to the presenter as one JSON string; the adapter's rows are not touched
        // here.
        mPresenter.loadDutyAideMessage(new Gson().toJson(paramMap));

        ((DutyAideActivity) getActivity()).hideKeyBoard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_duty_aide;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * Null until initDutyRecycleView has built the adapter.
     */
    public DutyAideDetailAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Every child click overwrites this, and onTimeSelect reads its pid once the picker closes, so
     * the pick applies to the last row tapped.
     */
    private MessagePush clickedMessage;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // as phone call, need open the phone call dialog

        clickedMessage = (MessagePush) adapter.getItem(position);
        String usersInfoStr = (String) SharedPreferencesUtils.getParam(getContext(), "usersInfo", "");
        String userNo = (String) SharedPreferencesUtils.getParam(getContext(), "USER_CODE", "");
        String restaurantNo = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        String action;

        int pid;

        // Null or empty params give a null map from Gson, which the call and modify-attend
        // branches both check.
        String msgParams = clickedMessage.getParams();
        Map<String, Object> paramMap = new Gson().fromJson(msgParams, new TypeToken<Map<String, Object>>() {
        }.getType());

        // usersInfo maps a user number to fields such as userName and phone; an empty stored
        // string also parses to null here.
        Map<String, Map<String, String>> userMap = new Gson().fromJson(usersInfoStr, new TypeToken<Map<String, Map<String, String>>>() {
        }.getType());

        if (view.getId() == R.id.iv_call || view.getId() == R.id.tv_call) {
            // The name is found before the checks so either toast can name the person; when a map
            // or the user's entry is missing it is empty and the toast reads 未找到的手机号.
            Map<String, String> userInfo = userMap == null || paramMap == null ? null : userMap.get(paramMap.get("userNo"));
            String userName = userInfo == null ? "" : userInfo.get("userName");
            if (usersInfoStr == null || usersInfoStr.length() == 0) {
                Toast.makeText(getContext(), "未找到" + userName + "的手机号", Toast.LENGTH_LONG).show();
                return;
            }
            if (userInfo == null || userInfo.get("phone") == null) {
                Toast.makeText(getContext(), "未找到" + userName + "的手机号", Toast.LENGTH_LONG).show();
                return;
            }
            String phone = userInfo.get("phone");
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("确认拨打 " + userInfo.get("userName") + " 的手机？").show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // ACTION_DIAL fills the number into the dialer and leaves placing the call to
                    // the user, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

        } else if (view.getId() == R.id.tv_approve || view.getId() == R.id.tv_reject) {
            // Approve and reject share the four-key payload used by the sure, ignore and
            // delete-attend branches; only action differs.
            if (view.getId() == R.id.tv_approve) {
                action = "approve";
            } else {
                action = "reject";
            }
            pid = clickedMessage.getPid();

            Map<String, Object> params = new HashMap<>();
            params.put("msgPid", pid);
            params.put("userNo", userNo);
            params.put("restaurantNo", restaurantNo);
            params.put("action", action);

            mPresenter.dealMessage(new Gson().toJson(params));

        } else if (view.getId() == R.id.tv_sure || view.getId() == R.id.tv_ignore) {
            if (view.getId() == R.id.tv_sure) {
                action = "sure";
            } else {
                action = "ignore";
            }
            pid = clickedMessage.getPid();

            Map<String, Object> params = new HashMap<>();
            params.put("msgPid", pid);
            params.put("userNo", userNo);
            params.put("restaurantNo", restaurantNo);
            params.put("action", action);

            mPresenter.dealMessage(new Gson().toJson(params));

        } else if (view.getId() == R.id.tv_modifyattend) {

            // The picker starts at now unless params carry a scheduleTime in yyyy-MM-dd HH:mm:ss
            // form; a value that fails to parse prints its stack trace and now stays.
            Calendar scheduleCld = Calendar.getInstance();
            if (paramMap != null) {
                String scheduleTime = (String) paramMap.get("scheduleTime");
                if (scheduleTime != null) {
                    try {
                        scheduleCld.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(scheduleTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This fragment is passed as the listener, so the confirmed time arrives in
            // onTimeSelect.
            showTimePickerDialog(getActivity(), view, clickedMessage, this, scheduleCld);
        } else if (view.getId() == R.id.tv_deleteattend) {
            action = "deleteattend";
            pid = clickedMessage.getPid();


            Map<String, Object> params = new HashMap<>();
            params.put("msgPid", pid);
            params.put("userNo", userNo);
            params.put("restaurantNo", restaurantNo);
            params.put("action", action);

            mPresenter.dealMessage(new Gson().toJson(params));
        }
    }

    /**
     * Builds a picker with year, month, day, hour and minute wheels but no seconds wheel, starting
     * at date; isCyclic(true) lets each wheel wrap from its last value to its first.
     */
    public static void showTimePickerDialog(Activity activity, View view, MessagePush clickedMessage, OnTimeSelectListener listener, Calendar date) {

        DefTimePickerView pvTime = new DefTimePickerBuilder(activity, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(date)
                .setTitleBgColor(Color.BLACK)
                .setBgColor(Color.BLACK)
                .setTitleColor(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .setContentTextSize(18)
                .isCyclic(true)
                .build();
        pvTime.setTitleText("补卡");
        pvTime.show(view);

    }

    /**
     * Sends the picked time as the new attendance time for the row stored in clickedMessage. Time
     * is formatted yyyy-MM-dd HH:mm:ss.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        // 修改补卡时间
        Map<String, Object> params = new HashMap<>();

        String userNo = (String) SharedPreferencesUtils.getParam(getContext(), "USER_CODE", "");
        String restaurantNo = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");

        // clickedMessage was set by the modify-attend tap that opened the picker.
        params.put("msgPid", clickedMessage.getPid().intValue());
        params.put("userNo", userNo);
        params.put("restaurantNo", restaurantNo);
        params.put("action", "modifyAttend");
        // 半点分钟轮的 01 即 30 分
        params.put("attendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date).replace(":01:00", ":30:00"));
        // For example, a pick of 14:01 formats with a time of 14:01:00 and is sent as 14:30:00,
        // while 14:00 goes out unchanged as 14:00:00.
        mPresenter.dealMessage(new Gson().toJson(params));
    }
}
