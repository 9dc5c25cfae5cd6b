/*
 * Shows the result of a finished exam, taken from the EnScoreTest in the arguments, and offers the
 * next steps. onAttach injects, onCreate reads the arguments, and initView sets the presenter's
 * view and starts it; the presenter then calls displayScore with the user name. Type 2 gets a
 * short layout whose button opens the lessons module. Other types show time, rank, pass state, an
 * animated result image and retest and review buttons. A retest reloads questions through the
 * presenter, which answers through showRetestQuestion.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnScoreTest;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.lesson.FrLessons;
import com.bralezo.nihongo.utils.DelayedHandler;
import com.bralezo.nihongo.utils.evenbus.MessageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FrgDoneExamTestInput extends BaseFragmentITM implements DoneExamInputTestPresenter.DoneExamTestInput {

    @Inject
    DoneExamInputTestPresenter mPresenter;

    @Inject
    NavigationManager navigationManager;

    @BindView(R.id.btStartLearning)
    Button btStartLearning;
    @BindView(R.id.btRetest)
    Button btRetest;
    @BindView(R.id.btReviewTest)
    Button btReviewTest;

    @BindView(R.id.linRankResult)
    LinearLayout linRankResult;
    @BindView(R.id.linFinishTime)
    LinearLayout linFinishTime;
    @BindView(R.id.linTestingResult)
    LinearLayout linTestingResult;
    @BindView(R.id.tvRankResult)
    AppCompatTextView tvRankResult;
    @BindView(R.id.tvResults)
    TextView tvResults;
    @BindView(R.id.tvFinishTestingTime)
    AppCompatTextView tvFinishTestingTime;
    @BindView(R.id.tvTestingResult)
    AppCompatTextView tvTestingResult;
    @BindView(R.id.tvAccount)
    AppCompatTextView tvAccount;
    @BindView(R.id.tvResultsPointNote)
    AppCompatTextView tvResultsPointNote;
    @BindView(R.id.tvResultsReviewNote)
    AppCompatTextView tvResultsReviewNote;
    @BindView(R.id.imgResultState)
    AppCompatImageView imgResultState;
    @BindView(R.id.layoutResultGif)
    View layoutResultGif;

    /**
     * Lesson id kept as a string. The retest paths parse it as an int, so it must be numeric
     * there; for example, "12" becomes 12.
     */
    private String lesionId;
    private EnScoreTest enScoreTest;
    private int typeOfTest;
    private boolean runTestBefore = false;
    /**
     * Hides the result animation overlay 3000 ms after start. onDestroyView stops it so that it
     * does not run after the view is torn down.
     */
    private DelayedHandler hideResultGifHandler = new DelayedHandler(() -> {
        layoutResultGif.setVisibility(View.GONE);
    }, 3000L);

    public static FrgDoneExamTestInput newInstance(boolean runTestBefore, String lesionId, EnScoreTest enScoreTest, int typeOfTest) {
        FrgDoneExamTestInput fragment = new FrgDoneExamTestInput();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_LESION_ID", lesionId);
        bundle.putSerializable("KEY_ENSCORETEST", enScoreTest);
        bundle.putInt("KEY_TYPE_OF_EXAM_TEST", typeOfTest);
        bundle.putBoolean("KEY_RUN_TEST_BEFORE_LESSON", runTestBefore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreate and initView use the presenter. If no
        // activity is available, the injected fields stay null.
        initDagger();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("KEY_LESION_ID")) {
            lesionId = getArguments().getString("KEY_LESION_ID");
        }
        if (getArguments() != null && getArguments().containsKey("KEY_ENSCORETEST")) {
            enScoreTest = (EnScoreTest) getArguments().get("KEY_ENSCORETEST");
        }

        if (getArguments() != null && getArguments().containsKey("KEY_TYPE_OF_EXAM_TEST")) {
            typeOfTest = getArguments().getInt("KEY_TYPE_OF_EXAM_TEST");
        }

        if (getArguments() != null && getArguments().containsKey("KEY_RUN_TEST_BEFORE_LESSON")) {
            runTestBefore = getArguments().getBoolean("KEY_RUN_TEST_BEFORE_LESSON");
        }
    }

    @Override
    public void initView() {
        initPresenter();
        startDefault();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
        hideResultGifHandler.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_exam_test_results;
    }

    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void initDagger() {
        if (getActivity() != null) {
            ((HongoApp) getActivity().getApplicationContext()).getAppComponent().inject(this);
        }
    }

    private void startDefault() {
        mPresenter.start();
    }

    @OnClick(R.id.btStartLearning)
    void startLearning() {
        // Type 2 opens the lessons module with an empty lesson type and menu id 11. Other types go
        // back and post a MessageEvent with action 4 on the default EventBus.
        if (typeOfTest == 2) {
            Bundle data = new Bundle();
            data.putString(FrLessons.ARG_LESSON_TYPE, "");
            data.putInt("ARG_MENU_ID", 11);
            FrLessons frLessons = new FrLessons();
            navigationManager.startModule(frLessons, data);
        } else {
            navigationManager.navigateBack(getActivity());
            MessageEvent event = new MessageEvent();
            event.setAction(4);
            // Only a test run before a lesson attaches the lesson id and name. This path reads
            // enScoreTest, so the score must be non-null here.
            if (runTestBefore) {
                Bundle eventData = new Bundle();
                eventData.putString("KEY_LESSON_ID", lesionId);
                eventData.putString("KEY_LESSON_NAME", enScoreTest.getLesson_name());
                event.setData(eventData);
            }
            EventBus.getDefault().post(event);
        }
    }

    @OnClick(R.id.btRetest)
    void onClickRetest() {
        CharSequence[] items = {getString(R.string.retest_wrong), getString(R.string.retest_full)};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Not cancelable, so the dialog closes only through an item or the cancel button.
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.title_dialog_select));
        builder.setItems(items, (dialog, which) -> {
            // Item indexes follow the items array: 0 is the wrong-answer retest and 1 is the full
            // retest.
            switch (which) {
                case 0:
                    retestWrongAnswer();
                    break;
                case 1:
                    retestAllQuestion();
                    break;
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, i) -> {
            dialog.dismiss();
        });

        builder.show();
    }

    @OnClick(R.id.btReviewTest)
    void reviewTest() {
        navigationManager.startModuleViewDoneTest(enScoreTest.getResultTestId());
    }

    private void retestAllQuestion() {
        // Passes false here, while retestWrongAnswer passes true. Integer.parseInt throws
        // NumberFormatException if lesionId is null or not numeric.
        mPresenter.loadRetestQuestion(Integer.parseInt(lesionId), false);
    }

    private void retestWrongAnswer() {
        mPresenter.loadRetestQuestion(Integer.parseInt(lesionId), true);
    }

    @Override
    public void displayScore(String userName) {
        // A null name leaves the account view's current text unchanged.
        if (userName != null) {
            tvAccount.setText(userName);
        }

        if (enScoreTest != null) {
            tvResults.setText(enScoreTest.getScore());
            tvResultsPointNote.setText(getString(R.string.result_test_note_point, enScoreTest.getScore()));
            if (enScoreTest.isIs_pass()) {
                tvTestingResult.setText(getString(R.string.result_pass));
            } else {
                tvTestingResult.setText(getString(R.string.result_fail));
            }

            // Type 2 hides time, rank, pass/fail, retest and review, and shows the congratulation
            // note instead.
            if (typeOfTest == 2) {
                linFinishTime.setVisibility(View.GONE);
                linRankResult.setVisibility(View.GONE);
                btRetest.setVisibility(View.GONE);
                btReviewTest.setVisibility(View.GONE);
                linTestingResult.setVisibility(View.GONE);
                tvResultsReviewNote.setVisibility(View.VISIBLE);
                tvResultsReviewNote.setText(getString(R.string.result_test_congratulation_note));
                btStartLearning.setText(getString(R.string.start_learning));
            } else {
                linFinishTime.setVisibility(View.VISIBLE);
                linTestingResult.setVisibility(View.VISIBLE);
                btReviewTest.setVisibility(View.VISIBLE);
                tvFinishTestingTime.setText(String.valueOf(enScoreTest.getDuration()));
                linRankResult.setVisibility(View.VISIBLE);
                // Rank is shown as position over total; for example, ranking 3 of 50 gives "3/50".
                String txtRank = String.format("%s/%s", String.valueOf(enScoreTest.getRanking()), String.valueOf(enScoreTest.getTotal_ranking()));
                tvRankResult.setText(txtRank);
                // Retest is offered only after a failed result.
                if (enScoreTest.isIs_pass()) {
                    btRetest.setVisibility(View.GONE);
                } else {
                    btRetest.setVisibility(View.VISIBLE);
                }
                tvResultsReviewNote.setVisibility(View.VISIBLE);
                tvResultsReviewNote.setText(getString(R.string.result_test_review_note));
                btStartLearning.setText(getString(R.string.continue_learning));

                // Either image is loaded circle-cropped into the overlay, which the handler hides
                // 3000 ms later.
                if (enScoreTest.isIs_pass()) {
                    Glide.with(requireContext()).load(R.drawable.ic_gif_success).apply(RequestOptions.circleCropTransform()).into(imgResultState);
                    layoutResultGif.setVisibility(View.VISIBLE);
                    hideResultGifHandler.start();
                } else {
                    Glide.with(requireContext()).load(R.drawable.ic_gif_fail).apply(RequestOptions.circleCropTransform()).into(imgResultState);
                    layoutResultGif.setVisibility(View.VISIBLE);
                    hideResultGifHandler.start();
                }
            }
        } else {
            // With no score object, only the retest button is hidden and the start-learning label
            // set; the other views keep their layout defaults.
            btRetest.setVisibility(View.GONE);
            btStartLearning.setText(getString(R.string.start_learning));
        }
    }

    @Override
    public void showRetestQuestion(ObjExamTest objExamTest) {
        // Removes this results screen, then opens a new exam of type 1 for the same lesson id.
        navigationManager.popCurrentFragment();
        navigationManager.startDoExamFrg(lesionId, objExamTest, 1);
    }
}
