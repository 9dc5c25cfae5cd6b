package com.bralezo.nihongo.ui.base;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the screen's view, the DataManager, the schedulers and the requests still running. After
 * onDetach no view is attached and those requests are cancelled.
 */
public class BasePresenterITM<V extends BasePresenterITM.View> {
    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;
    private V mView;

    public BasePresenterITM(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    public void setView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public void start() {
    }

    public void stop() {
    }

    public void onDetach() {
        mCompositeDisposable.clear();
        mView = null;
    }

    /**
     * Removes the signed-in user's stored data and token.
     */
    public void clearData() {
        mDataManager.clearAllUserData();
        mDataManager.clearUserToken();
    }

    /**
     * The server no longer accepts the token: ends the session and lets the view send the user
     * back to sign-in.
     */
    public void progressSessionExpire() {
        clearData();
        if (isViewAttached()) mView.showSessionExpired();
    }

    public interface View {
        void showLoading();

        void hideLoading();

        void showAlertError(String message);

        /**
         * Tells the user the session is over and opens the sign-in screen.
         */
        void showSessionExpired();
    }
}
