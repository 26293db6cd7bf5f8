/*
 * Drives the duty screen under Robolectric against a running backend, and also checks its
 * presenter on its own. open() sets the logged-in state, starts the activity with its title extra
 * and blocks until the adapter holds the day's rows. Every UI test then lays the list out through
 * row() before reading or clicking a row. storedReal() reads the figures back from the backend
 * over HTTP, so the tests can check what was actually sent. The last test moves the default time
 * zone and must restore it afterwards.
 */
package com.md.mddutytool.view.detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.md.mddutytool.AppTestBase;
import com.md.mddutytool.R;
import com.zallavia.ui.round.KHRoundTextView;
import com.md.mddutytool.model.entity.DutyBody;
import com.md.mddutytool.model.entity.DutyHeader;
import com.md.mddutytool.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class DutyTodayActivityTest extends AppTestBase {

    private DutyTodayActivity open() throws Exception {
        // The login state has to be in place before setup(), which runs create, start and resume
        // on the activity.
        loggedIn(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DutyTodayActivity.class).putExtra("title", "今日值班");
        final DutyTodayActivity a = Robolectric.buildActivity(DutyTodayActivity.class, intent).setup().get();
        // Rows arrive asynchronously, so open() returns only once the adapter is non-empty and
        // tests can index row 0 and row 1.
        waitFor("today's schedule", () -> !a.getmAdapter().getData().isEmpty());
        return a;
    }

    /** Lays the list out tall enough to bind every row and returns the row at position. */
    private static View row(DutyTodayActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The TextView under v that shows text, or null. */
    public static TextView find(View v, String text) {
        // getText returns a CharSequence, so contentEquals compares its characters; the search is
        // depth-first and returns the first match in child order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void showsTodaysSlotsWithStaffAndActsOnThem() throws Exception {
        DutyTodayActivity a = open();
        assertNotNull(find(a.mTitleBar, "今日值班"));
        // seed: 李娜 is at the till from 07:00 every day; the 07:00 prediction is 20 GC / 560 sales
        View header = row(a, 0);
        // Header row 0 is the 07:00 slot and row 1 is its staff row, which reflects the seed data
        // and the list order.
        assertEquals("07:00-08:00", text(header, R.id.tv_time_period));
        assertEquals("预计值：20/560.0", text(header, R.id.tv_gc_sales_expected));
        assertEquals("0/0.0", text(header, R.id.tv_gc_sales));
        // the slot's colour code 1 (seed) paints the forecast grey
        assertEquals(ContextCompat.getColor(a, R.color.header_gray),
                ((KHRoundTextView) header.findViewById(R.id.tv_gc_sales_expected)).getDelegate().getBackgroundColor());
        // The expected text has an ideographic space between the two characters of the name,
        // followed by an arrow and the post.
        assertEquals("李　娜→  收银", text(row(a, 1), R.id.tv_des));

        // Clicking the header's switch collapses its one staff row: the count drops by one and the
        // next header, 08:00-09:00, moves up to position 1. A second click restores the full
        // count.
        int all = a.getmAdapter().getItemCount();
        header.findViewById(R.id.iv_switch).performClick();
        assertEquals(all - 1, a.getmAdapter().getItemCount());
        assertEquals("08:00-09:00", ((DutyHeader) a.getmAdapter().getItem(1)).getTimeInterval());
        row(a, 0).findViewById(R.id.iv_switch).performClick();
        assertEquals(all, a.getmAdapter().getItemCount());

        // With no cached users info there is no phone number to dial, so only a toast appears.
        row(a, 1).findViewById(R.id.iv_call).performClick();
        assertEquals("no users info yet", "未找到李娜的手机号", ShadowToast.getTextOfLatestToast());
        // users info as the main tab caches it: 李娜 is 1002
        SharedPreferencesUtils.setParam(a, "usersInfo", "{\"1002\":{\"userNo\":\"1002\",\"userName\":\"李娜\",\"phone\":\"13800000002\"}}");
        row(a, 1).findViewById(R.id.iv_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertNotNull(find(call.getWindow().getDecorView(), "确认拨打 李娜 的手机？"));
        // button1 is the dialog's positive button. It starts ACTION_DIAL with a tel: URI, so the
        // number is only filled in, not called, and the dialog closes.
        call.findViewById(android.R.id.button1).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000002", dial.getAction() + " " + dial.getData());
        assertFalse(call.isShowing());

        find(a.mTitleBar, "语音提示").performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("我是小mai", shadowOf(tts).getLastSpokenText());

        // The edit icon on a header opens the job swap screen for that slot, passing its interval
        // as the "time" extra.
        row(a, 0).findViewById(R.id.iv_edit).performClick();
        Intent swap = shadowOf(a).getNextStartedActivity();
        assertEquals(JobSwapActivity.class.getName(), swap.getComponent().getClassName());
        assertEquals("07:00-08:00", swap.getStringExtra("time"));
    }

    /** Types text into the GC/sales dialog of the first header and confirms it. */
    private static void editGcSales(DutyTodayActivity a, String input) {
        // Clicking the real figures opens an AlertDialog whose custom view is the EditText. Idling
        // the main looper after confirming runs the work the click posted before the caller
        // asserts.
        row(a, 0).findViewById(R.id.tv_gc_sales).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(input);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ngcReal/nsalesReal the backend holds for today's 07:00 slot. */
    private static String storedReal() throws Exception {
        // Posts a form body of requestParams set to URL-encoded JSON. The "data" field of the
        // reply is itself a JSON array encoded as a string, so it is parsed a second time. The
        // result is built in the same "gc/sales.0" shape the row shows, or null when no 07:00
        // entry exists.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/app/loadSalesGCData").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("requestParams=" + URLEncoder.encode(
                "{\"restaurantNo\":\"R001\",\"userNo\":\"1001\",\"salesGCType\":\"real\"}", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        String data = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("data").getAsString();
        for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
            if ("07:00-08:00".equals(e.getAsJsonObject().get("timeStr").getAsString())) {
                return e.getAsJsonObject().get("ngcReal").getAsInt() + "/" + e.getAsJsonObject().get("nsalesReal").getAsDouble();
            }
        }
        return null;
    }

    @Test
    public void gcSalesInputIsParsedAsGcSlashSalesAndSent() throws Exception {
        DutyTodayActivity a = open();
        editGcSales(a, "12/345");
        assertEquals("12/345.0", text(row(a, 0), R.id.tv_gc_sales));
        // Sending is asynchronous, so the test polls the backend instead of reading it once.
        waitFor("real values stored", () -> "12/345.0".equals(storedReal()));

        // parts after the second are ignored
        editGcSales(a, "13/400/9");
        assertEquals("13/400.0", text(row(a, 0), R.id.tv_gc_sales));
        waitFor("real values stored", () -> "13/400.0".equals(storedReal()));

        // All three inputs are rejected: one part only, a non-numeric GC, and a sales part with
        // decimals.
        for (String bad : new String[]{"14", "x/400", "14/40.5"}) {
            ShadowToast.reset();
            editGcSales(a, bad);
            assertEquals(bad, "输入有误", ShadowToast.getTextOfLatestToast());
        }
        // the row keeps its figures and nothing more is sent
        assertEquals("13/400.0", text(row(a, 0), R.id.tv_gc_sales));
        // The pause gives any request wrongly sent after a rejection time to reach the backend
        // before the stored value is checked.
        Thread.sleep(300);
        assertEquals("13/400.0", storedReal());
    }

    @Test
    public void currentSlotIsTheHeaderHoldingTheCurrentHour() {
        // The presenter is built with a null view; findCurrentTimeInterval needs only its list
        // argument.
        DutyTodayPresenter p = new DutyTodayPresenter(null);
        // A null list yields position 0.
        assertEquals(0, p.findCurrentTimeInterval(null));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        List<MultiItemEntity> day = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            day.add(new DutyHeader(String.format("%02d:00-%02d:00", h, h + 1), 0, 0, 0));
            day.add(new DutyBody());
        }
        // body rows count in the index but are never chosen
        assertEquals(hour * 2, p.findCurrentTimeInterval(day));

        List<MultiItemEntity> other = new ArrayList<>();
        other.add(new DutyBody());
        other.add(new DutyHeader(String.format("%02d:00-%02d:00", hour + 1, hour + 2), 0, 0, 0));
        // When no header covers the hour, the result falls back to 0.
        assertEquals("no slot holds the hour", 0, p.findCurrentTimeInterval(other));
        // the last entry also holds its end hour
        other.add(new DutyHeader(String.format("%02d:00-%02d:00", (hour + 23) % 24, hour), 0, 0, 0));
        assertEquals(2, p.findCurrentTimeInterval(other));
        other.add(new DutyBody());
        assertEquals("also with its staff rows after it", 2, p.findCurrentTimeInterval(other));
    }

    @Test
    public void theListOpensAtTheSlotOfTheCurrentHour() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is now 12 o'clock
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset makes local time read 12. With UTC hour 3, (48-3)%24-12 = 9 gives GMT+9, and
        // 3+9 = 12. With UTC hour 20 it gives GMT-8, and 20-8 = 12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (48 - utc) % 24 - 12)));
        try {
            DutyTodayActivity a = open();
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            // A 600 px height shows only part of the day, so the first visible position shows
            // where the list was scrolled to.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 600);
            int top = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
            assertEquals("12:00-13:00", ((DutyHeader) a.getmAdapter().getItem(top)).getTimeInterval());
        } finally {
            // Restoring the zone keeps the change from leaking into other tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }
}
