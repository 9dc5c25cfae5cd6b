/*
 * Shows the welcome screen for the input exam. It loads an exam through WelcomeExamTestPresenter,
 * and once the exam arrives it shows the duration and enables the start button, which opens the
 * exam through NavigationManager. Dagger fills the presenter and navigation manager in onAttach.
 * initView then attaches this fragment as the presenter's view, disables the start button and asks
 * the presenter to start loading. The loaded exam kept in objExamTest is the only data passed from
 * the load callback to the start click.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.ui.base.BaseFragmentITM;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.ui.main.AcMain;
import com.bralezo.nihongo.utils.CommonUtils;

import javax.inject.Inject;

public class FrgExampleTest extends BaseFragmentITM implements
        WelcomeExamTestPresenter.WelcomeExamView {

    @Inject
    WelcomeExamTestPresenter mPresenter;

    @Inject
    NavigationManager navigationManager;

    //view

    @BindView(R.id.tvTestNote)
    TextView tvTestNote;

    @BindView(R.id.btStartExamTest)
    Button btStartExamTest;

    @BindView(R.id.tvTestTimeNote)
    TextView tvTestTimeNote;

    @BindView(R.id.prgLoadingView)
    ProgressBar prgLoadingView;

    //data

    private ObjExamTest objExamTest;

    public static FrgExampleTest newInstance() {
        return new FrgExampleTest();
    }

    /**
     * Get Object ExamTest
     *
     * @return the Object ExamTest
     */
    public ObjExamTest getObjExamTest() {
        return objExamTest;
    }

    /**
     * Set object ExamTest
     *
     */
    public void setObjExamTest(ObjExamTest objExamTest) {
        this.objExamTest = objExamTest;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before initView or any callback touches mPresenter or
        // navigationManager.
        initializeDagger();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof AcMain) {
            ((AcMain) getActivity()).setToolbarTitle(R.string.nav_input_test_title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_wellcom_example_test;
    }

    @Override
    public void initView() {
        // The order matters. The view must be attached before doDefaultAction checks
        // isViewAttached, and the button must be disabled before a load result can enable it.
        initPresenter();
        initDefaultView();
        doDefaultAction();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setView in initPresenter and runs when the fragment's views are torn down.
        mPresenter.onDetach();
    }

    private void doDefaultAction() {
        // This check is false only if setView did not take effect. In that case an error alert is
        // shown and no load starts.
        if (mPresenter.isViewAttached()) {
            mPresenter.start();
        } else {
            showAlertError(getString(R.string.default_error));
        }
    }


    private void initDefaultView() {
        // The button stays disabled until donePrepareQuestion receives an exam, so a click
        // normally finds a stored exam.
        btStartExamTest.setEnabled(false);
    }


    private void initPresenter() {
        mPresenter.setView(this);
    }

    private void initializeDagger() {
        if (getActivity() != null) {
            ((HongoApp) getActivity().getApplicationContext()).getAppComponent().inject(this);
        }
    }

    /**
     * Jump to DoExam
     */
    @OnClick(R.id.btStartExamTest)
    void startExam() {
        // This guard covers a start request when no exam has been stored, for example after a
        // failed or null load.
        if (getObjExamTest() != null) {
            navigationManager.startDoExamFrg("", getObjExamTest(), 2);
        } else {
            showAlertError(getString(R.string.default_error));
        }
    }


    //call backs

    @Override
    public void donePrepareQuestion(ObjExamTest exam) {
        // A null exam leaves the button disabled and keeps any earlier stored exam.
        if (exam == null)
            return;
        tvTestNote.setVisibility(View.VISIBLE);
        // The duration number is turned into a string, formatted by CommonUtils.normalTimeByMMss,
        // then prefixed with the duration label and a space.
        String testTime = String.format("%s %s", getString(R.string.lesson_detail_duration), CommonUtils.normalTimeByMMss(String.valueOf(exam.getDuration()
        )));
        tvTestTimeNote.setText(testTime);

        // The note is made visible above but its text is emptied here.
        tvTestNote.setText("");

        btStartExamTest.setEnabled(true);

        // The exam is stored after the button is enabled. Both steps run on the UI thread, so a
        // click cannot land between them.
        setObjExamTest(exam);

    }

    @Override
    public void showLoadingView() {
        prgLoadingView.setVisibility(View.VISIBLE);
        // The note is hidden while loading. Only donePrepareQuestion makes it visible again;
        // hideLoadingView does not.
        tvTestNote.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingView() {
        prgLoadingView.setVisibility(View.GONE);
    }
}
