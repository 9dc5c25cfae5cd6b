/*
 * Loads the lesson details for the date taken from the view and delivers them on the ui scheduler,
 * after running the request on the io scheduler. A status of 1 hands the details list to the view,
 * 2 goes to the base session-expiry path, and any other status shows the server message. The
 * subscription is added to the shared CompositeDisposable. mContext is field-injected and is used
 * only for the default error text.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnStatisticDetail;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class StatisticDetailPresenter extends BasePresenterITM<StatisticDetailPresenter.StatisticView> {

    public static final String LESSON_STATUS_PASSED = "true";
    @Inject
    @ApplicationContext
    Context mContext;

    @Inject
    StatisticDetailPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Precondition: a view must be attached, because the date is read from it; a null date is
     * passed through unchanged.
     */
    void loadStatisticDetail() {
        loadStatisticDetail(getView().getDate());
    }

    private void loadStatisticDetail(String date) {
        getView().showLoading();
        // This only builds the chain; no request runs until subscribe is called below.
        Single<EnStatisticDetail.EnStatisticDetailRes> response = getDataManager().getStatisticsDetail(date)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(Timber::e);

        getView().showLoading();
        Disposable disposable = response.subscribe(res -> {
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoading();
            if (res != null) {
                if (1 == res.getStatus()) {
                    // Status 1 expects a data body; its details list is passed to the view as is.
                    getView().displayStatisticDetail(res.getData().getDetails());
                } else if (2 == res.getStatus()) {
                    progressSessionExpire();
                } else {
                    getView().showAlertError(res.getMessage());
                }
            } else {
                getView().showAlertError(mContext.getString(R.string.default_error));
            }
        }, t -> {
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoading();

            // Unlike StatisticPresenter, a 401 here clears data and goes to session-expiry
            // handling instead of calling reLogin on the view.
            if (t instanceof HttpException && HttpURLConnection.HTTP_UNAUTHORIZED == ((HttpException) t).code()) {
                clearData();
                progressSessionExpire();
                return;
            }
            getView().showAlertError(t.getMessage());
        });

        getCompositeDisposable().add(disposable);
    }

    /**
     * Views supply the date as a string and receive the list of details to show.
     */
    public interface StatisticView extends BasePresenterITM.View {

        void displayStatisticDetail(List<EnStatisticDetail> enStatistic);

        String getDate();

        void reLogin();
    }
}
