/*
 * Drives the duty aide's messages page inside DutyAideActivity against a freshly seeded backend.
 * It covers approving, modifying clock-in, rejecting, ignoring, deleting and confirming messages,
 * calling through the cached phone map, the toasts when a phone is missing, and the adapter's
 * choice of buttons per message type and status. Recorder is swapped in as the fragment's
 * presenter by reflection after the page has loaded, so it captures each dealMessage payload. With
 * send false, a payload never reaches the real presenter, rows stay put, and the same row can be
 * tapped more than once. Rows are found by message pid because removals shift positions.
 */
package com.md.mddutytool.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.md.mddutytool.R;
import com.md.mddutytool.adapter.DutyAideDetailAdapter;
import com.md.mddutytool.base.MVPFragment;
import com.md.mddutytool.common.APP;
import com.md.mddutytool.model.entity.MessagePush;
import com.md.mddutytool.view.aide.DutyAidePresenter;
import com.md.mddutytool.view.aide.fragment.DutyAideDetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Duty aide, messages page and the rules it rests on. */
public class DutyAideMessagesTest extends DutyAideTestBase {

    /** Records what the page asks its presenter to send; sends it too unless told not to. */
    static class Recorder extends DutyAidePresenter {
        /**
         * Payloads are kept in call order: in the first test, index 0 is the approval and index 1
         * is the clock-in change.
         */
        final List<String> sent = new ArrayList<>();
        final boolean send;

        /**
         * Attaching the page as view and then writing into MVPFragment's private mPresenter field
         * routes the page's button handlers to this object instead of the presenter the page
         * created itself.
         */
        Recorder(DutyAideDetailFragment page, boolean send) throws Exception {
            super(APP.getInstance().getAppComponent().getDataManager());
            this.send = send;
            attachView(page);
            Field f = MVPFragment.class.getDeclaredField("mPresenter");
            f.setAccessible(true);
            f.set(page, this);
        }

        @Override
        public void dealMessage(String param) {
            sent.add(param);
            // Only with send true does the real handling run; that is what removes rows and raises
            // the completion toast in the first test.
            if (send) super.dealMessage(param);
        }
    }

    DutyAideDetailFragment page;

    DutyAideDetailFragment openMessages() throws Exception {
        page = open(DutyAideDetailFragment.class);
        // The seed gives five messages for today; waiting for them makes later taps find their
        // rows.
        waitFor("today's duty messages", () -> page.getmAdapter().getData().size() == 5);
        return page;
    }

