/*
 * TextView whose background is drawn by a KHRoundViewDelegate created together with the view.
 */
package com.zallavia.ui.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角背景的 TextView，背景色和圆角通过 getDelegate() 设置。
 */
public class KHRoundTextView extends TextView {
    private final KHRoundViewDelegate delegate;

    public KHRoundTextView(Context context) {
        // Routes through the two-argument constructor with null attributes, so both paths create
        // the delegate.
        this(context, null);
    }

    public KHRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new KHRoundViewDelegate(this);
    }

    public KHRoundViewDelegate getDelegate() {
        return delegate;
    }
}
