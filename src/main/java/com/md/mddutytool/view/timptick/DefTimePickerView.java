/*
 * Time picker that behaves like the library TimePickerView except for its minute wheel, which it
 * replaces by overriding getMinuteAdapter.
 */
package com.md.mddutytool.view.timptick;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.adapter.WheelAdapter;

/**
 * 同 TimePickerView，只是分钟滚轮只有 00、30 两项（HalfHourNumericWheelAdapter）。
 * 分钟取滚轮下标：选 30 得到的分钟是 1，调用方把 ":01" 换成 ":30"。
 */
public class DefTimePickerView extends TimePickerView {

    public DefTimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected WheelAdapter getMinuteAdapter() {
        // Passes the full 0 to 59 range; the adapter itself decides which entries the wheel
        // offers.
        return new HalfHourNumericWheelAdapter(0, 59);
    }
}
