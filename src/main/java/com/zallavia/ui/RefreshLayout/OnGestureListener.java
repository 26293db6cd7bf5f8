package com.zallavia.ui.RefreshLayout;

import android.view.MotionEvent;

/**
 * Scroll and fling get the original down event along with the current one, so handlers can measure
 * from where the touch started.
 */
public interface OnGestureListener {
    /**
     * @param motionEventDown motionEventDown
     */
    void onDown(MotionEvent motionEventDown);

    /**
     * @param motionEventDown  down
     * @param motionEventMove  move
     * @param distanceX          x
     * @param distanceY          y
     */
    void onScroll(MotionEvent motionEventDown, MotionEvent motionEventMove, float distanceX, float distanceY);

    /**
     * @param motionEventDown motionEventDown
     * @param motionEventUp   motionEventUp
     * @param velocityX         x
     * @param velocityY         y
     */
    void onFling(MotionEvent motionEventDown, MotionEvent motionEventUp, float velocityX, float velocityY);

    /**
     *
     * @param motionEventUp motionEventUp
     * @param beforeIsMoved
     */
    void onUp(MotionEvent motionEventUp, boolean beforeIsMoved);
}
