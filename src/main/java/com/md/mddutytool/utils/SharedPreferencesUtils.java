/*
 * Keeps values as strings in a single private preferences file. Writes go through apply(), which
 * commits them asynchronously.
 */
package com.md.mddutytool.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写；所有调用方存取的都是字符串。
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * 保存数据；object 为 null 时删除该键，之后 getParam 返回默认值。
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            // Any non-null value is stored as its toString(), so an Integer 5 reads back as the
            // String "5".
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据；键不存在时返回 defaultObject。
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // defaultObject must be a String or null, because any other type fails the cast.
        return sp.getString(key, (String) defaultObject);
    }
}
