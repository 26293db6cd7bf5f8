/*
 * Logging helper whose i method does nothing with its message.
 */
package com.zallavia.ui.RefreshLayout.utils;

public class LogUtil {
    private final static boolean DEBUG = false;

    public static void i(String msg) {
    }
}
