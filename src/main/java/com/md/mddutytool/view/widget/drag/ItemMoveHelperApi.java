/*
 * Callbacks for a drag-to-reorder gesture: its start, each from/to position move, and its end.
 */
package com.md.mddutytool.view.widget.drag;

/**
 * 滑动拖动接口
 */
public interface ItemMoveHelperApi {
    void onItemMoved(int fromPosition, int toPosition);

    void onMoveStart();

    void onMoveEnd();
}
