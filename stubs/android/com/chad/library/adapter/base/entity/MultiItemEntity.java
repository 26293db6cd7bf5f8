// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: only the members this project calls.
package com.chad.library.adapter.base.entity;

/**
 * 多布局条目：getItemType() 决定 BaseMultiItemQuickAdapter 用哪个布局。
 */
public interface MultiItemEntity {
    int getItemType();
}
