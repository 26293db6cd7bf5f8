// Stand-in for CalendarView's CalendarLayout: only the members this project calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 包住 CalendarView 的容器。此处日历总是显示整月（不收缩成周视图）。
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 是否展开为月视图。
     */
    public boolean isExpand() {
        return true;
    }
}
