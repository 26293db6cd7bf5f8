// Stand-in for Android-PickerView's TimePickerView: only the members this project calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.adapter.WheelAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择对话框：标题栏（取消 = android.R.id.button2，标题，确定 = android.R.id.button1），
 * 下面按 年、月、日、时、分、秒 的顺序，type 为 true 的各一个 NumberPicker（后跟单位文字），
 * 滚轮和单位文字都用 textColorCenter。
 * 滚轮的值即该字段的值（月为 1-12）；用 WheelAdapter 的滚轮，值为条目下标。
 * 确定时回调 onTimeSelect(时间, show 传入的 View) 并关闭。
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final Dialog mDialog;
    private final TextView mTitle;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final int[] mInitial = new int[6];
    private View mClickView;
    private OnDismissListener mOnDismissListener;

    public TimePickerView(final PickerOptions options) {
        Context context = options.context;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        // Cancel and confirm carry android.R.id.button2 and button1 here, not the library's own
        // btnCancel and btnSubmit ids.
        Button cancel = button(context, android.R.id.button2, options.textContentCancel);
        cancel.setOnClickListener(v -> dismiss());
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(options.textColorTitle);
        Button submit = button(context, android.R.id.button1, options.textContentConfirm);
        submit.setOnClickListener(v -> {
            options.timeSelectListener.onTimeSelect(getTime(), mClickView);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(options.bgColorWheel);
        for (int i = 0; i < 6; i++) {
            mInitial[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (!options.type[i]) {
                continue;
            }
            // Each wheel is a platform NumberPicker here, where the library draws its own
            // WheelView.
            NumberPicker wheel = new NumberPicker(context);
            WheelAdapter adapter = i == 4 ? getMinuteAdapter() : null;
            if (adapter == null) {
                wheel.setMinValue(RANGES[i][0]);
                wheel.setMaxValue(RANGES[i][1]);
                wheel.setValue(mInitial[i]);
            } else {
                // 条目按值排列：初始选中不大于该分钟的最后一项
                String[] items = new String[adapter.getItemsCount()];
                int index = 0;
                for (int k = 0; k < items.length; k++) {
                    items[k] = String.valueOf(adapter.getItem(k));
                    if ((Integer) adapter.getItem(k) <= mInitial[i]) {
                        index = k;
                    }
                }
                wheel.setMinValue(0);
                wheel.setMaxValue(items.length - 1);
                wheel.setDisplayedValues(items);
                wheel.setValue(index);
            }
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setTextColor(options.textColorCenter);
            mWheels[i] = wheel;
            // 滚轮平分宽度，五个滚轮也都留在屏幕内
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (options.labels != null) {
                TextView label = new TextView(context);
                label.setText(options.labels[i]);
                label.setTextColor(options.textColorCenter);
                label.setTextSize(options.textSizeContent);
                wheels.addView(label);
            }
        }
        root.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        // A Dialog is always used here; with isDialog false the library instead adds the picker to
        // the activity's decor view.
        if (!options.isDialog) {
            // 非对话框样式：贴底部、占满宽度
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.setOnDismissListener(d -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(TimePickerView.this);
            }
        });
    }

    private static Button button(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        return button;
    }

    /**
     * 分钟滚轮的数据源；null 为 0-59。
     */
    protected WheelAdapter getMinuteAdapter() {
        return null;
    }

    private int value(int i) {
        return mWheels[i] != null ? mWheels[i].getValue() : mInitial[i];
    }

    /**
     * 各滚轮的值组成的时间；未显示的字段取初始时间的值，日超出该月天数时取月末。
     */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        // The day wheel always spans 1-31 here and is only clamped at this point, e.g. 31 with
        // February 2023 gives 28; the library instead shrinks the day wheel to the chosen month.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(value(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void show(View v) {
        mClickView = v;
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
