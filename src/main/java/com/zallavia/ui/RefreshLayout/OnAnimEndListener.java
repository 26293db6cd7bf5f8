/*
 * Single callback run when a header's finishing animation ends.
 */
package com.zallavia.ui.RefreshLayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
