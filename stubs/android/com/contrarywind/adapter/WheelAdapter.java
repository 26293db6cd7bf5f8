// Stand-in for Android-PickerView's WheelAdapter: only the members this project calls.
package com.contrarywind.adapter;

/**
 * 滚轮的数据源：条目数、第 index 项、某项的位置。
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
