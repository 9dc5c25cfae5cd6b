/*
 * Loads a lesson's details and its exam test through DataManager for the lesson-details screen,
 * and saves and reads back the video's stopped position for that lesson. Every request is keyed by
 * lessonId, so setLessonId must be called first. Each network call runs on the io scheduler,
 * delivers on the ui scheduler and checks that a view is still attached before touching it. Each
 * subscription is added to the CompositeDisposable shared through BasePresenterITM. A status of 1
 * is handled as success, 2 calls progressSessionExpire, and any other status shows the server's
 * message.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.api.model.EnLessonDetail;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class LessonDetailsPresenterV2 extends BasePresenterITM<LessonDetailsPresenterV2.LessonDetailsViewV2> {

    /**
     * Key for every DataManager call in this class; it stays null until setLessonId is called.
     */
    private String lessonId;
    /**
     * The last lesson detail that loaded successfully, or whatever setEnLessonDetail stored; null
     * before either happens.
     */
    private EnLessonDetail enLessonDetail;

    @ApplicationContext
    @Inject
    Context appContext;


    @Inject
    public LessonDetailsPresenterV2(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void setLessonId(String lesson_id) {
        this.lessonId = lesson_id;
    }

    /**
     * Shows loading and fetches the detail. On status 1 it caches the detail in enLessonDetail
     * before handing it to displayLesson. A null response and a failed request both hide loading
     * and show an error; the failure case shows the throwable's own message.
     */
    void loadLessonDetail() {
        if (!isViewAttached())
            return;

        getView().showLoading();

        Disposable disposable = getDataManager()
                .getLessonDetail(lessonId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(error -> Timber
                        .i("loading lesson detail error: %s", error.getMessage()))
                .subscribe(res -> {
                    // Skips the update when the view detached while the request was in flight.
                    if (!isViewAttached()) {
                        return;
                    }

                    getView().hideLoading();

                    if (res != null) {
                        if (1 == res.getStatus()) {
                            enLessonDetail = res.getData();
                            getView().displayLesson(res.getData());
                        } else {
                            if (res.getStatus() == 2) {
                                progressSessionExpire();
                            } else {
                                getView().showAlertError(res.getMessage());
                            }
                        }
                    } else {
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                    getView().showAlertError(error.getMessage());
                });
        // Adding the request to the composite lets it be disposed together with the presenter's
        // other requests.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Stores the position in seconds under lessonId. For example, stopping at 2 min 5 s passes
     * 125.
     */
    void saveCurrentVideosTime(int stoppedSeconds) {
        getDataManager().saveLessonStoppedTime(lessonId, stoppedSeconds);
    }

    /**
     * Returns what DataManager holds for lessonId, as stored through saveCurrentVideosTime.
     */
    int getLatestStoppedTime() {
        return getDataManager().getLatestStoppedTime(lessonId);
    }

    void getExamTest() {
        if (!isViewAttached())
            return;

        // Integer.parseInt throws NumberFormatException when lessonId is null or not numeric,
        // before any request starts. The second argument is always an empty string.
        Disposable disposable = getDataManager().getExamTest(Integer.parseInt(lessonId), "")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(Timber::e)
                .subscribe(res -> {
                    if (!isViewAttached())
                        return;
                    getView().hideLoading();

                    if (res != null) {
                        if (1 == res.getStatus()) {
                            // A status of 1 with no data is reported with the bank_data string
                            // instead of opening the test.
                            if (res.getData() != null) {
                                getView().goToExamTest(res.getData());
                            } else {
                                getView().showAlertError(appContext.getString(R.string.bank_data));
                            }
                        } else {
                            if (2 == res.getStatus()) {
                                progressSessionExpire();
                            } else {
                                getView().showAlertError(res.getMessage());
                            }
                        }
                    } else {
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }


                }, error -> {
                    Timber.e(error, "Get Exam Test Error: ");
                    if (!isViewAttached()) {
                        return;
                    }

                    getView().hideLoading();
                    // A failed request shows the fixed connection_error text, unlike
                    // loadLessonDetail, which shows the throwable's message.
                    getView().showAlertError(appContext.getString(R.string.connection_error));
                });
        getCompositeDisposable().add(disposable);
    }

    public EnLessonDetail getEnLessonDetail() {
        return enLessonDetail;
    }

    public void setEnLessonDetail(EnLessonDetail enLessonDetail) {
        this.enLessonDetail = enLessonDetail;
    }

    /**
     * Callbacks the screen implements: displayLesson after the detail loads successfully, and
     * goToExamTest after the exam is fetched successfully.
     */
    public interface LessonDetailsViewV2 extends BasePresenterITM.View {
        void displayLesson(EnLessonDetail detail);

        void goToExamTest(EnExamTest enExamTest);
    }

}
