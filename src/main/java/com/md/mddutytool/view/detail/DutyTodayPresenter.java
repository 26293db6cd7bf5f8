/*
 * Loads a restaurant's schedule for one date and turns it into rows for DutyTodayActivity's
 * expandable list. loadScheduleData posts a JSON request, decodes the reply's two embedded JSON
 * strings into per-interval GC/sales figures and a schedule list, and groups the schedule into one
 * sorted header per interval with its staff rows. It then appends them to the activity's adapter,
 * expands them all and scrolls. findCurrentTimeInterval picks that scroll position from the flat
 * row list, and the activity also calls it before data arrives. updateGcSales posts an edited
 * header and discards the reply; both requests are registered through addSubscribe.
 */
package com.md.mddutytool.view.detail;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.md.mddutytool.adapter.DutyDodayAdapter;
import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.common.CommonSubscriber;
import com.md.mddutytool.di.scope.ActivityScope;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.entity.DutyBody;
import com.md.mddutytool.model.entity.DutyHeader;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.utils.NXAppUtils;
import com.md.mddutytool.utils.RxUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ActivityScope
public class DutyTodayPresenter extends RxPresenter<DutyTodayContract.View> implements DutyTodayContract.Presenter {
    /**
     * Source of both requests; given once through the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public DutyTodayPresenter(DataManager dataManager){
        this.mDataManager = dataManager;
    }

    @Override
    public int findCurrentTimeInterval(List<MultiItemEntity> data) {
        if (data == null){
            return 0;
        }
        // HH gives the hour 00 to 23 from the device clock in its default time zone; minutes are
        // not used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        int curHour = Integer.parseInt(simpleDateFormat.format(curDate));
        // Index of the last header when its end hour is the current hour, else 0.
        int last = 0;
        for (int i = 0; i < data.size(); i++) {
            // TYPE_1 marks header rows. Body rows are skipped.
            if (data.get(i).getItemType() == DutyDodayAdapter.TYPE_1){
                DutyHeader dutyHeader = (DutyHeader) data.get(i);
                // An interval is read as "HH:mm-HH:mm" with minutes dropped, so "09:30-11:00"
                // counts from 9; text with no "-" or a non-numeric hour throws.
                String[] timeInterval = dutyHeader.getTimeInterval().split("-");
                String beginTime = timeInterval[0];
                String endTime = timeInterval[1];
                String[] beginParts = beginTime.split(":");
                String[] endParts = endTime.split(":");
                int beginHour = Integer.parseInt(beginParts[0]);
                int endHour = Integer.parseInt(endParts[0]);
                // The end hour is exclusive, except for the last header. There curHour == endHour
                // also matches, so at 22:15 a last interval "20:00-22:00" is still chosen, even
                // with its staff rows after it.
                if (curHour >= beginHour && curHour < endHour){
                    return i;
                }
                last = curHour == endHour ? i : 0;
            }
        }
        return last;
    }

    @Override
    public void loadScheduleData(final String corporation, String date) {
        // The request body is JSON with corpCode, date and way, the last always the number 0.
        Map<String,Object> prmMap = new HashMap<>();
        prmMap.put("corpCode",corporation);
        prmMap.put("date",date);
        prmMap.put("way",0);

        final Gson gson = new Gson();

        mDataManager.loadScheduleData(gson.toJson(prmMap));
        addSubscribe(mDataManager.loadScheduleData(gson.toJson(prmMap))
                .compose(RxUtils.<Object>rxSchedulerHelper())  //线程调度
                .compose(RxUtils.<Object>handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>(){
                    @Override
                    public void onNext(Object scheduleResult) {
                        Log.d("请求结果：", scheduleResult.toString());
                        Gson gson = new Gson();
                        Type mapTokenType = new TypeToken<Map<String,String>>(){}.getType();
                        // The reply must be a JSON object of string values: gcPredictData holds
                        // JSON mapping interval keys to GCSalesValueVO, and scheduleData holds a
                        // JSON array of Schedule.
                        Map<String, String> map = gson.fromJson(scheduleResult.toString(),mapTokenType);
                        //gc数据
                        String value = map.get("gcPredictData");
                        Type gcTokenType = new TypeToken<Map<String,GCSalesValueVO>>(){}.getType();
                        Map<String, GCSalesValueVO> gcMap = gson.fromJson(value,gcTokenType);
                        // 排班数据
                        String scheduleJson = map.get("scheduleData");
                        Type scheduleListType = new TypeToken<List<Schedule>>(){}.getType();
                        List<Schedule> scheduleList = gson.fromJson(scheduleJson,scheduleListType);
                        // Only an attached DutyTodayActivity is filled, since the rows go straight
                        // into its adapter and RecyclerView.
                        if (mView instanceof DutyTodayActivity){
                            List<String> groupList = new ArrayList<>();
                            groupList.add("timeStr");
                            // The keys of objectsMap become header intervals and each key's list
                            // becomes that header's staff rows; grouping is by the "timeStr" field
                            // name.
                            Map<String, List<Schedule>> objectsMap = NXAppUtils.hashlizeObjects(scheduleList.toArray(new Schedule[0]), groupList.toArray(new String[0]));
                            Set<String> keySet = objectsMap.keySet();

                            List<String> keyList = Arrays.asList(keySet.toArray(new String[0]));
                            // Keys sort as strings, which is chronological only for zero-padded
                            // hours: "09:00-11:00" comes before "11:00-13:00", but "9:00-11:00"
                            // would sort after it.
                            Collections.sort(keyList);
                            List<DutyHeader> headerList = new ArrayList<>();
                            for (String key :keyList){
                                DutyHeader header = new DutyHeader();
                                header.setTimeInterval(key);
                                List<Schedule> scheduleGroupList = objectsMap.get(key);
                                List<DutyBody> subitemList = new ArrayList<>();
                                for (Schedule schedule : scheduleGroupList){
                                    DutyBody body = new DutyBody();
                                    body.setEmployeeName(schedule.getVuserName());
                                    body.setJob(schedule.getVposeName());
                                    body.setTime(schedule.getTimeStr());
                                    body.setUserNo(schedule.getVuserNo());
                                    subitemList.add(body);
                                }
                                header.setSubItems(subitemList);
                                headerList.add(header);
                                // Figures are copied only when gcMap has an entry under the exact
                                // interval key; other headers keep DutyHeader's defaults.
                                if (gcMap != null && gcMap.get(key) != null){
                                    GCSalesValueVO gcSalesValueVO = gcMap.get(key);
                                    header.setGc(gcSalesValueVO.getNgcFinal());
                                    header.setSales(gcSalesValueVO.getNsalesFinal());
                                    header.setRealSales(gcSalesValueVO.getNsalesReal());
                                    header.setRealGc(gcSalesValueVO.getNgcReal());
                                    if (gcSalesValueVO.getColor() != null) {
                                        // color must be decimal integer text; anything else throws
                                        // NumberFormatException inside onNext.
                                        header.setColorCode(Integer.parseInt(gcSalesValueVO.getColor()));
                                    }
                                }
                            }
                            // addData appends to whatever the adapter already holds. expandAll
                            // then opens every header to show its staff rows, and the list
                            // scrolls to the current interval.
                            List<MultiItemEntity> entityList = new ArrayList<>();
                            entityList.addAll(headerList);
                            ((DutyTodayActivity)mView).getmAdapter().addData(entityList);
                            ((DutyTodayActivity)mView).getmAdapter().expandAll();
                            ((DutyTodayActivity)mView).mRecyclerView.scrollToPosition(findCurrentTimeInterval(((DutyTodayActivity)mView).getmAdapter().getData()));
                        }

                    }
                }));
    }

    @Override
    public void updateGcSales(String params) {
        // Its subscription is registered through addSubscribe like the schedule load.
        addSubscribe(mDataManager.updateGcSales(params)
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .compose(RxUtils.<Object>handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>(){
                    // The reply is not read; the edited header was already redrawn before this
                    // request.
                    @Override
                    public void onNext(Object result) {
                    }
                }));
    }
}
