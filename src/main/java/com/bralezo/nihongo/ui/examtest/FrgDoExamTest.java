/*
 * Runs one timed exam inside a fragment. The arguments carry the lesson id, the exam data, the
 * test type and whether the test runs before a lesson, and onCreate copies them into fields.
 * initView hands these to the injected presenter and calls start; the presenter then drives the
 * screen through the DoExamView callbacks, which show questions, the clock and a confirm dialog.
 * Answer taps, the next and previous buttons and submission all go back to the presenter, keyed by
 * idCurrentQuestion. The count-down timer and the audio player are shared state, and leaving the
 * view stops both before the presenter is detached.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcPlayerView;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.adapter.AdapterListAnswerTest;
import com.bralezo.nihongo.object.ObjAnswerExam;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.object.ObjQuestionTest;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.main.AcMain;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FrgDoExamTest extends BaseFragmentITM implements DoExamTestPresenter.DoExamView {

    private static final String KEY_QUESTION_DATA = "KEY_QUESTION_DATA";
    @Inject
    DoExamTestPresenter mPresenter;

    @Inject
    NavigationManager navigationManager;

    private AdapterListAnswerTest adapterListAnswerTest;
    /**
     * Question id of the question now on screen. disPlayQuestion sets it and answer taps report
     * it, so a tap before the first question is shown reports 0.
     */
    private int idCurrentQuestion;
    private String questionUrl = "";
    private ArrayList<JcAudio> jcAudios = new ArrayList<>();
    /**
     * Elapsed seconds, counted up by one on each timer tick and once more on finish, and passed to
     * submitTest as the time spent.
     */
    private int timeTestInSecond = 0;
    private int typeOfTest;
    private ObjExamTest objExamTest;
    private boolean runTestBefore = false;
    private CountDownTimer countDownTimer;

    @BindView(R.id.prgLoading)
    ProgressBar prgLoading;
    @BindView(R.id.layoutQuestion)
    ConstraintLayout layoutQuestion;
    @BindView(R.id.tvCurrentQuestion)
    TextView tvCurrentQuestion;
    @BindView(R.id.tvClock)
    TextView tvClock;
    @BindView(R.id.webViewQuestion)
    WebView webViewQuestion;
    @BindView(R.id.playerQuestion)
    JcPlayerView playerQuestion;
    @BindView(R.id.rcvListAnswer)
    RecyclerView rcvListAnswer;


    public FrgDoExamTest() {
    }

    private String lessonId;

    public static FrgDoExamTest newInstance(String lessonId, ObjExamTest objExamTest, int typeOfTest) {
        FrgDoExamTest fragment = new FrgDoExamTest();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_LESSON_ID", lessonId);
        bundle.putSerializable(KEY_QUESTION_DATA, objExamTest);
        bundle.putInt("KEY_TYPE_OF_EXAM_TEST", typeOfTest);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Takes the same arguments as newInstance plus KEY_RUN_TEST_BEFORE_LESSON set to true; without
     * that key, onCreate leaves runTestBefore false.
     */
    public static FrgDoExamTest newInstanceWithoutLearn(String lessonId, ObjExamTest objExamTest, int typeOfTest) {
        FrgDoExamTest fragment = new FrgDoExamTest();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_LESSON_ID", lessonId);
        bundle.putSerializable(KEY_QUESTION_DATA, objExamTest);
        bundle.putInt("KEY_TYPE_OF_EXAM_TEST", typeOfTest);
        bundle.putBoolean("KEY_RUN_TEST_BEFORE_LESSON", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument is read only if present, so a missing key leaves the field default: a null
        // id or exam, typeOfTest 0 or runTestBefore false.
        if (getArguments() != null && getArguments().containsKey("KEY_LESSON_ID")) {
            lessonId = getArguments().getString("KEY_LESSON_ID");
        }

        if (getArguments() != null && getArguments().containsKey(KEY_QUESTION_DATA)) {
            objExamTest = (ObjExamTest) getArguments().get(KEY_QUESTION_DATA);
        }

        if (getArguments() != null && getArguments().containsKey("KEY_TYPE_OF_EXAM_TEST")) {
            typeOfTest = getArguments().getInt("KEY_TYPE_OF_EXAM_TEST");
        }
        if (getArguments() != null && getArguments().containsKey("KEY_RUN_TEST_BEFORE_LESSON")) {
            runTestBefore = getArguments().getBoolean("KEY_RUN_TEST_BEFORE_LESSON");
        }

        // Injection happens here so that mPresenter and navigationManager are set before initView
        // uses them.
        initDagger();
        // Type 1 gets the lesson-detail title; any other type, including the default 0, gets the
        // input-test title.
        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).setToolbarTitle(typeOfTest == 1 ? R.string.lesson_detail_do_test : R.string.input_test);
        }
    }

    @Override
    public void initView() {
        // Order matters: the presenter needs its view, its test type and the runTestBefore flag
        // (copied into its public field) before start runs in doDefaultAction.
        initPresenter();
        initMediaPlayer();
        mPresenter.runTestBefore = runTestBefore;
        defaultView();
        doDefaultAction();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so that a late onFinish cannot call submitTest or write to
        // tvClock after the view is gone. The player is killed to stop audio, and the presenter is
        // detached last.
        if (countDownTimer != null) countDownTimer.cancel();
        if (playerQuestion != null) playerQuestion.kill();
        super.onDestroyView();
        mPresenter.onDetach();
    }

    private void defaultView() {
        webViewQuestion.setVisibility(View.GONE);
        playerQuestion.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvListAnswer.setLayoutManager(layoutManager);
        rcvListAnswer.setItemAnimator(new DefaultItemAnimator());
        ArrayList<ObjAnswerExam> objAnswerExams = new ArrayList<>();
        // The adapter starts with an empty list, and disPlayQuestion refills it for each question.
        adapterListAnswerTest = new AdapterListAnswerTest(getContext(), objAnswerExams);
        adapterListAnswerTest.setOnItemClick(new AdapterListAnswerTest.OnItemClick() {
            @Override
            public void onClick(View v, int position, ObjAnswerExam objAnswerExam) {
                // Records the tapped answer against the question now shown; getIdAnswerOfQuestion
                // reads this mapping back when the question is shown again.
                mPresenter.updateAnswerQuestion(idCurrentQuestion, objAnswerExam.getAnswer_id());
            }
        });

        rcvListAnswer.setAdapter(adapterListAnswerTest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_exam_test;
    }

    private void initDagger() {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment has no activity, instead of failing inside
        // the cast below.
        Objects.requireNonNull(activity);
        ((HongoApp) activity.getApplicationContext()).getAppComponent().inject(this);
    }

    private void initPresenter() {
        mPresenter.setView(this);
        mPresenter.setTypeOfTest(typeOfTest);
    }

    private void initMediaPlayer() {
        // Builds a one-item playlist from questionUrl as it stands before any question is shown.
        // Each question's own audio is started later through playAudio in disPlayQuestion.
        final JcAudio mockAudio = JcAudio.createFromURL("url audio", questionUrl);
        jcAudios.add(mockAudio);
        playerQuestion.initPlaylist(jcAudios);
    }

    private void doDefaultAction() {
        mPresenter.setLessonId(lessonId);
        mPresenter.setObjExamTest(objExamTest);
        mPresenter.start();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (playerQuestion != null && playerQuestion.isPlaying()) {
            playerQuestion.pause();
        }
    }

    @OnClick(R.id.btSummitTest)
    void summitTest() {
        if (playerQuestion != null && playerQuestion.isPlaying()) {
            // Submitting ends the test, so the player is killed rather than paused.
            playerQuestion.kill();
        }
        mPresenter.submitTest(timeTestInSecond);
    }

    @OnClick(R.id.btNextQuestion)
    void onNextQuestion() {
        // Moving between questions only pauses the audio, so the player stays usable for the next
        // question.
        if (playerQuestion != null && playerQuestion.isPlaying()) {
            playerQuestion.pause();
        }
        mPresenter.nextQuestion();
    }

    @OnClick(R.id.btPreviousQuestion)
    void onPreviousQuestion() {
        if (playerQuestion != null && playerQuestion.isPlaying()) {
            playerQuestion.pause();
        }
        mPresenter.previousQuestion();
    }

    @Override
    public void showLoadingView() {
        // Also hides the question layout. hideLoadingView does not bring it back, so
        // showLayoutQuestion must be called separately.
        prgLoading.setVisibility(View.VISIBLE);
        layoutQuestion.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingView() {
        prgLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutQuestion() {
        layoutQuestion.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLayoutQuestion() {
        layoutQuestion.setVisibility(View.GONE);
    }

    @Override
    public void setClock(int timeAsSeconds) {
        // Counts down timeAsSeconds with one tick per second. A tick with 599000 ms left gives 599
        // s, shown as 9:59. Neither part is zero-padded, so 65 s left shows 1:5.
        countDownTimer = new CountDownTimer(timeAsSeconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                timeTestInSecond++;
                tvClock.setText(minutes + ":" + seconds);
            }

            public void onFinish() {
                tvClock.setText("00:00");
                // The final second also counts toward the elapsed time. Any playing audio is then
                // killed and the test is submitted automatically.
                timeTestInSecond++;

                if (playerQuestion != null && playerQuestion.isPlaying()) {
                    playerQuestion.kill();
                }

                mPresenter.submitTest(timeTestInSecond);
            }
        }.start();
    }


    @Override
    public void disPlayQuestion(ObjQuestionTest objQuestionTest, int currentQuestion, int totalQuestion) {
        tvCurrentQuestion.setText(currentQuestion + "/" + totalQuestion);
        idCurrentQuestion = objQuestionTest.getQuestion_id();
        // Looks up any answer already chosen for this question and passes it to the adapter as the
        // selected answer.
        int idAnswer = mPresenter.getIdAnswerOfQuestion(idCurrentQuestion);
        // Only type TEXT, in any letter case, is shown as HTML in the WebView; every other type is
        // treated as audio whose content is a URL.
        if (objQuestionTest.getType().equalsIgnoreCase("TEXT")) {
            playerQuestion.setVisibility(View.GONE);
            webViewQuestion.setVisibility(View.VISIBLE);
            webViewQuestion.loadData(objQuestionTest.getContent(), "text/html; charset=UTF-8", null);
            displayListAnswer(idAnswer, objQuestionTest.getAnswers());
        } else {
            // Clears the playlist seeded in initMediaPlayer. An empty URL leaves the player
            // visible but plays nothing.
            jcAudios.clear();
            questionUrl = objQuestionTest.getContent();
            playerQuestion.setVisibility(View.VISIBLE);
            webViewQuestion.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(questionUrl)) {
                JcAudio jcAudio = JcAudio.createFromURL("Listen and answer", questionUrl);
                playerQuestion.playAudio(jcAudio);
            }
            displayListAnswer(idAnswer, objQuestionTest.getAnswers());
        }
    }

    private void displayListAnswer(int idAnswerSelect, List<ObjAnswerExam> objAnswerExamList) {
        adapterListAnswerTest.updateListAnswerTest(idAnswerSelect, objAnswerExamList);
    }

    @Override
    public void showConfirmExamTest() {
        // Confirming dismisses the dialog and submits with the elapsed seconds; the cancel button
        // has no listener here.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            dialog.dismiss();
            mPresenter.submitTest(timeTestInSecond);
        };
        showAlertDialog(null, getString(R.string.finish), getString(R.string.OK), listener, getString(R.string.cancel), null);
    }

    @Override
    public void doneExamTestInput() {

    }
}
