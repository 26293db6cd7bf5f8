package com.md.mddutytool.model.prefs;

/**
 *存储类型
 */
public interface ISPProvider {
}
