/*
 * Steps through the questions of a finished test one at a time. For each question it shows the
 * question as text, an audio clip or an image, along with its answer time and an explanation. It
 * also lists every answer option, marked by whether it is correct and whether the student picked
 * it. The question list comes from the arguments under "KEY_LIST_RESULT_TEST_DETAIL" and is handed
 * to the presenter, which calls displayQuestion for each question shown. Previous and next clicks
 * pause any playing audio before asking the presenter to move, and the player is paused in onPause
 * and killed when the view is destroyed.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcPlayerView;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjResultAnswer;
import com.bralezo.nihongo.object.ObjResultsTestDetail;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class FrgReviewLessonTest extends BaseFragmentITM implements ReviewLessonTestPresenter.ReviewTestView {

    @Inject
    ReviewLessonTestPresenter mPresenter;

    @Inject
    NavigationManager navigationManager;

    @BindView(R.id.btPreviousQuestion)
    ImageButton btPreviousQuestion;
    @BindView(R.id.btNextQuestion)
    ImageButton btNextQuestion;

    @BindView(R.id.tvNumberOfQuestion)
    TextView tvNumberOfQuestion;
    @BindView(R.id.tvAnswerTime)
    TextView tvAnswerTime;

    @BindView(R.id.layoutQuestion)
    ConstraintLayout layoutQuestion;
    @BindView(R.id.imgQuestion)
    ImageView imgQuestion;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    @BindView(R.id.linResults)
    LinearLayout linResults;

    @BindView(R.id.playerQuestion)
    JcPlayerView playerQuestionView;
    @BindView(R.id.tvExplain)
    TextView tvExplain;

    /**
     * Holds the audio URL of the current mp3 question. It is replaced each time an mp3 question is
     * displayed.
     */
    private String questionUrl = "";
    /**
     * The playlist handed to the player. For each mp3 question it is cleared and refilled with one
     * entry, so after that the player holds only the current clip.
     */
    private ArrayList<JcAudio> jcAudios = new ArrayList<>();

    /**
     * Null when the arguments lack the key. In that case defaultAction shows an error, and the
     * presenter never receives a list.
     */
    private List<ObjResultsTestDetail> listObjResultTest;

    public FrgReviewLessonTest() {
    }

    public static Fragment newInstance(Bundle bundle) {
        FrgReviewLessonTest fragment = new FrgReviewLessonTest();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_review_lesson_test;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initDagger();
    }

    private void initDagger() {
        ((HongoApp) Objects.requireNonNull(getActivity()).getApplicationContext())
                .getAppComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAllArguments();
    }

    private void getAllArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("KEY_LIST_RESULT_TEST_DETAIL")) {
                listObjResultTest = (List<ObjResultsTestDetail>) bundle.get("KEY_LIST_RESULT_TEST_DETAIL");
            }
        }
    }

    /**
     * The presenter needs its view before defaultAction triggers displayReviewTest. Those
     * callbacks land in displayQuestion and reuse the player prepared by initMediaPlayer.
     */
    @Override
    public void initView() {
        initPresenter();
        initMediaPlayer();
        defaultAction();
    }

    /**
     * Gives the player an initial one-item playlist built from questionUrl, which still holds its
     * starting value at this point.
     */
    private void initMediaPlayer() {
        JcAudio audio = JcAudio.createFromURL("url audio", questionUrl);
        jcAudios.add(audio);
        playerQuestionView.initPlaylist(jcAudios);
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    /**
     * Without a list, the screen only shows the default error. Otherwise the list goes to the
     * presenter, which is then asked to display the review.
     */
    private void defaultAction() {
        if (listObjResultTest == null) {
            showAlertError(getString(R.string.default_error));
            return;
        }
        mPresenter.setListObjResultTest(listObjResultTest);

        mPresenter.displayReviewTest();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when audio is playing, so leaving the screen stops the clip without touching
        // an idle player.
        if (playerQuestionView != null && playerQuestionView.isPlaying()) {
            playerQuestionView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (playerQuestionView != null) {
            playerQuestionView.kill();
        }
        super.onDestroyView();
        mPresenter.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btPreviousQuestion)
    void toPreviousQuestion() {
        // The current question's audio is paused before moving, so it doesn't keep playing under
        // the next question.
        if (playerQuestionView != null && playerQuestionView.isPlaying()) {
            playerQuestionView.pause();
        }
        mPresenter.toPreviousQuestion();
    }

    @OnClick(R.id.btNextQuestion)
    void toNextQuestion() {
        if (playerQuestionView != null && playerQuestionView.isPlaying()) {
            playerQuestionView.pause();
        }
        mPresenter.toNextQuestion();
    }

    @Override
    public void displayQuestion(int position, ObjResultsTestDetail objResultsTestDetail) {
        if (objResultsTestDetail == null)
            return;
        // The button state follows the position. For a list of 5, position 0 hides and disables
        // previous, position 4 hides and disables next, and positions 1 to 3 show both buttons.
        if (position == 0) {
            btPreviousQuestion.setEnabled(false);
            btPreviousQuestion.setVisibility(View.INVISIBLE);
        } else {
            btPreviousQuestion.setEnabled(true);
            btPreviousQuestion.setVisibility(View.VISIBLE);
        }
        if (position == listObjResultTest.size() - 1) {
            btNextQuestion.setEnabled(false);
            btNextQuestion.setVisibility(View.INVISIBLE);
        } else {
            btNextQuestion.setEnabled(true);
            btNextQuestion.setVisibility(View.VISIBLE);
        }

        // The counter is one-based, so position 2 in a list of 5 reads "3/5".
        String number = String.valueOf((position + 1)) + "/" + mPresenter.getListObjResultTest().size();
        tvNumberOfQuestion.setText(number);
        // The duration is converted to a string and formatted by normalTimeByMMss, then prefixed
        // with the localized label and a colon.
        String time = getString(R.string.lesson_test_time) + ": " + CommonUtils.normalTimeByMMss(String.valueOf(objResultsTestDetail.getDuration()));
        tvAnswerTime.setText(time);

        // A null explanation becomes empty text. HTML is parsed with the legacy mode flag on
        // Android N and later, and with the older single-argument call before that.
        String explain = objResultsTestDetail.getExplain() != null ? objResultsTestDetail.getExplain() : "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvExplain.setText(Html.fromHtml(explain, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvExplain.setText(Html.fromHtml(explain));
        }

        // The type, matched ignoring case, chooses which one question view is visible. "text"
        // shows the content parsed as HTML, "mp3" uses the content as the audio URL, and "image"
        // loads it with Glide. A null type hides the whole question area, while an unrecognised
        // type leaves the three views as they were.
        String type = objResultsTestDetail.getType();
        if (type != null) {
            layoutQuestion.setVisibility(View.VISIBLE);
            if (type.equalsIgnoreCase("text")) {
                imgQuestion.setVisibility(View.GONE);
                playerQuestionView.setVisibility(View.GONE);
                tvQuestion.setVisibility(View.VISIBLE);
                String strQuestion = objResultsTestDetail.getContent() != null ? objResultsTestDetail.getContent() : "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvQuestion.setText(Html.fromHtml(strQuestion, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvQuestion.setText(Html.fromHtml(strQuestion));
                }
            } else if (type.equalsIgnoreCase("mp3")) {
                imgQuestion.setVisibility(View.GONE);
                playerQuestionView.setVisibility(View.VISIBLE);
                tvQuestion.setVisibility(View.GONE);
                questionUrl = objResultsTestDetail.getContent();
                // The playlist is rebuilt with only this question's clip, and the player is
                // reinitialised with a title, which replaces the previous question's audio.
                jcAudios.clear();
                jcAudios.add(JcAudio.createFromURL("url audio", questionUrl));
                playerQuestionView.initWithTitlePlaylist(jcAudios, getString(R.string.listen_and_answer));
            } else if (type.equalsIgnoreCase("image")) {
                imgQuestion.setVisibility(View.VISIBLE);
                playerQuestionView.setVisibility(View.GONE);
                tvQuestion.setVisibility(View.GONE);
                Glide.with(this).load(objResultsTestDetail.getContent()).into(imgQuestion);
            }
        } else {
            layoutQuestion.setVisibility(View.GONE);
        }

        displayListAnswer(objResultsTestDetail.getAnswers());
    }

    /**
     * Old answer rows are removed first, so rows from the previous question never pile up. A null
     * answer list leaves the area empty.
     */
    private void displayListAnswer(List<ObjResultAnswer> listAnswer) {
        linResults.removeAllViews();
        if (listAnswer != null) {
            for (ObjResultAnswer answer : listAnswer) {
                View view = createItemAnswerView(answer);
                linResults.addView(view);
            }
        }
    }

    /**
     * Each row is inflated without a parent and styled by two flags. Correct and chosen gets a
     * visible white check on the student-answer background, and correct but not chosen gets the
     * same background and white text with the icon hidden. Wrong and chosen gets a visible white
     * wrong mark on the wrong-answer background, and wrong and not chosen gets gray text on the
     * plain answer background.
     */
    private View createItemAnswerView(ObjResultAnswer answer) {
        View view = getLayoutInflater().inflate(R.layout.view_item_answer, null);
        ImageView imgStatus = view.findViewById(R.id.imgStatusAnswer);
        TextView tvAnswer = view.findViewById(R.id.tvAnswer);
        ConstraintLayout viewAnswer = view.findViewById(R.id.viewAnswer);
        tvAnswer.setText(answer.getContent());
        if (answer.isIs_correct()) {
            if (answer.isIs_student_answer()) {
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_correct_check1));
                imgStatus.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
                tvAnswer.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
                viewAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_item_student_answer));
            } else {
                imgStatus.setVisibility(View.GONE);
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_correct_check1));
                tvAnswer.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
                viewAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_item_student_answer));
            }
        } else {
            if (answer.isIs_student_answer()) {
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_wrong));
                imgStatus.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
                tvAnswer.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
                viewAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_item_wrong_answer));
            } else {
                imgStatus.setVisibility(View.GONE);
                tvAnswer.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.grayText));
                viewAnswer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_item_answer));
            }
        }
        return view;
    }
}
