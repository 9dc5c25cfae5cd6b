/*
 * Robolectric tests of the exam screens in the main activity: the placement test opened from the
 * menu, lesson tests reached through the lesson details activity, a test required before a lesson
 * opens, and the result screen with retest, review, timer and error cases. openLessonTest walks
 * from the lesson list through the details activity and hands its result back to the main
 * activity. submit answers the questions and submits. click, tapRow, dialogButton and dialogItem
 * let the main looper run after each tap. top, view and text read from the fragment in the main
 * container, the screen on top.
 */
package com.bralezo.nihongo.ui.examtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.ui.lesson.FrLessons;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsActivityV2;
import com.bralezo.nihongo.ui.lessonlearned.FrgDoneTest;
import com.bralezo.nihongo.ui.lessonlearned.FrgLessonScore;
import com.bralezo.nihongo.ui.login.AcLogin;
import com.bralezo.nihongo.ui.main.AcMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void placementTestShowsTheScoreThenOpensTheLessons() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "EXAM_TEST");
        // Waiting for the start button to be enabled matters: the unreachable-server test shows it
        // stays disabled when loading fails.
        AppRule.waitFor(() -> top(main) instanceof FrgExampleTest && main.findViewById(R.id.btStartExamTest).isEnabled());
        assertTrue(AppRule.visibleTexts(main).contains(main.getString(R.string.lesson_detail_duration) + " 10:00"));
        click(main.findViewById(R.id.btStartExamTest));
        AppRule.waitFor(() -> top(main) instanceof FrgDoExamTest);
        assertEquals("1/3", text(main, R.id.tvCurrentQuestion));
        choose(main, "Con mèo");
        click(view(main, R.id.btNextQuestion));
        choose(main, "ありがとう");
        click(view(main, R.id.btNextQuestion));
        choose(main, "水");
        // Next on the last question does not move on; it asks for confirmation with the finish
        // message.
        click(view(main, R.id.btNextQuestion));
        assertEquals(main.getString(R.string.finish), AppRule.dialogMessage());
        dialogButton(AlertDialog.BUTTON_POSITIVE);

        AppRule.waitFor(() -> top(main) instanceof FrgDoneExamTestInput);
        // Two of the three answers count as correct, shown as 2/3.
        assertEquals("2/3", text(main, R.id.tvResults));
        assertEquals(main.getString(R.string.result_test_note_point, "2/3"), text(main, R.id.tvResultsPointNote));
        assertEquals(main.getString(R.string.result_test_congratulation_note), text(main, R.id.tvResultsReviewNote));
        // A placement result hides the finish time, rank, retest and review parts that a lesson
        // test shows.
        for (int hidden : new int[]{R.id.linFinishTime, R.id.linRankResult, R.id.btRetest, R.id.btReviewTest})
            assertEquals(View.GONE, view(main, hidden).getVisibility());
        assertEquals(main.getString(R.string.start_learning), text(main, R.id.btStartLearning));
        click(view(main, R.id.btStartLearning));
        AppRule.idleFor(300);
        AppRule.waitFor(() -> top(main) instanceof FrLessons && AppRule.visibleTexts(main).contains("Số đếm"));
    }

    @Test
    public void lessonTestFromLessonDetailsShowsScorePassTimeAndRank() throws Exception {
        AcMain main = AppRule.signIn();
        openLessonTest(main, "Chào hỏi");
        assertTrue(AppRule.visibleTexts(main).contains(main.getString(R.string.lesson_detail_do_test)));
        assertEquals("1/2", text(main, R.id.tvCurrentQuestion));
        // The clock shows minutes:seconds. It starts with a 4 or a 5 because the 5 minute limit
        // may already have ticked down.
        assertTrue(text(main, R.id.tvClock).matches("[45]:\\d+"));
        // Both answers are right, so the lesson test passes with 2/2 and rank 1/1, and the finish
        // time is whole digits only.
        submit(main, "Chào buổi sáng", "こんにちは");

        assertEquals("2/2", text(main, R.id.tvResults));
        assertEquals(main.getString(R.string.result_pass), text(main, R.id.tvTestingResult));
        assertTrue(text(main, R.id.tvFinishTestingTime).matches("\\d+"));
        assertEquals("1/1", text(main, R.id.tvRankResult));
        assertEquals(View.GONE, view(main, R.id.btRetest).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.btReviewTest).getVisibility());
        assertEquals(main.getString(R.string.continue_learning), text(main, R.id.btStartLearning));
        assertEquals(View.VISIBLE, view(main, R.id.layoutResultGif).getVisibility());
        // The result animation shows at once and is hidden by the time 3000 ms of looper time have
        // run.
        AppRule.idleFor(3000);
        assertEquals(View.GONE, view(main, R.id.layoutResultGif).getVisibility());
    }

    @Test
    public void failedLessonTestRetestsAllQuestionsOrOnlyTheWrongOnes() throws Exception {
        AcMain main = AppRule.signIn();
        openLessonTest(main, "Chào hỏi");
        // The first answer is wrong and the second right, so the result is 1/2 and a fail.
        submit(main, "Chúc ngủ ngon", "こんにちは");
        assertEquals("1/2", text(main, R.id.tvResults));
        assertEquals(main.getString(R.string.result_fail), text(main, R.id.tvTestingResult));

        click(view(main, R.id.btRetest));
        // The retest dialog is a list; the full retest starts again from question 1 of 2.
        dialogItem(main.getString(R.string.retest_full));
        AppRule.waitFor(() -> top(main) instanceof FrgDoExamTest);
        assertEquals("1/2", text(main, R.id.tvCurrentQuestion));
        submit(main, "Chúc ngủ ngon", "こんにちは");

        click(view(main, R.id.btRetest));
        // Retesting only the wrong answers leaves one question, counted 1/1. Answering it right
        // brings the total to 2/2, so the answer that was already right is kept.
        dialogItem(main.getString(R.string.retest_wrong));
        AppRule.waitFor(() -> top(main) instanceof FrgDoExamTest);
        assertEquals("1/1", text(main, R.id.tvCurrentQuestion));
        submit(main, "Chào buổi sáng");
        assertEquals("2/2", text(main, R.id.tvResults));
        assertEquals(main.getString(R.string.result_pass), text(main, R.id.tvTestingResult));
    }

    @Test
    public void reviewOpensTheScoreOfTheFinishedTest() throws Exception {
        AcMain main = AppRule.signIn();
        openLessonTest(main, "Chào hỏi");
        // Right then wrong gives 1/2, the failed result the score screen must show.
        submit(main, "Chào buổi sáng", "さようなら");
        click(view(main, R.id.btReviewTest));
        AppRule.idleFor(300);
        AppRule.waitFor(() -> top(main) instanceof FrgLessonScore);
        // The score screen lists the result as score, dash and fail text, with the lesson name Bài
        // 1.
        assertTrue(AppRule.visibleTexts(main).contains("1/2 - " + main.getString(R.string.result_fail)));
        assertTrue(AppRule.visibleTexts(main).contains("Bài 1"));

        // Back on the tests taken, a filter does not open the score again.
        main.onBackPressed();
        AppRule.waitFor(() -> top(main) instanceof FrgDoneTest);
        main.findViewById(R.id.btFilterLesson).performClick();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeDoneTest);
        // The filter reloads the list through the swipe layout. Once it stops refreshing, 100 ms
        // more of looper time give any screen change a chance to happen before the check.
        AppRule.waitFor(() -> !swipe.isRefreshing());
        AppRule.idleFor(100);
        assertTrue(top(main) instanceof FrgDoneTest);
    }

    @Test
    public void testBeforeALessonContinuesToItsDetails() throws Exception {
        AcMain main = AppRule.signIn();
        // Lesson 2 opens once the student has a level, which the placement test gives.
        EnAnswerExamTestLessionReq placement = new EnAnswerExamTestLessionReq();
        placement.setExam_id(399);
        placement.setAnswer_question(new ArrayList<>());
        // blockingGet waits for the server to record the placement before the lesson list is
        // loaded.
        AppRule.dataManager().getResultOfExamTestInput(placement).blockingGet();
        AppRule.openMenu(main, "LESSON");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Giới thiệu bản thân"));
        // Tapping this lesson opens a test over the lesson list instead of the details activity.
        tapRow(main.findViewById(R.id.rv_lessons), "Giới thiệu bản thân");
        AppRule.waitFor(() -> top(main) instanceof FrgDoExamTest);
        assertCoversTheLessonList(main);
        submit(main, "は", "どうぞよろしく");
        assertEquals("2/2", text(main, R.id.tvResults));
        assertCoversTheLessonList(main);

        // Continuing after the test leaves the lesson list on top and starts the details activity
        // for lesson 102, named Bài 2.
        click(view(main, R.id.btStartLearning));
        AppRule.idleFor(100);
        assertTrue(top(main) instanceof FrLessons);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonDetailsActivityV2.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getExtras().getString("KEY_LESSON_ID"));
        assertEquals("Bài 2", details.getExtras().getString("KEY_LESSON_NAME"));
    }

    @Test
    public void answersCanBeChangedAndRevisitedAndTheLastOneNeedsConfirming() throws Exception {
        AcMain main = AppRule.signIn();
        openLessonTest(main, "Chào hỏi");
        click(view(main, R.id.btPreviousQuestion));
        assertEquals("1/2", text(main, R.id.tvCurrentQuestion));
        choose(main, "Chúc ngủ ngon");
        // A second choice replaces the first: going back shows the last chosen answer in white and
        // the other in black.
        choose(main, "Chào buổi sáng");
        click(view(main, R.id.btNextQuestion));
        assertEquals("2/2", text(main, R.id.tvCurrentQuestion));
        click(view(main, R.id.btPreviousQuestion));
        assertEquals(main.getColor(R.color.white), answer(main, "Chào buổi sáng").getCurrentTextColor());
        assertEquals(main.getColor(R.color.black), answer(main, "Chúc ngủ ngon").getCurrentTextColor());

        click(view(main, R.id.btNextQuestion));
        // The second question is left unanswered, and Next on it asks to finish. The negative
        // button keeps the test open, and confirming scores only the first answer, 1/2.
        click(view(main, R.id.btNextQuestion));
        assertEquals(main.getString(R.string.finish), AppRule.dialogMessage());
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(top(main) instanceof FrgDoExamTest);
        click(view(main, R.id.btNextQuestion));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        AppRule.waitFor(() -> top(main) instanceof FrgDoneExamTestInput);
        assertEquals("1/2", text(main, R.id.tvResults));
    }

    @Test
    public void runningOutOfTimeSubmitsTheTest() throws Exception {
        AcMain main = AppRule.signIn();
        openLessonTest(main, "Chào hỏi");
        choose(main, "Chào buổi sáng");
        // 300 * 1000 ms is the 5 minute limit. After it the test submits itself with the one
        // answer given and records at least 300 s as finish time.
        AppRule.idleFor(300 * 1000);
        AppRule.waitFor(() -> top(main) instanceof FrgDoneExamTestInput);
        assertEquals("1/2", text(main, R.id.tvResults));
        assertTrue(Integer.parseInt(text(main, R.id.tvFinishTestingTime)) >= 300);
        // Five more seconds of looper time leave the result unchanged at 1/2.
        AppRule.idleFor(5000);
        assertEquals("1/2", text(main, R.id.tvResults));
    }

    @Test
    public void anExpiredSessionOnSubmitLeadsBackToLogin() throws Exception {
        AcMain main = AppRule.signIn();
        openLessonTest(main, "Chào hỏi");
        // The token is cleared after the test has opened, so only the submit meets the session
        // timeout.
        AppRule.dataManager().clearUserToken();
        click(view(main, R.id.btSummitTest));
        AppRule.waitFor(() -> main.getString(R.string.msg_session_timeout).equals(AppRule.dialogMessage()));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(AcLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerIsReportedAndTheScreenKept() throws Exception {
        AcMain main = AppRule.signIn();
        openLessonTest(main, "Chào hỏi");
        // With the server down, Submit shows the connection error and keeps the test screen.
        // Reopening the exam menu shows the error again and leaves the start button disabled.
        app.backend.stop();
        click(view(main, R.id.btSummitTest));
        AppRule.waitFor(() -> main.getString(R.string.connection_error).equals(AppRule.dialogMessage()));
        assertTrue(top(main) instanceof FrgDoExamTest);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        AppRule.openMenu(main, "EXAM_TEST");
        AppRule.waitFor(() -> main.getString(R.string.connection_error).equals(AppRule.dialogMessage()));
        assertTrue(top(main) instanceof FrgExampleTest);
        assertTrue(!main.findViewById(R.id.btStartExamTest).isEnabled());
    }

    /** The test screens are added over the lesson list: opaque, and taking the taps themselves. */
    private static void assertCoversTheLessonList(AcMain main) {
        View root = top(main).getView();
        // An opaque background hides the list beneath, and a clickable root takes the taps that
        // would otherwise reach the list.
        assertTrue(root.getBackground() != null && root.getBackground().getOpacity() == PixelFormat.OPAQUE);
        assertTrue(root.isClickable());
    }

    /** From the lesson list through lesson details' test button, whose result the main screen gets. */
    private static void openLessonTest(AcMain main, String lesson) throws Exception {
        AppRule.openMenu(main, "LESSON");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains(lesson));
        tapRow(main.findViewById(R.id.rv_lessons), lesson);
        Activity details = AppRule.next(main);
        AppRule.waitFor(() -> details.findViewById(R.id.lesson_detail_bt_test).isEnabled());
        click(details.findViewById(R.id.lesson_detail_bt_test));
        // Robolectric does not deliver an activity result by itself. Once details finishes, the
        // test hands its result code and intent to the main activity, which then opens the test.
        AppRule.waitFor(details::isFinishing);
        shadowOf(main).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        AppRule.waitFor(() -> top(main) instanceof FrgDoExamTest);
    }

    /** Chooses one answer per question, paging with Next, then taps Submit. */
    private static void submit(AcMain main, String... answers) throws Exception {
        for (int i = 0; i < answers.length; i++) {
            // Next comes before every answer but the first, so answers go in question order and
            // any questions past them stay unanswered.
            if (i > 0) click(view(main, R.id.btNextQuestion));
            choose(main, answers[i]);
        }
        // Submit goes straight to the result screen, without the confirm dialog that Next on the
        // last question shows.
        click(view(main, R.id.btSummitTest));
        AppRule.waitFor(() -> top(main) instanceof FrgDoneExamTestInput);
    }

    private static void tapRow(RecyclerView list, String text) {
        // Only rows currently laid out as children of the list are searched; a row that is not on
        // screen fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                // The tap reaches the list as down and up touch events at the row's centre, in the
                // list's coordinates, the way a finger reaches it.
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                AppRule.idleFor(10);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one. The first match in
     * child order wins, and the result is null if there is none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static TextView answer(AcMain main, String text) {
        TextView found = find(view(main, R.id.rcvListAnswer), text);
        if (found == null) throw new AssertionError("no answer " + text);
        return found;
    }

    private static void choose(AcMain main, String text) {
        // The parent of the answer's text, the row holding it, takes the click.
        click((View) answer(main, text).getParent());
    }

    private static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        AppRule.idleFor(10);
    }

    private static void dialogItem(String item) {
        // Clicks each list item whose text equals the given one, passing the child view at the
        // same index.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++)
            if (item.equals(list.getItemAtPosition(i).toString())) list.performItemClick(list.getChildAt(i), i, i);
        AppRule.idleFor(10);
    }

    /** A tap as a user makes it; ButterKnife takes the next tap only after the main looper ran. */
    private static void click(View view) {
        view.performClick();
        AppRule.idleFor(10);
    }

    private static Fragment top(AcMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View view(AcMain main, int id) {
        // Looks the id up inside the top fragment's view, so a view with the same id on a screen
        // beneath it is not found.
        return top(main).getView().findViewById(id);
    }

    private static String text(AcMain main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }
}
