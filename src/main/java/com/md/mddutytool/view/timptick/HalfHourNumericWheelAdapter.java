package com.md.mddutytool.view.timptick;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Minute wheel with exactly two entries, 0 and 30, whatever range is passed in.
 */
public class HalfHourNumericWheelAdapter implements WheelAdapter {

    /**
     * The min value
     */
    private int minValue;

    /**
     * The max value
     */
    private int maxValue;

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public HalfHourNumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        // Index 0 gives 0, index 1 gives 30, and any other index falls back to 0.
        return index == 0 ? 0 : index == 1 ? 30 : 0;
    }

    @Override
    public int getItemsCount() {
        return 2;
    }

    @Override
    public int indexOf(Object o) {
        return (int) o == 30 ? 1 : 0;
    }
}
