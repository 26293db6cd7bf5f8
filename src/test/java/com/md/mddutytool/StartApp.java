/*
 * Drives the app from its launcher intent through each activity it opens, with native graphics so
 * the last screen can be drawn. It moves the main looper ahead in 50 steps of 100 ms, about 5
 * seconds of simulated time. Whenever the current activity has started another, that one is built
 * and becomes the current activity. Each screen entered is printed, and the decor view of the last
 * one is saved as a PNG.
 */
package com.md.mddutytool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.md.mddutytool.view.welcom.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README): launches the manifest's launcher activity against
 * the running backend stand-in, follows the activities it starts, prints each screen's texts and
 * writes the last screen to target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached before printing.
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        print(activity);
        for (int i = 0; i < 50; i++) {
            // idleFor moves the simulated clock ahead, so delayed posts such as the splash
            // screen's 1500 ms task fire within the first 15 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity consumes the recorded intent, so each started activity is
            // built once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The class comes from the intent's component name, and the intent itself is
                // passed on so its extras reach the new activity.
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                print(activity);
            }
        }
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height; a zero size would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown() is true only when the view and all its ancestors are visible, so hidden views
        // are skipped. A TextView subclass such as a button or edit text is handled here, and its
        // children are not walked.
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Prints the text if there is any, otherwise the hint in brackets; for example, an
            // empty field with hint Password prints [Password].
            if (text.length() > 0 || hint != null) {
                System.out.println("  " + (text.length() > 0 ? text : "[" + hint + "]"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
