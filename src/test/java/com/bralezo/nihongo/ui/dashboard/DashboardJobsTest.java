/*
 * Robolectric tests that sign in through AppRule and check the main activity's dashboard: today's
 * and this week's study time, the month label, paging the week calendar with its arrows, a day
 * cell opening that day's statistics, and the session timeout dialog leading to sign-in. Study
 * time is recorded through the data manager before the dashboard is read. Each test waits for the
 * daily time text to fill before it asserts.
 */
package com.bralezo.nihongo.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.statistic.FrStatistic;
import com.bralezo.nihongo.utils.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @Rule
    public AppRule app = new AppRule();

    private static Fragment current(AcMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(AcMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Records 90 s of study today, 00:00:10 to 00:01:40, through the app's DataManager. */
    private static void studyToday() throws Exception {
        // Starts from the current moment and sets the clock back to 00:00:10 of the same date; the
        // milliseconds are left as they are.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 10);
        String start = CommonUtils.formatDateTimeByServer(day.getTime());
        // The end lies 90 seconds later, at 00:01:40, so the dashboard should show 00:01:30 for
        // today.
        day.add(Calendar.SECOND, 90);
        // blockingGet waits for the insert, and a status of 1 is required before the test goes on.
        assertEquals(1, AppRule.dataManager().insertLessonHistory("101", start,
                CommonUtils.formatDateTimeByServer(day.getTime())).blockingGet().getStatus());
    }

    private static String month(Calendar day) {
        // The Vietnamese month name, lower-cased and then given an upper-case first letter, which
        // is the form the dashboard's month label is compared with.
        String name = new SimpleDateFormat("MMMM", new Locale("vi")).format(day.getTime()).toLowerCase();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    @Test
    public void dashboardShowsTodaysAndThisWeeksStudyTime() throws Exception {
        AcMain main = AppRule.signIn();
        studyToday();
        AppRule.openMenu(main, "DASHBOARD");
        AppRule.waitFor(() -> "00:01:30".equals(text(main, R.id.txt_learnt_time_daily)));

        assertTrue(current(main) instanceof FrDashboard);
        // The only study this test records is today's, so the week total equals the daily one.
        assertEquals("00:01:30", text(main, R.id.txt_learnt_time_week));
        assertEquals(main.getString(R.string.dashboard_title), main.getSupportActionBar().getTitle().toString());
        assertEquals(month(Calendar.getInstance()), text(main, R.id.txt_month));
    }

    @Test
    public void arrowsMoveTheCalendarByAWeek() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.waitFor(() -> text(main, R.id.txt_learnt_time_daily).length() > 0);
        ViewGroup week = main.findViewById(R.id.week_calendar);
        String thisWeek = ((TextView) week.getChildAt(0)).getText().toString();

        main.findViewById(R.id.iv_next).performClick();
        Calendar monday = Calendar.getInstance();
        // Moves to next week's Monday. (DAY_OF_WEEK + 5) % 7 counts days since Monday, from 0 for
        // Monday to 6 for Sunday. On a Wednesday (4) it adds 7 - 2 = 5 days, and on a Sunday (1)
        // it adds 1.
        monday.add(Calendar.DATE, 7 - (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        assertTrue(((TextView) week.getChildAt(0)).getText().toString().endsWith("\n" + monday.get(Calendar.DAY_OF_MONTH)));
        assertEquals(month(monday), text(main, R.id.txt_month));

        AppRule.idleFor(100);
        main.findViewById(R.id.iv_pre).performClick();
        assertEquals(thisWeek, ((TextView) week.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingADayOpensItsStatistics() throws Exception {
        AcMain main = AppRule.signIn();
        studyToday();
        AppRule.waitFor(() -> text(main, R.id.txt_learnt_time_daily).length() > 0);
        Calendar today = Calendar.getInstance();
        ViewGroup week = main.findViewById(R.id.week_calendar);

        // Uses the same Monday-based index as above to pick today's cell: a Friday (6) gives 11 %
        // 7 = 4, the fifth cell.
        week.getChildAt((today.get(Calendar.DAY_OF_WEEK) + 5) % 7).performClick();
        // The 90 s recorded today appear on the statistics screen as 01:30.
        AppRule.waitFor(() -> current(main) instanceof FrStatistic
                && AppRule.visibleTexts(main).contains("01:30"));

        // Both date buttons hold today, so the statistics cover that single day.
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(today.getTime());
        assertEquals(day, text(main, R.id.statistic_bt_from));
        assertEquals(day, text(main, R.id.statistic_bt_to));
    }

    @Test
    public void anExpiredSessionLeadsBackToSignIn() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.dataManager().clearUserToken();

        AppRule.openMenu(main, "DASHBOARD");
        AppRule.waitFor(() -> main.getString(R.string.msg_session_timeout).equals(AppRule.dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleFor(100);
        assertTrue(AppRule.next(main) instanceof AcLogin);
    }
}
