/*
 * Fetches one page of study-time statistics for a date range and passes the result to an attached
 * StatisticView, and converts between Date values and "dd/MM/yyyy" strings. loadStudyStatistic
 * reads the page index, page size and range from the view. It runs the request on the io
 * scheduler, delivers the result on the ui scheduler, and registers the subscription in the shared
 * CompositeDisposable. A status of 1 shows data, 2 goes to session-expiry handling, and any other
 * status shows the server message; an HTTP 401 failure clears data and asks the view to log in
 * again. mContext is field-injected after construction, so it can be used only once injection has
 * run.
 */
package com.bralezo.nihongo.ui.statistic;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnStatistic;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class StatisticPresenter extends BasePresenterITM<StatisticPresenter.StatisticView> {

    static final int DEFAULT_PAGE_SIZE = 10;

    @Inject
    @ApplicationContext
    Context mContext;

    /**
     * Created lazily by whichever of formatDate or parseDate runs first, then shared, so both
     * always use the same pattern.
     */
    private SimpleDateFormat mDateFormat;

    @Inject
    StatisticPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Precondition: a view must be set, because getView() is called before the request starts. A
     * view page index of 0 is sent as "1".
     */
    void loadStudyStatistic() {
        getView().showLoading();
        // The page (1-based on the server), its size and the from and to dates come from the view.
        Disposable disposable = getDataManager().getStatistics(String.valueOf(getView().getPageIndex() + 1),
                String.valueOf(getView().getPageSize()), getView().getFromDate(), getView().getToDate())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(Timber::e)
                .subscribe(res -> {
                    // The view may detach while the request is in flight; returning early keeps
                    // the callback from touching a view that is gone.
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                    if (res != null) {
                        if (res.getStatus() == 1) {
                            // A success status with no data body still calls showStatisticPage,
                            // passing null, so implementations must accept a null list.
                            if(res.getData() != null){
                                getView().showStatisticPage(res.getData().getStudyTimes());
                            } else {
                                getView().showStatisticPage(null);
                            }

                        } else if (res.getStatus() == 2) {
                            // Status 2 goes to the base presenter's session-expiry path instead of
                            // an alert.
                            progressSessionExpire();
                        } else {
                            getView().showAlertError(res.getMessage());
                        }
                    } else {
                        // A null response falls back to the localized default error text, which
                        // reads it through the injected mContext.
                        getView().showAlertError(mContext.getString(R.string.default_error));
                    }
                }, t-> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();

                    // Only HTTP 401 counts as a lost login; other HTTP codes and non-HTTP errors
                    // show the throwable's message.
                    if (t instanceof HttpException && HttpURLConnection.HTTP_UNAUTHORIZED == ((HttpException) t).code()) {
                        clearData();
                        getView().reLogin();
                        return;
                    }
                    getView().showAlertError(t.getMessage());
                });

        // Adding the subscription to the composite ties its lifetime to the presenter's disposable
        // set.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Produces a zero-padded day and month with a four-digit year, using the default locale and
     * time zone.
     */
    String formatDate(Date date) {
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }
        return mDateFormat.format(date);
    }

    /**
     * Never throws on bad input: a string that fails to parse yields the current time, so callers
     * cannot tell a bad string from now.
     */
    Date parseDate(String date) {
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }
        Date time;
        try {
             time = mDateFormat.parse(date);
        } catch (ParseException e) {
            time = Calendar.getInstance().getTime();
        }
        return time;
    }

    /**
     * Contract for the host screen: it supplies paging as ints and the range as strings, and
     * receives either a list (possibly null) or a re-login request.
     */
    public interface StatisticView extends BasePresenterITM.View{

        void showStatisticPage(List<EnStatistic> enStatistic);

        int getPageSize();

        int getPageIndex();

        String getFromDate();

        String getToDate();

        void reLogin();
    }
}
