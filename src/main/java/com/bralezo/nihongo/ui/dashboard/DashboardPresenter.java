package com.bralezo.nihongo.ui.dashboard;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Presenter for the dashboard screen. Each request it starts is added to the CompositeDisposable
 * passed to the base class.
 */
public class DashboardPresenter extends BasePresenterITM<DashboardPresenter.DashboardView> {

	/**
	 * This field is set after the constructor runs, so it is null inside the constructor. It is
	 * only used for the fallback error text.
	 */
	@ApplicationContext
	@Inject
	Context mContext;

	@Inject
	DashboardPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
		super(mDataManager, mSchedulerProvider, mCompositeDisposable);
	}

	/**
	 * Loads the dashboard data from the server.
	 * <p>
	 * If the request status is success the view is refreshed. An expired session is handled separately,
	 * otherwise the user gets the alert error message.
	 */
	void refreshDashboard() {
		getView().showLoading();
		// The request runs on the io scheduler and results arrive on the UI thread, because both
		// callbacks touch the view.
		Disposable disposable = getDataManager().getDashboard()
				.subscribeOn(getSchedulerProvider().io())
				.observeOn(getSchedulerProvider().ui())
				.doOnError(Timber::e)
				.subscribe(res -> {
                    // Check view is attached that so far the task still make sense to continue of not.
                    if (!isViewAttached()) {
                        // Returning here also skips hideLoading, so nothing is called on a view
                        // that has gone.
                        return;
                    }
                    getView().hideLoading();
                    // Check content is successful.
                    if (res != null) {
                        // Get success message. Now start to refresh or return alert error.
                        if (res.getStatus() == 1) {
                            // The Calendar uses the device time zone. The server time is set into
                            // it as an instant.
                            final Calendar calendar = Calendar.getInstance();
                            calendar.setTime(CommonUtils.parseDateTimeByServer(res.getData().getCurrentTime()));
                            getView().displayDashboard(calendar,
                                    res.getData().getStudyTimeOfDay(),
                                    res.getData().getStudyTimeOfWeek(),
                                    res.getData().getImageDasboard());
                        } else if (res.getStatus() == 2) {
                            // Show session expire dialog because user's token expired
                            progressSessionExpire();
                        } else {
                            // Set alert error
                            getView().showAlertError(res.getMessage());
                        }
                    } else {
                        // A null response shows the local default message instead of a server
                        // message.
                        getView().showAlertError(mContext.getString(R.string.default_error));
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    // The spinner is hidden before branching, so both the 401 path and the generic
                    // error dismiss it.
                    getView().hideLoading();
                    // The server rejected the user's token
                    if (throwable instanceof HttpException && HttpURLConnection.HTTP_UNAUTHORIZED == ((HttpException) throwable).code()) {
                        // clear user' data from local
                        clearData();
                        // display expired token dialog notify user that the token expired.
                        progressSessionExpire();
                        // Without this return, a 401 would also show the raw exception message
                        // after the session-expired dialog.
                        return;
                    }

                    getView().showAlertError(throwable.getMessage());
                });
		// Keeping the subscription lets it be disposed together with the presenter's other
		// subscriptions.
		getCompositeDisposable().add(disposable);
	}

	public interface DashboardView extends BasePresenterITM.View {
		void displayDashboard(Calendar currentTime, String learntTimeDaily, String learntTimeWeekly, String urlAvatar);

		void reLogin();
	}
}
