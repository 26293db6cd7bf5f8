/*
 * Adds no behavior to SpannableString; it only gives this styled text its own type.
 */
package com.zallavia.ui.widget.segmented.utils;

import android.text.SpannableString;

/**
 * BootstrapTextView 显示的文本：普通文字与图标字符组成的可带样式文本。
 */
public class BootstrapText extends SpannableString {

    public BootstrapText(CharSequence source) {
        super(source);
    }
}
