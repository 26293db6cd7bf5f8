/*
 * Drives the schedule screen and the Sales/GC adjust screen through Robolectric against the
 * backing server that AppTestBase sets up, checking the rows the three schedule tabs render, the
 * edit and add popups, deletion, calls and rate adjustments. Each schedule test opens its own
 * future Monday through monday(n) and open(), so edits in one test do not shift another's rows.
 * Rows are read by laying each RecyclerView out on a tall canvas and joining the visible texts of
 * every item. The screen posts a MsgEvent holding the insert/delete difference before it reloads.
 * onDiff keeps that map in diff, and awaitReload and the asserts read it back.
 */
package com.md.mddutytool.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.md.mddutytool.AppTestBase;
import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.model.entity.MsgEvent;
import com.md.mddutytool.model.entity.Schedule;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.salesgc.adjust.SalesGCAdjustActivity;
import com.md.mddutytool.view.schedule.ScheduleActivity;
import com.md.mddutytool.view.schedule.fragment.ScheduleByJobFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByNameFragment;
import com.md.mddutytool.view.schedule.fragment.ScheduleByTimeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The schedule screen, its edit / add popup and the Sales/GC adjust screen. */
public class ScheduleJobsTest extends AppTestBase {
    /**
     * Tab classes in the order of the "way" argument: way 1 maps to index 0, so tab(a, 2) finds
     * the by-time fragment.
     */
    private static final Class<?>[] TABS = {ScheduleByNameFragment.class, ScheduleByTimeFragment.class, ScheduleByJobFragment.class};
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by a test, so close() can tear each activity down even when an
     * assertion fails midway.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Last difference map received on the bus, with the keys "toInsert", "toDelete" and
     * "toShowData"; it stays null until a commit or delete posts one.
     */
    private Map<String, List<Schedule>> diff;

    /**
     * Receives every MsgEvent posted while the test is registered. Events without data are skipped
     * so that they do not wipe the last difference.
     */
    @Subscribe
    public void onDiff(MsgEvent e) {
        if (e.getData() != null) diff = (Map<String, List<Schedule>>) e.getData();
    }