    /** Clicks the button in the row of message pid. */
    void tap(int pid, int button) {
        // The index in the adapter's data is used as the list position passed to child; a pid not
        // on the page fails the test with AssertionError.
        List<MultiItemEntity> rows = page.getmAdapter().getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((MessagePush) rows.get(i)).getPid() == pid) {
                click(child(list(page), i, button));
                return;
            }
        }
        throw new AssertionError("no row " + pid);
    }

    boolean shown(int pid) {
        for (MultiItemEntity m : page.getmAdapter().getData()) {
            if (((MessagePush) m).getPid() == pid) return true;
        }
        return false;
    }

    @Test
    public void messagesPageDealsCallsAndSurvivesPageRebuild() throws Exception {
        openMessages();
        assertEquals("值班助手提醒", title());
        // The recorder is created after the page loaded, so it replaces the presenter the page
        // already built.
        Recorder presenter = new Recorder(page, true);

        tap(3, R.id.tv_approve);
        waitFor("approved row removed", () -> !shown(3));
        assertEquals("李娜申请明天请假一天已审批完成!", ShadowToast.getTextOfLatestToast());

        // modify clock-in: picker opens at the scheduled 11:00; pick 11 and the :30 entry
        tap(6, R.id.tv_modifyattend);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView());
        // Wheels are collected in view-tree order; index 3 holds the hour, which opens at the
        // scheduled 11.
        assertEquals(11, wheels.get(3).getValue());
        wheels.get(4).setValue(1);
        click(picker.findViewById(android.R.id.button1));
        waitFor("modified row removed", () -> !shown(6));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String sent = presenter.sent.get(1);
        // attendTime combines today's date with the picked 11:30 and seconds ":00".
        assertTrue(sent, sent.contains("\"action\":\"modifyAttend\"") && sent.contains("\"attendTime\":\"" + today + " 11:30:00\""));

        tap(2, R.id.iv_call);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认拨打 张伟 的手机？", message(confirm));
        click(confirm.findViewById(android.R.id.button1));
        // The number comes from USERS_INFO for user 1003, written by the base class before the
        // test.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());

        // away to the help tab drops this page's view; back again it must show the rows left
        tab(2);
        assertEquals("顶岗支持", title());
        tab(0);
        // Two of the five rows were handled, so the rebuilt view's adapter must show 3; it is the
        // new RecyclerView's adapter that is checked, not the page's data.
        waitFor("rows on the rebuilt page", () -> list(page).getAdapter() != null && list(page).getAdapter().getItemCount() == 3);
    }

    @Test
    public void eachButtonSendsItsAction() throws Exception {
        // send is false, so no row disappears and pid 5 can be tapped for both ignore and delete.
        Recorder presenter = new Recorder(openMessages(), false);
        tap(4, R.id.tv_reject);
        tap(5, R.id.tv_ignore);
        tap(5, R.id.tv_deleteattend);
        tap(6, R.id.tv_sure);
        List<String> actions = new ArrayList<>();
        for (String p : presenter.sent) {
            // Gson reads JSON numbers into a Map as Double, which is why msgPid appears as "4.0".
            Map<?, ?> sent = new Gson().fromJson(p, Map.class);
            actions.add(sent.get("msgPid") + " " + sent.get("action") + " " + sent.get("userNo"));
        }
        assertEquals(Arrays.asList("4.0 reject 1001", "5.0 ignore 1001", "5.0 deleteattend 1001", "6.0 sure 1001"), actions);
    }

    @Test
    public void callWithoutAKnownPhoneOnlyToasts() throws Exception {
        openMessages();
        // User 1003 is known but has no phone, so the toast names the user and no confirmation
        // dialog opens.
        usersInfo("{\"1003\":{\"userNo\":\"1003\",\"userName\":\"张伟\"}}");
        tap(5, R.id.tv_call);
        assertEquals("未找到张伟的手机号", ShadowToast.getTextOfLatestToast());
        // With an empty cache the name is unknown as well, so the toast has nothing between its
        // fixed parts.
        usersInfo("");
        tap(2, R.id.iv_call);
        assertEquals("未找到的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // a call message that came without params
        usersInfo(USERS_INFO);
        // params is private, so reflection nulls it on row 2 only; tapping call on that row must
        // raise just a third toast, not a crash or a dialog.
        Field params = MessagePush.class.getDeclaredField("params");
        params.setAccessible(true);
        for (MultiItemEntity m : page.getmAdapter().getData()) {
            if (((MessagePush) m).getPid() == 2) params.set(m, null);
        }
        tap(2, R.id.iv_call);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    /** Buttons shown, in the order iv_call approve reject sure ignore modify delete tv_call. */
    @Test
    public void buttonsFollowTypeAndStatus() {
        // Each case is type, status and the expected visibility, one character per id in ids. A
        // null status leaves messageStatus out of the JSON, and type 12 then shows approve and
        // reject like UnDeal. Type 13 UnDeal, "00001011", shows ignore, delete and tv_call; once
        // Deal, tv_call goes.
        String[][] cases = {
                {"04", "UnDeal", "10000000"}, {"04", "Deal", "10000000"},
                {"11", "UnDeal", "01100000"}, {"12", null, "01100000"}, {"12", "Deal", "00000000"},
                {"13", "UnDeal", "00001011"}, {"13", "Deal", "00001010"},
                {"14", "UnDeal", "00010101"}, {"14", "Deal", "00000000"}};
        int[] ids = {R.id.iv_call, R.id.tv_approve, R.id.tv_reject, R.id.tv_sure, R.id.tv_ignore,
                R.id.tv_modifyattend, R.id.tv_deleteattend, R.id.tv_call};
        List<MultiItemEntity> rows = new ArrayList<>();
        for (String[] c : cases) {
            // Every row gets the same pushTime, so each bind must show it cut to HH:mm, 08:05.
            rows.add(new Gson().fromJson("{pid:1,pushTime:'2024-05-06 08:05:00',messageBody:'m',messageType:'" + c[0] + "'"
                    + (c[1] == null ? "" : ",messageStatus:'" + c[1] + "'") + "}", MessagePush.class));
        }
        DutyAideDetailAdapter adapter = new DutyAideDetailAdapter(rows);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < cases.length; i++) {
            // Each case binds a fresh TYPE_2 holder, so visibility set by an earlier bind cannot
            // carry over.
            BaseViewHolder holder = adapter.createViewHolder(parent, DutyAideDetailAdapter.TYPE_2);
            adapter.bindViewHolder(holder, i);
            assertEquals("08:05", ((TextView) holder.getView(R.id.tv_pushtime)).getText().toString());
            StringBuilder shown = new StringBuilder();
            for (int id : ids) shown.append(holder.getView(id).getVisibility() == View.VISIBLE ? '1' : '0');
            assertEquals(cases[i][0] + "/" + cases[i][1], cases[i][2], shown.toString());
        }
    }
}
