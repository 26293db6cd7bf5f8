/*
 * Callbacks a pull-up footer view receives: drag and release progress, finish, reset and a start
 * animation.
 */
package com.zallavia.ui.RefreshLayout;

import android.view.View;

public interface IBottomView {
    /**
     * View
     * @return view
     */
    View getView();

    void reset();

    void onPullingUp(float dy, float currDragLen, float fraction);

    void onPullReleasing(float dy, float currDragLen, float fraction);

    void onFinish();

    void startAnim(float currDragLen, float bottomViewHeight);

}