    @Before
    public void listen() {
        // Registration must happen before the activity is opened, or the event sent on the first
        // commit would be missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // Unregistering first stops a later test's events from reaching this instance's stale
        // diff.
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** The n-th Monday after today: every seed shift works on Mondays; each test edits its own day. */
    private static Calendar monday(int n) {
        // Starts from the current day so that the result always lies in the future, which editing
        // requires.
        Calendar c = Calendar.getInstance();
        // The do-while moves at least one day, so if today is a Monday the result is next Monday,
        // never today.
        do c.add(Calendar.DAY_OF_MONTH, 1); while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        // Example: n = 2 returns the third Monday after today, 14 days past the first.
        c.add(Calendar.DAY_OF_MONTH, 7 * n);
        return c;
    }

    /**
     * Builds the schedule screen for the given day, passed under the "data" extra, and blocks
     * until it is usable.
     */
    private ScheduleActivity open(Calendar day) throws Exception {
        ActivityController<ScheduleActivity> c = Robolectric.buildActivity(ScheduleActivity.class,
                new Intent(app, ScheduleActivity.class).putExtra("data", day.getTime())).setup();
        opened.add(c);
        final ScheduleActivity a = c.get();
        // The screen is only ready once all three tab fragments are attached and the user and post
        // lists have been stored in preferences; the popups read those lists.
        waitFor("schedule, users and posts", () -> a.getSupportFragmentManager().getFragments().size() == 3
                && !"".equals(SharedPreferencesUtils.getParam(a, "dutyUsers", ""))
                && !"".equals(SharedPreferencesUtils.getParam(a, "allPost", "")));
        return a;
    }

    /**
     * Returns the root view of the fragment for way 1 to 3, or null when that fragment is not
     * attached.
     */
    private static View tab(ScheduleActivity a, int way) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getClass() == TABS[way - 1]) return f.getView();
        return null;
    }

    /**
     * Forces a 1080 by 20000 px layout so every adapter position gets a bound view holder. Without
     * it, findViewHolderForAdapterPosition would return null for rows off screen.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Each row's visible texts joined by "|". */
    private static List<String> rows(View root, int id) {
        RecyclerView rv = list(root, id);
        List<String> rows = new ArrayList<>();
        // substring(1) drops the leading '|' that texts() writes before the first text, so a shift
        // row reads "07:00-11:00|post" and a group header is just the name.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) rows.add(texts(rv.findViewHolderForAdapterPosition(p).itemView, new StringBuilder()).substring(1));
        return rows;
    }

    /**
     * Walks the view tree depth first, appending each visible TextView's text in child order.
     * Hidden or gone texts are left out, which is how collapsed or hidden parts vanish from a row
     * string.
     */
    private static String texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append('|').append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        return sb.toString();
    }

    private static List<String> rows(ScheduleActivity a, int way) {
        return rows(tab(a, way), R.id.recycler_view);
    }

    /**
     * Finds the row by its joined text, long-presses it and returns the popup it opens. A row that
     * is not present gives index -1, and the lookup then fails with a null view holder.
     */
    private View longPress(ScheduleActivity a, int way, String row) {
        View root = tab(a, way);
        list(root, R.id.recycler_view).findViewHolderForAdapterPosition(rows(root, R.id.recycler_view).indexOf(row)).itemView.performLongClick();
        idle();
        return popup().getContentView();
    }

    /**
     * Robolectric records the last shown PopupWindow; comparing it before and after an action
     * shows whether a new one opened.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index 0 to 3 selects one of the four content fields of the edit popup; which field holds
     * what depends on the tab the popup came from.
     */
    private static TextView field(View popup, int i) {
        return popup.findViewById(new int[]{R.id.tv_content_0, R.id.tv_content_1, R.id.tv_content_2, R.id.tv_content_3}[i]);
    }

    /**
     * Joins the first n field texts with spaces, for example "08:00 16:00 <post>" for n = 3 in the
     * by-name popup.
     */
    private static String fields(View popup, int n) {
        String t = "";
        for (int i = 0; i < n; i++) t += " " + field(popup, i).getText();
        return t.substring(1);
    }

    /** Opens the half-hour picker from the field and confirms hour:(half ? 30 : 00). */
    private static void pickTime(TextView field, int hour, int half) {
        field.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The wheel row is reached from the positive button: up two parents, then that container's
        // second child. Wheel 0 takes the hour and wheel 2 the half (0 or 1); wheel 1 is left
        // alone.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.button1).getParent()).getParent()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(2)).setValue(half);
        d.findViewById(android.R.id.button1).performClick();
        idle();
    }

    /** Opens the field's list popup and picks the row at index. */
    private void pickList(TextView field, int index) {
        field.performClick();
        idle();
        // The picker popup's own RecyclerView is laid out the same way so that the chosen index
        // always has a view holder to click.
        list(popup().getContentView(), R.id.recyclerview).findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    /**
     * Clicks android.R.id.button1 (positive) or button2 (negative) on the newest dialog and lets
     * the result run.
     */
    private static void confirm(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    /** Waits until the screen has loaded the saved day from the server again. */
    private void awaitReload(ScheduleActivity a) throws Exception {
        // After a reload the activity holds a new list object, so it no longer is the "toShowData"
        // list sent with the last difference. diff must already be set when this is called.
        waitFor("reload", () -> a.getScheduleList() != diff.get("toShowData"));
    }

    /** Commits, waits for the reload and returns the tab's rows, which hold the expected row. */
    private List<String> commitAndReload(View popup, ScheduleActivity a, int way, String expectedRow) throws Exception {
        // The commit posts the difference first, so diff is up to date before awaitReload compares
        // against it.
        popup.findViewById(R.id.tv_commit).performClick();
        idle();
        awaitReload(a);
        List<String> rows = rows(a, way);
        // The failure message prints the whole row list so that a mismatch shows what the tab
        // rendered instead.
        assertTrue(rows + " lacks " + expectedRow, rows.contains(expectedRow));
        return rows;
    }

    /** The sorted start times of the half-hour slots of a difference list. */
    private static String begins(List<Schedule> slots) {
        // Each difference entry is one half-hour slot, so a shift from 12:30 to 16:00 yields seven
        // begin times, 12:30 through 15:30.
        List<String> b = new ArrayList<>();
        for (Schedule s : slots) b.add(s.getDbeginTime());
        java.util.Collections.sort(b);
        return b.toString();
    }

    @Test
    public void scheduleTabsShowGroupsMergedShiftsAndTotals() throws Exception {
        // Seed data holds four people whose shifts all fall on Mondays, which is why the very next
        // Monday is used for the read-only checks.
        loggedIn(true);
        ScheduleActivity a = open(monday(0));
        // By name: a header row per person, followed by that person's merged shifts as
        // "start-end|post".
        assertEquals(Arrays.asList("李娜", "07:00-11:00|收银", "11:00-15:00|大堂", "王明", "08:00-16:00|值班经理",
                "张伟", "10:00-18:30|厨房", "赵敏", "15:00-21:00|收银"), rows(a, 1));
        List<String> byTime = rows(a, 2);
        // By time: an hourly total row "start-end|Prediction: sales/GC" is followed by one row per
        // person on duty that hour.
        assertEquals(Arrays.asList("07:00-08:00|预计值：560.0/20", "07:00|李娜 ➞ 收银", "08:00-09:00|预计值：1200.0/45",
                "08:00|李娜 ➞ 收银", "08:00|王明 ➞ 值班经理"), byTime.subList(0, 5));
        assertEquals("20:00|赵敏 ➞ 收银", byTime.get(byTime.size() - 1));
        // The by-time header shows the day's total predicted sales and GC as "sales/GC".
        assertEquals("19440/645", ((TextView) tab(a, 2).findViewById(R.id.tv_gc_sales)).getText().toString());
        // By job: a header per post, followed by its shifts as "start-end|person".
        assertEquals(Arrays.asList("厨房", "10:00-18:30|张伟", "大堂", "11:00-15:00|李娜", "收银", "07:00-11:00|李娜",
                "15:00-21:00|赵敏", "值班经理", "08:00-16:00|王明"), rows(a, 3));
        // With duty power and a future date, the add button shows on all three tabs.
        for (int way = 1; way <= 3; way++) assertEquals(View.VISIBLE, tab(a, way).findViewById(R.id.iv_add).getVisibility());
        // a group collapses and expands again; its arrow shows the new state at once
        for (String second : new String[]{"王明", "07:00-11:00|收银"}) {
            ImageView sw = list(tab(a, 1), R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_switch);
            sw.performClick();
            assertEquals(second.equals("王明") ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up, shadowOf(sw.getDrawable()).getCreatedFromResId());
            assertEquals(second, rows(a, 1).get(1));
        }
        // a touch that the list takes over (cancel) leaves the row white
        View row = list(tab(a, 1), R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView;
        // DOWN followed by CANCEL simulates a gesture the list intercepts; the row must not keep
        // the pressed colour.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        assertEquals(ContextCompat.getColor(app, R.color.White), ((ColorDrawable) row.getBackground()).getColor());
        // a page that the pager rebuilds shows its list again
        List<String> byName = rows(a, 1), byJob = rows(a, 3);
        TabLayout tabs = a.findViewById(R.id.tl_tab);
        // Moving to the job tab and back makes the pager rebuild pages; the lists must match what
        // was read before the switch.
        for (int way : new int[]{1, 3, 1}) {
            tabs.getTabAt(way - 1).select();
            idle();
            assertEquals(way == 1 ? byName : byJob, rows(a, way));
        }
    }

    @Test
    public void editingNeedsAFutureDateAndDutyPower() throws Exception {
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -1);
        // Three blocked cases: no duty power on a future Monday, duty power today, and duty power
        // yesterday.
        Object[][] cases = {{false, monday(0)}, {true, Calendar.getInstance()}, {true, past}};
        for (Object[] c : cases) {
            loggedIn((Boolean) c[0]);
            ScheduleActivity a = open((Calendar) c[1]);
            for (int way = 1; way <= 3; way++) assertEquals(View.GONE, tab(a, way).findViewById(R.id.iv_add).getVisibility());
            PopupWindow before = popup();
            list(tab(a, 1), R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView.performLongClick();
            tab(a, 2).findViewById(R.id.tv_gc_sales).performClick();
            idle();
            // An unchanged latest popup proves the long press opened nothing; the null next
            // activity proves the total did not launch the adjust screen.
            assertSame(before, popup());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void editPopupChangesTimesSavesTheDifferenceAndRefreshes() throws Exception {
        loggedIn(true);
        // Week 1 keeps this test's edits away from the Monday the read-only tests inspect.
        ScheduleActivity a = open(monday(1));
        View p = longPress(a, 1, "08:00-16:00|值班经理");
        // A by-name popup holds start, end and post; the fourth field is hidden.
        assertEquals("08:00 16:00 值班经理", fields(p, 3));
        assertEquals(View.GONE, p.findViewById(R.id.viewgroup_content_3).getVisibility());
        // Sets the end to 12:30 (hour 12, half 1).
        pickTime(field(p, 1), 12, 1);
        assertEquals("12:30", field(p, 1).getText().toString());
        // Cutting the end from 16:00 to 12:30 shows up by time as this person's 12:00 row.
        commitAndReload(p, a, 2, "12:00|王明 ➞ 值班经理");
        // Only the removed slots are deleted, seven of them from 12:30 up to 15:30; nothing is
        // inserted.
        assertEquals("[12:30, 13:00, 13:30, 14:00, 14:30, 15:00, 15:30]", begins(diff.get("toDelete")));
        assertTrue(diff.get("toInsert").isEmpty());
        // the reloaded day: hourly rows and full totals by time, merged shifts by name
        assertEquals("19440/645", ((TextView) tab(a, 2).findViewById(R.id.tv_gc_sales)).getText().toString());
        assertEquals("08:00-12:30|值班经理", rows(a, 1).get(4));
        assertTrue(rows(a, 3).contains("08:00-12:30|王明"));

        // by post: times and name; picking 张伟 for 赵敏's shift
        p = longPress(a, 3, "15:00-21:00|赵敏");
        assertEquals("15:00 21:00 赵敏", fields(p, 3));
        // Index 2 in the person list is the person placed into the 15:00-21:00 shift, as the
        // reload shows.
        pickList(field(p, 2), 2);
        assertFalse(commitAndReload(p, a, 3, "15:00-21:00|张伟").contains("15:00-21:00|赵敏"));
        // by time (hourly rows): name and post only
        p = longPress(a, 2, "07:00|李娜 ➞ 收银");
        // A popup opened from an hourly row carries only person and post, and the third field
        // group is hidden.
        assertEquals("李娜 收银", fields(p, 2));
        assertEquals(View.GONE, p.findViewById(R.id.viewgroup_content_2).getVisibility());
        pickList(field(p, 1), 3);
        // Changing the post of the 07:00 hour splits the merged 07:00-11:00 shift into a one-hour
        // block with the new post and 08:00-11:00 with the old one.
        assertTrue(commitAndReload(p, a, 1, "07:00-08:00|大堂").contains("08:00-11:00|收银"));
        // One hour is two half-hour slots, so two entries are inserted.
        assertEquals(2, diff.get("toInsert").size());
    }

    @Test
    public void endBeforeStartTurnsRedAndBlocksTheCommit() throws Exception {
        loggedIn(true);
        ScheduleActivity a = open(monday(2));
        int red = ContextCompat.getColor(app, R.color.Red);
        View p = longPress(a, 1, "10:00-18:30|厨房");
        PopupWindow pw = popup();
        // Moves the end to 09:00, before the 10:00 start, so both times turn red.
        pickTime(field(p, 1), 9, 0);
        assertEquals(red, field(p, 0).getCurrentTextColor());
        assertEquals(red, field(p, 1).getCurrentTextColor());
        p.findViewById(R.id.tv_commit).performClick();
        idle();
        // An invalid commit still closes the popup, posts an empty difference and reloads, and the
        // shift stays as it was.
        assertFalse(pw.isShowing());
        assertTrue(diff.get("toInsert").isEmpty() && diff.get("toDelete").isEmpty());
        awaitReload(a);
        assertTrue(rows(a, 1).contains("10:00-18:30|厨房"));
        // a valid order again restores the colour and lets the commit through
        p = longPress(a, 1, "10:00-18:30|厨房");
        pickTime(field(p, 1), 9, 0);
        // Changing another field while the order is still wrong keeps the end red.
        pickList(field(p, 2), 2);
        assertEquals(red, field(p, 1).getCurrentTextColor());
        pickTime(field(p, 1), 11, 0);
        // An 11:00 end is after the start, so the normal popup text colour returns.
        assertEquals(ContextCompat.getColor(app, R.color.pop_content_text), field(p, 1).getCurrentTextColor());
        // The shift becomes 10:00-11:00 after the commit.
        commitAndReload(p, a, 1, "10:00-11:00|厨房");
    }

    @Test
    public void deleteAsksFirstAndCallOpensTheDialer() throws Exception {
        loggedIn(true);
        // Stores a phone number under the user number of the 15:00-21:00 shift; the call button
        // dials from this map.
        SharedPreferencesUtils.setParam(app, "usersInfo", "{\"1004\":{\"userNo\":\"1004\",\"userName\":\"赵敏\",\"phone\":\"13800000004\"}}");
        ScheduleActivity a = open(monday(3));
        longPress(a, 1, "15:00-21:00|收银").findViewById(R.id.iv_call).performClick();
        idle();
        // The call needs the confirm dialog's positive answer before the dialer intent is sent.
        confirm(android.R.id.button1);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000004", dial.getAction() + " " + dial.getData());

        longPress(a, 1, "15:00-21:00|收银").findViewById(R.id.iv_del).performClick();
        idle();
        // Answering no posts nothing, so diff is still null.
        confirm(android.R.id.button2);
        assertNull(diff);
        longPress(a, 1, "15:00-21:00|收银").findViewById(R.id.iv_del).performClick();
        idle();
        confirm(android.R.id.button1);
        // A 15:00-21:00 shift covers 12 half-hour slots, all deleted.
        assertEquals(12, diff.get("toDelete").size());
        awaitReload(a);
        assertFalse(rows(a, 1).contains("赵敏"));
    }

    @Test
    public void addCreatesAShiftAndAnIncompleteFormAddsNothing() throws Exception {
        loggedIn(true);
        ScheduleActivity a = open(monday(4));
        tab(a, 1).findViewById(R.id.iv_add).performClick();
        idle();
        View p = popup().getContentView();
        // A new shift has nothing to delete, so the delete icon is gone in the add popup.
        assertEquals(View.GONE, p.findViewById(R.id.iv_del).getVisibility());
        pickTime(field(p, 0), 18, 0);
        p.findViewById(R.id.tv_commit).performClick();
        idle();
        // A form with only a start time commits an empty difference and still reloads.
        assertTrue(diff.get("toInsert").isEmpty());
        awaitReload(a);
        // Nothing was added: the nine rows of the seed day remain.
        assertEquals(9, rows(a, 1).size());

        tab(a, 1).findViewById(R.id.iv_add).performClick();
        idle();
        p = popup().getContentView();
        pickTime(field(p, 0), 18, 0);
        pickTime(field(p, 1), 20, 1);
        // Index 0 in the person list and index 1 in the post list select user 1001 and post code
        // P02, as the later assert shows.
        pickList(field(p, 2), 0);
        pickList(field(p, 3), 1);
        List<String> reloaded = commitAndReload(p, a, 1, "18:00-20:30|收银");
        // 18:00 to 20:30 covers five half-hour slots.
        assertEquals("[18:00, 18:30, 19:00, 19:30, 20:00]", begins(diff.get("toInsert")));
        assertEquals("1001 P02", diff.get("toInsert").get(0).getVuserNo() + " " + diff.get("toInsert").get(0).getVpostCode());
        // The new shift is listed second under that person, after their existing 08:00-16:00
        // shift.
        assertEquals("18:00-20:30|收银", reloaded.get(reloaded.indexOf("王明") + 2));
    }

    @Test
    public void deletingADaysLastShiftAndAddingTheFirstWork() throws Exception {
        loggedIn(true);
        final ScheduleActivity a = open(monday(6));
        // Each pass deletes the first shift of the first group (row 1) and waits for the reload;
        // the loop stops when no rows are left.
        while (rows(a, 1).size() > 0) {
            longPress(a, 1, rows(a, 1).get(1)).findViewById(R.id.iv_del).performClick();
            idle();
            confirm(android.R.id.button1);
            awaitReload(a);
        }
        tab(a, 1).findViewById(R.id.iv_add).performClick();
        idle();
        View p = popup().getContentView();
        pickTime(field(p, 0), 9, 0);
        pickTime(field(p, 1), 12, 0);
        pickList(field(p, 2), 1);
        pickList(field(p, 3), 2);
        // On an emptied day the new shift forms the only group: one header and one shift row.
        assertEquals(Arrays.asList("李娜", "09:00-12:00|厨房"), commitAndReload(p, a, 1, "09:00-12:00|厨房"));
    }

    /**
     * Reads a row of the adjust screen's list, whose columns are period, predicted sales,
     * predicted GC, adjusted sales, adjusted GC and rate in percent.
     */
    private static String row(SalesGCAdjustActivity s, int pos) {
        return rows(s.getWindow().getDecorView(), R.id.recyclerView).get(pos);
    }

    /**
     * Returns "predicted adjusted" totals, each written as sales/GC.
     */
    private static String totals(SalesGCAdjustActivity s) {
        return ((TextView) s.findViewById(R.id.tv_gc_sales)).getText() + " " + ((TextView) s.findViewById(R.id.tv_gc_sales_adjust)).getText();
    }

    private SalesGCAdjustActivity adjustScreen(Intent in) throws Exception {
        ActivityController<SalesGCAdjustActivity> c = Robolectric.buildActivity(SalesGCAdjustActivity.class, in).setup();
        opened.add(c);
        // The adjust screen is ready once its adapter holds the 14 hourly predictions.
        waitFor("predictions", () -> c.get().getmAdapter().getData().size() == 14);
        return c.get();
    }

    @Test
    public void salesGcAdjustRecomputesAppliesARateAndSaves() throws Exception {
        loggedIn(true);
        ScheduleActivity a = open(monday(5));
        tab(a, 2).findViewById(R.id.tv_gc_sales).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The by-time total passes the shown day under "date"; only the calendar day is compared.
        assertEquals(f.format(monday(5).getTime()), f.format((Date) in.getSerializableExtra("date")));
        SalesGCAdjustActivity s = adjustScreen(in);
        assertEquals("08:00-09:00|1200.0|45|0.0|0|0.0", row(s, 1));
        assertEquals("19440/645 19440/645", totals(s));

        // adjusted sales -> GC rounded up, rate rounded to 2 places
        ((EditText) list(s.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_sales_adjust)).setText("1000");
        idle();
        // Sales 1000 against 1200 predicted: GC = 45 × 1000 / 1200 = 37.5, rounded up to 38; rate
        // = (1000 − 1200) / 1200 = −16.67%.
        assertEquals("08:00-09:00|1200.0|45|1000|38|-16.67", row(s, 1));
        // adjusted GC -> sales rounded to 2 places; other rows untouched
        ((EditText) list(s.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_gc_adjust)).setText("40");
        idle();
        // GC 40 against 38 predicted: sales = 1010 × 40 / 38 = 1063.157…, shown as 1063.16; rate =
        // (40 − 38) / 38 = 5.26%.
        assertEquals("09:00-10:00|1010.0|38|1063.16|40|5.26", row(s, 2));
        // Adjusted totals: 19440 − 200 + 53.16 gives 19293, and 645 − 7 + 2 gives 640 GC.
        assertEquals("19440/645 19293/640", totals(s));
        for (int i = 4; i < 14; i++) assertTrue(row(s, i).endsWith("|0.0|0|0.0"));
        // typing key by key stays in the row typed in
        EditText typed = list(s.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_sales_adjust);
        typed.setText("");
        // Appending one key at a time and laying out again after each key checks that every text
        // change stays on this row even as holders rebind.
        for (String key : "1020".split("")) {
            typed.append(key);
            idle();
            list(s.getWindow().getDecorView(), R.id.recyclerView);
        }
        // 1020 against 850 predicted: GC = 30 × 1020 / 850 = 36, and the rate is +20.0%.
        assertEquals("10:00-11:00|850.0|30|1020|36|20.0", row(s, 3));
        assertEquals("19440/645 19463/646", totals(s));

        // adjust popup: empty fields and an equal start and end are rejected
        s.findViewById(R.id.iv_edit).performClick();
        idle();
        PopupWindow pw = popup();
        View p = pw.getContentView();
        p.findViewById(R.id.tv_commit).performClick();
        // A commit with all fields empty is refused with a toast and the popup stays open.
        assertEquals("调整区间开始时间、截止时间、调整比例请录入完整后保存！", ShadowToast.getTextOfLatestToast());
        pickList(field(p, 0), 20);
        pickList(field(p, 1), 20);
        field(p, 2).setText("10");
        p.findViewById(R.id.tv_commit).performClick();
        // The same index for start and end is refused as well.
        assertEquals("开始时间、截止时间一致，请重新录入！", ShadowToast.getTextOfLatestToast());
        assertTrue(pw.isShowing());
        // The range now spans the 10:00-11:00 and 11:00-12:00 rows, as the asserts below show.
        pickList(field(p, 1), 24);
        p.findViewById(R.id.tv_commit).performClick();
        idle();
        assertFalse(pw.isShowing());
        // A 10% rate overwrites the typed 1020 from the prediction: 850 × 1.1 = 935.0 and 30 × 1.1
        // = 33.
        assertEquals("10:00-11:00|850.0|30|935.0|33|10.0", row(s, 3));
        // 62 × 1.1 = 68.2 GC is rounded up to 69, and 1980 × 1.1 = 2178.0.
        assertEquals("11:00-12:00|1980.0|62|2178.0|69|10.0", row(s, 4));
        assertTrue(row(s, 5).endsWith("|0.0|0|0.0"));

        s.findViewById(R.id.iv_save).performClick();
        idle();
        confirm(android.R.id.button1);
        // Saving asks for confirmation and then waits for the server's toast saying the schedule
        // was generated again.
        waitFor("saved", () -> "xx月xx日班表已重新生成,请及时查收。".equals(ShadowToast.getTextOfLatestToast()));
        SalesGCAdjustActivity again = adjustScreen(in);
        assertEquals("09:00-10:00|1010.0|38|1063.16|40|5.26", row(again, 2));
        assertEquals("11:00-12:00|1980.0|62|2178.0|69|10.0", row(again, 4));
        // Reopening shows the saved values: 19440 − 200 + 53.16 + 85 + 198 gives 19576, and 645 −
        // 7 + 2 + 3 + 7 gives 650.
        assertEquals("19440/645 19576/650", totals(again));
        // back on the schedule screen, the by-time total shows the adjusted predictions
        ActivityController<?> schedule = opened.get(0);
        // Cycling the first opened controller, the schedule screen, through restart and resume
        // makes it fetch the totals again.
        schedule.pause().stop().restart().resume();
        waitFor("adjusted total", () -> "19576/650".equals(((TextView) tab(a, 2).findViewById(R.id.tv_gc_sales)).getText().toString()));
    }

    @Test
    public void salesGcAdjustTakesZeroPredictionsALonePointAndAnEmptyDay() throws Exception {
        loggedIn(true);
        Intent in = new Intent(app, SalesGCAdjustActivity.class).putExtra("date", monday(7).getTime());
        SalesGCAdjustActivity s = adjustScreen(in);
        // Clears the predictions of row 4 so that the rate has no base to divide by.
        GCSalesValueVO vo = (GCSalesValueVO) s.getmAdapter().getData().get(4);
        vo.setNsalesSysPredict(0.0);
        vo.setNgcSysPredict(0);
        s.getmAdapter().notifyItemChanged(4);
        // Against zero predictions, typed sales leave GC at 0 and the rate at 0.0, and typed GC
        // leaves sales and rate at 0.0. A lone "." counts as zero sales, so GC is 0 and the rate
        // is −100%.
        Object[][] cases = {{4, R.id.tv_sales_adjust, "500", "11:00-12:00|0.0|0|500|0|0.0"},
                {4, R.id.tv_gc_adjust, "20", "11:00-12:00|0.0|0|0.0|20|0.0"}, {3, R.id.tv_sales_adjust, ".", "10:00-11:00|850.0|30|.|0|-100.0"}};
        for (Object[] c : cases) {
            ((EditText) list(s.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition((int) c[0]).itemView.findViewById((int) c[1])).setText((String) c[2]);
            idle();
            assertEquals(c[3], row(s, (int) c[0]));
        }
        // a day without predictions: the rate popup commits and closes
        SharedPreferencesUtils.setParam(app, "restaurantNo", "R002");
        ActivityController<SalesGCAdjustActivity> empty = Robolectric.buildActivity(SalesGCAdjustActivity.class, in).setup();
        opened.add(empty);
        // The 14-row wait of adjustScreen is skipped here because this day has no rows.
        waitFor("no predictions", () -> "0/0 0/0".equals(totals(empty.get())));
        empty.get().findViewById(R.id.iv_edit).performClick();
        idle();
        PopupWindow pw = popup();
        pickList(field(pw.getContentView(), 0), 20);
        pickList(field(pw.getContentView(), 1), 24);
        field(pw.getContentView(), 2).setText("10");
        pw.getContentView().findViewById(R.id.tv_commit).performClick();
        idle();
        assertFalse(pw.isShowing());
    }
}
