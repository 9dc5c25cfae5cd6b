/*
 * Robolectric tests of the statistics screens: study time per day with paging and a date-range
 * search, one day's per-lesson details, the exam-score chart, and server or session failures. Data
 * is first put on the backend through the app's own DataManager: studied records a lesson session
 * and submitted an exam attempt. Dates come from day, relative to today, and date formats them as
 * dd/MM/yyyy to match what the list shows, so the tests do not depend on the run date.
 */
package com.bralezo.nihongo.ui.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.data.api.model.EnAnswerQuestion;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.ui.statisticdetail.AcStatisticDetailsV2;
import com.bralezo.nihongo.utils.CommonUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /** Records, through the app's DataManager, a lesson studied daysAgo days back at 08:00 for the given seconds. */
    private static void studied(String lessonId, int daysAgo, int seconds) throws Exception {
        // E.g. daysAgo 1 with 125 seconds records 08:00:00 to 08:02:05 yesterday, both in the
        // app's server format.
        Calendar start = day(daysAgo);
        start.set(Calendar.HOUR_OF_DAY, 8);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.SECOND, seconds);
        AppRule.dataManager().insertLessonHistory(lessonId, CommonUtils.formatDateTimeByServer(start.getTime()),
                CommonUtils.formatDateTimeByServer(end.getTime())).blockingGet();
    }

    private static Calendar day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        return c;
    }

    private static String date(int daysAgo) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day(daysAgo).getTime());
    }

    /** Submits exam examId through the app's DataManager with the given answers (question id, answer id pairs). */
    private static void submitted(int examId, int... pairs) throws Exception {
        // Pairs are flattened, e.g. 3011, 30111, 3012, 30121 gives two answers; an odd count reads
        // past the end and throws.
        List<EnAnswerQuestion> answers = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            EnAnswerQuestion a = new EnAnswerQuestion();
            a.setQuestion_id(pairs[i]);
            a.setAnswer_id(pairs[i + 1]);
            answers.add(a);
        }
        EnAnswerExamTestLessionReq req = new EnAnswerExamTestLessionReq();
        req.setExam_id(examId);
        // Every attempt records a fixed 30-second duration.
        req.setDuration(30);
        req.setAnswer_question(answers);
        AppRule.dataManager().submitExamTest(req).blockingGet();
    }

    private static RecyclerView rows(AcMain main) {
        return main.findViewById(R.id.statistic_rv);
    }

    private static void tap(View view) {
        // The view's parent must be a RecyclerView or the cast throws.
        RecyclerView parent = (RecyclerView) view.getParent();
        float x = view.getX() + view.getWidth() / 2f, y = view.getY() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and up pair at the view's centre, 50 ms apart, goes through the list's own touch
        // handling rather than the row's click listener.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void studyTimePerDayWithItsPaging() throws Exception {
        AcMain main = AppRule.signIn();
        // Day i gets 60*(i+1)+5 seconds, so day 0 shows 01:05, day 1 02:05 and day 10 11:05.
        for (int i = 0; i < 11; i++) {
            studied("101", i, 60 * (i + 1) + 5);
        }
        AppRule.openMenu(main, "STATISTIC");
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() > 0);
        assertEquals(main.getString(R.string.statistic_appbar_title), main.getSupportActionBar().getTitle());
        // A page holds ten days, which leaves the eleventh for page two.
        assertEquals(10, rows(main).getAdapter().getItemCount());
        List<String> texts = AppRule.visibleTexts(main);
        assertTrue(texts.containsAll(Arrays.asList(date(0), "01:05", date(1), "02:05")));
        View next = main.findViewById(R.id.statistic_bt_next), back = main.findViewById(R.id.statistic_bt_back);
        assertTrue(next.isEnabled());
        // On the first page only the next button is enabled.
        assertFalse(back.isEnabled());

        next.performClick();
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() > 0);
        // The second page holds the single oldest day, and only back is enabled.
        assertEquals(1, rows(main).getAdapter().getItemCount());
        assertTrue(AppRule.visibleTexts(main).containsAll(Arrays.asList(date(10), "11:05")));
        assertTrue(back.isEnabled());
        assertFalse(next.isEnabled());

        back.performClick();
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() > 0);
        assertEquals(10, rows(main).getAdapter().getItemCount());
        assertFalse(back.isEnabled());

        // A search starts again at the first page.
        next.performClick();
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() > 0);
        // The search is pressed while page two is shown.
        main.findViewById(R.id.statistic_bt_search).performClick();
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() > 0);
        assertEquals(10, rows(main).getAdapter().getItemCount());
    }

    @Test
    public void oneDaysDetailsPerLesson() throws Exception {
        AcMain main = AppRule.signIn();
        // Exam 301 and two lessons studied today, 125 and 70 seconds, shown as 02:05 and 01:10.
        submitted(301, 3011, 30111, 3012, 30121);
        studied("101", 0, 125);
        studied("102", 0, 70);
        AppRule.openMenu(main, "STATISTIC");
        AppRule.waitFor(() -> rows(main).getChildCount() > 0);
        // The first row is today, whose details open in a new activity titled with that date.
        tap(rows(main).getChildAt(0));
        AcStatisticDetailsV2 details = AppRule.next(main);
        assertEquals(date(0), details.getSupportActionBar().getTitle());
        RecyclerView cards = details.findViewById(R.id.rvcLessonsDetails);
        AppRule.waitFor(() -> cards.getChildCount() == 2);
        List<String> texts = AppRule.visibleTexts(details);
        assertTrue(texts.containsAll(Arrays.asList("Bài 1", details.getString(R.string.statistic_detail_study_time, "02:05"))));
        assertTrue(texts.contains(details.getString(R.string.statistic_detail_study_time, "01:10")));
        // The two lesson cards are expected to take different colours: primary for the first,
        // accent for the second.
        int passed = ((CardView) cards.getChildAt(0)).getCardBackgroundColor().getDefaultColor();
        int failed = ((CardView) cards.getChildAt(1)).getCardBackgroundColor().getDefaultColor();
        assertEquals(ContextCompat.getColor(details, R.color.colorPrimary), passed);
        assertEquals(ContextCompat.getColor(details, R.color.colorAccent), failed);
    }

    @Test
    public void studyChartOfExamScores() throws Exception {
        AcMain main = AppRule.signIn();
        // The chart is expected to plot 50 for exam 301's attempt and 100 for exam 302's, one
        // point per lesson.
        submitted(301, 3011, 30111, 3012, 30129);
        submitted(302, 3021, 30211, 3022, 30221);
        AppRule.openMenu(main, "STUDY_CHART");
        // The chart layout appears only after loading, so the poll checks that it exists and is
        // visible.
        AppRule.waitFor(() -> main.findViewById(R.id.lnview) != null && main.findViewById(R.id.lnview).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.nav_learning_char_title), main.getSupportActionBar().getTitle());
        LineData data = ((LineChart) main.findViewById(R.id.chart)).getData();
        assertEquals(Arrays.asList("Bài 1", "Bài 2"), data.getXVals());
        LineDataSet set = (LineDataSet) data.getDataSets().get(0);
        assertEquals(2, set.getYVals().size());
        Entry first = set.getYVals().get(0), second = set.getYVals().get(1);
        assertEquals(50f, first.getVal(), 0.01f);
        assertEquals(0, first.getXIndex());
        assertEquals(100f, second.getVal(), 0.01f);
        assertEquals(1, second.getXIndex());
        assertEquals(Color.rgb(123, 58, 252), set.getColor());
    }

    @Test
    public void pickedDatesSetTheRangeOfTheSearch() throws Exception {
        AcMain main = AppRule.signIn();
        studied("101", 0, 60);
        // Sessions 0, 5 and 20 days back; the default range is expected to list all three.
        studied("101", 5, 60);
        studied("101", 20, 60);
        AppRule.openMenu(main, "STATISTIC");
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() == 3);

        pickDate(main, R.id.statistic_bt_from, 6);
        // Picking a date clears the list until a new search runs.
        assertEquals(0, rows(main).getAdapter().getItemCount());
        main.findViewById(R.id.statistic_bt_search).performClick();
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() > 0);
        // The from date label shows the picked date; the search lists today and five days back but
        // not twenty.
        assertTrue(AppRule.visibleTexts(main).containsAll(Arrays.asList(date(6), date(0), date(5))));
        assertEquals(2, rows(main).getAdapter().getItemCount());

        // An end date one day back leaves only the session five days back.
        pickDate(main, R.id.statistic_bt_to, 1);
        main.findViewById(R.id.statistic_bt_search).performClick();
        AppRule.waitFor(() -> rows(main).getAdapter().getItemCount() > 0);
        assertEquals(1, rows(main).getAdapter().getItemCount());
        assertTrue(AppRule.visibleTexts(main).contains(date(5)));
    }

    @Test
    public void serverFailuresAndALostSession() throws Exception {
        AcMain main = AppRule.signIn();
        studied("101", 0, 60);
        AppRule.openMenu(main, "STATISTIC");
        AppRule.waitFor(() -> rows(main).getChildCount() > 0);
        // The port is kept so the backend can restart at the same address later.
        int port = app.backend.getPort();
        app.backend.stop();
        tap(rows(main).getChildAt(0));
        AcStatisticDetailsV2 details = AppRule.next(main);
        // Details opened while the server is down are expected to show the default error.
        AppRule.waitFor(() -> details.getString(R.string.default_error).equals(AppRule.dialogMessage()));
        closeDialog();
        AppRule.openMenu(main, "STUDY_CHART");
        AppRule.waitFor(() -> main.getString(R.string.default_error).equals(AppRule.dialogMessage()));
        closeDialog();

        // After the restart the statistics request is expected to end in the session-timeout
        // alert.
        app.backend = BackendServer.start(port);
        AppRule.openMenu(main, "STATISTIC");
        AppRule.waitFor(() -> main.getString(R.string.msg_session_timeout).equals(AppRule.dialogMessage()));
    }

    private static void pickDate(AcMain main, int button, int daysAgo) {
        main.findViewById(button).performClick();
        // Idles 100 ms so the picker dialog is shown before it is read.
        AppRule.idleFor(100);
        Calendar day = day(daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleFor(100);
    }

    /**
     * Confirms the latest alert so the next screen check starts without it.
     */
    private static void closeDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleFor(100);
    }
}
