/*
 * Loads lessons and prerequisite exam tests for the lesson screen and reports results to an
 * attached LessonView. Each request runs on the io scheduler, is observed on the ui scheduler and
 * is added to the shared CompositeDisposable. Every result callback first checks that the view is
 * still attached. A response with status 1 is shown, status 2 triggers session expiry, and any
 * other status shows the server message. The menu id set by setMenuId is sent with every list
 * request.
 */
package com.bralezo.nihongo.ui.lesson;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.api.model.EnLesson;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class LessonPresenter extends BasePresenterITM<LessonPresenter.LessonView> {

    /**
     * Lesson-type values sent as the filter; FrLessons maps spinner positions 0 to 3 onto them.
     */
    public static final String LESSON_TYPE_ALL = "";
    public static final String LESSON_TYPE_LISTEN = "LISTEN";
    public static final String LESSON_TYPE_READING_WRITE = "READING_WRITE";
    public static final String LESSON_TYPE_SPEAK = "SPEAK";
    /**
     * Status values checked by canOpenDetail.
     */
    public static final String LESSON_STATUS_PASSED = "PASSED";
    public static final String LESSON_STATUS_LEARN = "LEARN";
    public static final String LESSON_STATUS_CAN_NOT_LEARN = "CAN_NOT_LEARN";

    @Inject
    @ApplicationContext
    Context mContext;
    /**
     * Stays 0 until setMenuId is called.
     */
    private int menuId;


    @Inject
    public LessonPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Takes the filter from the view, so a view must be set before this is called.
     */
    public void loadLessonsList() {
        String type = getView().getLessonType();
        loadLessonsList(type);
    }

    private void loadLessonsList(String lesson_type) {
        // Shows loading before subscribing; both result handlers hide it again, but only if the
        // view is still attached.
        getView().showLoading();
        Disposable disposable = getDataManager().getLessonsList(menuId, lesson_type)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(t -> Timber.i("loading lesson list error: %s", t.getMessage()))
                .subscribe(res -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (res == null) {
                        getView().showAlertError(mContext.getString(R.string.default_error));
                        return;
                    }
                    if (1 == res.getStatus()) {
                        // Assumes getData is non-null whenever the status is 1.
                        getView().displayLessonList(res.getData().getLesson());
                    } else if (res.getStatus() == 2) {
                        progressSessionExpire();
                    } else {
                        getView().showAlertError(res.getMessage());
                    }
                }, t -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (t instanceof HttpException) {
                        HttpException ex = (HttpException) t;
                        // An HTTP 401 clears stored data before expiring the session. Any other
                        // failure shows the throwable's message.
                        if (HttpURLConnection.HTTP_UNAUTHORIZED == ex.code()) {
                            clearData();
                            progressSessionExpire();
                            return;
                        }
                    }
                    getView().showAlertError(t.getMessage());
                });
        // Added so this request is disposed together with the presenter's other subscriptions.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Switching on a null status throws NullPointerException. Any status other than PASSED or
     * LEARN, including CAN_NOT_LEARN, returns false.
     */
    boolean canOpenDetail(EnLesson enLesson) {
        String status = enLesson.getStatus();
        switch (status) {
            case LESSON_STATUS_PASSED:
            case LESSON_STATUS_LEARN:
                return true;
            case LESSON_STATUS_CAN_NOT_LEARN:
            default:
                return false;
        }
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void loadingTestForLesson(final EnLesson enLesson) {
        if (!isViewAttached()) return;
        // The lesson id must parse as an int, or parseInt throws NumberFormatException before any
        // request starts.
        Disposable disposable = getDataManager().getExamTest(Integer.parseInt(enLesson.getLessonId()), "")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(t -> {
                    Timber.e(t);
                })
                .subscribe(res -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    if (res == null) {
                        getView().showAlertError(mContext.getString(R.string.default_error));
                        return;
                    }
                    // Status 1 with no data shows the bank_data message instead of navigating.
                    if (1 == res.getStatus()) {
                        if (res.getData() != null) {
                            getView().goToExamTest(enLesson.getLessonId(), res.getData());
                        } else {
                            getView().showAlertError(mContext.getString(R.string.bank_data));
                        }
                    } else if (2 == res.getStatus()) {
                        progressSessionExpire();
                    } else {
                        getView().showAlertError(res.getMessage());
                    }
                }, t -> {
                    // Every failure here, HTTP or not, shows the generic connection error.
                    Timber.e(t, "Get Exam Test Error: ");
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showAlertError(mContext.getString(R.string.connection_error));
                });
        getCompositeDisposable().add(disposable);
    }

    public interface LessonView extends BasePresenterITM.View {
        void displayLessonList(List<EnLesson> listLessons);

        String getLessonType();

        void postChangedLessonType();

        void reLogin();

        void goToExamTest(String lessonId, EnExamTest enExamTestList);
    }
}
