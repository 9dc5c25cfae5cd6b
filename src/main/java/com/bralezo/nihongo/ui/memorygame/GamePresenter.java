/*
 * Fetches one memory game's details for a given id off the main thread and hands the result, along
 * with the cached music settings, to the attached view. loadData shows loading and adds the
 * subscription to the shared CompositeDisposable. On the UI scheduler it then picks one outcome:
 * session-expiry handling for status 2, a UI update when questions exist, or an error alert
 * otherwise. appContext must be injected before loadData runs, because both generic error paths
 * read a string from it.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.content.Context;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.game.ObjGame;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class GamePresenter extends BasePresenterITM<GamePresenter.updateView> {

    @ApplicationContext
    @Inject
    Context appContext;

    @Inject
    public GamePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public interface updateView extends BasePresenterITM.View {
        void updateUIGameMemory(ObjGame objGame,EnMusics enMusics);
    }

    public void loadData(int gameId) {
        getView().showLoading();
        // The cache is read once, before the request, and that same object is passed along with
        // the game whatever the response contains.
        EnMusics data = getDataManager().getCacheEnMusics() ;
        getCompositeDisposable().add(
                getDataManager().getGameDetails(gameId ).subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnError(Timber::e)
                        .subscribe(game -> {
                            // A result that arrives after the view has detached is dropped, and
                            // the loading indicator is left as it is.
                            if (!isViewAttached()) {
                                return;
                            }
                            getView().hideLoading();
                            if (game != null) {
                                // Status 2 goes to session-expiry handling in place of any data
                                // the response carries.
                                if (game.getStatus() == 2) {
                                    progressSessionExpire();
                                } else {
                                    // Both data and its question list must be present; if either
                                    // is missing, the server's own message is shown as the error.
                                    if (game.getData()!= null && game.getData().getQuestions() != null) {
                                        getView().updateUIGameMemory(game,data);
                                    } else {
                                        getView().showAlertError(game.getMessage());
                                    }
                                }
                            } else {
                                getView().showAlertError(appContext.getString(R.string.default_error));
                            }
                        }, throwable -> {
                            getView().hideLoading();
                            getView().showAlertError(appContext.getString(R.string.default_error));
                        })
        );
    }
}
