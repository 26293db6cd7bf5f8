/*
 * Checks that EditTextItemListener, created with 500, reports an edit only after the text has
 * stayed unchanged for that long. The main looper's simulated clock is stepped by hand between
 * edits.
 */
package com.md.mddutytool.listener;

import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditTextItemListenerTest {

    @Test
    public void oneCallbackAfterTheLastEdit() {
        final List<String> finished = new ArrayList<>();
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.addTextChangedListener(new EditTextItemListener(500) {
            @Override
            public void onItemFinishEdit(Editable e) {
                finished.add(e.toString());
            }
        });
        // Each key comes 400 ms after the previous one, under the 500 ms delay, so each edit
        // postpones the callback and none fires yet.
        for (String key : new String[]{"1", "2", "5"}) {
            edit.getText().append(key);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertTrue(finished.isEmpty());
        // The last key came 400 ms ago; another 100 ms reaches 500 ms, and exactly one callback
        // reports the full text 125.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Collections.singletonList("125"), finished);

        // A later edit starts a new wait, and the second callback carries the whole text, 1250,
        // not just the added 0.
        edit.getText().append("0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, finished.size());
        assertEquals("1250", finished.get(1));

        // setText replaces the content, and the callback reports 7, the new text on its own.
        edit.setText("7");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("7", finished.get(2));
    }
}
