/*
 * Steps through a list of answered test questions one at a time, pushing the current one to the
 * view. The caller sets the list, then calls displayReviewTest(). The previous/next methods move a
 * zero-based index within the list's bounds and redisplay the question.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjResultsTestDetail;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class ReviewLessonTestPresenter extends BasePresenterITM<ReviewLessonTestPresenter.ReviewTestView> {

    @Inject
    @ApplicationContext
    Context appContext;

    /**
     * The questions shown during the review. displayReviewTest() does nothing while this is null.
     */
    private List<ObjResultsTestDetail> listObjResultTest;

    /**
     * A zero-based position in listObjResultTest. It starts at 0 and is not reset when a new list
     * is set.
     */
    private int currentQuestion = 0;

    public List<ObjResultsTestDetail> getListObjResultTest() {
        return listObjResultTest;
    }

    public void setListObjResultTest(List<ObjResultsTestDetail> listObjResultTest) {
        this.listObjResultTest = listObjResultTest;
    }

    @Inject
    public ReviewLessonTestPresenter(DataManager mDataManager,
                                     SchedulerProvider mSchedulerProvider,
                                     CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }


    //Kiem tra trang thai de hien thi bai thi
    public void displayReviewTest() {
        // Without a list there is nothing to show, so the method returns without touching the
        // view.
        if (listObjResultTest == null) return;
        ObjResultsTestDetail objQuestion = listObjResultTest.get(currentQuestion);
        // The index is kept even when no view is attached, so a later call still shows the same
        // question.
        if(isViewAttached()) getView().displayQuestion(currentQuestion, objQuestion);
    }

    public void toPreviousQuestion() {
        // The index stops at 0: on the first question this call does nothing and does not
        // redisplay.
        if (currentQuestion > 0) {
            currentQuestion = currentQuestion - 1;
            displayReviewTest();
        }
    }

    public void toNextQuestion() {
        // The index advances only while it is at most size - 2. For example, with 5 questions,
        // index 3 moves to 4, and index 4 stays because 4 <= 3 is false.
        if (currentQuestion <= listObjResultTest.size() - 2) {
            currentQuestion = currentQuestion + 1;
            displayReviewTest();
        }
    }


    public interface ReviewTestView extends View {
        public void displayQuestion(final int index, final ObjResultsTestDetail objResultTest);
    }

}
