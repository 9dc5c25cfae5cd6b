/*
 * Robolectric tests for the streaming schedule screen reached from the main menu's STREAMING
 * entry. Each test starts from openSchedule, which shows today's schedule. From there a test may
 * pick another date through the DatePickerDialog (pickDate), tap a row by its title (tapRow), or
 * follow the started AcStreamOnlineLesson. The last test stops the rule's backend to reach the
 * connection-error and empty-list states. The helpers drive only views already on screen, so each
 * step waits for the expected text before acting.
 */
package com.bralezo.nihongo.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.ui.main.AcMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StreamingJobsTest {

    /**
     * The rule is an instance field because the last test reaches app.backend through it to stop
     * the server mid-test.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns once the all-day lesson title is visible, which is the sign that today's schedule
     * has loaded; every test builds on this state.
     */
    private static AcMain openSchedule() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "STREAMING");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Lớp học cả ngày"));
        return main;
    }

    /** The next Monday after today, the day of the evening lesson. */
    private static Calendar nextMonday() {
        Calendar day = Calendar.getInstance();
        // Because the loop adds a day before checking, today is never returned: from a Monday the
        // result is seven days ahead, from a Wednesday five, from a Sunday one.
        do {
            day.add(Calendar.DATE, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        return day;
    }

    /**
     * The click must open a DatePickerDialog, or the cast on the latest dialog fails with
     * ClassCastException. Calendar.MONTH is zero-based, as updateDate expects, so it is passed
     * through unchanged.
     */
    private static void pickDate(AcMain main, Calendar day) {
        main.findViewById(R.id.tvDateSearch).performClick();
        AppRule.idleFor(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleFor(100);
    }

    /**
     * Only rows currently laid out as RecyclerView children are searched, so a title scrolled out
     * of view is not found and the AssertionError is thrown. The title must match the tvContent
     * text exactly.
     */
    private static void tapRow(AcMain main, String name) {
        RecyclerView rows = main.findViewById(R.id.rcvListStreamingSchedule);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tvContent)).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String format(Calendar day) {
        // Locale.US keeps the digits ASCII whatever the device locale is, and dd/MM/yyyy zero-pads
        // the day and month to match the text shown in tvDateSearch.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.getTime());
    }

    @Test
    public void scheduleOfADay() throws Exception {
        AcMain main = openSchedule();
        assertEquals(main.getString(R.string.stream_schedule_title), main.getSupportActionBar().getTitle());
        // Before any pick, the date field holds today's date in the same format.
        assertEquals(format(Calendar.getInstance()), ((TextView) main.findViewById(R.id.tvDateSearch)).getText().toString());
        assertTrue(AppRule.visibleTexts(main).contains("00:00"));

        Calendar monday = nextMonday();
        pickDate(main, monday);
        // The evening lesson appears only on the picked Monday, so its text marks the reload; the
        // all-day lesson must still be listed alongside it.
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Luyện nghe buổi tối"));
        List<String> texts = AppRule.visibleTexts(main);
        assertTrue(texts.contains(format(monday)));
        assertTrue(texts.contains("19:00"));
        assertTrue(texts.contains("Lớp học cả ngày"));
    }

    @Test
    public void watchTheTappedOnlineLesson() throws Exception {
        AcMain main = openSchedule();
        tapRow(main, "Lớp học cả ngày");
        // Tapping a row starts the lesson activity asynchronously, so the test waits until a
        // started activity is recorded before taking it.
        AppRule.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AcStreamOnlineLesson lesson = AppRule.next(main);
        AppRule.idleFor(100);
        assertEquals("Lớp học cả ngày", ((TextView) lesson.findViewById(R.id.tvLessonName)).getText().toString());
        assertTrue(AppRule.visibleTexts(lesson).contains("|| live701 0s"));

        View appbar = lesson.findViewById(R.id.appbar);
        // The full-screen control is found by its "[ ]" text inside the player view; if it is
        // absent, the helper returns null and this call throws NullPointerException.
        fullScreenButton(lesson.findViewById(R.id.youtubePlayerView)).performClick();
        assertEquals(View.GONE, appbar.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, lesson.getRequestedOrientation());
        // The first back press only leaves full screen and restores the app bar; the second press
        // finishes the activity.
        lesson.onBackPressed();
        assertEquals(View.VISIBLE, appbar.getVisibility());
        assertFalse(lesson.isFinishing());
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());
        AppRule.destroy(lesson);
    }

    /**
     * Depth-first search in child order; it returns the first matching TextView or null. The loop
     * condition checks instanceof, so non-group views skip the loop.
     */
    private static View fullScreenButton(View view) {
        if (view instanceof TextView && "[ ]".contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = fullScreenButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void lessonNotOpenYetOrServerUnreachable() throws Exception {
        AcMain main = openSchedule();
        pickDate(main, nextMonday());
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Luyện nghe buổi tối"));
        tapRow(main, "Luyện nghe buổi tối");
        // The evening lesson is not open yet, so tapping it gives a dialog instead of starting an
        // activity.
        AppRule.waitFor(() -> main.getString(R.string.stream_lesson_not_available).equals(AppRule.dialogMessage()));
        assertNull(shadowOf(main).peekNextStartedActivity());

        // With the backend stopped, the same tap on the all-day row gives the connection-error
        // dialog.
        app.backend.stop();
        tapRow(main, "Lớp học cả ngày");
        AppRule.waitFor(() -> main.getString(R.string.connection_error).equals(AppRule.dialogMessage()));
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Reloading today with no server leaves the list hidden and shows the no-data view.
        pickDate(main, Calendar.getInstance());
        AppRule.waitFor(() -> main.findViewById(R.id.tvNoDataSchedule).getVisibility() == View.VISIBLE);
        assertFalse(main.findViewById(R.id.rcvListStreamingSchedule).isShown());
    }
}
