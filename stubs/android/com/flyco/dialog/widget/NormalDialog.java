// Stand-in for FlycoDialog's NormalDialog: only the members this project calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * 内容文字 + 左右两个按钮（左 取消 = android.R.id.button2，右 确定 = android.R.id.button1）。
 * 按钮的监听在点击时才读取，所以 show() 之后再 setOnBtnClickL 也有效；未设置监听时点击只关闭对话框。
 */
public class NormalDialog extends Dialog {
    private final TextView mTvContent;
    private OnBtnClickL mOnBtnLeftClickL;
    private OnBtnClickL mOnBtnRightClickL;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        // No title row is built here; the library's NormalDialog shows a title above the content
        // by default.
        mTvContent = new TextView(context);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setPadding(0, pad / 2, 0, pad);
        root.addView(mTvContent);

        LinearLayout btns = new LinearLayout(context);
        btns.addView(newButton(context, android.R.id.button2, "取消", true),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btns.addView(newButton(context, android.R.id.button1, "确定", false),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(btns);
        setContentView(root);
    }

    private Button newButton(Context context, int id, String text, final boolean left) {
        Button btn = new Button(context);
        btn.setId(id);
        btn.setText(text);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBtnClickL l = left ? mOnBtnLeftClickL : mOnBtnRightClickL;
                if (l != null) {
                    l.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        return btn;
    }

    public NormalDialog content(String content) {
        mTvContent.setText(content);
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL left, OnBtnClickL right) {
        mOnBtnLeftClickL = left;
        mOnBtnRightClickL = right;
    }
}
