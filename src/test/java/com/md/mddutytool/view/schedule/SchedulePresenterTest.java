/*
 * Feeds the presenter hand-built shifts and flattens the groups it hands to the view into one
 * string per call, so each test can compare a whole grouping at once. Each way (by name, by post,
 * by time) yields groups whose children are shifts, and touching shifts may be merged.
 */
package com.md.mddutytool.view.schedule;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.md.mddutytool.model.entity.Group;
import com.md.mddutytool.model.entity.Schedule;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SchedulePresenterTest {
    private List<MultiItemEntity> shown;

    /**
     * Builds a shift with times in HH:mm:00 form and a fixed date; timeStr is the two-digit start
     * hour, which the by-time grouping uses as its group name.
     */
    private static Schedule s(String user, String post, String begin, String end) {
        Schedule s = new Schedule();
        s.setVuserNo(user); s.setVuserName("n" + user); s.setVpostCode(post); s.setVposeName("p" + post);
        s.setDbeginTime(begin + ":00"); s.setDendTime(end + ":00"); s.setDdate("2030-01-07"); s.setTimeStr(begin.substring(0, 2));
        return s;
    }

    /**
     * The fake view keeps only the last list given to showData; the GC and sales callback is
     * ignored.
     */
    private String show(int way, Schedule... rows) {
        SchedulePresenter p = new SchedulePresenter(null);
        p.attachView(new ScheduleContract.View() {
            public void showData(int w, List<MultiItemEntity> data) { shown = data; }
            public void updateSumGcAndSales(String result) { }
        });
        // Arrays.asList is fixed-size, so it is wrapped in an ArrayList to give the presenter a
        // resizable list.
        p.showScheduleData(way, new ArrayList<>(Arrays.asList(rows)), null);
        StringBuilder sb = new StringBuilder();
        for (MultiItemEntity e : shown) {
            Group g = (Group) e;
            sb.append(g.getName()).append(':');
            // Each child is printed as user, post and HH:mm-HH:mm, cut to the first five
            // characters of each time.
            for (Schedule c : g.getSubItems()) sb.append(' ').append(c.getVuserNo()).append(c.getVpostCode()).append(' ').append(c.getDbeginTime(), 0, 5).append('-').append(c.getDendTime(), 0, 5);
            sb.append(';');
        }
        return sb.toString();
    }

    /** A person's touching shifts on one post merge; a gap or another post keeps them apart. */
    @Test
    public void byNameMergesOnlyTouchingShiftsOnOnePost() {
        Schedule first = s("1001", "P01", "08:00", "09:00");
        // 08-09 and 09-10 on P01 join into 08-10. P02 10-11 is another post, and P01 12-13 follows
        // an hour-long gap, so both stay apart; 12-13 and 13-14 then join into 12-14.
        assertEquals("n1001: 1001P01 08:00-10:00 1001P02 10:00-11:00 1001P01 12:00-14:00;", show(SchedulePresenter.WAY_NAME, first,
                s("1001", "P01", "09:00", "10:00"), s("1001", "P02", "10:00", "11:00"), s("1001", "P01", "12:00", "13:00"), s("1001", "P01", "13:00", "14:00")));
        assertEquals("09:00:00", first.getDendTime()); // the activity's rows are left as they are
    }

    /** A hand-over on one post keeps both people (the grouping meets 1001 first). */
    @Test
    public void byPostAndByTimeNeverMergeTwoPeople() {
        // 1001's two touching shifts merge, while 1002's shift, which touches them on the same
        // post, stays separate. The group name comes from the post name.
        assertEquals("pP01: 1001P01 08:00-10:00 1002P01 10:00-11:00;", show(SchedulePresenter.WAY_JOB,
                s("1001", "P01", "08:00", "09:00"), s("1001", "P01", "09:00", "10:00"), s("1002", "P01", "10:00", "11:00")));
        assertEquals("08: 1001P01 08:00-08:30 1002P01 08:30-09:00;", show(SchedulePresenter.WAY_TIME,
                s("1001", "P01", "08:00", "08:30"), s("1002", "P01", "08:30", "09:00")));
    }
}
