/*
 * Loads one event-news record by id and reports it to the attached details view. The request runs
 * on the io scheduler and delivers on the ui scheduler. Its subscription is added to the shared
 * CompositeDisposable held by the base presenter. A response status of 1 passes the record to the
 * view, 2 hands off to progressSessionExpire, and any other status shows the server's message.
 * mContext is set by field injection after construction and is used only for the default error
 * text.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Context;

import com.google.gson.Gson;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnEventDetailsRes;
import com.bralezo.nihongo.data.api.model.EnEventNews;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class EventNewsDetailsPresenter extends BasePresenterITM<EventNewsDetailsPresenter.EventDetailsView> {
    @ApplicationContext
    @Inject
    Context mContext;

    @Inject
    public EventNewsDetailsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void loadEventNewsDetails(int eventId) {
        // With no view attached, nothing is requested and no loading indicator is shown.
        if (!isViewAttached()) return;

        getView().showEventDetailLoading();
        getDataManager().getEventDetails(eventId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Observer<EnEventDetailsRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(EnEventDetailsRes enEventDetailsRes) {
                        Timber.i("Load events details #onNext:%s", new Gson().toJson(enEventDetailsRes));

                        if (enEventDetailsRes != null) {
                            if (enEventDetailsRes.getStatus() == 1) {
                                // The loading indicator is not hidden on this path. The details
                                // screen hides it once its web content finishes rendering.
                                getView().displayEventDetails(enEventDetailsRes.getData());
                            } else if (enEventDetailsRes.getStatus() == 2) {
                                // Status 2 leaves the loading indicator as it is.
                                // progressSessionExpire comes from the base presenter.
                                progressSessionExpire();
                            } else {
                                getView().hideEventDetailLoading();
                                getView().showAlertError(enEventDetailsRes.getMessage());
                            }
                        } else {
                            // A null response is reported with the default error string instead of
                            // a server message.
                            getView().hideEventDetailLoading();
                            //noinspection ConstantConditions
                            getView().showAlertError(mContext.getString(R.string.default_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Load events details Exception: %s", e.getMessage());
                        e.printStackTrace();

                        // The error is logged even when no view is attached, but the view is
                        // touched only if one still is.
                        if (!isViewAttached()) return;

                        getView().hideEventDetailLoading();
                        //noinspection ConstantConditions
                        getView().showAlertError(mContext.getString(R.string.default_error));
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Load events details COMPLETED");
                    }
                });
    }

    /**
     * Callbacks the presenter drives: show before the request, hide on every outcome other than
     * status 1 or 2, and display on status 1.
     */
    public interface EventDetailsView extends BasePresenterITM.View {
        void showEventDetailLoading();

        void hideEventDetailLoading();

        void displayEventDetails(EnEventNews data);
    }
}
