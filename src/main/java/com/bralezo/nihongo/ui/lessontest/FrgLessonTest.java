/*
 * Fragment that shows a lesson test's question area and clock. It injects its presenter when
 * attached. In initView() it registers itself as the view and passes its exam test before calling
 * start(), so the presenter can decide between a no-network message, an error, or showing question
 * info.
 */
package com.bralezo.nihongo.ui.lessontest;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;

import javax.inject.Inject;

public class FrgLessonTest extends BaseFragmentITM implements LessonTestPresenter.LessonTestView {

    @BindView(R.id.layoutQuestion)
    ConstraintLayout layoutQuestion;

    @Inject
    LessonTestPresenter mPresenter;

    private ObjExamTest objExamTest;

    @BindView(R.id.tvClock)
    TextView tvClock;


    @Override
    protected int getLayoutId() {
        return R.layout.frg_lesson_test;
    }

    /**
     * Injection happens here, before initView() reads mPresenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initDagger();
    }

    private void initDagger() {
        ((HongoApp) getActivity().getApplication()).getAppComponent().inject(this);
    }

    /**
     * setView() and setObjExamTest() must run before start(), because start() checks both the view
     * and the exam test.
     */
    @Override
    public void initView() {
        initPresenter();
        defaultAction();

    }

    private void initPresenter() {
        mPresenter.setView(this);
        // If this is null, start() hides the question layout and shows the default error.
        mPresenter.setObjExamTest(objExamTest);
    }


    private void defaultAction() {
        mPresenter.start();
    }


    /**
     * onDetach() mirrors the setView() call in initPresenter() and runs each time the fragment's
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
    }

    /**
     * Hides the question layout before showing the no-network alert.
     */
    @Override
    public void noNetwork() {
        layoutQuestion.setVisibility(View.GONE);
        showAlertError(getString(R.string.no_network));
    }

    @Override
    public void hideTestView() {
        layoutQuestion.setVisibility(View.GONE);
    }

    /**
     * Returns early without an exam test.
     */
    @Override
    public void disPlayQuestionInfo() {
        if (objExamTest == null) return;
        int duration = objExamTest.getDuration();
        // The duration is split by integer division and remainder: 125 gives 2 and 5.
        int minnute = (int) duration / 60;
        int second = duration % 60;
    }


}
