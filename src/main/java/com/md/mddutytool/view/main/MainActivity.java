/*
 * Standalone calendar screen: it shows the selected year and month, marks schedule days through
 * MainPresenter, and lists remarks in a RecyclerView. Each onStart asks the presenter to reload
 * user info, calendar marks and remarks; the remarks body is built from the restaurant number and
 * user code saved at login. The presenter writes its results back into this activity's calendar
 * and list fields. Tapping a day opens ScheduleActivity for that date when the day carries a mark
 * or is not after today. The header doubles as the year picker toggle, and Back closes that picker
 * before it leaves the screen.
 */
package com.md.mddutytool.view.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.MainListAdapter;
import com.md.mddutytool.base.MVPActivity;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAideActivity;
import com.md.mddutytool.view.schedule.ScheduleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends MVPActivity<MainPresenter> implements MainContract.View, CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener, CalendarView.OnDateLongClickListener {

    /**
     * These hold the year, month and day last selected; the header text and the Back handler
     * rebuild their text from them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int curMonth;

    @BindView(R.id.tv_big)
    TextView mBigTv;

    @BindView(R.id.tv_small_1)
    TextView mSmallTv1;
    @BindView(R.id.tv_small_2)
    TextView mSmallTv2;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MainListAdapter mAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnDateLongClickListener(this);
        // The selection starts at today's date, so the header shows the current month before any
        // tap.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        mBigTv.setText(String.valueOf(mYear) + "年" + mMonth + "月");
        mSmallTv2.setText(mMonth + "月" + mDay + "日");

        curMonth = mMonth;

        mPresenter.loadCalendarScheme();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    //APP运行时触发
    @Override
    protected void onStart() {
        super.onStart();
        // Both default to empty strings when nothing has been saved, and the empty values are
        // still sent in the remarks request.
        String corpCode = (String) SharedPreferencesUtils.getParam(this, "restaurantNo", "");
        String userCode = (String) SharedPreferencesUtils.getParam(this, "USER_CODE", "");
        //加载用户数据
        mPresenter.loadUsersInfo();

        //计算并显示日历
        mPresenter.loadCalendarScheme();

        //加载备注数据
        Map<String, Object> param = new HashMap<>();
        param.put("restaurantNo", corpCode);
        param.put("USER_CODE", userCode);
        mPresenter.loadRemarks(new Gson().toJson(param));

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // isClick tells a user tap apart from other selection changes; only a tap can open the
        // schedule.
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        mBigTv.setText(String.valueOf(mYear) + "年" + mMonth + "月");
        //点击日期，弹出日程编辑
        if (isClick) {
            try {
                // The day's string form is parsed as yyyyMMdd; a form that does not fit lands in
                // the ParseException catch, and nothing opens.
                Date selectDate = new SimpleDateFormat("yyyyMMdd").parse(calendar.toString());
                // The schedule opens when the day has a non-empty mark, or when its yyyyMMdd
                // string sorts at or before today's. Fixed-width digit strings sort in date order,
                // so today or any past day passes, while an unmarked future day is ignored.
                if ((calendar.getScheme() != null && !"".equals(calendar.getScheme())) || calendar.toString().compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) <= 0) {
                    Intent intent = new Intent(this, ScheduleActivity.class);
                    // Date is Serializable, so it travels as a serializable extra under the key
                    // data.
                    intent.putExtra("data", selectDate);
                    startActivityEx(intent);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onYearChange(int year) {
        mYear = year;
        // While the year view is shown, the header holds the year alone, without the month.
        mBigTv.setText(String.valueOf(mYear));
    }

    @Override
    public void onDateLongClick(Calendar calendar) {
    }

    @Override
    @OnClick(R.id.fl_current)
    public void clickToCurDay(View view) {
        mCalendarView.scrollToCurrent();
    }

    @Override
    @OnClick(R.id.tv_big)
    public void clickShowYearSelectLayout(View view) {
        // The picker opens only when mCalendarLayout reports that it is expanded; otherwise a tap
        // on the header does nothing.
        if (mCalendarLayout.isExpand()) {
            mCalendarView.showYearSelectLayout(mYear);
            mBigTv.setText(String.valueOf(mYear));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the year picker is open, Back only closes it and restores the year-and-month
        // header; returning before super keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCalendarView.isYearSelectLayoutVisible()) {
            mCalendarView.closeYearSelectLayout();
            mBigTv.setText(String.valueOf(mYear) + "年" + mMonth + "月");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick(R.id.fl_duty_today)
    public void clickToDutyToday(View view) {
        Intent intent = new Intent(this, DutyAideActivity.class);
        intent.putExtra("title", "值班助手提醒");
        startActivityEx(intent);
    }

    /*
     *  生成带标记的日历日期
     */

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
}
