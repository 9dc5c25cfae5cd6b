/*
 * Fetches the detail of one notification by id and feeds it to a screen that shows the content in
 * a web view. The id must be set through setNotificationId() before start(), which reads the field
 * directly; an unset id stays 0. start() shows the loading view, clears earlier subscriptions and
 * subscribes. Status 1 maps the detail, stores its unread count through the data manager and shows
 * the content, status 2 triggers session expiry, and every failure path hides the loading and web
 * views before showing an alert.
 */
package com.bralezo.nihongo.ui.notification;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnBaseResponseModelOfNotificationDetail;
import com.bralezo.nihongo.data.api.model.EnNotificationDetail;
import com.bralezo.nihongo.data.mapper.EnNotificationDetailMapper;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjNotificationDetail;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationDetailPresenter extends BasePresenterITM<NotificationDetailPresenter.NotificationDetailView> {
    @ApplicationContext
    @Inject
    Context appContext;
    /**
     * start() reads this id once per call, so changing it has no effect until start() runs again.
     */
    private int notificationId;

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Inject
    public NotificationDetailPresenter(DataManager mDataManager,
                                       SchedulerProvider mSchedulerProvider,
                                       CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void start() {
        super.start();
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingView();

        // Clearing before subscribing means that a repeated start() cannot deliver an older detail
        // after a newer one.
        getCompositeDisposable().clear();

        // The request runs on the io scheduler and its results arrive on the UI scheduler, where
        // the view methods are called.
        getDataManager().getNotificationDetail(notificationId).observeOn(getSchedulerProvider().ui()).subscribeOn(getSchedulerProvider().io()).subscribe(new Observer<EnBaseResponseModelOfNotificationDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                getCompositeDisposable().add(d);
            }

            @Override
            public void onNext(EnBaseResponseModelOfNotificationDetail baseResponse) {
                Timber.i("GetNotificationDetail #onNext:");

                if (baseResponse != null) {
                    // Uses the same status codes as the list presenter: 1 success, 2 expired
                    // session, and other values show the server's own message.
                    if (baseResponse.getStatus() == 1) {
                        //  lấy data thành công
                        getDetailsSuccess(baseResponse.getData());
                    } else if (baseResponse.getStatus() == 2) {
                        progressSessionExpire();
                    } else {
                        // lấy data lỗi => show alert error
                        getView().hideLoadingView();
                        getView().hideWebviewData();
                        getView().showAlertError(baseResponse.getMessage());
                    }
                } else {
                    //  server lỗi  => show alert error
                    getView().hideLoadingView();
                    getView().hideWebviewData();
                    getView().showAlertError(appContext.getString(R.string.default_error));
                }

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                // lỗi mạng
                if (e instanceof NetworkErrorException) {
                    // show lỗi mạng
                    getView().hideLoadingView();
                    getView().hideWebviewData();
                    getView().showAlertError(appContext.getString(R.string.connection_error));
                } else {
                    // update view & show error default
                    getView().hideLoadingView();
                    getView().hideWebviewData();
                    getView().showAlertError(appContext.getString(R.string.default_error));
                }
            }

            @Override
            public void onComplete() {
                Timber.i("GetNotificationDetail #onComplete");
            }
        });
    }

    /**
     * hideLoadingView is not called on the success path, so ending the loading state when content
     * is displayed is left to the view. A null mapper result is treated as a parse failure and
     * shows the bank_data string.
     */
    private void getDetailsSuccess(EnNotificationDetail data) {
        //map object data to use view
        ObjNotificationDetail objData = new EnNotificationDetailMapper().mapToEntity(data);

        if (objData != null) {
            // save num unread notify
            int numUnread = objData.getTotalUnread();
            // The count is saved before updateNumOfUnreadNotify() is called, so the stored value
            // is already the new one by the time the view is told to update.
            getDataManager().saveNumUnreadNotify(numUnread);

            // show data to view
            getView().displayWebviewData(objData.getContent());
            getView().updateNumOfUnreadNotify();
        } else {
            // error parse model
            getView().hideLoadingView();
            getView().hideWebviewData();
            getView().showAlertError(appContext.getString(R.string.bank_data));
        }
    }

    /**
     * Adds web-view and loading-state controls to the base view; every error path calls
     * hideLoadingView, then hideWebviewData, before showAlertError.
     */
    public interface NotificationDetailView extends BasePresenterITM.View {
        void updateNumOfUnreadNotify();

        void displayWebviewData(String data);

        void showLoadingView();

        void hideLoadingView();

        void hideWebviewData();
    }

}
