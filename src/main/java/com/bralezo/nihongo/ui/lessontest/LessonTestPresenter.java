/*
 * Decides what the lesson test screen shows when it starts. In order, it requires an attached
 * view, then network access, then an exam test with a non-null question list; only after all three
 * checks pass does it ask the view to display question info. The exam test must be set before
 * start() runs.
 */
package com.bralezo.nihongo.ui.lessontest;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LessonTestPresenter extends BasePresenterITM<LessonTestPresenter.LessonTestView> {

    @Inject
    @ApplicationContext
    Context appContext;

    private ObjExamTest objExamTest;

    public ObjExamTest getObjExamTest() {
        return objExamTest;
    }

    public void setObjExamTest(ObjExamTest objExamTest) {
        this.objExamTest = objExamTest;
    }

    @Inject
    public LessonTestPresenter(DataManager mDataManager,
                               SchedulerProvider mSchedulerProvider,
                               CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void start() {
        super.start();
        // Without a view there is nowhere to report results, so none of the checks below run.
        if (!isViewAttached()) return;
        //Check mang
        if (!CommonUtils.isInternetAvailable(appContext)) {
            // The network check comes first, so an offline device gets the no-network message even
            // when the exam data is also missing.
            getView().noNetwork();
            return;
        }
        // A test with a null question list is treated the same as having no test.
        if (objExamTest == null || objExamTest.getQuestions() == null) {
            getView().hideTestView();
            getView().showAlertError(appContext.getString(R.string.default_error));
            return;
        }
        getView().disPlayQuestionInfo();
    }

    public interface LessonTestView extends View {
        public void disPlayQuestionInfo();

        public void noNetwork();

        public void hideTestView();
    }

}
