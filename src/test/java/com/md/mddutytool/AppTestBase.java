package com.md.mddutytool;

import android.content.Context;
import android.os.Looper;

import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test class against a fresh backend stand-in on the port of the app's nx_api_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static HttpServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(8089, Paths.get("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop(0);
    }

    /** Lets ButterKnife's click guard re-enable itself, or the next test's first click is lost. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores what a successful login of the seed's duty manager 1001 stores. */
    protected static void loggedIn(boolean dutyPower) {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(c, "USER_CODE", "1001");
        SharedPreferencesUtils.setParam(c, "USER_NAME", "王明");
        SharedPreferencesUtils.setParam(c, "restaurantNo", "R001");
        SharedPreferencesUtils.setParam(c, "token", "t");
        SharedPreferencesUtils.setParam(c, "isDutyPower", String.valueOf(dutyPower));
    }

    /** Idles the main looper until the condition holds: replies arrive on the io thread first. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
