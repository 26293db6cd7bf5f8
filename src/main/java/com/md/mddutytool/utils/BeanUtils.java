/*
 * Sorts an array of objects in place by a list of field names, reading each value reflectively
 * through BeanHelper.
 */
package com.md.mddutytool.utils;

import java.util.Arrays;

/**
 * bean 数组排序工具。
 */
public class BeanUtils {

    /**
     * 按 fields 依次比较属性值升序排序（原地）；null 排在最前。属性值须为 Comparable。
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void ascSort(Object[] beans, final String[] fields) {
        Arrays.sort(beans, (a, b) -> {
            for (String field : fields) {
                Comparable va = (Comparable) BeanHelper.getProperty(a, field);
                Comparable vb = (Comparable) BeanHelper.getProperty(b, field);
                // A tie on one field falls through to the next. With fields {"type", "name"}, for
                // example, name decides only between beans with equal type.
                int r = va == null ? (vb == null ? 0 : -1) : (vb == null ? 1 : va.compareTo(vb));
                if (r != 0) {
                    return r;
                }
            }
            return 0;
        });
    }
}
