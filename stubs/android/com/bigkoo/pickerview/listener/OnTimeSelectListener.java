// Stand-in for Android-PickerView's OnTimeSelectListener: only the members this project calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 点确定时回调：选中的时间，以及 show(v) 传入的 View。
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
