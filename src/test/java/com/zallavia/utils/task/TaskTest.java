/*
 * Runs the two task helpers on an executor that works on the calling thread. The background step
 * therefore finishes inside executeOnExecutor, and only the result callbacks wait for the main
 * looper to be idled. The tests check that a weak task skips both steps once its context reference
 * is cleared, and that AbstractTask routes a returned value to onSuccess and a thrown exception to
 * onError.
 */
package com.zallavia.utils.task;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * Runs each Runnable at once on the caller's thread, so doInBackground completes before
     * executeOnExecutor returns.
     */
    private static final Executor NOW = Runnable::run;
    private final List<String> calls = new ArrayList<>();

    private WeakAsyncTask<String, Void, String, StringBuilder> task(StringBuilder context) {
        return new WeakAsyncTask<String, Void, String, StringBuilder>(context) {
            @Override
            protected String doInBackground(StringBuilder ctx, String... params) {
                calls.add("work " + params[0]);
                // The result joins the context's text and the parameter, so "ctx:" and "a" give
                // "ctx:a".
                return ctx + params[0];
            }

            @Override
            protected void onPostExecute(StringBuilder ctx, String result) {
                calls.add("done " + result);
            }
        };
    }

    @Test
    public void weakTaskSkipsWorkOnceContextIsGone() {
        task(new StringBuilder("ctx:")).executeOnExecutor(NOW, "a");
        // onPostExecute is posted to the main looper, so it runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("work a", "done ctx:a"), calls);

        calls.clear();
        WeakAsyncTask<String, Void, String, StringBuilder> gone = task(new StringBuilder("ctx:"));
        // Clearing the context reference before execution makes the task run neither
        // doInBackground nor onPostExecute.
        gone.mContext.clear();
        gone.executeOnExecutor(NOW, "b");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void abstractTaskReportsSuccessOrError() {
        for (final String value : new String[]{"ok", null}) {
            // The first pass returns "ok" and the second throws. The order of the calls shows that
            // each result reaches the matching callback, in the order the tasks ran.
            new AbstractTask<String>(() -> {
                if (value == null) throw new IllegalStateException("boom");
                return value;
            }) {
                @Override
                protected void onSuccess(String result) {
                    calls.add("success " + result);
                }

                @Override
                protected void onError(Exception e) {
                    calls.add("error " + e.getMessage());
                }
            }.executeOnExecutor(NOW);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success ok", "error boom"), calls);
    }
}
