/*
 * Checks the temporary job swap screen, which shows one cell per job in a grid, each holding
 * employee chips. drag() presses a chip and then sends hand-built drag events to the window, which
 * moves the chip between cells. The tests check that a chip moves, that a chip dropped outside
 * every cell returns to its own job, and that a job holding more than two chips turns red and
 * blocks saving until a chip leaves it.
 */
package com.md.mddutytool.view.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.GridLayout;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.md.mddutytool.R;
import com.zallavia.ui.round.KHRoundRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.md.mddutytool.view.detail.DutyTodayActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JobSwapActivityTest {
    /**
     * The background a cell gets when it holds more than two chips; cells within the limit stay
     * opaque white.
     */
    private static final int RED = Color.parseColor("#fd9484");

    private JobSwapActivity a;
    private GridLayout grid;

    private JobSwapActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobSwapActivity.class).putExtra("time", "11:00-12:00");
        a = Robolectric.buildActivity(JobSwapActivity.class, intent).setup().get();
        grid = a.findViewById(R.id.grid_layout);
        return a;
    }

    private KHRoundRelativeLayout cell(int i) {
        return (KHRoundRelativeLayout) grid.getChildAt(i);
    }

    private ViewGroup chips(int i) {
        return cell(i).findViewById(R.id.employee_container);
    }

    private static DragEvent event(int action, float x, float y, View chip) {
        // DragEvent has no public constructor, so the instance comes from its static obtain() and
        // its private fields are set by reflection.
        DragEvent e = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
        ReflectionHelpers.setField(e, "mAction", action);
        ReflectionHelpers.setField(e, "mX", x);
        ReflectionHelpers.setField(e, "mY", y);
        ReflectionHelpers.setField(e, "mLocalState", chip);
        return e;
    }

    /** Presses the chip (its touch listener starts the drag) and lets the window drop it on cell to (-1: outside any). */
    private void drag(View chip, int to) {
        long now = SystemClock.uptimeMillis();
        // The chip's touch listener must consume ACTION_DOWN and start the drag, which hides the
        // chip.
        assertTrue(chip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertEquals(View.INVISIBLE, chip.getVisibility());
        View root = a.getWindow().getDecorView();
        int[] at = new int[2];
        // The events go in the order STARTED, optionally DROP, then ENDED. The drop point is the
        // centre of the target's chip container in window coordinates, so the hit test on the
        // decor view reaches that cell.
        root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, 0, 0, chip));
        if (to >= 0) {
            chips(to).getLocationInWindow(at);
            root.dispatchDragEvent(event(DragEvent.ACTION_DROP, at[0] + chips(to).getWidth() / 2f, at[1] + chips(to).getHeight() / 2f, chip));
        }
        root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, 0, 0, chip));
        // The chip is visible again after ENDED whether or not it was dropped.
        assertEquals(View.VISIBLE, chip.getVisibility());
    }

    private void save() {
        find(a.mTitleBar, "保存").performClick();
    }

    @Test
    public void chipsMoveBetweenJobsAndSaveCloses() {
        open();
        assertNotNull(find(a.mTitleBar, "临时调岗"));
        assertEquals("11:00-12:00", ((TextView) a.findViewById(R.id.tv_time_period)).getText().toString());
        assertEquals(10, grid.getChildCount());
        assertEquals("柜台点膳员", ((TextView) cell(2).findViewById(R.id.tv_job)).getText().toString());
        View chip = chips(0).getChildAt(0);
        assertEquals("赵一", ((TextView) chip).getText().toString());

        // A dropped chip is appended after the target's existing chip, at index 1.
        drag(chip, 9);
        assertEquals(0, chips(0).getChildCount());
        assertEquals(2, chips(9).getChildCount());
        assertEquals(chip, chips(9).getChildAt(1));

        save();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aChipReleasedOutsideAnyJobShowsAgainInItsJob() {
        open();
        View chip = chips(0).getChildAt(0);
        drag(chip, -1);
        assertEquals(chip, chips(0).getChildAt(0));
    }

    @Test
    public void aJobWithMoreThanTwoTurnsRedAndBlocksSaving() {
        open();
        View chip = chips(0).getChildAt(0);
        // Cell 2 starts with two chips, so adding one makes three, which is over the limit.
        drag(chip, 2);
        assertEquals(3, chips(2).getChildCount());
        assertEquals(RED, cell(2).getDelegate().getBackgroundColor());
        assertEquals(0xffffffff, cell(0).getDelegate().getBackgroundColor());

        // While any cell is red, save neither finishes nor toasts; only the red cell gets a
        // flashing animation.
        save();
        assertFalse(a.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull("the red job flashes", cell(2).getAnimation());
        assertNull(cell(0).getAnimation());

        // moving one out again re-evaluates the source job, and the next save goes through
        drag(chips(2).getChildAt(0), 1);
        assertEquals(0xffffffff, cell(2).getDelegate().getBackgroundColor());
        assertEquals(2, chips(1).getChildCount());
        save();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
