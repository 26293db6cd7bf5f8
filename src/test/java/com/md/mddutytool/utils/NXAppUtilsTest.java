/*
 * Exercises the NXAppUtils helpers on Schedule objects built in memory, with no Android runtime.
 * The helpers under test are the upload diff between two shift lists expressed as half-hour slots,
 * grouping by concatenated field values, listing time points between two clock times (including
 * across midnight), and the overlap message for one user's shifts. shift fills only the fields
 * these helpers read, and slots turns a result list into sorted strings so assertions do not
 * depend on output order.
 */
package com.md.mddutytool.utils;

import com.md.mddutytool.model.entity.Schedule;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class NXAppUtilsTest {

    /**
     * Begin and end get ":00" seconds appended for the stored time fields, while timeStr keeps the
     * "HH:mm – HH:mm" form that the overlap message quotes verbatim.
     */
    private static Schedule shift(String userNo, String name, String begin, String end, String post, String postName) {
        Schedule s = new Schedule();
        s.setVuserNo(userNo);
        s.setVuserName(name);
        s.setDbeginTime(begin + ":00");
        s.setDendTime(end + ":00");
        s.setTimeStr(begin + " – " + end);
        s.setVpostCode(post);
        s.setVposeName(postName);
        return s;
    }

    /**
     * Each entry reads "user begin-end post"; sorting makes the comparison order-free.
     */
    private static List<String> slots(List<Schedule> list) {
        List<String> out = new ArrayList<>();
        for (Schedule s : list) out.add(s.getVuserNo() + " " + s.getDbeginTime() + "-" + s.getDendTime() + " " + s.getVposeName());
        Collections.sort(out);
        return out;
    }

    @Test
    public void editedShiftGivesSlotDifference() {
        List<Schedule> before = Arrays.asList(shift("1001", "王明", "08:00", "10:00", "P01", "值班经理"),
                shift("1002", "李娜", "07:00", "08:00", "P02", "收银"));
        List<Schedule> after = Arrays.asList(shift("1001", "王明", "08:00", "09:00", "P01", "值班经理"),
                shift("1002", "李娜", "07:00", "08:00", "P04", "大堂"));

        // User 1001 shortens 08:00–10:00 to 08:00–09:00, so only the dropped slots 09:00–09:30 and
        // 09:30–10:00 are deleted and nothing is inserted for them. User 1002 keeps the hours but
        // moves from post P02 to P04, so both slots are deleted under the old post and inserted
        // under the new one. toShowData is the very list passed as after.
        Map<String, List<Schedule>> diff = new NXAppUtils().getToUploadScehdules(before, after);

        assertEquals(Arrays.asList("1001 09:00-09:30 值班经理", "1001 09:30-10:00 值班经理",
                "1002 07:00-07:30 收银", "1002 07:30-08:00 收银"), slots(diff.get("toDelete")));
        assertEquals(Arrays.asList("1002 07:00-07:30 大堂", "1002 07:30-08:00 大堂"), slots(diff.get("toInsert")));
        assertSame(after, diff.get("toShowData"));
    }

    @Test
    public void groupsByCombinedKeyFieldsInInputOrder() {
        Schedule a = shift("1001", "王明", "08:00", "10:00", "P01", "值班经理");
        Schedule b = shift("1002", "李娜", "08:00", "10:00", "P01", "值班经理");
        Schedule c = shift("1001", "王明", "12:00", "14:00", "P01", "值班经理");
        Schedule d = shift("1001", "王明", "15:00", "16:00", "P02", "收银");
        // Keys join the named field values in order, so a and c share "1001P01" and keep input
        // order; b forms "1002P01" and d forms "1001P02", giving three groups.
        Map<String, List<Schedule>> groups = NXAppUtils.hashlizeObjects(new Schedule[]{a, b, c, d}, new String[]{"vuserNo", "vpostCode"});
        assertEquals(3, groups.size());
        assertEquals(Arrays.asList(a, c), groups.get("1001P01"));
        assertEquals(Collections.singletonList(d), groups.get("1001P02"));
        try {
            // An empty array is rejected with IllegalArgumentException rather than yielding an
            // empty map.
            NXAppUtils.hashlizeObjects(new Schedule[0], new String[]{"vuserNo"});
            fail("empty array accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void timePointsByHalfHourAndHourAcrossMidnight() {
        // The flag decides whether the end is listed: false drops 09:00, true appends 08:45 even
        // though it is off the half-hour grid. Inputs may carry seconds, but the points come back
        // as HH:mm.
        assertEquals(Arrays.asList("08:00", "08:30"), NXAppUtils.getTimePointStrBetweenTime("08:00", "09:00", false));
        assertEquals(Arrays.asList("08:00", "08:30", "08:45"), NXAppUtils.getTimePointStrBetweenTime("08:00:00", "08:45:00", true));
        assertEquals(Arrays.asList("09:00", "10:00", "11:00", "12:00"), NXAppUtils.getTimePointStrBetweenTime("09:00", "12:00", 60, true));
        // An end before the begin is the next day: points run on past midnight to the end.
        assertEquals(Arrays.asList("22:00", "22:30", "23:00", "23:30", "00:00", "00:30", "01:00"), NXAppUtils.getTimePointStrBetweenTime("22:00", "01:00", true));
        // An hourly step across midnight gives 22:00, 23:00, 00:00 and 01:00, with the end
        // included.
        assertEquals(Arrays.asList("22:00", "23:00", "00:00", "01:00"), NXAppUtils.getTimePointStrBetweenTime("22:00", "01:00", 60, true));
    }

    @Test
    public void overlapMessageNamesTheUserAndBothShifts() {
        NXAppUtils utils = new NXAppUtils();
        Schedule first = shift("1001", "王明", "08:00", "10:00", "P01", "值班经理");
        Schedule apart = shift("1001", "王明", "10:00", "12:00", "P02", "收银");
        Schedule other = shift("1002", "李娜", "09:00", "11:00", "P02", "收银");
        // Shifts that only touch at 10:00 do not overlap, and another user's 09:00–11:00 shift is
        // not compared, so the result is the empty string.
        assertEquals("", utils.checkScheduleValid(Arrays.asList(first, apart, other)));

        Schedule overlapping = shift("1001", "王明", "09:30", "11:00", "P04", "大堂");
        // 09:30–11:00 starts inside 08:00–10:00 for the same user, so the message joins the user's
        // name with both time strings and both post names.
        assertEquals("王明工作时间段出现重复,时间:08:00 – 10:00，岗位值班经理时间:09:30 – 11:00，岗位大堂",
                utils.checkScheduleValid(Arrays.asList(first, other, overlapping)));
    }
}
