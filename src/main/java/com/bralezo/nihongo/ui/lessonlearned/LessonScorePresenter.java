/*
 * Loads the detailed results of a finished lesson test and hands them to the view. The caller must
 * set the lesson item before calling showQuestionTestDetail(), because its result-test id is the
 * request key. The request runs on the IO scheduler and its outcome is delivered on the UI
 * scheduler. On success the API detail list is mapped to view objects and passed to
 * navigateToTestDetails(). Every failure path ends in showAlertError(), using either the server's
 * message or the generic default_error string.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnResultsTestDetail;
import com.bralezo.nihongo.data.api.model.EnResultsTestDetailRes;
import com.bralezo.nihongo.data.mapper.EnResultsTestDetailMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjItemLesson;
import com.bralezo.nihongo.object.ObjResultsTestDetail;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LessonScorePresenter extends BasePresenterITM<LessonScorePresenter.LessonScoreView> {

    /**
     * Filled by field injection after the constructor returns, so the constructor must not use it.
     * Here it only resolves string resources for error alerts.
     */
    @Inject
    @ApplicationContext
    Context appContext;

    /**
     * Holds the lesson whose result is requested. It must be set before showQuestionTestDetail()
     * runs; if it is null, that method only shows an error.
     */
    private ObjItemLesson objItemLesson;

    public ObjItemLesson getObjItemLesson() {
        return objItemLesson;
    }

    public void setObjItemLesson(ObjItemLesson objItemLesson) {
        this.objItemLesson = objItemLesson;
    }

    @Inject
    public LessonScorePresenter(DataManager mDataManager,
                                SchedulerProvider mSchedulerProvider,
                                CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    //lay thong tin chi tiet cau hoi thi va neu co ket qua thi hien thi
    public void showQuestionTestDetail() {
        // This check runs before showLoading(), so this early return has no loading indicator to
        // hide.
        if (objItemLesson == null) {
            getView().showAlertError(appContext.getString(R.string.default_error));
            return;
        }
        // Each path after this point calls hideLoading(): the success branches, the null-response
        // branch and the error consumer.
        getView().showLoading();
        //Load Test Detail
        Single<EnResultsTestDetailRes> objReq = getDataManager().getResultTestDetail(String.valueOf(objItemLesson.getResult_test_id()));
        // The work is subscribed on the IO scheduler and observed on the UI scheduler, so every
        // getView() call below runs on the UI thread. The subscription is added to the shared
        // CompositeDisposable so it is tracked with the presenter's other work.
        getCompositeDisposable().add(objReq.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This only logs the error. The same error then reaches the subscriber's
                        // error consumer further down, which updates the UI.
                        Timber.i("Load Exam Test Input Exception: " + throwable.getMessage());
                    }
                }).subscribe(new io.reactivex.functions.Consumer<EnResultsTestDetailRes>() {
                    @Override
                    public void accept(EnResultsTestDetailRes objRes) throws Exception {
                        //Xu ly ket qua
                        if (objRes != null) {
                            // Hiding the loading indicator before the status branch clears it for
                            // every status value.
                            getView().hideLoading();
                            // Only status 1 counts as success, and 2 goes to progressSessionExpire().
                            // Any other status shows the server's own message instead of the results.
                            if (objRes.getStatus() == 1) {
                                // The data block is read without a null check, so a status-1
                                // response is expected to carry it.
                                List<EnResultsTestDetail> resultsTestDetails = objRes.getData().getResult_test();
                                loadTestDetailsSuccess(resultsTestDetails);
                            } else if (objRes.getStatus() == 2) {
                                progressSessionExpire();
                            } else {
                                getView().showAlertError(objRes.getMessage());
                            }
                        } else {
                            // A null payload is handled like a failed request: the loading
                            // indicator is hidden and the generic error is shown.
                            getView().hideLoading();
                            getView().showAlertError(appContext.getString(R.string.default_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on transport or parsing errors, after the doOnError log above.
                        getView().hideLoading();
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }));
    }


    //Load thong tin chi tiet bai thi
    private void loadTestDetailsSuccess(List<EnResultsTestDetail> testDetails) {
        // The mapper converts API models into view-layer objects, and the converted list is passed
        // straight to the view for navigation.
        EnResultsTestDetailMapper enResultsTestDetailMapper = new EnResultsTestDetailMapper();
        List<ObjResultsTestDetail> listObjResults = enResultsTestDetailMapper.mapToEntityList(testDetails);
        getView().navigateToTestDetails(listObjResults);
    }

    /**
     * The view must be able to open the per-question detail screen from the mapped list, in
     * addition to the base view's loading and alert methods.
     */
    public interface LessonScoreView extends View {
        public void navigateToTestDetails(List<ObjResultsTestDetail> objQuestions);
    }

}
