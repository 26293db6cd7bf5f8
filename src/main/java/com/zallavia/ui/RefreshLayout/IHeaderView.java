/*
 * Callbacks a pull-down header view receives; unlike the footer's, its onFinish takes a listener
 * to call when the end animation is over.
 */
package com.zallavia.ui.RefreshLayout;

import android.view.View;

public interface IHeaderView {
    /**
     * view
     * @return View
     */
    View getView();

    void reset();

    void onPullingDown(float dy, float currDragLen, float fraction);

    void onPullReleasing(float dy, float currDragLen, float fraction);

    void onFinish(final OnAnimEndListener animEndListener);

    void startAnim(float currDragLen, float headViewHeight);

}
