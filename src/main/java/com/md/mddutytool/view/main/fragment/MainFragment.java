/*
 * Shows a calendar with a year-and-month title, opens a schedule screen for a tapped day and sets
 * up a list below the calendar. init wires this fragment in as the calendar's listener and copies
 * today's date into mYear, mMonth and mDay. initUI reads the stored restaurant number, user code
 * and token and asks the presenter to load users, calendar marks and remarks. The three date
 * fields are shared state: the selection and year callbacks write them, and the title is rebuilt
 * from them when the year picker closes.
 */
package com.md.mddutytool.view.main.fragment;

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
import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAideActivity;
import com.md.mddutytool.view.main.MainContract;
import com.md.mddutytool.view.main.MainPresenter;
import com.md.mddutytool.view.schedule.ScheduleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MainFragment extends MVPFragment<MainPresenter> implements MainContract.View , CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener, CalendarView.OnDateLongClickListener {
    @BindView(R.id.tv_big)
    TextView mBigTv;
    @BindView(R.id.tv_small_1)
    TextView mSmallTv1;
    @BindView(R.id.tv_small_2)
    TextView mSmallTv2;
    @BindView(R.id.calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.calendarLayout)
    public CalendarLayout mCalendarLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Year, month and day of the last selected date, starting at today's; the title and the Back
     * handler rebuild their text from these.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int curMonth;

    private MainListAdapter mAdapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_main;
    }

    @Override
    protected void init() {
        // After these three calls the calendar reports selections, year changes and long presses
        // to the handlers below.
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnDateLongClickListener(this);

        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();

        // The title is the year, then 年, then the month, then 月; the small label is month and day,
        // so month 5 and day 3 give 5月3日.
        mBigTv.setText(String.valueOf(mYear) + "年" + mMonth + "月");
        mSmallTv2.setText(mMonth + "月" + mDay + "日");
        curMonth = mMonth;

        // A vertical linear layout manager, so the adapter's rows stack top to bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initUI() {
        String corpCode = (String) SharedPreferencesUtils.getParam(getContext(), "restaurantNo", "");
        String userCode =  (String)SharedPreferencesUtils.getParam(getContext(), "USER_CODE", "");
        String token =  (String)SharedPreferencesUtils.getParam(getContext(),"token","");

        // The user code read above fills both USER_CODE and userNo in the request below.
        mPresenter.loadUsersInfo();
        mPresenter.loadCalendarScheme();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("restaurantNo", corpCode);
        paramMap.put("USER_CODE", userCode);
        paramMap.put("userNo", userCode);
        paramMap.put("token", token);
        paramMap.put("msgShowType", "MainMSG");
        // The remarks request goes out as a single JSON object string serialised by Gson from the
        // map; the key order follows HashMap iteration and is not fixed.
        mPresenter.loadRemarks(new Gson().toJson(paramMap));
    }

    /**
     * Builds a calendar day that carries a scheme colour and text, the form in which the calendar
     * library marks a day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    @OnClick(R.id.fl_duty_today)
    public void clickToDutyToday(View view) {
        Intent intent = new Intent(getContext(), DutyAideActivity.class);
        intent.putExtra("title", "值班助手提醒");
        startActivity(intent);
    }

    @Override
    @OnClick(R.id.tv_big)
    public void clickShowYearSelectLayout(View view) {
        // The year picker opens only while the calendar layout is expanded; while it is open the
        // title shows the bare year, and onKeyDown puts the month back on Back.
        if (mCalendarLayout.isExpand()){
            mCalendarView.showYearSelectLayout(mYear);
            mBigTv.setText(String.valueOf(mYear));
        }
    }

    /**
     * Back closes an open year picker and restores the year and month title, and then reports the
     * key as handled. Any other key, or Back with the picker closed, returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mCalendarView.isYearSelectLayoutVisible()){
            mCalendarView.closeYearSelectLayout();
            mBigTv.setText(String.valueOf(mYear) + "年" + mMonth + "月");
            return true;
        }
        return false;
    }

    @Override
    @OnClick(R.id.fl_current)
    public void clickToCurDay(View view) {
        mCalendarView.scrollToCurrent();
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {

        // Every selection, by tap or not, updates the shared date fields and the title; only a tap
        // opens the schedule screen.
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();

        mBigTv.setText(String.valueOf(mYear) + "年" + mMonth + "月");

        if (isClick) {
            try {
                // Parses the calendar's string form with the pattern yyyyMMdd; if it does not
                // match, the ParseException is caught, its trace printed and no screen opens.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                Date selectDate = format.parse(calendar.toString());

                Intent intent = new Intent(getContext(), ScheduleActivity.class);
                // Date is Serializable, so the Intent carries it as a serializable extra under the
                // key data.
                intent.putExtra("data", selectDate);
                startActivity(intent);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onYearChange(int year) {
        // Only the year changes here; mMonth and mDay keep their last values, so closing the
        // picker shows the new year with the old month.
        mYear = year;
        mBigTv.setText(String.valueOf(mYear));
    }

    @Override
    public void onDateLongClick(Calendar calendar) {

    }
}
