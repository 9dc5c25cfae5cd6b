/*
 * Sends a rating or a comment for the lesson given to setLessonDetail and reports the outcome to
 * RateLessonView. Both posts follow one pattern. They return when no view is attached and show
 * default_error when lessonDetail is null. Otherwise they show loading, run the request on the io
 * scheduler and handle the reply on the ui scheduler. Status 1 calls the matching success
 * callback, 2 calls progressSessionExpire, any other status shows the server message, and a failed
 * request shows connection_error. Each subscription goes into the shared CompositeDisposable.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnLessonDetail;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class RateLessonPresenter extends BasePresenterITM<RateLessonPresenter.RateLessonView>{

    /**
     * Supplies the lesson id for both requests. It is null until setLessonDetail is called, and
     * then both posts stop with an error.
     */
    private EnLessonDetail lessonDetail;

    @ApplicationContext
    @Inject
    Context appContext;

    @Inject
    RateLessonPresenter(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public EnLessonDetail getLessonDetail() {
        return lessonDetail;
    }

    void setLessonDetail(EnLessonDetail lessonDetail){
        this.lessonDetail = lessonDetail;
    }

    void postComment(String comment){
        if (!isViewAttached()){
            return;
        }
        if (lessonDetail == null) {
            getView().showAlertError(appContext.getString(R.string.default_error));
            return;
        }
        getView().showLoading();

        // The comment text is sent as entered; the activity has already dropped empty strings.
        Disposable disposable = getDataManager().
                insertComment(lessonDetail.getLessonId(), comment)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(error -> Timber.e(error, "Post comment lesson error: %s", error.getMessage()))
                .subscribe(res -> {
                    if (!isViewAttached()){
                        return;
                    }

                    getView().hideLoading();

                    // On status 1 the activity clears the comment box and allows back.
                    if (1 == res.getStatus()) {
                        getView().postCommentSuccess();
                    } else {
                        if (2 == res.getStatus()) {
                            progressSessionExpire();
                        } else {
                            getView().showAlertError(res.getMessage());
                        }
                    }
                }, error -> {
                    if (!isViewAttached()){
                        return;
                    }

                    getView().hideLoading();

                    getView().showAlertError(appContext.getString(R.string.connection_error));
                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Takes a float, so the activity's int rating is widened and String.valueOf sends it with a
     * decimal. For example, 4 is sent as "4.0".
     */
    void postRate(float rate){
        if (!isViewAttached()){
            return;
        }
        if (lessonDetail == null) {
            getView().showAlertError(appContext.getString(R.string.default_error));
            return;
        }
        getView().showLoading();

        Disposable disposable = getDataManager()
                .rateLesson(lessonDetail.getLessonId(), String.valueOf(rate))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(Timber::e)
                .subscribe(res -> {
                    if (!isViewAttached()){
                        return;
                    }

                    getView().hideLoading();

                    // A null reply is reported as default_error, separately from connection
                    // failures.
                    if (res != null) {
                        if (1 == res.getStatus()) {
                            getView().postRateSuccess();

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
                    if (!isViewAttached()){
                        return;
                    }
                    getView().hideLoading();

                    getView().showAlertError(appContext.getString(R.string.connection_error));
                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Holds only the success callbacks; loading and error display come from BasePresenterITM.View.
     */
    public interface RateLessonView extends BasePresenterITM.View{
        void postCommentSuccess();
        void postRateSuccess();
    }
}
