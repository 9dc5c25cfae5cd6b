/*
 * Presenter that loads the game list for a menu and pushes it to a ListGamesView. fetchGameList
 * shows the loading state and requests one page from the DataManager on the io scheduler. It
 * delivers the result or the error on the ui scheduler, and adds the subscription to the shared
 * CompositeDisposable.
 */
package com.bralezo.nihongo.ui.listgame;

import android.content.Context;
import android.text.TextUtils;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.GameModel;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ListGamesPresenter extends BasePresenterITM<ListGamesPresenter.ListGamesView> {

    @ApplicationContext @Inject Context appContext;

    /**
     * Every request uses these two fields, so it asks for page 1 with 20 items.
     */
    private int pageIndex = 1;

    private int pageSize = 20;

    @Inject
    public ListGamesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    void fetchGameList(int menuId) {
        // Without an attached view, nothing is requested.
        if(!isViewAttached()){
            return;
        }

        getView().showLoadingView();

        getCompositeDisposable().add(getDataManager()
                .getGameList(menuId, pageIndex, pageSize)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnError(Timber::e)
                .doOnSubscribe(subscription -> {
                    getView().showLoadingView();
                })
                .subscribe(data -> {
                    Timber.d("Get list game success");
                    getView().disPlayListGame(data.getGames());
                }, throwable -> {
                    Timber.e(throwable, "Get list game exception:");
                    String errorLog = throwable.getMessage();
                    // An error whose message is exactly INVALID_TOKEN goes to
                    // progressSessionExpire. Any other error, including one with no message, shows
                    // the default error text.
                    if (!TextUtils.isEmpty(errorLog) && errorLog.equals("INVALID_TOKEN")) {
                        progressSessionExpire();
                    } else {
                        getView().showAlertError(appContext.getString(R.string.default_error));
                    }
                }));
    }

    public interface ListGamesView extends BasePresenterITM.View {
        void showLoadingView();
        void disPlayListGame(List<GameModel> data);
    }
}
