/*
 * Checks the app's entry flow against the backing server from AppTestBase: the launcher's welcome
 * screen passes to login, and login either stores the session in preferences and opens the main
 * tabs, or shows a prompt. Blank fields are caught on the device before anything is sent, and a
 * rejected password shows the server's message. Results are read back from the started-activity
 * record and the preference store.
 */
package com.md.mddutytool.view;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.md.mddutytool.AppTestBase;
import com.md.mddutytool.R;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.login.LoginActivity;
import com.md.mddutytool.view.main.MainTabPageActivity;
import com.md.mddutytool.view.welcom.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartLoginTest extends AppTestBase {

    @Test
    public void welcomeOpensLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent must resolve to the welcome screen, so the manifest's launcher entry
        // is checked too.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Runs the main looper two seconds ahead so the welcome screen's delayed step fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginWithRightPasswordOpensMainTabs() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userId)).setText("1001");
        ((EditText) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        // Login runs off the main thread, so the test polls until an activity start is recorded.
        waitFor("main tabs", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainTabPageActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", pref("USER_CODE"));
        // The password is not kept in preferences after a successful login.
        assertEquals("", pref("PASSWORD"));
        assertEquals("王明", pref("USER_NAME"));
        assertEquals("R001", pref("restaurantNo"));
        assertTrue(pref("token").length() > 0);
        // The duty-power flag, stored as the string "true", is what enables editing on the
        // schedule screen.
        assertEquals("true", pref("isDutyPower"));
        assertTrue(login.isFinishing());
    }

    /**
     * Reads a string preference, with "" when the key is absent.
     */
    private static String pref(String key) {
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void savedUserIsPrefilledAndEmptyFieldsPromptWithoutSending() throws Exception {
        loggedIn(false);
        // as an earlier version kept it: the screen shows it no more
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "PASSWORD", "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.userId);
        EditText pass = login.findViewById(R.id.pass);
        TextView prompt = login.findViewById(R.id.promptText);
        // The stored user code is filled in; the stored password is not.
        assertEquals("1001", user.getText().toString());
        assertEquals("", pass.getText().toString());

        // A user name of only a space counts as empty.
        user.setText(" ");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入用户名", prompt.getText().toString());
        user.setText("1001");
        pass.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入密码", prompt.getText().toString());
        // Had either been sent, the server's "wrong password" would replace the prompt.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码", prompt.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userId)).setText("1002");
        ((EditText) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        final TextView prompt = login.findViewById(R.id.promptText);
        waitFor("server message", () -> prompt.getText().length() > 0);
        assertEquals("用户名或密码错误", prompt.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login stores no user code.
        assertEquals("", pref("USER_CODE"));
    }
}
