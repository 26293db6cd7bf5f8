/*
 * Title bar built in code. The constructor adds three children to this RelativeLayout: an image
 * pinned left, a single-line title centered in the bar, and a horizontal strip pinned right. The
 * setters forward to the left image and the title. addAction appends one view per Action to the
 * right strip, chooses between an image and a text view, and routes each click to performAction.
 */
package com.zallavia.ui.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧图片按钮，居中标题，右侧依次排列的动作（文字或图片）。
 */
public class TitleBar extends RelativeLayout {
    private ImageView mLeftImage;
    private TextView mTitleText;
    private LinearLayout mRightLayout;
    /**
     * Read only when a text action is created, so changing it later does not recolor actions that
     * are already added.
     */
    private int mActionTextColor = Color.WHITE;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels for the screen's density; for example, at density 2.0 this is
        // 24px.
        int padding = dp2px(12);

        mLeftImage = new ImageView(context);
        mLeftImage.setPadding(padding, 0, padding, 0);
        // Full height makes the whole height of the bar around the icon respond to clicks, not
        // just the icon itself.
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftImage, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setSingleLine();
        mTitleText.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centered on the whole bar, whatever the widths of the left image and the right actions.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightLayout, rightParams);
    }

    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    /**
     * 文字动作的颜色，对之后添加的动作生效
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
    }

    /**
     * 在右侧添加一个动作：getDrawable() 不为 0 时显示图片，否则显示文字；点击时调用 performAction
     */
    public void addAction(final Action action) {
        View view;
        // A drawable id of 0 means no image, since 0 is not a valid resource id; such an action
        // shows its text instead.
        if (action.getDrawable() != 0) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(action.getDrawable());
            view = img;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(mActionTextColor);
            view = text;
        }
        // Each action gets the same horizontal padding as the left image, which widens its touch
        // area.
        int padding = dp2px(12);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Actions appear left to right in the order they were added, each as tall as the bar.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12dp at density 2.625 is
        // 31.5, which becomes 32 rather than the 31 a plain cast would give.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 标题栏右侧的动作
     */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }
}
