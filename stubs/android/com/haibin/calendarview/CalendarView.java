// Stand-in for CalendarView's CalendarView: only the members this project calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 月视图：星期行 + 每天一个 TextView（文字为日期，有标记时第二行为标记文字、背景为标记颜色，
 * 选中的一天加灰色底或深色边框；contentDescription 为日期数字，tag 为该天的 Calendar）。
 * 点击某天回调 onDateSelected(…, true)。
 * 年份选择层：上一年/下一年（回调 onYearChange）和 12 个月份，点月份跳到该月 1 日。
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final LinearLayout mMonthView;
    private final LinearLayout mYearView;
    private final TextView mYearText;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private int mShowYear;
    private int mShowMonth;
    private int mPanelYear;
    private Calendar mSelected;

    private OnDateSelectedListener mDateSelectedListener;
    private OnYearChangeListener mYearChangeListener;
    private OnDateLongClickListener mDateLongClickListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonthView = new LinearLayout(context);
        mMonthView.setOrientation(VERTICAL);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mYearView = new LinearLayout(context);
        mYearView.setOrientation(VERTICAL);
        mYearView.setVisibility(GONE);
        LinearLayout bar = row();
        TextView prev = cell("<");
        prev.setOnClickListener(v -> changePanelYear(mPanelYear - 1));
        mYearText = cell("");
        TextView next = cell(">");
        next.setOnClickListener(v -> changePanelYear(mPanelYear + 1));
        bar.addView(prev);
        bar.addView(mYearText);
        bar.addView(next);
        mYearView.addView(bar);
        for (int r = 0; r < 3; r++) {
            LinearLayout months = row();
            for (int c = 1; c <= 4; c++) {
                final int month = r * 4 + c;
                TextView tv = cell(month + "月");
                tv.setOnClickListener(v -> pickMonth(month));
                months.addView(tv);
            }
            mYearView.addView(months);
        }
        addView(mYearView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSelected = dayOf(getCurYear(), getCurMonth(), getCurDay());
        showMonth(getCurYear(), getCurMonth());
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // 两行文字的标记格与一行的格顶端对齐，标记不被截掉
        row.setBaselineAligned(false);
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    /**
     * 有标记的那天用 setSchemeDate 给的对象，否则新建。
     */
    private Calendar dayOf(int year, int month, int day) {
        Calendar scheme = mSchemes.get(String.format(Locale.US, "%04d%02d%02d", year, month, day));
        if (scheme != null) {
            return scheme;
        }
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void showMonth(final int year, final int month) {
        mShowYear = year;
        mShowMonth = month;
        mMonthView.removeAllViews();
        LinearLayout week = row();
        for (String w : WEEK) {
            week.addView(cell(w));
        }
        mMonthView.addView(week);

        java.util.Calendar first = new GregorianCalendar(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout line = null;
        // Rows here cover only the weeks the month touches, four to six; the library's default
        // all-month mode always draws six.
        for (int i = 0; i < (offset + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                line = row();
                mMonthView.addView(line);
            }
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                // Cells outside the month stay blank and unclickable here; by default the library
                // fills them with the adjacent months' days.
                line.addView(cell(""));
                continue;
            }
            final Calendar calendar = dayOf(year, month, day);
            boolean marked = calendar.getScheme() != null && calendar.getScheme().length() > 0;
            TextView tv = cell(marked ? day + "\n" + calendar.getScheme() : String.valueOf(day));
            tv.setContentDescription(String.valueOf(day));
            tv.setTag(calendar);
            tv.setSelected(calendar.toString().equals(mSelected.toString()));
            if (marked && tv.isSelected()) {
                // 选中的标记日：标记颜色加深色边框
                GradientDrawable frame = new GradientDrawable();
                frame.setColor(calendar.getSchemeColor());
                frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), 0xFF424242);
                tv.setBackground(frame);
            } else if (marked) {
                tv.setBackgroundColor(calendar.getSchemeColor());
            } else if (tv.isSelected()) {
                tv.setBackgroundColor(0xFFDDDDDD);
            }
            tv.setOnClickListener(v -> {
                mSelected = calendar;
                showMonth(year, month);
                if (mDateSelectedListener != null) {
                    mDateSelectedListener.onDateSelected(calendar, true);
                }
            });
            tv.setOnLongClickListener(v -> {
                if (mDateLongClickListener == null) {
                    return false;
                }
                mDateLongClickListener.onDateLongClick(calendar);
                return true;
            });
            line.addView(tv);
        }
    }

    /**
     * 选中某天并显示其所在月份，回调 onDateSelected(…, false)。
     */
    private void selectDay(int year, int month, int day) {
        mSelected = dayOf(year, month, day);
        showMonth(year, month);
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(mSelected, false);
        }
    }

    /**
     * The year here has no lower or upper bound, unlike the library, which keeps it inside its
     * configured year range.
     */
    private void changePanelYear(int year) {
        mPanelYear = year;
        mYearText.setText(String.valueOf(year));
        if (mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void pickMonth(int month) {
        closeYearSelectLayout();
        selectDay(mPanelYear, month, 1);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 标记这些日期（替换之前的标记）并刷新当前月。
     */
    public void setSchemeDate(List<Calendar> list) {
        mSchemes.clear();
        for (Calendar calendar : list) {
            mSchemes.put(calendar.toString(), calendar);
        }
        mSelected = dayOf(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        showMonth(mShowYear, mShowMonth);
    }

    public void scrollToCurrent() {
        selectDay(getCurYear(), getCurMonth(), getCurDay());
    }

    public void showYearSelectLayout(int year) {
        mPanelYear = year;
        mYearText.setText(String.valueOf(year));
        mMonthView.setVisibility(GONE);
        mYearView.setVisibility(VISIBLE);
    }

    public void closeYearSelectLayout() {
        mYearView.setVisibility(GONE);
        mMonthView.setVisibility(VISIBLE);
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearView.getVisibility() == VISIBLE;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnDateLongClickListener(OnDateLongClickListener listener) {
        mDateLongClickListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnDateLongClickListener {
        void onDateLongClick(Calendar calendar);
    }
}
