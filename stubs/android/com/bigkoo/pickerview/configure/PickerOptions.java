// Stand-in for Android-PickerView's PickerOptions: the settings TimePickerBuilder hands to TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Builder 收集的设置，build() 时交给选择器。
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** 年、月、日、时、分、秒 各一个滚轮是否显示 */
    public boolean[] type = {true, true, true, true, true, true};
    /**
     * Here labels is indexed like type; the library keeps one label field per wheel instead.
     */
    public String[] labels;
    public String textContentConfirm;
    public String textContentCancel;
    public Calendar date;
    public int bgColorTitle;
    public int bgColorWheel;
    public int textColorTitle;
    public int textColorCenter;
    public int textSizeContent;
    public boolean cyclic;
    public boolean isDialog;
}
