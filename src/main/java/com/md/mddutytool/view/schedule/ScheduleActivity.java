/*
 * Shows one day's schedule in a three-tab pager and keeps the state its tabs read: the day, the
 * schedule list and the GC/sales map. init sends three requests through the presenter. When the
 * schedule arrives, the presenter stores the list and map here and posts a MsgEvent with no data.
 * onMessageEvent builds the pager on its first call and then posts a FragmentRefreshEvent. An edit
 * arrives as a MsgEvent carrying data: its list replaces the stored one and is sent to the server,
 * and a successful save loads the day again, which runs the no-data path once more.
 */
package com.md.mddutytool.view.schedule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.ScheduleWayAdapter;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.model.entity.FragmentRefreshEvent;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.model.entity.MsgEvent;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.schedule.fragment.ScheduleByJobFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByNameFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByTimeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleActivity extends MVPActivity<SchedulePresenter> implements ScheduleContract.View,ViewPager.OnPageChangeListener {

    /**
     * Stays null until the first MsgEvent; its null check is what makes the pager and tabs get
     * built only once.
     */
    private ScheduleWayAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tl_tab)
    TabLayout mTablayout;
    /**
     * The day being shown. It is set only from the starting intent and used for the title, every
     * request and the edit check.
     */
    private Date mDate;

    /**
     * Last list loaded from the server or received from an edit; null until the first schedule
     * response or edit event.
     */
    private List<Schedule> scheduleList;

    /**
     * GC and sales figures from the schedule response, keyed by the same text that becomes a
     * group's title.
     */
    private Map<String,GCSalesValueVO> gcMap;
    private String curGcSales;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initUI() {
        mTitleBar.setLeftImageResource(R.drawable.icon_back);
        mTitleBar.setBackgroundResource(R.drawable.com_background);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishEx();
            }
        });
        // The title uses an unpadded month and day, while every request uses yyyy-MM-dd.
        mTitleBar.setTitle(new SimpleDateFormat("yyyy-M-d").format(mDate)+"班表");
        mTitleBar.setTitleColor(ContextCompat.getColor(this,R.color.main_text_color));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back from SalesGCAdjustActivity: loads the day again, so adjusted predictions show.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadSchedule();
    }

    /**
     * 重新加载当天班表
     */
    public void loadSchedule() {
        // Restaurant number saved in preferences, or the empty string when none was saved.
        String corpCode = (String) SharedPreferencesUtils.getParam(this, "restaurantNo", "");
        mPresenter.loadScheduleData(SchedulePresenter.WAY_NAME,corpCode,new SimpleDateFormat("yyyy-MM-dd").format(mDate));
    }

    @Override
    protected void init() {
        // The starting intent must carry a Date under "data"; without it mDate stays null and the
        // date formatting below fails.
        if(getIntent().hasExtra("data")) {
            mDate = (Date) getIntent().getSerializableExtra("data");
        }
        String corpCode = (String) SharedPreferencesUtils.getParam(this, "restaurantNo", "");
        // The initial load always uses WAY_NAME. The three requests run independently, so
        // their results may arrive in any order.
        mPresenter.loadScheduleData(SchedulePresenter.WAY_NAME,corpCode,new SimpleDateFormat("yyyy-MM-dd").format(mDate));//加载班表信息
        mPresenter.loadAllPostData(corpCode);//加载所有岗位信息
        mPresenter.loadUserData(corpCode,new SimpleDateFormat("yyyy-MM-dd").format(mDate));//加载用户信息


    }

    public Date getDate() {
        return mDate;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscription in place for anything the base
        // class's onCreate sets off, since the presenter's schedule results reach this class only
        // as events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }




    /**
     * Delivered on the main thread because it touches the pager and tab views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        // Non-null data means an edit: a map whose "toShowData" entry becomes the stored list at
        // once, so the tabs refreshed below show the edit before the save returns.
        if(event.getData()!=null){
            Map<String,List<Schedule>> map = (Map<String,List<Schedule>>)event.getData();
            List<Schedule> schedules = map.get("toShowData");
           setScheduleList(schedules);


            String corpCode = (String) SharedPreferencesUtils.getParam(this, "restaurantNo", "");
            String userCode = (String) SharedPreferencesUtils.getParam(this, "USER_CODE", "");
            // The whole edited map goes under "data", together with restaurant number, user code
            // and token, and Gson turns it into the save request body.
            Map<String,Object> saveMap = new HashMap<String,Object>();
            saveMap.put("data",map);
            saveMap.put("restaurantNo",corpCode);//餐厅编号
            saveMap.put("USER_CODE",userCode);//当前用户编号
            String token = (String) SharedPreferencesUtils.getParam(this,"token","");
            saveMap.put("token",token);
            mPresenter.saveScheduleData(new Gson().toJson(saveMap));

        }

        // Fragment order gives tab order: name, time, job. Item 1 makes the time tab open first.
        if (mAdapter == null) {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new ScheduleByNameFragment());
            fragments.add(new ScheduleByTimeFragment());
            fragments.add(new ScheduleByJobFragment());
            mAdapter = new ScheduleWayAdapter(getSupportFragmentManager(),fragments);
            viewpager.setAdapter(mAdapter);
            viewpager.setCurrentItem(1);
            mTablayout.setupWithViewPager(viewpager);
        }

        // Posted on both paths, after the stored list is up to date.
        EventBus.getDefault().post(new FragmentRefreshEvent());
    }

    @Override
    public void showData(int way, List<MultiItemEntity> data) {

    }

    public String getCurGcSales() {
        return curGcSales;
    }

    public void setCurGcSales(String curGcSales) {
        this.curGcSales = curGcSales;
    }

    @Override
    public void updateSumGcAndSales(String result) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public List<Schedule> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<Schedule> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public Map<String, GCSalesValueVO> getGcMap() {
        return gcMap;
    }

    public void setGcMap(Map<String, GCSalesValueVO> gcMap) {
        this.gcMap = gcMap;
    }

    /**
     * 判断班表是否有编辑权限
     */
    public boolean scheduleEditPower() {
        // When nothing is stored, the empty-string default is returned.
        String isDutyPower = (String) SharedPreferencesUtils.getParam(this,"isDutyPower","");//是否有权限编辑班表
        String scheduleDate = new SimpleDateFormat("yyyy-MM-dd").format(getDate());
        String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Fixed-width yyyy-MM-dd strings compare in date order, so only days strictly after today
        // can be edited; a schedule for today gives compareTo 0 and so false. Any stored value
        // other than "false", including the empty default, counts as allowed.
        return  (scheduleDate.compareTo(curDate)>0) && (isDutyPower!=null && !isDutyPower.equals("false"));
    }

    /**
     * 刷新fragment 数据
     */
    public  void refreshFragmentData(int way){
        // Needs a loaded or edited list first, because showScheduleData calls isEmpty on it; the
        // map may be null.
        List<Schedule> list = this.getScheduleList();
        Map<String,GCSalesValueVO> gcMap = this.getGcMap();
        mPresenter.showScheduleData(way,list,gcMap);
    }
}
