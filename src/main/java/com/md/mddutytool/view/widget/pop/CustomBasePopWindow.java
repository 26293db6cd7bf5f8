/*
 * Base class for popup windows. setWindowLayout inflates a layout as the window content, so
 * getContentView() can find its views afterwards. selectShowStyle then sets focus, outside-touch
 * dismissal and, optionally, size. show places the popup in the window that holds a parent view.
 */
package com.md.mddutytool.view.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 功能说明：弹框基类。子类先 setWindowLayout 设置内容布局，再 selectShowStyle 选择弹出方式，
 * 之后 getContentView() 即可查找布局中的控件。
 */
public class CustomBasePopWindow extends PopupWindow {
    /**
     * 弹框所在的界面（Activity 或其他 Context），子类用它打开对话框、启动页面
     */
    protected Context mContext;

    public CustomBasePopWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 加载布局作为弹框内容
     */
    public void setWindowLayout(int layoutId) {
        // With a null parent, the layout_width and layout_height of the layout's root are not
        // applied, so the popup's size comes from setWidth and setHeight instead.
        View contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(contentView);
    }

    /**
     * 弹出方式
     * 1 可获取焦点（内容可输入），点击弹框外部关闭
     */
    public void selectShowStyle(int style) {
        // Only style 1 changes anything; any other value leaves focus, outside touch and
        // background as they were.
        if (style == 1) {
            setFocusable(true);
            setOutsideTouchable(true);
            // 有背景时点击外部才能关闭
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 弹出方式加宽高（-1 MATCH_PARENT，-2 WRAP_CONTENT）
     */
    public void selectShowStyle(int style, int width, int height) {
        // The style is applied before the size, and the width and height are set even when the
        // style is not 1.
        selectShowStyle(style);
        setWidth(width);
        setHeight(height);
    }

    /**
     * 在 parent 所在窗口中按 gravity 和偏移显示
     */
    public void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}
