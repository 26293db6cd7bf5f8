/*
 * Animations a refresh layout runs on its header and footer: returning, following a drag, hiding
 * by fling speed and moving into refresh or load.
 */
package com.zallavia.ui.RefreshLayout.processor;

public interface IAnimRefresh {
    void animHeadBack(boolean includeHeaderHeight);

    void scrollHeadByMove(float moveY);

    void animBottomBack(boolean includeBottomHeight);

    void scrollBottomByMove(float moveY);

    void animHeadHideByVy(int velocityY);

    void animBottomHideByVy(int velocityY);

    void animHeadToRefresh();

    void animBottomToLoad();
}
