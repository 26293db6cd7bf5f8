// Stand-in for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem: only the members this project calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * 可展开的表头：展开时 BaseQuickAdapter.expand 把 subItems 插到它后面，collapse 再移走。
 */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    /**
     * 层级，顶层为 0。
     */
    public int getLevel() {
        return 0;
    }
}
