/*
 * Keeps one GradientDrawable per view and rebuilds the color, radius and background after each
 * setter. Because of that, the two settings can be made in either order.
 */
package com.zallavia.ui.round;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 圆角控件的背景：按背景色和圆角半径（px）生成 GradientDrawable 设为控件背景。
 */
public class KHRoundViewDelegate {
    private final View mView;
    private final GradientDrawable mBackground = new GradientDrawable();
    /**
     * Both values start at 0; after setCornerRadius alone, the color is 0, which is fully
     * transparent.
     */
    private int mBackgroundColor;
    private int mCornerRadius;

    public KHRoundViewDelegate(View view) {
        this.mView = view;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        updateBackground();
    }

    public void setCornerRadius(int cornerRadius) {
        this.mCornerRadius = cornerRadius;
        updateBackground();
    }

    private void updateBackground() {
        mBackground.setColor(mBackgroundColor);
        mBackground.setCornerRadius(mCornerRadius);
        // The same drawable object is set each time, carrying the latest color and radius.
        mView.setBackground(mBackground);
    }
}
