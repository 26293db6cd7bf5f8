/*
 * Loads the main screen's data from DataManager and writes it straight into the view. User info is
 * saved to shared preferences, remarks become a MainListAdapter on the view's RecyclerView, and
 * calendar marks are coloured and set on its CalendarView. Each request reads the restaurant
 * number and token stored at login (plus the user code for the calendar), sends them as JSON, and
 * passes the reply through RxUtils scheduling and result handling. The view may be a MainFragment
 * or a MainActivity; three helpers pick the context, list and calendar from whichever it is, and
 * any other non-null view type fails with a ClassCastException.
 */
package com.md.mddutytool.view.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.MainListAdapter;
import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.common.CommonSubscriber;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.entity.MessagePush;
import com.md.mddutytool.utils.RxUtils;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.main.fragment.MainFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    // The view is MainFragment on the tab page, or MainActivity on its own.
    private Context getContext() {
        // A support Fragment's getContext is null while it is detached, whereas the activity is
        // its own context.
        return mView instanceof MainFragment ? ((MainFragment) mView).getContext() : (MainActivity) mView;
    }

    private RecyclerView recyclerView() {
        return mView instanceof MainFragment ? ((MainFragment) mView).mRecyclerView : ((MainActivity) mView).mRecyclerView;
    }

    private CalendarView calendarView() {
        return mView instanceof MainFragment ? ((MainFragment) mView).mCalendarView : ((MainActivity) mView).mCalendarView;
    }

    @Override
    public void loadUsersInfo() {
        // Missing keys give empty strings, and these are still sent.
        String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        Map<String, Object> param = new HashMap<>();
        param.put("restaurantNo", corpCode);
        String token = (String) SharedPreferencesUtils.getParam(getContext(), "token", "");
        param.put("token", token);

        addSubscribe(mDataManager.loadUsersInfo(new Gson().toJson(param))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        //保存人员信息
                        SharedPreferencesUtils.setParam(getContext(), "usersInfo", o.toString());
                        Log.e("请求结果：", o.toString());
                    }
                }));
    }

    @Override
    public void loadRemarks(String param) {
        addSubscribe(mDataManager.loadMessage(param)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The reply's string form is parsed as a JSON array of MessagePush.
                        List<MessagePush> list = gson.fromJson(o.toString(), new TypeToken<List<MessagePush>>() {
                        }.getType());
                        // A new layout manager and adapter are set on every load, replacing the
                        // list shown before rather than updating it.
                        recyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView().setAdapter(new MainListAdapter(list));
                        Log.e("请求结果：", o.toString());
                    }
                }));
    }

    @Override
    public void loadCalendarScheme(){
        String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        String userCode = (String) SharedPreferencesUtils.getParam(getContext(), "USER_CODE", "");
        // curDate is today in yyyy-MM-dd form, unlike the yyyyMMdd form MainActivity uses to
        // compare calendar days.
        String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, Object> param = new HashMap<>();
        param.put("restaurantNo", corpCode);
        param.put("userNo", userCode);
        param.put("curDate", curDate);
        String token = (String) SharedPreferencesUtils.getParam(getContext(), "token", "");
        param.put("token", token);
        addSubscribe(mDataManager.loadCalendarScheme(new Gson().toJson(param))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        List<Calendar> list = gson.fromJson(o.toString(), new TypeToken<List<Calendar>>() {
                        }.getType());
                        for(Calendar cld : list){
                            // Every mark starts with duty_bgcolor; only the scheme text in the
                            // case below switches it to today_duty_bgcolor.
                            int color = R.color.duty_bgcolor;
                            switch (cld.getScheme()){
                                case "值" : color = R.color.today_duty_bgcolor; break;
                            }
                            // R.color values are resource ids, not colours; ContextCompat.getColor
                            // turns the id into the ARGB value the calendar draws with.
                            cld.setSchemeColor(ContextCompat.getColor(getContext(), color));
                        }
                        // The whole list is handed over at once, after every entry has been
                        // coloured.
                        calendarView().setSchemeDate(list);
                        Log.e("请求结果：", o.toString());
                    }
                }));
    }
}
