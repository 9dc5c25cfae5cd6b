/*
 * Loads the input exam for the welcome screen and reports the outcome to a WelcomeExamView. start
 * shows the loading state, drops earlier subscriptions, runs the fetch on the io scheduler and
 * handles the response on the ui scheduler. The status code in the response selects success,
 * session expiry or a server message. On success the data is mapped to an ObjExamTest and passed
 * to donePrepareQuestion.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.mapper.ExamTestMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class WelcomeExamTestPresenter extends BasePresenterITM<WelcomeExamTestPresenter.WelcomeExamView> {

    /**
     * Set by field injection after construction, so it is still null inside the constructor. It is
     * used only to read error strings.
     */
    @Inject
    @ApplicationContext
    Context mContext;

    @Inject
    public WelcomeExamTestPresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void start() {

        getView().showLoadingView();

        // Clearing disposes any previous load, so calling start twice leaves only the latest
        // request delivering callbacks.
        getCompositeDisposable().clear();

        getCompositeDisposable().add(getDataManager()
                .getExamInputTest()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(throwable -> {
                            Timber.e(throwable, "Load Exam Test Input Exception: %s", throwable.getMessage());
                        }
                )
                .subscribe(response -> {

                    // Results that arrive after the view detached are dropped without touching it.
                    if (!isViewAttached())
                        return;

                    if (response != null) {

                        // Status 1 is success, 2 is passed to progressSessionExpire, and any other
                        // value shows the message carried by the response.
                        if (response.getStatus() == 1) {

                            if (response.getData() != null) {
                                getView().hideLoadingView();
                                getListQuestionSuccess(response.getData());
                            } else {
                                getView().hideLoadingView();
                                getView().showAlertError(mContext.getString(R.string.default_error));
                            }
                        } else if (response.getStatus() == 2) {
                            progressSessionExpire();
                        } else {
                            getView().hideLoadingView();
                            getView().showAlertError(response.getMessage());
                        }
                    } else {
                        getView().hideLoading();
                        getView().showAlertError(mContext.getString(R.string.default_error));
                    }
                }, throwable -> {
                    getView().hideLoadingView();
                    getView().showAlertError(mContext.getString(R.string.connection_error));
                })
        );
    }

    private void getListQuestionSuccess(EnExamTest enLesson) {
        if (enLesson == null)
            return;
        // A new ExamTestMapper turns the API model into the object the view shows.
        ObjExamTest objExamTest = new ExamTestMapper().mapToEntity(enLesson);
        getView().donePrepareQuestion(objExamTest);
    }

    /**
     * The callbacks the presenter drives. FrgExampleTest implements them.
     */
    interface WelcomeExamView extends BasePresenterITM.View {

        void donePrepareQuestion(ObjExamTest objExamTest);

        void showLoadingView();

        void hideLoadingView();


    }
}
