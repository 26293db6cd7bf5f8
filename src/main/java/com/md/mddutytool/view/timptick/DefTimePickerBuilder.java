/*
 * Collects time-picker settings in one PickerOptions object and hands that object to a
 * DefTimePickerView in build(). The constructor fixes the context and the selection listener. Each
 * setter writes one option field and returns the builder, so calls can be chained in any order
 * before build(). Options that are never set keep whatever PickerOptions starts with.
 */
package com.md.mddutytool.view.timptick;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 同 TimePickerBuilder，build() 得到分钟为半小时的 DefTimePickerView。
 */
public class DefTimePickerBuilder {
    /**
     * One options object serves the builder's whole life, and build() passes this same instance
     * every time it is called.
     */
    private final PickerOptions mPickerOptions = new PickerOptions();

    public DefTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * 依次为 年、月、日、时、分、秒 是否显示。
     */
    public DefTimePickerBuilder setType(boolean[] type) {
        // The array is stored as given, one flag per column, for example {false, false, false,
        // true, true, false} to show only hours and minutes.
        mPickerOptions.type = type;
        return this;
    }

    public DefTimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Labels follow the same year-to-second order as the flags in setType, so the fifth label
        // belongs to the minute wheel.
        mPickerOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public DefTimePickerBuilder setCancelText(String text) {
        mPickerOptions.textContentCancel = text;
        return this;
    }

    public DefTimePickerBuilder setSubmitText(String text) {
        mPickerOptions.textContentConfirm = text;
        return this;
    }

    public DefTimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    public DefTimePickerBuilder setTitleBgColor(int color) {
        mPickerOptions.bgColorTitle = color;
        return this;
    }

    public DefTimePickerBuilder setBgColor(int color) {
        mPickerOptions.bgColorWheel = color;
        return this;
    }

    public DefTimePickerBuilder setTitleColor(int color) {
        mPickerOptions.textColorTitle = color;
        return this;
    }

    public DefTimePickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    public DefTimePickerBuilder setContentTextSize(int size) {
        mPickerOptions.textSizeContent = size;
        return this;
    }

    public DefTimePickerBuilder isCyclic(boolean cyclic) {
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    /**
     * true：居中的对话框；false：贴在底部。
     */
    public DefTimePickerBuilder isDialog(boolean isDialog) {
        // Stored only; the picker decides between centered and bottom placement when it is built
        // and shown.
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    public DefTimePickerView build() {
        // Each call creates a new picker from the options as they stand at that moment.
        return new DefTimePickerView(mPickerOptions);
    }
}
