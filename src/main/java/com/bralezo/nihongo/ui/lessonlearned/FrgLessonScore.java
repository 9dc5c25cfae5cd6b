/*
 * Shows the score summary of one finished lesson test and lets the user open a
 * question-by-question review of it. Dependencies are injected in onAttach, and the lesson object
 * is read from the arguments under "KEY_OBJECT_ITEM_LESSON" in onCreate. initView then hands this
 * view and the lesson to the presenter and fills the text fields. The detail button asks the
 * presenter for the question list, and the presenter answers through navigateToTestDetails, which
 * wraps the list in a bundle for the review screen. The presenter is detached when the view is
 * destroyed.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjItemLesson;
import com.bralezo.nihongo.object.ObjResultsTestDetail;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.utils.CommonUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class FrgLessonScore extends BaseFragmentITM implements LessonScorePresenter.LessonScoreView {

    @Inject
    LessonScorePresenter mPresenter;

    @Inject
    NavigationManager navigationManager;

    @BindView(R.id.btStartViewResultsLesson)
    Button btStartViewResultsLesson;

    @BindView(R.id.tvResults)
    TextView tvResults;
    @BindView(R.id.tvItemLessonName)
    TextView tvItemLessonName;
    @BindView(R.id.tvItemLessonTestTime)
    TextView tvItemLessonTestTime;
    @BindView(R.id.tvItemLessonTestScore)
    TextView tvItemLessonTestScore;
    @BindView(R.id.tvItemLessonTestDate)
    TextView tvItemLessonTestDate;
    @BindView(R.id.tvItemLessonTestAmount)
    TextView tvItemLessonTestAmount;

    /**
     * Set only from the arguments. It stays null when the key is absent, which puts the screen in
     * its cleared, button-disabled state.
     */
    private ObjItemLesson objItemLesson;

    public FrgLessonScore() {
    }

    /**
     * Callers pass the bundle holding the lesson under "KEY_OBJECT_ITEM_LESSON". Keeping it as the
     * fragment's arguments lets Android restore it when the fragment is recreated.
     */
    public static Fragment newInstance(Bundle bundle) {
        FrgLessonScore fragment = new FrgLessonScore();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_view_result_test_lesson;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initDagger();
    }

    /**
     * Injects mPresenter and navigationManager through the application's component. requireNonNull
     * throws if the fragment has no activity at this point.
     */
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
            if (bundle.containsKey("KEY_OBJECT_ITEM_LESSON")) {
                objItemLesson = (ObjItemLesson) bundle.get("KEY_OBJECT_ITEM_LESSON");
            }
        }
    }

    @Override
    public void initView() {
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
    }

    /**
     * The view is set before defaultAction runs, because defaultAction gives the lesson to the
     * presenter, which later calls back into this view through navigateToTestDetails.
     */
    private void initPresenter() {
        mPresenter.setView(this);
        defaultAction();
    }

    /**
     * Writes to every bound view, so the views must already be bound when initView runs. With no
     * lesson, all texts are cleared and the button is disabled, so a click can't ask the presenter
     * for details.
     */
    private void defaultAction() {
        if (objItemLesson != null) {
            mPresenter.setObjItemLesson(objItemLesson);
            btStartViewResultsLesson.setEnabled(true);
            String result = objItemLesson.isIs_pass() ? getString(R.string.result_pass) : getString(R.string.result_fail);
            tvResults.setText(objItemLesson.getScore());
            tvItemLessonName.setText(objItemLesson.getLesson_name());
            tvItemLessonTestTime.setText(String.valueOf(objItemLesson.getDuration()));
            tvItemLessonTestScore.setText(objItemLesson.getScore() + " - " + result);
            // If the server date can't be parsed or formatted, the exception is only printed and
            // the date field is set to an empty text.
            String textServerDate = objItemLesson.getCreate_date();
            String date = "";
            try {
                date = CommonUtils.formatDateByServer(CommonUtils.parseDateTimeByServer(textServerDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvItemLessonTestDate.setText(date);
            tvItemLessonTestAmount.setText(getString(R.string.times_test, String.valueOf(objItemLesson.getNumber_of_time_tessed())));
        } else {
            btStartViewResultsLesson.setEnabled(false);
            tvResults.setText("");
            tvItemLessonName.setText("");
            tvItemLessonTestTime.setText("");
            tvItemLessonTestScore.setText("");
            tvItemLessonTestDate.setText("");
            tvItemLessonTestAmount.setText("");
        }
    }

    @OnClick(R.id.btStartViewResultsLesson)
    void showDetailsResultsLesson() {
        mPresenter.showQuestionTestDetail();
    }

    @Override
    public void navigateToTestDetails(List<ObjResultsTestDetail> listTestDetail) {
        // A null list means there is nothing to review, so no navigation happens. The cast to
        // Serializable requires the presenter to supply a serializable list implementation.
        if (listTestDetail == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_LIST_RESULT_TEST_DETAIL", (Serializable) listTestDetail);
        navigationManager.navigateToReviewLessonTest(bundle);
    }
}
