/*
 * Debounces typing: each afterTextChanged cancels the pending Runnable and posts it again
 * delayMillis later, so onItemFinishEdit runs once the text stops changing for that long, with the
 * latest Editable.
 */
package com.md.mddutytool.listener;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public abstract class EditTextItemListener implements TextWatcher {


    private int delayMillis = 3000;

    public EditTextItemListener() {
    }

    public EditTextItemListener(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * new Handler() binds to the constructing thread's Looper, so build this listener on such a
     * thread; onItemFinishEdit then runs there.
     */
    Handler handler = new Handler();
    private Runnable delayRun;
    private Editable lastEdit;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    System.out.println(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable edit) {
        // setText replaces the Editable, so the callback reports the latest one.
        lastEdit = edit;
        if (delayRun != null) {
            handler.removeCallbacks(delayRun);
        } else {
            // The Runnable is built once and reused so that removeCallbacks can find and cancel
            // the earlier post.
            delayRun = new Runnable() {
                @Override
                public void run() {
                    onItemFinishEdit(lastEdit);
                }
            };
        }
        handler.postDelayed(delayRun, delayMillis);
    }


    public abstract void onItemFinishEdit(Editable edit);


}
