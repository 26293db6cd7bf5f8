/*
 * Shared harness for the duty aide screen tests. Before each test it restarts the backend from its
 * seed, marks the user logged in and caches a user-to-phone map. open starts DutyAideActivity with
 * the title extra and stores activity and controller, which the other helpers read, so open comes
 * first. The static helpers lay out lists, reach row views and dialog parts, and idle the main
 * looper after clicks, since work posted by a click runs only once the looper is idled.
 */
package com.md.mddutytool.view;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.md.mddutytool.AppTestBase;
import com.md.mddutytool.R;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAideActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Opens the duty aide as MainFragment does, on a fresh backend for each test, and acts on its pages. */
abstract class DutyAideTestBase extends AppTestBase {
    /** What MainPresenter.loadUsersInfo caches for the seed's users 1002 and 1003. */
    static final String USERS_INFO = "{\"1002\":{\"userNo\":\"1002\",\"userName\":\"李娜\",\"phone\":\"13800000002\"},"
            + "\"1003\":{\"userNo\":\"1003\",\"userName\":\"张伟\",\"phone\":\"13800000003\"}}";

    /**
     * Set by open; tab and title read it.
     */
    DutyAideActivity activity;
    /**
     * Kept so a test can drive lifecycle steps, such as pause then resume.
     */
    ActivityController<DutyAideActivity> controller;

    @Before
    public void freshBackend() throws Exception {
        // Stopping before starting means each test starts from the seed data, whatever an earlier
        // test changed.
        stopBackend();
        startBackend();
        loggedIn(true);
        usersInfo(USERS_INFO);
    }

    /**
     * The raw string is stored as given, so tests can pass "" or a map without phones to reach the
     * missing-phone branches.
     */
    static void usersInfo(String json) {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "usersInfo", json);
    }

    <T extends Fragment> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DutyAideActivity.class).putExtra("title", "值班助手提醒");
        // setup takes the activity through create, start and resume and makes it visible, so the
        // pager's first pages exist when page runs.
        controller = Robolectric.buildActivity(DutyAideActivity.class, intent).setup();
        activity = controller.get();
        return page(type);
    }

    <T extends Fragment> T page(Class<T> type) {
        // Returns the first attached fragment of the type, or null when the pager has not created
        // it yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Taps a tab and lets the pager's scroll run to its end, as frames would. */
    void tab(int index) {
        ((TabLayout) activity.findViewById(R.id.tl_tab)).getTabAt(index).select();
        View pager = activity.findViewById(R.id.viewpager);
        // Twenty steps of 50 ms move one second of looper time; computeScroll after each step
        // advances the pager's scroller so the page settles on the new tab.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pager.computeScroll();
        }
    }

    String title() {
        // The title text is the title bar's second child.
        return ((TextView) activity.mTitleBar.getChildAt(1)).getText().toString();
    }

    /**
     * Goes through the fragment's current view, so after a page rebuild it finds the new
     * RecyclerView.
     */
    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The view with this id in the list's row at position, once the list is laid out. */
    static <V extends View> V child(RecyclerView list, int position, int id) {
        // A fixed 1080 by 2000 layout makes the list create holders for the rows that fit; a
        // position outside that area has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The text of a NormalDialog: the view above its row of buttons. */
    static String message(android.app.Dialog dialog) {
        // button1's parent is the button row; that row's parent holds the message text as its
        // first child.
        View buttons = (View) dialog.findViewById(android.R.id.button1).getParent();
        return ((TextView) ((ViewGroup) buttons.getParent()).getChildAt(0)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order, so indexes into the result follow the layout order the tests
     * rely on.
     */
    static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static List<NumberPicker> wheels(View root) {
        return wheels(root, new ArrayList<NumberPicker>());
    }
}
