/*
 * Toast.makeText needs a Looper on the calling thread, so callers should use the main thread.
 */
package com.zallavia.utils.tools;

import android.widget.Toast;

/**
 * 用 Application 弹出提示，无需传入界面。
 */
public class KHToast {

    public static void showToastShort(String msg) {
        Toast.makeText(KHUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
