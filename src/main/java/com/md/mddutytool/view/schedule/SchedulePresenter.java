/*
 * Talks to DataManager for the schedule screen and turns raw schedule rows into grouped list
 * items. Each request is a Gson-built JSON string that includes the token from preferences and
 * goes through RxUtils' scheduler and login-result transformers. Schedule results are stored on
 * the activity and announced with an empty MsgEvent. Post and user results are cached in
 * preferences as JSON under "allPost" and "dutyUsers". showScheduleData puts rows into buckets by
 * the chosen way and sorts the buckets, merges back-to-back shifts through groupSubItems, and
 * attaches GC and sales from the map before calling showData.
 */
package com.md.mddutytool.view.schedule;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.md.mddutytool.base.RxPresenter;
import com.md.mddutytool.common.CommonSubscriber;
import com.md.mddutytool.model.DataManager;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.model.entity.Group;
import com.md.mddutytool.model.entity.MsgEvent;
import com.md.mddutytool.model.entity.RestaurantJobQuery;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.model.entity.User;
import com.md.mddutytool.utils.BeanUtils;
import com.md.mddutytool.utils.NXAppUtils;
import com.md.mddutytool.utils.RxUtils;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.utils.clone.CloneUtils;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SchedulePresenter extends RxPresenter<ScheduleContract.View> implements ScheduleContract.Presenter {

    private DataManager mDataManager;
    /**
     * Way codes. Each is sent as the "way" request field and stored as each group's type.
     */
    public static final int WAY_NAME = 1;
    public static final int WAY_TIME = 2;
    public static final int WAY_JOB = 3;

    @Inject
    public SchedulePresenter(DataManager dataManager) {
        this.mDataManager =dataManager;
    }


    @Override
    public void initData(int way) {
       
    }


    @Override
    public void computeSumGcAndSales(List<MultiItemEntity> data) {
        // Only Group items count, and other entries are skipped. Groups with gc 10, sales 200 and
        // gc 5, sales 100 give "300/15"; an empty list gives "0/0".
        int gc = 0;
        int sales = 0;
        for (MultiItemEntity item :
                data) {
            if (item instanceof Group) {
                Group group = (Group) item;
                gc+=group.getGc();
                sales+=group.getSales();
            }
        }
        mView.updateSumGcAndSales(sales+"/"+gc);
    }

    /**
     * 加载班表数据
     */
    @Override
    public void loadScheduleData(int way, String corpCode, String date) {

        // The request body carries restaurant number, date, way and token.
        Map<String,Object> prmMap = new HashMap<String,Object>();
        prmMap.put("restaurantNo",corpCode);
        prmMap.put("date",date);
        prmMap.put("way",way);
        String token = (String)SharedPreferencesUtils.getParam((ScheduleActivity)mView,"token","");
        prmMap.put("token",token);
        Gson gson = new Gson();
        addSubscribe(mDataManager
                .loadScheduleData(gson.toJson(prmMap))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Log.d("请求结果：",o.toString());

                        Gson gson = new Gson();
                        Type type = new TypeToken<Map<String,String>>(){}.getType();
                        // The response is a map of strings whose "gcPredictData" and
                        // "scheduleData" values are themselves JSON, so each is parsed a second
                        // time. A missing key gives null from Gson, and showScheduleData copes
                        // with a null map.
                        Map<String,String> map = gson.fromJson(o.toString(),type);
                        //封装班表时段GC信息
                        String gcValueStr = map.get("gcPredictData");
                        Type typeGC = new TypeToken<Map<String,GCSalesValueVO>>(){}.getType();
                        Map<String,GCSalesValueVO> gcMap = gson.fromJson(gcValueStr,typeGC);
                        //封装班表数据
                        String scheduleDataStr = map.get("scheduleData");
                        Type typeList = new TypeToken<List<Schedule>>(){}.getType();
                        List<Schedule> scheduleList = gson.fromJson(scheduleDataStr,typeList);

                        // The activity learns of new data only through the empty MsgEvent, which
                        // refreshes the tabs without saving.
                        if(mView instanceof ScheduleActivity) {
                            ((ScheduleActivity) mView).setScheduleList(scheduleList);
                            ((ScheduleActivity) mView).setGcMap(gcMap);
                            EventBus.getDefault().post(new MsgEvent(null));
                        }

                    }
                }));
    }

    /**
     * 加载用户数据
     */
    @Override
    public void loadUserData(String corpCode, String date) {
        // Request body: restaurant number, date and token.
        Map<String,Object> prmMap = new HashMap<String,Object>();
        prmMap.put("restaurantNo",corpCode);
        prmMap.put("date",date);
        String token = (String)SharedPreferencesUtils.getParam((ScheduleActivity)mView,"token","");
        prmMap.put("token",token);
        Gson gson = new Gson();
        addSubscribe(mDataManager
                .loadUsersData(gson.toJson(prmMap))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<User>>(){}.getType();
                        List<User> users = gson.fromJson(o.toString(),type);

                        // The user list is not handed to the view; it is cached as JSON under
                        // "dutyUsers".
                        SharedPreferencesUtils.setParam((Context)mView,"dutyUsers",new Gson().toJson(users));
                    }
                }));
    }

    /**
     * 加载所有职位信息
     */
    @Override
    public void loadAllPostData(String corpCode) {
        // Request body: restaurant number and token only.
        Map<String,Object> prmMap = new HashMap<String,Object>();
        prmMap.put("restaurantNo",corpCode);
        String token = (String)SharedPreferencesUtils.getParam((ScheduleActivity)mView,"token","");
        prmMap.put("token",token);
        Gson gson = new Gson();
        addSubscribe(mDataManager
                .loadAllPostData(gson.toJson(prmMap))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<RestaurantJobQuery>>(){}.getType();
                        List<RestaurantJobQuery> jobs = gson.fromJson(o.toString(),type);

                        // Cached as JSON under "allPost".
                        SharedPreferencesUtils.setParam((Context)mView,"allPost",new Gson().toJson(jobs));
                    }
                }));
    }


    /**
     * 显示班表主页面数据
     */
    public void showScheduleData(int way, List<Schedule> scheduleList,Map<String,GCSalesValueVO> gcMap){

        // Buckets by user name and number for WAY_NAME, by post name and code for WAY_JOB, and by
        // day and time slot for WAY_TIME; any other way value leaves no fields.
        List<String> groupFields = new ArrayList<>();
        if (way == WAY_NAME) {  //按姓名
            groupFields.add("vuserName");
            groupFields.add("vuserNo");
        } else if (way == WAY_JOB) {  //按职位
            groupFields.add("vposeName");
            groupFields.add("vpostCode");
        } else if(way == WAY_TIME){ //按时段
            groupFields.add("ddate");
            groupFields.add("timeStr");
        }

        // An empty day has no groups.
        Map<String, List<Schedule>> bodyMap = scheduleList.isEmpty() ? new HashMap<String, List<Schedule>>() : NXAppUtils.hashlizeObjects(scheduleList.toArray(new Schedule[0]), groupFields.toArray(new String[0]));

        // Bucket keys are sorted with the collator for Locale.CHINA, and that sort fixes the group
        // order on screen.
        List<String> keyList = Arrays.asList(bodyMap.keySet().toArray(new String[0]));
        Collections.sort(keyList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Collator.getInstance(Locale.CHINA).compare(o1, o2);
            }
        });

        List<Group> groups = new ArrayList<>();
        for (String key : keyList) {
            // Title and sub-grouping depend on the way. A post group splits by person, a person
            // group by post, and a time group by post and person together.
            Schedule[] scheduleArr = bodyMap.get(key).toArray(new Schedule[0]);
            Group group = new Group();
            group.setType(way);
            String groupName = "";
            List<Schedule> subItems = new ArrayList<>();
            if (way == WAY_JOB) {
                groupName = scheduleArr[0].getVposeName();
                subItems.addAll(groupSubItems(scheduleArr,new String[]{"vuserNo","vuserName"},way));

            }  else if (way == WAY_NAME){
                groupName = scheduleArr[0].getVuserName();
                subItems = groupSubItems(scheduleArr,new String[]{"vpostCode","vposeName"},way);
            }else{
                groupName = scheduleArr[0].getTimeStr();
                subItems = groupSubItems(scheduleArr,new String[]{"vpostCode","vuserNo"},way);
            }
            group.setName(groupName);
            group.setSubItems(subItems);
            groups.add(group);

            //按分组名称填充GC和营业额
            if(gcMap!=null) {
                GCSalesValueVO gv = gcMap.get(groupName);
                if(gv!=null){
                    group.setGc(gv.getNgcFinal());
                    group.setSales(gv.getNsalesFinal());
                    if(gv.getColor()!=null){
                        group.setColorCode(Integer.parseInt(gv.getColor()));
                    }
                }
            }


        }

        List<MultiItemEntity> data = new ArrayList<>();
        data.addAll(groups);
        mView.showData(way,data);
    }

    /**
     * 排序，相同员工排一起，相同员工间时间连续的合并
     */
    private List<Schedule> groupSubItems(Schedule[] subs,String[] groupKey,int way) {
        // The merge below changes end times, so it works on a deep copy and the rows stored on the
        // activity keep their own times.
        Schedule[] clone = null;
        try {
            clone = (Schedule[]) CloneUtils.Deepcopy(subs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, List<Schedule>> nameMap = NXAppUtils.hashlizeObjects(clone, groupKey);
        List<Schedule> subItems = new ArrayList<>();
        for (String name : nameMap.keySet()) {
            Schedule[] nameSchedules = nameMap.get(name).toArray(new Schedule[0]);
            BeanUtils.ascSort(nameSchedules, new String[]{"dbeginTime"});
            // Index where this key's rows begin. While subItems is still that size, the row is the
            // key's first and is added without comparison.
            int keyStart = subItems.size();
            for (Schedule item : nameSchedules) {
                if (subItems.size() == keyStart) {
                    subItems.add(item);
                } else {
                    // Compares with the last item added for this key, so another person's shift
                    // is never merged in.
                    if(subItems.get(subItems.size() - 1).getDendTime().equals(item.getDbeginTime())){
                        // In the name and time views, a shift that starts when the last one ends
                        // but is on another post stays a separate row; otherwise the last row's
                        // end is extended. Example: 09:00–11:00 and 11:00–13:00 on one post become
                        // 09:00–13:00.
                        if((way==WAY_NAME  || way==WAY_TIME)
                                &&!subItems.get(subItems.size() - 1).getVpostCode().equals(item.getVpostCode()) ){
                            subItems.add(item);
                        }else{
                            Schedule lastItem = subItems.get(subItems.size() - 1);
                            lastItem.setDendTime(item.getDendTime());
                            // The shown end time is updated too, so the display matches the merged
                            // range.
                            lastItem.setDshowEndTIme(item.getDendTime());
                        }

                    }else {
                        subItems.add(item);
                    }
                }
            }
        }
        Schedule[] rtnArr = subItems.toArray(new Schedule[0]);
        // Rows of all keys are sorted by begin time together, so the output interleaves keys by
        // start time instead of keeping them in blocks.
        BeanUtils.ascSort(rtnArr, new String[]{"dbeginTime"});
        // Arrays.asList gives a fixed-size list. The job branch copies it into an ArrayList, and
        // the other branches use it as it is.
        return Arrays.asList(rtnArr);
    }

    /**
     * 保存更改后的班表信息
     */
    @Override
    public void saveScheduleData(String params) {
        // params is the JSON already built by the activity, passed through unchanged.
        addSubscribe(mDataManager
                .saveSchedule(params)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(new CommonSubscriber<Object>() {
                    // Once saved, the day is loaded again so all three tabs show what was saved.
                    @Override
                    public void onNext(Object o) {
                        ((ScheduleActivity) mView).loadSchedule();
                    }
                }));

    }


}
