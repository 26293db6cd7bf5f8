/*
 * Finds the Application by reflection on each call, with no cached value and no setup step. Any
 * reflection failure is rethrown as IllegalStateException, with the cause attached.
 */
package com.zallavia.utils.tools;

import android.content.Context;

/**
 * UI 组件包的全局工具。
 */
public class KHUtils {

    /**
     * 当前进程的 Application。组件包不依赖应用自身的类，也无需初始化：
     * 每次从 ActivityThread.currentApplication() 取得。
     */
    public static Context getContext() {
        try {
            // invoke(null) works because currentApplication is static.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("application not available", e);
        }
    }
}
