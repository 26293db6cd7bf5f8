/*
 * Multi-layout list adapter that applies drag moves, reported through ItemMoveHelperApi, to its
 * data. onItemMoved first rejects any move that touches a row whose view type is in the
 * undraggable list. It then either hands the swap to a SwapPrepareTool and refreshes both rows, or
 * swaps the two list entries and reports a move. With no list or tool set, every type can be
 * dragged and rows swap whole.
 */
package com.md.mddutytool.adapter.drag;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.view.widget.drag.ItemMoveHelperApi;

import java.util.Collections;
import java.util.List;

/**
 * 可拖动交换条目的多布局adapter。
 * mUnDragTypes 中的条目类型不参与交换；设置了 SwapPrepareTool 时由它决定交换的内容，
 * 否则直接交换两个条目的位置。
 */
public abstract class BaseCustomMulSwipAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> implements ItemMoveHelperApi {

    private List<Integer> mUnDragTypes;
    private SwapPrepareTool<T> mSwapPrepareTool;

    public BaseCustomMulSwipAdapter(List<T> data) {
        super(data);
    }

    public void setmUnDragTypes(List<Integer> unDragTypes) {
        this.mUnDragTypes = unDragTypes;
    }

    public void setSwapPrepareTool(SwapPrepareTool<T> swapPrepareTool) {
        this.mSwapPrepareTool = swapPrepareTool;
    }

    /**
     * Decided by the view type at the position, so every row of an undraggable type stays fixed,
     * not just one row.
     */
    private boolean isUnDrag(int position) {
        return mUnDragTypes != null && mUnDragTypes.contains(getItemViewType(position));
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Example: with undraggable types [1], dragging a type-2 row onto a type-1 row returns
        // here and changes nothing.
        if (fromPosition == toPosition || isUnDrag(fromPosition) || isUnDrag(toPosition)) {
            return;
        }
        if (mSwapPrepareTool != null) {
            // 条目留在原位，只刷新被改动的两行
            mSwapPrepareTool.dealSwap(mData, fromPosition, toPosition);
            notifyItemChanged(fromPosition);
            notifyItemChanged(toPosition);
        } else {
            // Only the two entries trade places: moving 0 to 3 exchanges rows 0 and 3 and leaves
            // rows 1 and 2 untouched.
            Collections.swap(mData, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onMoveStart() {
    }

    @Override
    public void onMoveEnd() {
    }

    /**
     * 交换时对数据的处理，例如只交换两条数据中的某个字段
     */
    public interface SwapPrepareTool<T> {
        /**
         * Receives the adapter's live list and may change it in place; afterwards the adapter
         * refreshes only positions from and to.
         */
        void dealSwap(List<T> mData, int from, int to);
    }
}
