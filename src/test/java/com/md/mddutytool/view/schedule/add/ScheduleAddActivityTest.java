/*
 * Starts the add schedule screen and checks its title, its save action, and that each of the four
 * labels is shown and bound to its field. Each label is clicked, and saving with nothing filled in
 * leaves the screen open.
 */
package com.md.mddutytool.view.schedule.add;

import android.os.Looper;
import android.view.View;

import com.md.mddutytool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.md.mddutytool.view.detail.DutyTodayActivityTest.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleAddActivityTest {

    @Test
    public void opensWithTitleSaveActionAndFourLabels() {
        ScheduleAddActivity a = Robolectric.buildActivity(ScheduleAddActivity.class).setup().get();
        assertNotNull(find(a.mTitleBar, "添加"));
        // Save is clicked with no fields filled, and the screen must not finish.
        find(a.mTitleBar, "保存").performClick();
        View root = a.findViewById(android.R.id.content);
        int[] ids = {R.id.tv_job, R.id.tv_employee, R.id.tv_start_time, R.id.tv_end_time};
        String[] labels = {"岗位", "员工", "开始时间", "结束时间"};
        for (int i = 0; i < ids.length; i++) {
            assertNotNull(labels[i], find(root, labels[i]));
            View label = a.findViewById(ids[i]);
            // The label found by id must be the same object as the matching bound field.
            assertSame(label, new View[]{a.tvJob, a.tvEmployee, a.tvStartTime, a.tvEndTime}[i]);
            label.performClick();
            // lets ButterKnife's debouncer enable clicks again
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(a.isFinishing());
    }
}
