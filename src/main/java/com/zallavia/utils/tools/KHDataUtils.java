/*
 * Only null and zero length count as empty; a string of spaces does not.
 */
package com.zallavia.utils.tools;

/**
 * 数据判断工具。
 */
public class KHDataUtils {

    /**
     * null 或空串为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
