/*
 * Sends push intents to DemoIntentService through a ServiceController and checks the effects. A
 * pass-through payload starts WelcomeActivity with the payload's page value. Of two notification
 * titles, only the one ending in a tab is spoken. The service handles intents on its own worker
 * thread, so results are polled with waitFor until they appear.
 */
package com.md.mddutytool.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.igexin.sdk.GTIntentService;
import com.md.mddutytool.view.welcom.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A push is an intent sent to the manifest's DemoIntentService, handled on its worker thread. */
@RunWith(RobolectricTestRunner.class)
public class DemoIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created on the first push and reused, so startId numbers the pushes 1, 2 and so on within
     * one test.
     */
    private ServiceController<DemoIntentService> service;
    private int startId;

    /** Sends one push; pushes go to one service instance, so its worker handles them in order. */
    private void push(Intent extras) throws Exception {
        if (service == null) {
            // Throws NameNotFoundException if the manifest does not declare DemoIntentService,
            // before any service is built.
            app.getPackageManager().getServiceInfo(new ComponentName(app, DemoIntentService.class), 0);
            service = Robolectric.buildService(DemoIntentService.class).create();
        }
        // Each call delivers the intent with a new startId, as the system does for each separate
        // start request.
        service.withIntent(extras).startCommand(0, ++startId);
    }

    /**
     * Only sleeps between checks and never idles the main looper, failing after 10 seconds.
     */
    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    @Test
    public void passThroughMessageOpensWelcomeWithPage() throws Exception {
        // The payload is UTF-8 JSON bytes; its page value should arrive as the name extra of the
        // started activity.
        push(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_TRANSMIT)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, "{\"page\":\"duty\"}".getBytes(StandardCharsets.UTF_8)));
        waitFor("started activity", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("duty", started.getStringExtra("name"));
        // NEW_TASK is required when an activity is started from a service rather than from another
        // activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void onlyNotificationTitleEndingInTabIsSpoken() throws Exception {
        // Pushed first so that, since pushes are handled in order, any speech it caused would come
        // before the second title's and show up in the spoken list.
        push(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_NOTIFICATION_ARRIVED)
                .putExtra(GTIntentService.EXTRA_TITLE, "不要播报哦"));
        push(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_NOTIFICATION_ARRIVED)
                .putExtra(GTIntentService.EXTRA_TITLE, "小Mai提醒\t今日Sales达标哦\t"));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        waitFor("speech", () -> shadowOf(tts).getLastSpokenText() != null);
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        // A single entry for the second title: the tabs are gone, Sales has become sale's, and a
        // space has been added before the final 哦.
        assertEquals(Collections.singletonList("小Mai提醒今日sale's达标 哦"), spoken);
    }
}
