/*
 * Backs the screen shown after an input test. start displays the cached profile's full name.
 * loadRetestQuestion fetches a new question set, maps it to ObjExamTest and hands it to the view.
 * The fetch runs on io, delivers on ui, is held by the shared CompositeDisposable and checks that
 * a view is attached before touching it.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnExamTest;
import com.bralezo.nihongo.data.mapper.ExamTestMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjExamTest;
import com.bralezo.nihongo.object.ObjMyProfile;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class DoneExamInputTestPresenter extends BasePresenterITM<DoneExamInputTestPresenter.DoneExamTestInput> {
    /**
     * Application context used to resolve the default error string shown in alerts.
     */
    @Inject
    @ApplicationContext
    Context mContext;

    @Inject
    public DoneExamInputTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Runs the base start first, then passes the cached profile's full name to displayScore, or an
     * empty string when no profile is cached.
     */
    @Override
    public void start() {
        super.start();

        String fullName = "";
        ObjMyProfile objMyProfile = getDataManager().getCacheProfile();
        if (objMyProfile != null) {
            fullName = objMyProfile.getFullName();
        }
        getView().displayScore(fullName);
    }

    /**
     * Loads a new question set and passes lessonId through unchanged. isReTest sends
     * "REPLAY"; otherwise the parameter is an empty string.
     */
    void loadRetestQuestion(int lessonId, boolean isReTest) {
        // With no view attached there is nothing to show loading or results on, so no request is
        // made.
        if (!isViewAttached()) return;
        getView().showLoading();
        String param = "";
        if (isReTest) {// type REPLAY
            param = "REPLAY";
        }
        getCompositeDisposable().add(
                getDataManager()
                        .getExamTest(lessonId, param)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnError(throwable -> Timber.e(throwable, "Load questions test exception: %s", throwable.getMessage()))
                        .subscribe(enExamTestRes -> {
                            // The whole response is serialised to JSON for the log line; this
                            // happens before the attach check, so it is logged even when the view
                            // is gone.
                            String json = new Gson().toJson(enExamTestRes);
                            Timber.i("Load retest questions results: %s", json);
                            if (!isViewAttached()) return;
                            getView().hideLoading();
                            // Status 1 with data maps and shows the question set, while status 1
                            // without data shows the default error. Status 2 hands off to
                            // progressSessionExpire, and other statuses show the server message,
                            // falling back to the default error when it is null or empty.
                            if (enExamTestRes.getStatus() == 1) {
                                EnExamTest dataRes = enExamTestRes.getData();
                                if (dataRes != null) {
                                    ObjExamTest objExamTest = new ExamTestMapper().mapToEntity(dataRes);
                                    getView().showRetestQuestion(objExamTest);
                                } else {
                                    getView().showAlertError(mContext.getString(R.string.default_error));
                                }
                            } else if (enExamTestRes.getStatus() == 2) {
                                progressSessionExpire();
                            } else {
                                String msg = enExamTestRes.getMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = mContext.getString(R.string.default_error);
                                }
                                getView().showAlertError(msg);
                            }
                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getView().hideLoading();
                            // HTTP failures and other errors both end in the same default error
                            // alert.
                            if (throwable instanceof HttpException) {
                                getView().showAlertError(mContext.getString(R.string.default_error));
                            } else {
                                getView().showAlertError(mContext.getString(R.string.default_error));
                            }
                        }));
    }

    /**
     * showRetestQuestion receives the mapped question set, and displayScore receives the user's
     * full name from start.
     */
    interface DoneExamTestInput extends BasePresenterITM.View {
        void showRetestQuestion(ObjExamTest objExamTest);

        void displayScore(String displayScore);
    }
}
