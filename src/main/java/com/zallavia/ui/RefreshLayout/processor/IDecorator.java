/*
 * Touch-handling steps a decorator implements: dispatch, intercept and handle a MotionEvent, plus
 * finger down, scroll, fling and up callbacks. onFingerScroll receives both the scroll distance
 * and the current velocity.
 */
package com.zallavia.ui.RefreshLayout.processor;

import android.view.MotionEvent;

public interface IDecorator {
    boolean dispatchTouchEvent(MotionEvent ev);

    boolean dealTouchEvent(MotionEvent ev);

    boolean interceptTouchEvent(MotionEvent ev);

    void onFingerUp(MotionEvent event, boolean isUpEvent);

    void onFingerDown(MotionEvent event);

    void onFingerScroll(MotionEvent motionEventDown, MotionEvent motionEventMove,
                        float dx, float dy, float velocityX, float velocityY);

    void onFingerFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);
}
