/*
 * Robolectric tests of the lesson list, lesson details with the video player, the exit and resume
 * dialogs, the history service and the rating screen. Helpers sign in and open the LESSON menu,
 * tap rows with real touch events, take the started LessonDetailsActivityV2 through AppRule.next
 * and press dialog buttons. The app's DataManager is called directly to set up server state
 * (passLesson101) or to check it (the saved star rating). Robolectric only records startService
 * calls, so runStartedService builds InsertHistoryService from the recorded intent and waits until
 * it stops itself. Tests that read the view count or resume position afterwards depend on that
 * call. The YouTube view's first child is a bar whose first button shows the play state, the video
 * and the elapsed seconds.
 */
package com.bralezo.nihongo.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.data.api.model.EnAnswerQuestion;
import com.bralezo.nihongo.services.InsertHistoryService;
import com.bralezo.nihongo.ui.examtest.FrgDoExamTest;
import com.bralezo.nihongo.ui.flashcard.FlashCardDetailsActivity;
import com.bralezo.nihongo.ui.lessondetailsv2.LessonDetailsActivityV2;
import com.bralezo.nihongo.ui.lessondetailsv2.RateLessonActivity;
import com.bralezo.nihongo.ui.main.AcMain;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The fragment in the main container shows which screen AcMain is on, such as the FrLessons
     * list or an FrgDoExamTest.
     */
    private static Fragment current(AcMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static AcMain openLessons() throws Exception {
        AcMain main = AppRule.signIn();
        AppRule.openMenu(main, "LESSON");
        // After the list text appears, 100 ms more lets the rows be laid out so tapRow can measure
        // them.
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Chào hỏi"));
        AppRule.idleFor(100);
        return main;
    }

    /** Taps the row at the position, as a finger does: down and up on its centre. */
    private static void tapRow(AcMain main, int position) {
        RecyclerView list = main.findViewById(R.id.rv_lessons);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Row left and top are relative to the RecyclerView, so these are the row's centre in list
        // coordinates. For example, left 0 and width 480 give x = 240.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 50 ms apart, are dispatched to the list itself.
        // Whatever touch handling the list uses sees a tap, not a direct click on the row view.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the details of the lesson row at the position, as the system starts them for AcMain. */
    private static LessonDetailsActivityV2 openDetails(AcMain main, int position) throws Exception {
        tapRow(main, position);
        LessonDetailsActivityV2 details = AppRule.next(main);
        // The viewer count is filled only once the lesson details have loaded.
        AppRule.waitFor(() -> ((TextView) details.findViewById(R.id.lesson_detail_viewer_num)).length() > 0);
        return details;
    }

    private static void clickDialog(int which) {
        // The latest dialog may be a framework or an AppCompat AlertDialog. The two have separate
        // getButton methods, so the cast is chosen by type.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        AppRule.idleFor(100);
    }

    /** Runs the service that the app started last, as the system does. */
    private static void runStartedService() throws Exception {
        // getNextStartedService takes the intent off Robolectric's queue. Each start is therefore
        // run once here, and a later peekNextStartedService sees only newer starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InsertHistoryService.class.getName(), intent.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1. Waiting for isStoppedBySelf ensures
        // the service has finished its work before the test continues.
        InsertHistoryService service = Robolectric.buildService(InsertHistoryService.class, intent).create().startCommand(0, 1).get();
        AppRule.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Button playButton(Activity details) {
        // Child 0 of the player's bar is the play button. Child 1 is the full screen toggle used
        // in backInFullScreenOnlyLeavesFullScreen.
        ViewGroup bar = (ViewGroup) ((YouTubePlayerView) details.findViewById(R.id.youtubePlayerView)).getChildAt(0);
        return (Button) bar.getChildAt(0);
    }

    /** Passes lesson 101's test through the app's DataManager, which unlocks lesson 102. */
    private static void passLesson101() throws Exception {
        DataManager data = AppRule.dataManager();
        EnAnswerExamTestLessionReq req = new EnAnswerExamTestLessionReq();
        // The exam id comes from the lesson's test; each pair below is a question id followed by
        // an answer id.
        req.setExam_id(data.getExamTest(101, "").blockingGet().getData().getExam_id());
        List<EnAnswerQuestion> answers = new ArrayList<>();
        for (int[] qa : new int[][]{{3011, 30111}, {3012, 30121}}) {
            EnAnswerQuestion answer = new EnAnswerQuestion();
            answer.setQuestion_id(qa[0]);
            answer.setAnswer_id(qa[1]);
            answers.add(answer);
        }
        req.setAnswer_question(answers);
        req.setDuration(30);
        req.setLanguage("vi");
        // Asserting is_pass guarantees that lesson 102 is unlocked before the list is opened.
        assertTrue(data.submitExamTest(req).blockingGet().getData().isIs_pass());
    }

    @Test
    public void lessonsAreListedAndFilteredBySkill() throws Exception {
        AcMain main = openLessons();
        List<String> texts = AppRule.visibleTexts(main);
        assertTrue(texts.contains("Bài 1") && texts.contains("Giới thiệu bản thân") && texts.contains("Số đếm"));
        assertEquals(main.getString(R.string.lesson_appbar_title), main.getSupportActionBar().getTitle().toString());

        ((Spinner) main.findViewById(R.id.sp_lesson_type)).setSelection(2);
        // Skill filter 2 hides "Chào hỏi" and "Số đếm" but keeps "Giới thiệu bản thân". The
        // disappearance of "Chào hỏi" shows that the filtered list has arrived.
        AppRule.waitFor(() -> !AppRule.visibleTexts(main).contains("Chào hỏi"));
        texts = AppRule.visibleTexts(main);
        assertTrue(texts.contains("Giới thiệu bản thân"));
        assertFalse(texts.contains("Số đếm"));
    }

    @Test
    public void aLessonThatRequiresATestOpensTheTestFirst() throws Exception {
        AcMain main = AppRule.signIn();
        // The test is passed before the menu opens, so the list is loaded with lesson 102 already
        // unlocked.
        passLesson101();
        AppRule.openMenu(main, "LESSON");
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Chào hỏi"));
        AppRule.idleFor(100);

        // Row 1 needs its test first: tapping it swaps FrgDoExamTest into AcMain with
        // KEY_RUN_TEST_BEFORE_LESSON set, and starts no activity.
        tapRow(main, 1);
        AppRule.waitFor(() -> current(main) instanceof FrgDoExamTest);
        AppRule.idleFor(100);
        assertTrue(current(main).getArguments().getBoolean("KEY_RUN_TEST_BEFORE_LESSON"));
        assertEquals(main.getString(R.string.lesson_detail_do_test), main.getSupportActionBar().getTitle().toString());
        assertTrue(AppRule.visibleTexts(main).contains("1/2"));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void lessonDetailsShowTheLessonAndPlayItsVideo() throws Exception {
        LessonDetailsActivityV2 details = openDetails(openLessons(), 0);

        assertEquals("Bài 1", text(details, R.id.lesson_detail_txt_name));
        assertEquals(details.getString(R.string.lesson_detail_viewer_amount, "5"), text(details, R.id.lesson_detail_viewer_num));
        assertEquals(details.getString(R.string.lesson_detail_duration) + " 12:34", text(details, R.id.lesson_detail_txt_duration));
        assertEquals(details.getString(R.string.lesson_detail_type) + " "
                + details.getResources().getStringArray(R.array.lesson_types_list)[1], text(details, R.id.lesson_detail_txt_type));
        assertTrue(text(details, R.id.lesson_detail_txt_description).endsWith("Nghe các câu chào cơ bản."));
        assertTrue(details.findViewById(R.id.lesson_detail_bt_test).isEnabled());

        AppRule.idleFor(100);
        // Before playing, the button reads "> lesson101v 0s". After 5500 ms of play it reads "||
        // lesson101v 5s", counting whole seconds.
        assertEquals("> lesson101v 0s", playButton(details).getText().toString());
        playButton(details).performClick();
        AppRule.idleFor(5500);
        assertEquals("|| lesson101v 5s", playButton(details).getText().toString());
    }

    @Test
    public void leavingALessonRecordsTheStudyAndWhereTheVideoStopped() throws Exception {
        AcMain main = openLessons();
        LessonDetailsActivityV2 details = openDetails(main, 0);
        AppRule.idleFor(100);
        playButton(details).performClick();
        // 7500 ms of play leaves the video at 7 s.
        AppRule.idleFor(7500);

        details.onBackPressed();
        assertEquals(details.getString(R.string.lesson_detail_exit_msg), AppRule.dialogMessage());
        // While the exit dialog is shown, the button shows the paused state at 7 s.
        assertEquals("> lesson101v 7s", playButton(details).getText().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
        // AppRule.destroy ends the finished activity, and the history service started on exit is
        // then run.
        AppRule.destroy(details);
        runStartedService();

        details = openDetails(main, 0);
        // The recorded visit raises the viewer count from 5 to 6, and a resume dialog is offered.
        // Accepting it restores the video to 7 s, still paused.
        assertEquals(details.getString(R.string.lesson_detail_viewer_amount, "6"), text(details, R.id.lesson_detail_viewer_num));
        assertEquals(details.getString(R.string.lesson_detail_resume_msg), AppRule.dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        AppRule.idleFor(100);
        assertEquals("> lesson101v 7s", playButton(details).getText().toString());
    }

    @Test
    public void theTestButtonOfLessonDetailsOpensTheLessonTest() throws Exception {
        AcMain main = openLessons();
        LessonDetailsActivityV2 details = openDetails(main, 0);

        details.findViewById(R.id.lesson_detail_bt_test).performClick();
        AppRule.waitFor(details::isFinishing);
        // Robolectric does not hand a finished activity's result back on its own, so it is given
        // to main here. main then shows FrgDoExamTest for lesson 101.
        shadowOf(main).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        AppRule.waitFor(() -> current(main) instanceof FrgDoExamTest);
        AppRule.idleFor(100);

        assertEquals("101", current(main).getArguments().getString("KEY_LESSON_ID"));
        assertEquals(main.getString(R.string.lesson_detail_do_test), main.getSupportActionBar().getTitle().toString());
        assertTrue(AppRule.visibleTexts(main).contains("1/2"));
    }

    @Test
    public void theLessonDocumentOpensTheLessonsFlashCards() throws Exception {
        LessonDetailsActivityV2 details = openDetails(openLessons(), 0);

        details.findViewById(R.id.lesson_document).performClick();
        // The lesson document opens the lesson's three-card deck under the flash card title.
        FlashCardDetailsActivity cards = AppRule.next(details);
        AppRule.waitFor(() -> AppRule.visibleTexts(cards).contains("1/3"));
        assertEquals(details.getString(R.string.nav_flash_card), cards.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void backInFullScreenOnlyLeavesFullScreen() throws Exception {
        LessonDetailsActivityV2 details = openDetails(openLessons(), 0);
        AppRule.idleFor(100);
        ViewGroup bar = (ViewGroup) ((YouTubePlayerView) details.findViewById(R.id.youtubePlayerView)).getChildAt(0);

        // In full screen the app bar is GONE. The first back press only restores it, with no
        // dialog; the second press asks to exit.
        bar.getChildAt(1).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.appbar).getVisibility());
        details.onBackPressed();
        assertEquals(View.VISIBLE, details.findViewById(R.id.appbar).getVisibility());
        assertNull(AppRule.dialogMessage());
        details.onBackPressed();
        assertEquals(details.getString(R.string.lesson_detail_exit_msg), AppRule.dialogMessage());
    }

    /** Plays lesson 101's video to its end, which opens the rating screen. */
    private static RateLessonActivity watchToTheEnd() throws Exception {
        LessonDetailsActivityV2 details = openDetails(openLessons(), 0);
        AppRule.idleFor(100);
        playButton(details).performClick();
        // 61000 ms of play is enough to reach the end of lesson 101's video, and the end starts
        // RateLessonActivity.
        AppRule.idleFor(61000);
        RateLessonActivity rate = AppRule.next(details);
        AppRule.idleFor(100);
        return rate;
    }

    @Test
    public void rateALessonWhenItsVideoEnds() throws Exception {
        RateLessonActivity rate = watchToTheEnd();
        // No votes yet gives the summary for "0" and "0". Submit stays disabled until a rating is
        // chosen.
        assertEquals(rate.getString(R.string.lesson_detail_rating_details, "0", "0"), text(rate, R.id.tvRateResults));
        RatingBar bar = rate.findViewById(R.id.ratingBar);
        assertFalse(rate.findViewById(R.id.buttonSubmitRate).isEnabled());

        bar.setRating(4);
        rate.findViewById(R.id.buttonSubmitRate).performClick();
        // After submitting, the bar becomes indicator-only, and the server then holds "4" as the
        // lesson's star. A second press on submit closes the screen.
        AppRule.waitFor(bar::isIndicator);
        assertEquals("4", AppRule.dataManager().getLessonDetail("101").blockingGet().getData().getStar());
        AppRule.idleFor(100);
        rate.findViewById(R.id.buttonSubmitRate).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void commentOnALesson() throws Exception {
        RateLessonActivity rate = watchToTheEnd();
        TextView comment = rate.findViewById(R.id.lesson_detail_edt_comment);

        comment.setText("Bài học rất hay");
        rate.findViewById(R.id.btPostComment).performClick();
        // A successful post clears the comment field.
        AppRule.waitFor(() -> comment.length() == 0);
        rate.onBackPressed();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void lockedLessonsDoNotOpen() throws Exception {
        AcMain main = openLessons();

        // Without passing lesson 101, rows 2 and 1 are locked. The 1000 ms gives any delayed
        // navigation time, yet no activity starts and FrLessons stays.
        tapRow(main, 2);
        tapRow(main, 1);
        AppRule.idleFor(1000);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(current(main) instanceof FrLessons);
    }

    @Test
    public void cancellingTheExitKeepsTheLessonAndAFinishedVideoIsRecordedOnce() throws Exception {
        AcMain main = openLessons();
        LessonDetailsActivityV2 details = openDetails(main, 0);
        AppRule.idleFor(100);
        playButton(details).performClick();
        AppRule.idleFor(7500);
        details.onBackPressed();
        // Cancelling the exit keeps the activity and starts no history service.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(details.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        playButton(details).performClick();
        // Playing on to the end starts the history service, which is run here.
        AppRule.idleFor(61000);
        runStartedService();
        details.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the exit afterwards starts no second service, so the finished video is
        // recorded once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        details = openDetails(main, 0);
        AppRule.idleFor(100);
        // After a finished video no resume dialog is offered, and the count rose by one to 6.
        assertNull(AppRule.dialogMessage());
        assertEquals(details.getString(R.string.lesson_detail_viewer_amount, "6"), text(details, R.id.lesson_detail_viewer_num));
    }

    @Test
    public void theRatingScreenHoldsTheUserUntilSomethingIsPosted() throws Exception {
        RateLessonActivity rate = watchToTheEnd();
        TextView comment = rate.findViewById(R.id.lesson_detail_edt_comment);

        // Back is ignored, and posting an empty comment neither shows a dialog nor closes the
        // screen.
        rate.onBackPressed();
        rate.findViewById(R.id.btPostComment).performClick();
        AppRule.idleFor(1000);
        assertNull(AppRule.dialogMessage());
        assertFalse(rate.isFinishing());

        // new char[2001] is 2001 NUL characters, each replaced by 'a'. The server rejects this
        // comment with its own message, and the text stays in the field.
        comment.setText(new String(new char[2001]).replace('\0', 'a'));
        rate.findViewById(R.id.btPostComment).performClick();
        AppRule.waitFor(() -> "Dữ liệu không hợp lệ".equals(AppRule.dialogMessage()));
        assertEquals(2001, comment.length());
        rate.onBackPressed();
        assertFalse(rate.isFinishing());

        // Tapping the outer container closes the rating screen even though nothing was accepted.
        rate.findViewById(R.id.layoutContainer).performClick();
        assertTrue(rate.isFinishing());
    }
}
