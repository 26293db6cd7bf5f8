package com.zallavia.ui.RefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载的容器。触摸处理由 processor 包中的 Decorator 链完成，
 * 各环节通过 CoContext 共享本布局的状态。
 */
public class KHRefreshLayout extends FrameLayout {

    public KHRefreshLayout(Context context) {
        super(context);
    }

    public KHRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decorator 链共享的布局上下文
     */
    public class CoContext {
    }
}
