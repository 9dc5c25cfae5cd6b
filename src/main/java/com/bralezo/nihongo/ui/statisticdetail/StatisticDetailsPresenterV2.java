/*
 * Loads the detail statistics for one date and moves a view through its loading, content and error
 * states. A caller sets the date with setStatisticDate and then calls loadStatisticDetail. That
 * method asks the DataManager for a Single, runs it on the io scheduler, delivers it on the ui
 * scheduler and keeps the subscription in the shared CompositeDisposable. A response with status 1
 * shows its data, any other status shows the server message, and a failure shows a connection or
 * generic error. The injected application context supplies those error strings.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnStatisticDetail;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class StatisticDetailsPresenterV2 extends BasePresenterITM<StatisticDetailsPresenterV2.StatisticDetailsV2View> {

    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor. loadStatisticDetail and its callbacks read it for the error strings.
     */
    @ApplicationContext
    @Inject
    Context appContext;
    /**
     * Null until setStatisticDate is called. A null or empty value makes loadStatisticDetail show
     * the default error without sending any request.
     */
    private String dateStatistic;

    /**
     * Callbacks that the presenter drives. showAlertError, used below, is not declared here and so
     * comes from View.
     */
    public interface StatisticDetailsV2View extends View {
        void showContentData();

        void hideContentData();

        void showLoadingView();

        void hideLoadingView();

        void displayDetailsData(EnStatisticDetail.EnStatisticDetailData data);
    }

    @Inject
    public StatisticDetailsPresenterV2(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void setStatisticDate(String date) {
        this.dateStatistic = date;
    }

    /**
     * Returns at once when no view is attached. With a valid date, the method hides the content,
     * shows loading and only then subscribes.
     */
    public void loadStatisticDetail() {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(dateStatistic)) {
            getView().showAlertError(appContext.getString(R.string.default_error));
            return;
        }

        getView().hideContentData();
        getView().showLoadingView();
        Single<EnStatisticDetail.EnStatisticDetailRes> responseSingle = getDataManager().getStatisticsDetail(dateStatistic);
        // Clear current disposable to cancel another action
        getCompositeDisposable().clear();

        // clear() just above disposed any earlier load still in flight, so only the newest request
        // can update the view.
        Disposable subscription = responseSingle.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.i("Loading statistic detail error: " + throwable.getMessage());
                    }
                }).subscribe(new Consumer<EnStatisticDetail.EnStatisticDetailRes>() {
                    @Override
                    public void accept(EnStatisticDetail.EnStatisticDetailRes response) throws Exception {
                        // The view may detach while the request runs, so each callback checks
                        // before it touches the view.
                        if (!isViewAttached()) return;
                        getView().hideLoadingView();
                        if (response != null) {
                            // Status 1 is the only success value. A response with status 0 and a
                            // message shows that message as an alert, and the content stays
                            // hidden.
                            if (1 == response.getStatus()) {
                                getView().showContentData();
                                getView().displayDetailsData(response.getData());
                            } else getView().showAlertError(response.getMessage());
                        } else getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideContentData();
                        getView().hideLoadingView();
                        // Retrofit throws HttpException for a non-2xx response, and that maps to
                        // the connection error string. Any other throwable, such as an
                        // IOException, maps to the default error.
                        if (throwable instanceof HttpException) {
                            getView().showAlertError(appContext.getString(R.string.connection_error));
                        } else getView().showAlertError(appContext.getString(R.string.default_error));


                    }
                });
        // Kept here so that clear() on the next load cancels this request.
        getCompositeDisposable().add(subscription);
    }

}
