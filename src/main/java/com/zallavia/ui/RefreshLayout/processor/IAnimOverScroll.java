package com.zallavia.ui.RefreshLayout.processor;

/**
 * Animates over-scroll at the top or bottom for a given drag height and duration.
 */
public interface IAnimOverScroll {
    /**
     * @param dragHeight dragHeight
     * @param duration   duration
     */
    void animOverScrollTop(float dragHeight, int duration);

    /**
     * @param dragHeight dragHeight
     * @param duration   duration
     */
    void animOverScrollBottom(float dragHeight, int duration);
}
