/*
 * Text views that accept BootstrapText or a markdown string; the setters and the getter all allow
 * null.
 */
package com.zallavia.ui.widget.segmented.font;

import android.support.annotation.Nullable;

import com.zallavia.ui.widget.segmented.utils.BootstrapText;

public interface BootstrapTextView {
    @Nullable BootstrapText getBootstrapText();

    void setBootstrapText(@Nullable BootstrapText bootstrapText);

    void setMarkdownText(@Nullable String markDown);
}
