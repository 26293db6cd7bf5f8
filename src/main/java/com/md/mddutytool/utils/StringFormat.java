/*
 * Formats text for list display. Only the name tag changes anything; other tags and texts pass
 * through unchanged.
 */
package com.md.mddutytool.utils;

/**
 * 列表显示用的文字格式化。
 */
public class StringFormat {

    /** 人名：两字姓名中间补一个全角空格，与三字姓名等宽对齐 */
    public static final int NAME_TAG = 1;

    public static String format(String text, int tag) {
        if (tag == NAME_TAG && text != null && text.length() == 2) {
            return text.charAt(0) + "\u3000" + text.charAt(1);
        }
        return text;
    }
}
