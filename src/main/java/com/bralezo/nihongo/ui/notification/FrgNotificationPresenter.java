/*
 * Loads the notification list for a date range and drives the view's refresh indicator and error
 * alerts. start() uses a default window of the last two months, while searchNotification() lets
 * the view supply its own bounds. Both show the swipe refresh and then call getNotification(),
 * which clears earlier subscriptions before subscribing, so only the newest request can reach the
 * view. Responses are routed by status code: 1 maps the data and shows the list, 2 hands off to
 * session-expiry handling, and any other value shows the server's message. parseDate() and
 * formatDate() convert between Date and the server's string form for the view.
 */
package com.bralezo.nihongo.ui.notification;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnBaseModelOfNotificationRes;
import com.bralezo.nihongo.data.api.model.EnNotificationResponse;
import com.bralezo.nihongo.data.mapper.EnNotificationResponseMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjNotificationResponse;
import com.bralezo.nihongo.object.ObjectItemNotification;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.CommonUtils;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FrgNotificationPresenter extends BasePresenterITM<FrgNotificationPresenter.NotificationView> {

    /**
     * Set by field injection only after the constructor has run, so it is unavailable inside the
     * constructor; here it is used only to resolve error strings.
     */
    @ApplicationContext
    @Inject
    Context appContext;

    @Inject
    FrgNotificationPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    private List<ObjectItemNotification> listNotification;

    @Override
    public void start() {
        super.start();
        if (!isViewAttached()) {
            return;
        }
        // The refresh indicator is shown before the request starts; onNext and onError each hide
        // it again once the view is still attached.
        getView().showSwipeRefresh();
        // get data
        // Get current day
        Calendar c = Calendar.getInstance();
        Date todayDate = c.getTime();
        String toDate = CommonUtils.formatDateByServer(todayDate);

        // Get late 2 month
        c.add(Calendar.MONTH, -2);
        // Moving back two calendar months keeps the time of day and the day number where it
        // exists: 15 May gives 15 March, while 30 April is clamped by Calendar to 28 or 29
        // February.
        Date date2MonthsAgo = c.getTime();
        String fromDate = CommonUtils.formatDateByServer(date2MonthsAgo);

        getNotification(fromDate, toDate);
    }

    private void getNotification(String fromDate, String toDate) {
        // Disposes any request still in flight, including one from an earlier search, so an older
        // and slower response cannot replace the newer list; anything else held in this
        // CompositeDisposable is disposed too.
        getCompositeDisposable().clear();
        // The call runs on the io scheduler and its results are delivered on the UI scheduler, so
        // every getView() call below runs on the main thread.
        getDataManager().getListNotificationInTime(fromDate, toDate)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(new Observer<EnBaseModelOfNotificationRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the clear() at the start of the next
                        // getNotification() call cancel this request.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(EnBaseModelOfNotificationRes baseResponse) {
                        Timber.i("GetListNotificationInTime #onNext");
                        // The view may detach while the request is running; returning here drops
                        // the response without touching the view.
                        if (!isViewAttached()) {
                            return;
                        }

                        // ẩn progessbar
                        getView().hideSwipeRefresh();
                        // check null && status
                        if (baseResponse != null) {
                            // Status 1 is treated as success, 2 as an expired session, and any
                            // other value as a server error whose own message is shown.
                            if (baseResponse.getStatus() == 1) {
                                // get data success
                                loadNotificationSuccess(baseResponse.getData().getNotifications());
                            } else if (baseResponse.getStatus() == 2) {
                                // The refresh indicator has already been hidden above, so
                                // session-expiry handling starts from a settled screen.
                                progressSessionExpire();
                            } else {
                                //error server
                                getView().showAlertError(baseResponse.getMessage());
                            }
                        } else {
                            //error default
                            getView().showAlertError(appContext.getString(R.string.default_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "GetListNotificationInTime #onError: %s", e.getMessage());
                        // Uses the same attachment guard as onNext; any thrown error, like a null
                        // response, ends with the generic default_error text.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideSwipeRefresh();
                        // show default error message
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("GetListNotificationInTime #onComplete");
                    }
                });
    }

    /**
     * lấy dữ liệu thành công
     *
     * @param data
     */
    private void loadNotificationSuccess(List<EnNotificationResponse> data) {
        // Reached only from onNext after the attachment check, so getView() is not checked again
        // here. A null list counts as an error, but an empty list still goes to
        // showNotificationList, leaving the empty case to the view.
        if (null == data) {
            getView().showAlertError(appContext.getString(R.string.default_error));
            return;
        }
        //map list object
        List<ObjNotificationResponse> objNotificationResponses =
                new EnNotificationResponseMapper().mapToEntityList(data);
        getView().showNotificationList(objNotificationResponses);
    }

    /**
     * Any exception from the server-format parser is caught and the current time is returned
     * instead, so a malformed string turns into "now" rather than failing the caller.
     */
    Date parseDate(String date) {
        Date sDate = null;
        try {
            sDate = CommonUtils.parseDateByServer(date);
        } catch (Exception e) {
            e.printStackTrace();
            sDate = Calendar.getInstance().getTime();
        }
        return sDate;
    }

    /**
     * Uses the same server format that start() uses for its default bounds, so its output can be
     * passed straight back to searchNotification().
     */
    String formatDate(Date date) {
        return CommonUtils.formatDateByServer(date);
    }

    /**
     * The strings are passed to the request unchanged, so the caller must already have them in the
     * server format, for example through formatDate(). The refresh is shown here because
     * getNotification() does not show it itself.
     */
    void searchNotification(String fromDate, String toDate) {
        if (!isViewAttached()) {
            return;
        }
        getView().showSwipeRefresh();
        getNotification(fromDate, toDate);
    }

    /**
     * The fragment implements this contract; in every response path, showSwipeRefresh is matched
     * by a hideSwipeRefresh call, provided the view is still attached.
     */
    public interface NotificationView extends BasePresenterITM.View {

        void showNotificationList(List<ObjNotificationResponse> data);

        void showSwipeRefresh();

        void hideSwipeRefresh();

    }
}
