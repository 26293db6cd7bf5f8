/*
 * Runs the login screen against a local HTTP server on loopback port 8089. The server records the
 * decoded login form and always replies with a business error inside an HTTP 200 response. The
 * test then checks the request fields and that the error leaves no saved user and starts no next
 * screen. The server is shared by the class: it starts once before the tests and stops after them.
 */
package com.md.mddutytool.view.login;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.md.mddutytool.R;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Login against a server that records the request and answers with an error code. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {
    private static HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, so it is volatile to
     * make the write visible.
     */
    private static volatile String request;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        server.createContext("/app/doLogin", ex -> {
            // The \A delimiter makes next() return the whole body as one token.
            String form = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // Everything after the first '=' is decoded as one value, so the body is taken to
            // carry a single form field.
            request = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
            // The HTTP status is 200, but the code and msg in the body signal the failure the app
            // has to show.
            byte[] body = "{\"code\":500,\"msg\":\"系统维护中\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsMd5PasswordAndPushIdAndShowsAServerError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userId)).setText("1001");
        ((EditText) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        // Idles the main looper and sleeps 20 ms per round until the server's msg is toasted,
        // giving up after about 500 rounds.
        for (int i = 0; !"系统维护中".equals(ShadowToast.getTextOfLatestToast()); i++) {
            if (i > 500) fail("no error toast");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        JsonObject sent = JsonParser.parseString(request).getAsJsonObject();
        assertEquals("1001", sent.get("userNo").getAsString());
        // The password is not sent as typed; the test expects a fixed hex digest in its place.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", sent.get("password").getAsString());
        assertEquals(PushManager.getInstance().getClientid(login), sent.get("appClientId").getAsString());
        assertEquals("android", sent.get("phoneType").getAsString());
        // After the error the prompt stays empty, no user code is saved and no activity starts.
        assertEquals("", ((TextView) login.findViewById(R.id.promptText)).getText().toString());
        assertNull(SharedPreferencesUtils.getParam(login, "USER_CODE", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
