package com.md.mddutytool.model.entity;

/**
 * 通知 Fragment 刷新数据的事件，用于 Fragment 间通信
 */
public class FragmentRefreshEvent {

}
