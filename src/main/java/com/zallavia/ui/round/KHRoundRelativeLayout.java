/*
 * RelativeLayout whose background is drawn by a KHRoundViewDelegate created together with the
 * view.
 */
package com.zallavia.ui.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角背景的 RelativeLayout，背景色和圆角通过 getDelegate() 设置。
 */
public class KHRoundRelativeLayout extends RelativeLayout {
    private final KHRoundViewDelegate delegate;

    public KHRoundRelativeLayout(Context context) {
        // The one-argument constructor passes a null AttributeSet to the two-argument one, so the
        // delegate is created in a single place.
        this(context, null);
    }

    public KHRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new KHRoundViewDelegate(this);
    }

    public KHRoundViewDelegate getDelegate() {
        return delegate;
    }
}
