// Stand-in for Android-PickerView's OnDismissListener: only the members this project calls.
package com.bigkoo.pickerview.listener;

/**
 * 选择器关闭时回调，参数为选择器本身。
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
