/*
 * Covers the main tab screen: calendar marks from the seeded shifts, the message list, the user
 * cache filled on start, opening a day's schedule and the duty aide, the year panel with its Back
 * handling, and logout to the login screen. Each test opens MainTabPageActivity with the user
 * already logged in. Days are chosen by weekday within the current month, since the seed's shifts
 * follow weekdays. dayOf, cell and fill find a day's cell and read its text and colour; fill reads
 * a plain colour, or the colour inside the frame on the selected day.
 */
package com.md.mddutytool.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.md.mddutytool.AppTestBase;
import com.md.mddutytool.R;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAideActivity;
import com.md.mddutytool.view.aide.fragment.DutyAideDetailFragment;
import com.md.mddutytool.view.aide.fragment.DutyFillSalesGcFragment;
import com.md.mddutytool.view.login.LoginActivity;
import com.md.mddutytool.view.main.MainActivity;
import com.md.mddutytool.view.main.MainTabPageActivity;
import com.md.mddutytool.view.schedule.ScheduleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabTest extends AppTestBase {

    /**
     * The login flag is set before the activity is built.
     */
    private static MainTabPageActivity openMainTab() {
        loggedIn(true);
        return Robolectric.buildActivity(MainTabPageActivity.class).setup().get();
    }

    /** The day cell of the shown month whose content description is the day number. */
    private static TextView cell(View calendar, int day) {
        ArrayList<View> found = new ArrayList<>();
        calendar.findViewsWithText(found, String.valueOf(day), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            if (v.getContentDescription().toString().equals(String.valueOf(day))) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    /**
     * Walks from the 1st to the first date with that weekday, so the result is always between 1
     * and 7.
     */
    private static int dayOf(int weekDay) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        while (c.get(Calendar.DAY_OF_WEEK) != weekDay) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /** A marked cell's colour; the selected day (today on start) has it inside a frame. */
    private static int fill(View cell) {
        Drawable d = cell.getBackground();
        // A framed cell's GradientDrawable holds its fill as a ColorStateList, whose default
        // colour is used.
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : ((GradientDrawable) d).getColor().getDefaultColor();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void mainTabShowsShiftDaysMessagesAndCachesUsers() throws Exception {
        final MainTabPageActivity main = openMainTab();
        final View calendar = main.findViewById(R.id.calendarView);
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        // A newline in the cell text means the shift mark has been added under the day number.
        waitFor("shift marks", () -> text(cell(calendar, dayOf(Calendar.MONDAY))).contains("\n"));
        // 1001 is duty manager on weekdays, has another shift on Saturdays and none on Sundays.
        TextView monday = cell(calendar, dayOf(Calendar.MONDAY));
        TextView saturday = cell(calendar, dayOf(Calendar.SATURDAY));
        assertEquals(dayOf(Calendar.MONDAY) + "\n值", text(monday));
        // Weekday duty and Saturday's other shift use different mark texts and different fill
        // colours.
        assertEquals(0xFFFFCC80, fill(monday));
        assertEquals(dayOf(Calendar.SATURDAY) + "\n班", text(saturday));
        assertEquals(0xFFBBDEFB, fill(saturday));
        assertEquals(String.valueOf(dayOf(Calendar.SUNDAY)), text(cell(calendar, dayOf(Calendar.SUNDAY))));

        // The seed has six messages; once the adapter holds them, the list is laid out below so
        // row 0 has a holder.
        waitFor("messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("通知", text(row.findViewById(R.id.tv_title)));
        assertEquals("今晚21:00盘点，请提前安排人手", text(row.findViewById(R.id.tv_des)));

        // The users fetched on start are cached as JSON; user 1003's phone shows the fetch has
        // completed.
        waitFor("users info", () -> ((String) SharedPreferencesUtils.getParam(main, "usersInfo", "")).contains("13800000003"));
    }

    @Test
    public void mainActivityOnItsOwnLoadsTheShiftDaysToo() throws Exception {
        loggedIn(true);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same marks appear when MainActivity runs on its own.
        waitFor("shift marks", () -> text(cell(main.findViewById(R.id.calendarView), dayOf(Calendar.MONDAY))).endsWith("值"));
    }

    @Test
    public void tappingADayOpensItsScheduleAndDutyTodayOpensTheAide() throws Exception {
        MainTabPageActivity main = openMainTab();
        int day = dayOf(Calendar.WEDNESDAY);
        cell(main.findViewById(R.id.calendarView), day).performClick();
        // The tap starts ScheduleActivity, passing the chosen day as a Date extra; only the day
        // part is compared.
        Intent schedule = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()),
                new SimpleDateFormat("yyyy-MM-dd").format((Date) schedule.getSerializableExtra("data")));

        // Work posted by the previous click runs before the next view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fl_duty_today).performClick();
        Intent aide = shadowOf(main).getNextStartedActivity();
        assertEquals(DutyAideActivity.class.getName(), aide.getComponent().getClassName());
        // The captured intent is used to build the aide, so its title extra reaches the title bar.
        DutyAideActivity opened = Robolectric.buildActivity(DutyAideActivity.class, aide).setup().get();
        ArrayList<View> title = new ArrayList<>();
        opened.mTitleBar.findViewsWithText(title, "值班助手提醒", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
        // The first two pages load at once: a reply left in flight would land in the next test.
        waitFor("the aide's first two pages", () -> {
            int rows = 0;
            for (Fragment f : opened.getSupportFragmentManager().getFragments()) {
                if (f instanceof DutyAideDetailFragment) rows += ((DutyAideDetailFragment) f).getmAdapter().getData().size();
                if (f instanceof DutyFillSalesGcFragment) rows += ((DutyFillSalesGcFragment) f).getmAdapter().getData().size();
            }
            // Five messages and fourteen Sales/GC rows, plus the cached dessert list.
            return rows == 5 + 14 && ((String) SharedPreferencesUtils.getParam(opened, "offlineDesert", "")).contains("圣代");
        });
    }

    @Test
    public void yearTitlePicksAnotherMonthAndTodayReturns() {
        MainTabPageActivity main = openMainTab();
        TextView big = main.findViewById(R.id.tv_big);
        ViewGroup calendar = main.findViewById(R.id.calendarView);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        String today = year + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        assertEquals(today, text(big));

        // Tapping the title opens the year panel, and the title shows the year alone.
        big.performClick();
        assertEquals(String.valueOf(year), text(big));
        ArrayList<View> found = new ArrayList<>();
        calendar.findViewsWithText(found, ">", View.FIND_VIEWS_WITH_TEXT);
        // ">" moves the panel to the next year.
        found.get(0).performClick();
        assertEquals(String.valueOf(year + 1), text(big));
        found.clear();
        calendar.findViewsWithText(found, "3月", View.FIND_VIEWS_WITH_TEXT);
        // Choosing March closes the panel on that month, with day 1 selected and no screen opened.
        found.get(0).performClick();
        assertEquals((year + 1) + "年3月", text(big));
        assertTrue(cell(calendar, 1).isSelected());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        // fl_current brings the calendar back to today's month and selects today's cell.
        main.findViewById(R.id.fl_current).performClick();
        assertEquals(today, text(big));
        assertTrue(cell(calendar, now.get(Calendar.DAY_OF_MONTH)).isSelected());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife re-enable clicks for the next test
    }

    @Test
    public void backClosesTheYearPanelFirstThenTheScreen() {
        MainTabPageActivity main = openMainTab();
        TextView big = main.findViewById(R.id.tv_big);
        String title = text(big);
        big.performClick();
        // the first Back only closes the panel, the second closes the screen
        for (int press = 1; press <= 2; press++) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(((CalendarView) main.findViewById(R.id.calendarView)).isYearSelectLayoutVisible());
            assertEquals(title, text(big));
            assertEquals(press == 2, main.isFinishing());
        }
    }

    @Test
    public void myInfoShowsTheUserAndLogoutReturnsToAnEmptyPassword() {
        MainTabPageActivity main = openMainTab();
        assertEquals("王明", text(main.findViewById(R.id.user_name)));
        assertEquals("1001", text(main.findViewById(R.id.user_code)));

        // Logout clears the stored password, finishes this screen and starts LoginActivity.
        main.findViewById(R.id.login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SharedPreferencesUtils.getParam(main, "PASSWORD", null));
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The login form is filled with the user id but not the password.
        assertEquals("1001", ((EditText) login.findViewById(R.id.userId)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.pass)).getText().toString());
    }
}
