/*
 * Robolectric tests of the screens for tests already taken: the filtered list, the FrgLessonScore
 * summary and the FrgReviewLessonTest question review. openDoneTests submits two results through
 * the DataManager before opening the DONE_TEST menu, so the list holds lesson 1 passed and lesson
 * 2 failed. text() reads views from the fragment currently in the container. One test adds a
 * review fragment directly from a Bundle to check an image question. The last test clears the user
 * token to check session timeout handling on refresh and on opening.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralezo.nihongo.AppRule;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnAnswerExamTestLessionReq;
import com.bralezo.nihongo.data.api.model.EnAnswerQuestion;
import com.bralezo.nihongo.object.ObjResultsTestDetail;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoneTestJobsTest {

    @Rule
    public AppRule app = new AppRule();

    private static Fragment current(AcMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(AcMain main, int id) {
        // Looks the id up in the current fragment's view rather than the whole activity.
        return ((TextView) current(main).getView().findViewById(id)).getText().toString();
    }

    /** Takes a lesson's test through the app's DataManager with the given answers (question, answer pairs). */
    private static void takeTest(int lessonId, int... answers) throws Exception {
        DataManager data = AppRule.dataManager();
        EnAnswerExamTestLessionReq req = new EnAnswerExamTestLessionReq();
        req.setExam_id(data.getExamTest(lessonId, "").blockingGet().getData().getExam_id());
        List<EnAnswerQuestion> list = new ArrayList<>();
        // Answers come as flat pairs: 3011, 30111, 3012, 30121 become two answers, question 3011
        // with answer 30111 and question 3012 with answer 30121.
        for (int i = 0; i < answers.length; i += 2) {
            EnAnswerQuestion answer = new EnAnswerQuestion();
            answer.setQuestion_id(answers[i]);
            answer.setAnswer_id(answers[i + 1]);
            list.add(answer);
        }
        req.setAnswer_question(list);
        req.setDuration(30);
        req.setLanguage("vi");
        // Only the status is checked, not pass or fail, because the lesson 102 call is meant to
        // fail yet still be recorded.
        assertEquals(1, data.submitExamTest(req).blockingGet().getStatus());
    }

    /** Signs in with lesson 1 passed and lesson 2 failed, and opens the tests taken. */
    private static AcMain openDoneTests() throws Exception {
        AcMain main = AppRule.signIn();
        takeTest(101, 3011, 30111, 3012, 30121);
        takeTest(102, 3021, 30212, 3022, 30222);
        AppRule.openMenu(main, "DONE_TEST");
        // "Bài 2" appears only once the list holds both submitted results.
        AppRule.waitFor(() -> AppRule.visibleTexts(main).contains("Bài 2"));
        AppRule.idleFor(100);
        return main;
    }

    private static void filter(AcMain main, int type, int result) throws Exception {
        ((Spinner) main.findViewById(R.id.spFilterTypeTest)).setSelection(type);
        ((Spinner) main.findViewById(R.id.spFilterTypeResult)).setSelection(result);
        // Both spinners are set first, and then one press of the filter button applies them
        // together.
        main.findViewById(R.id.btFilterLesson).performClick();
        AppRule.idleFor(100);
    }

    private static void openCard(AcMain main, int position) throws Exception {
        RecyclerView list = main.findViewById(R.id.rcvListLessonLearned);
        list.getLayoutManager().findViewByPosition(position).performClick();
        AppRule.waitFor(() -> current(main) instanceof FrgLessonScore);
        AppRule.idleFor(100);
    }

    @Test
    public void testsTakenAreListedAndFilteredByTypeAndResult() throws Exception {
        AcMain main = openDoneTests();
        List<String> texts = AppRule.visibleTexts(main);
        assertTrue(texts.contains("Bài 1"));
        assertTrue(texts.contains(main.getString(R.string.num_of_test, "1")));
        assertEquals(main.getString(R.string.title_done_test), main.getSupportActionBar().getTitle().toString());

        // Result filter 2 leaves only the failed "Bài 2". Type 1 with result 0 leaves only "Bài
        // 1".
        filter(main, 0, 2);
        AppRule.waitFor(() -> !AppRule.visibleTexts(main).contains("Bài 1"));
        assertTrue(AppRule.visibleTexts(main).contains("Bài 2"));

        filter(main, 1, 0);
        AppRule.waitFor(() -> !AppRule.visibleTexts(main).contains("Bài 2"));
        assertTrue(AppRule.visibleTexts(main).contains("Bài 1"));
    }

    @Test
    public void aTestShowsItsScoreSummary() throws Exception {
        AcMain main = openDoneTests();
        // Position 1 is the lesson 1 result: its score is 2/2, with a pass, a time of 30 and one
        // attempt.
        openCard(main, 1);

        assertEquals("2/2", text(main, R.id.tvResults));
        assertEquals("Bài 1", text(main, R.id.tvItemLessonName));
        assertEquals("30", text(main, R.id.tvItemLessonTestTime));
        assertEquals("2/2 - " + main.getString(R.string.result_pass), text(main, R.id.tvItemLessonTestScore));
        // The date is today's, formatted the way the app formats server dates.
        assertEquals(CommonUtils.formatDateByServer(new Date()), text(main, R.id.tvItemLessonTestDate));
        assertEquals(main.getString(R.string.times_test, "1"), text(main, R.id.tvItemLessonTestAmount));
    }

    @Test
    public void eachAnsweredQuestionCanBeReviewed() throws Exception {
        AcMain main = openDoneTests();
        // Position 0 is the failed lesson 2 result, scored 0/2.
        openCard(main, 0);
        assertEquals("0/2 - " + main.getString(R.string.result_fail), text(main, R.id.tvItemLessonTestScore));

        main.findViewById(R.id.btStartViewResultsLesson).performClick();
        AppRule.waitFor(() -> current(main) instanceof FrgReviewLessonTest);
        AppRule.idleFor(100);
        // The review starts at question 1 of 2, showing the answer time and two answer options.
        // The previous button is hidden on the first question.
        assertEquals("1/2", text(main, R.id.tvNumberOfQuestion));
        assertEquals(main.getString(R.string.lesson_test_time) + ": 00:15", text(main, R.id.tvAnswerTime));
        assertEquals("わたし ___ がくせいです。", text(main, R.id.tvQuestion).trim());
        assertEquals(2, ((ViewGroup) current(main).getView().findViewById(R.id.linResults)).getChildCount());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btPreviousQuestion).getVisibility());

        main.findViewById(R.id.btNextQuestion).performClick();
        AppRule.idleFor(100);
        assertEquals("2/2", text(main, R.id.tvNumberOfQuestion));
        assertEquals("はじめまして ___ 。", text(main, R.id.tvQuestion).trim());
        // On the last question the next button is disabled.
        assertFalse(main.findViewById(R.id.btNextQuestion).isEnabled());
    }

    @Test
    public void anImageQuestionShowsItsImage() throws Exception {
        AcMain main = AppRule.signIn();
        ObjResultsTestDetail question = new ObjResultsTestDetail();
        question.setType("image");
        // The image URL is built from the nihongo.api.url system property so that it points at the
        // test server's media.
        question.setContent(System.getProperty("nihongo.api.url") + "media/q3031.png");
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_LIST_RESULT_TEST_DETAIL", new ArrayList<>(Collections.singletonList(question)));
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, FrgReviewLessonTest.newInstance(bundle)).commit();
        AppRule.waitFor(() -> current(main) instanceof FrgReviewLessonTest);

        ImageView image = current(main).getView().findViewById(R.id.imgQuestion);
        // The image loads asynchronously, so the test waits for a drawable before checking
        // visibility.
        AppRule.waitFor(() -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void anExpiredSessionEndsTheSessionOnRefreshAndOnOpening() throws Exception {
        AcMain main = openDoneTests();
        // With the token cleared, the next request is refused with a session timeout.
        AppRule.dataManager().clearUserToken();

        filter(main, 0, 0);
        AppRule.waitFor(() -> main.getString(R.string.msg_session_timeout).equals(AppRule.dialogMessage()));
        // The timeout dialog shows while the old list stays on screen.
        assertTrue(AppRule.visibleTexts(main).contains("Bài 1"));

        ShadowDialog.getLatestDialog().dismiss();
        // Opening the menu again meets the same timeout dialog.
        AppRule.openMenu(main, "DONE_TEST");
        AppRule.waitFor(() -> main.getString(R.string.msg_session_timeout).equals(AppRule.dialogMessage()));
    }
}
