package com.md.mddutytool.view;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.md.mddutytool.AppTestBase;
import com.md.mddutytool.R;
import com.md.mddutytool.view.login.LoginActivity;
import com.md.mddutytool.view.main.MainTabPageActivity;
import com.md.mddutytool.view.welcom.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartLoginTest extends AppTestBase {

    @Test
    public void welcomeOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginWithRightPasswordOpensMainTabs() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userId)).setText("1001");
        ((EditText) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("main tabs", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainTabPageActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
