/*
 * Drives the help tab of the duty aide: it shows today's three available staff, dials a stored
 * phone after confirmation, and sends a cover request that later shows on the rebuilt page. A test
 * opens the aide, switches to tab 2 and only then looks the fragment up. Rows are always read
 * through list(page), since switching tabs rebuilds the page's view. The second test changes the
 * cached phone map between taps to reach the missing-phone toasts.
 */
package com.md.mddutytool.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.md.mddutytool.R;
import com.md.mddutytool.model.entity.DutyHelpData;
import com.md.mddutytool.view.aide.fragment.DutyHelpFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Duty aide, help page: today's available staff, calls and cover requests. */
public class DutyHelpTest extends DutyAideTestBase {

    DutyHelpFragment page;

    /**
     * The return of open is ignored; the help fragment is looked up only after its tab is
     * selected.
     */
    DutyHelpFragment openHelp() throws Exception {
        open(DutyHelpFragment.class);
        tab(2);
        page = page(DutyHelpFragment.class);
        waitFor("today's available staff", () -> page.getmAdapter().getData().size() == 3);
        return page;
    }

    String text(int position, int id) {
        return ((TextView) child(list(page), position, id)).getText().toString();
    }

    @Test
    public void helpPageCallsAndAsksForCover() throws Exception {
        openHelp();
        assertEquals("顶岗支持", title());
        // Row 0 reads name, job skill 3 and 4.0 hours remaining, joined by spaces.
        assertEquals("李娜 3 4.0", text(0, R.id.tv_user) + " " + text(0, R.id.tv_job_skill) + " " + text(0, R.id.tv_time_remain));

        click(child(list(page), 0, R.id.iv_call));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认拨打 李娜 的手机？", message(confirm));
        click(confirm.findViewById(android.R.id.button1));
        // The number is user 1002's phone from USERS_INFO.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        // Row 1's vote button asks user 1003 for cover; the request completes only after the
        // dialog's positive button.
        click(child(list(page), 1, R.id.iv_vote));
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认请张伟顶岗支援？", message(confirm));
        click(confirm.findViewById(android.R.id.button1));
        waitFor("cover request toast", () -> "设定顶岗支持完成!".equals(ShadowToast.getTextOfLatestToast()));

        // back on this tab the rebuilt page reloads: 张伟 is now asked, shown with the help icon
        tab(0);
        tab(2);
        waitFor("rows on the rebuilt page", () -> list(page).getAdapter() != null && list(page).getAdapter().getItemCount() == 3);
        // After the reload, row 1's isVote flag is false and its icon is R.drawable.help, which
        // marks the person as already asked.
        assertFalse(((DutyHelpData) page.getmAdapter().getItem(1)).getIsVote());
        ImageView icon = child(list(page), 1, R.id.iv_vote);
        assertEquals(R.drawable.help, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void callWithoutAKnownPhoneOnlyToasts() throws Exception {
        openHelp();
        // User 1003 has no phone in the cache, so the tap only toasts.
        usersInfo("{\"1003\":{\"userNo\":\"1003\",\"userName\":\"张伟\"}}");
        click(child(list(page), 1, R.id.iv_call));
        assertEquals("未找到张伟的手机号", ShadowToast.getTextOfLatestToast());
        // With an empty cache, row 0's toast still carries the name, so this page takes the name
        // from the row itself.
        usersInfo("");
        click(child(list(page), 0, R.id.iv_call));
        assertEquals("未找到李娜的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // 李娜 is missing from the stored users, yet she can be asked for cover
        usersInfo("{\"1003\":{\"userNo\":\"1003\",\"userName\":\"张伟\"}}");
        // The cover request still completes, so it does not depend on the cached users.
        click(child(list(page), 0, R.id.iv_vote));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        waitFor("cover request toast", () -> "设定顶岗支持完成!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
