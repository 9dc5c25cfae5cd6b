/*
 * Robolectric tests of the notification screen inside the main activity after an AppRule sign-in,
 * covering the first listing, a date-range search, reading one notification and an ended session.
 * Each test starts from openNotifications, which waits until the welcome text is on screen, so the
 * list is loaded before any count is asserted. Dates are set through pickDaysAgo, which moves a
 * date picker to a day relative to today and confirms it, so the tests do not depend on the day
 * they run.
 */
package com.bralezo.nihongo.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.main.AcMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Text of the welcome notification; seeing it shown is the signal that the first load has
     * finished.
     */
    private static final String WELCOME = "Chào mừng bạn đến với khóa học!";

    /**
     * Signs in, switches the drawer to notifications and polls until the welcome text shows, so
     * callers get a populated list.
     */
    private static AcMain openNotifications() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "NOTIFICATION");
        AppRule.waitFor(() -> shows(main, WELCOME));
        return main;
    }

    /** Whether the screen shows the text; HTML paragraphs end in line breaks. */
    private static boolean shows(AcMain main, String text) {
        // Each shown text is trimmed before an exact comparison, so only surrounding whitespace is
        // ignored.
        return AppRule.visibleTexts(main).stream().anyMatch(shown -> shown.trim().equals(text));
    }

    private static RecyclerView list(AcMain main) {
        return main.findViewById(R.id.rcvListNotification);
    }

    private static CardView card(AcMain main, int position) {
        // findViewHolderForAdapterPosition only returns holders that are laid out; an off-screen
        // position gives null and this call throws.
        return list(main).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layoutNotification);
    }

    private static void pickDaysAgo(AcMain main, int button, int days) {
        Calendar day = Calendar.getInstance();
        // Calendar rolls month and year as needed, e.g. 10 days before the 3rd lands late in the
        // previous month.
        day.add(Calendar.DAY_OF_MONTH, -days);
        main.findViewById(button).performClick();
        // Lets posted work run so the picker dialog exists before getLatestDialog reads it.
        AppRule.idleFor(0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, the same as DatePickerDialog.updateDate expects, so it
        // passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleFor(0);
    }

    @Test
    public void browseNotificationsInADateRange() throws Exception {
        AcMain main = openNotifications();
        // The first load lists three notifications.
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertTrue(shows(main, "Bài 3 đã được thêm."));

        // Only the start date is set; the search from ten days back is expected to leave two of
        // the three.
        pickDaysAgo(main, R.id.statistic_bt_from, 10);
        main.findViewById(R.id.statistic_bt_search).performClick();
        AppRule.waitFor(() -> list(main).getAdapter().getItemCount() == 2);

        assertTrue(shows(main, WELCOME));
        assertTrue(shows(main, "Bài 3 đã được thêm."));
    }

    @Test
    public void readANotification() throws Exception {
        AcMain main = openNotifications();
        int unread = ContextCompat.getColor(main, R.color.card_notify_unread);
        assertEquals(unread, card(main, 0).getCardBackgroundColor().getDefaultColor());
        // The menu title carries no count before any notification is read.
        assertEquals("Thông báo", AppRule.menuTitle(main, "NOTIFICATION"));

        card(main, 0).performClick();
        // Opening the first card is expected to change the title to a count of 2, so the test
        // polls for that title.
        AppRule.waitFor(() -> "Thông báo (2)".equals(AppRule.menuTitle(main, "NOTIFICATION")));
        WebView content = main.findViewById(R.id.webviewDetails);
        assertTrue(shadowOf(content).getLastLoadData().data.contains(WELCOME));

        main.findViewById(R.id.imgClose).performClick();
        AppRule.idleFor(0);
        // Closing the details returns the notification list fragment to the container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FrgNotification);
        // Only the opened card switches to the read colour; the second card keeps the unread
        // colour.
        assertEquals(ContextCompat.getColor(main, R.color.card_notify_read), card(main, 0).getCardBackgroundColor().getDefaultColor());
        assertEquals(unread, card(main, 1).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void emptyRangeAndEndedSession() throws Exception {
        AcMain main = openNotifications();
        // A range from ten to five days back matches no notification, so the blank-data view is
        // shown instead of the list.
        pickDaysAgo(main, R.id.statistic_bt_from, 10);
        pickDaysAgo(main, R.id.statistic_bt_to, 5);
        main.findViewById(R.id.statistic_bt_search).performClick();
        AppRule.waitFor(() -> main.findViewById(R.id.tvBlankData).isShown());
        assertFalse(list(main).isShown());

        // the server ends the session: its token is replaced elsewhere
        AppRule.dataManager().refreshToken(AppRule.dataManager().getUserToken().getAccessToken()).blockingGet();
        // Lets the token change settle before the next request uses the old session.
        AppRule.idleFor(0);
        // The search after the token change is expected to end in the session-timeout alert.
        main.findViewById(R.id.statistic_bt_search).performClick();
        AppRule.waitFor(() -> !TextUtils.isEmpty(AppRule.dialogMessage()));
        assertEquals(main.getString(R.string.msg_session_timeout), AppRule.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the alert is expected to start the login activity.
        AppRule.idleFor(0);
        assertTrue(AppRule.next(main) instanceof AcLogin);
    }
}
