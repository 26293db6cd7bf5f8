/*
 * Drives the Sales/GC entry tab: it loads today's 14 hourly rows and the dessert list cache, keeps
 * typed values across dessert filters, reloads on a date change and on resume, and shows sales and
 * GC totals as "sales/gc". The second test feeds rows straight to
 * DutyAidePresenter.computeSumGcAndSales to pin the totals rule. In that rule a missing value adds
 * nothing and each sales value loses its fraction before it is added.
 */
package com.md.mddutytool.view;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.md.mddutytool.R;
import com.md.mddutytool.common.APP;
import com.md.mddutytool.model.entity.GCSalesValueVO;
import com.md.mddutytool.utils.SharedPreferencesUtils;
import com.md.mddutytool.view.aide.DutyAidePresenter;
import com.md.mddutytool.view.aide.fragment.DutyFillSalesGcFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Duty aide, sales/GC entry page and its totals rule. */
public class DutySalesGcTest extends DutyAideTestBase {

    DutyFillSalesGcFragment page;

    /**
     * The text is sales before the slash and GC after it.
     */
    String total() {
        return ((TextView) page.getView().findViewById(R.id.tv_gc_sales)).getText().toString();
    }

    GCSalesValueVO row(int i) {
        return (GCSalesValueVO) page.getmAdapter().getItem(i);
    }

    /** Types into a field of a row, then moves the focus on to another field. */
    void type(int position, int field, String text, int nextField) {
        RecyclerView list = list(page);
        EditText edit = child(list, position, field);
        edit.requestFocus();
        edit.setText(text);
        child(list, position, nextField).requestFocus();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The first three wheels are year, month and day; months are 1-based, hence the +1 on
     * Calendar.MONTH.
     */
    void pickDate(Calendar day) {
        click(page.getDutydate());
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView());
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        click(picker.findViewById(android.R.id.button1));
    }

    void pickDessert(int entry) {
        click(page.getDatatype());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = pop.getContentView().findViewById(R.id.recyclerview);
        // The click goes to the entry's parent view, the row that handles the choice.
        click((View) child(entries, entry, R.id.text_content).getParent());
    }

    @Test
    public void salesGcPageLoadsEditsAndReloads() throws Exception {
        page = open(DutyFillSalesGcFragment.class);
        tab(1);
        assertEquals("Sales/GC录入", title());
        // Both conditions are awaited: the 14 rows and the dessert list cached under
        // "offlineDesert".
        waitFor("today's rows and the cached desserts", () -> page.getmAdapter().getData().size() == 14
                && ((String) SharedPreferencesUtils.getParam(activity, "offlineDesert", "")).contains("圣代"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        assertEquals(today, page.getDutydate().getText().toString());
        // Row 0 is the first hourly period of the day.
        assertEquals("07:00-08:00", ((TextView) child(list(page), 0, R.id.tv_time_period)).getText().toString());
        assertEquals("0/0", total());

        // GC 12 with no sales gives "0/12"; then sales 150.5 turns it into "150/12", the fraction
        // dropped in the total but kept in the row.
        type(0, R.id.tv_gc_reality, "12", R.id.tv_sales_reality);
        assertEquals("0/12", total());
        type(0, R.id.tv_sales_reality, "150.5", R.id.tv_gc_reality);
        assertEquals("150/12", total());

        // Entry 1 filters to one dessert, D01, whose rows start empty, hence "0/0".
        pickDessert(1);
        waitFor("圣代 rows", () -> "D01".equals(row(0).getDessertNo()));
        assertEquals("圣代", page.getDatatype().getText().toString());
        assertEquals("0/0", total());

        pickDessert(0);
        // Entry 0 returns to the unfiltered rows, and the values typed earlier come back from
        // storage: 12 and 150.5, total "150/12".
        waitFor("all rows again, as written", () -> row(0).getDessertNo() == null && Integer.valueOf(12).equals(row(0).getNgcReal()));
        assertEquals(150.5, row(0).getNsalesReal(), 0);
        assertEquals("150/12", total());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        // A new date reloads the rows for that day, all empty.
        pickDate(yesterday);
        waitFor("yesterday's rows", () -> day.equals(row(0).getDdate()));
        assertEquals(day, page.getDutydate().getText().toString());
        assertEquals("0/0", total());

        // leaving the screen and coming back reloads the day shown
        GCSalesValueVO before = row(0);
        // Pause then resume must bring new row objects, compared by identity, still for the date
        // picked, not today.
        controller.pause().resume();
        waitFor("rows again", () -> row(0) != before);
        assertEquals(day, row(0).getDdate());
    }

    @Test
    public void totalsSkipMissingValuesAndDropFractions() throws Exception {
        page = open(DutyFillSalesGcFragment.class);
        DutyAidePresenter presenter = new DutyAidePresenter(APP.getInstance().getAppComponent().getDataManager());
        List<MultiItemEntity> rows = new ArrayList<>();
        for (String r : new String[]{"{ngcReal:3,nsalesReal:120.7}", "{nsalesReal:80.6}", "{ngcReal:5}", "{}"}) {
            rows.add(new Gson().fromJson(r, GCSalesValueVO.class));
        }
        // The first call has no view attached and must not fail; only the second one writes the
        // total.
        presenter.computeSumGcAndSales(rows);
        presenter.attachView(page);
        presenter.computeSumGcAndSales(rows);
        // GC 3 + 5 = 8, and sales 120 + 80 = 200 after each fraction is dropped, where the exact
        // 201.3 would show 201.
        assertEquals("200/8", total());
    }
}
