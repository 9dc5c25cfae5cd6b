/*
 * Loads one game's details for the grammar test screen and reports them to an attached
 * DoGrammarTestView. loadGameData requests the game by gameId on the io scheduler and delivers on
 * the ui scheduler, keeping the subscription in the shared CompositeDisposable. It shows an error
 * alert when the status is not 1, the data is null or the request fails. The presenter also
 * toggles the data manager's playing-game flag, reads pass and fail sound URLs from cached music
 * data, and maps question details to unselected options.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;

import com.google.gson.Gson;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.ObjItemOption;
import com.bralezo.nihongo.object.game.ObjDataGame;
import com.bralezo.nihongo.object.game.ObjGame;
import com.bralezo.nihongo.object.game.ObjGameDetails;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DoGrammarTestPresenter extends BasePresenterITM<DoGrammarTestPresenter.DoGrammarTestView> {
    /**
     * Set by the caller; gameId must be set before loadGameData, since it picks which game is
     * requested.
     */
    private int menuId, gameId;
    /**
     * Used only to turn the response into JSON for the log.
     */
    private Gson gson = new Gson();
    @ApplicationContext
    @Inject
    Context mContext;
    private String urlSoundSuccess, urlSoundFail;

    @Inject
    public DoGrammarTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Each detail becomes an option keyed by its question id as text, with its content as value
     * and state 0. For example, question id 12 with content "a" gives key "12" and value "a". A
     * null list returns null, and an empty list returns an empty list.
     */
    List<ObjItemOption> convertData(List<ObjGameDetails> data) {
        if (data == null) return null;
        List<ObjItemOption> cvData = new ArrayList<>();
        for (ObjGameDetails item : data) {
            ObjItemOption current = new ObjItemOption();
            current.setKey(String.valueOf(item.getQuestion_id()));
            current.setValue(item.getContent());
            current.setState(0);
            cvData.add(current);
        }
        return cvData;
    }

    public void loadGameData() {
        // With no view to show loading on, no request is made.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        Single<ObjGame> games = getDataManager().getGameDetails(gameId);
        getCompositeDisposable().add(games
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .doOnError(throwable -> Timber.e(throwable, "Load data game exception: %s", throwable.getMessage()))
                .subscribe(response -> {
                    Timber.e("Load data game Response: %s", gson.toJson(response));
                    // The view can detach while the request runs, so both callbacks check
                    // attachment again before using it.
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                    // Only status 1 with non-null data counts as success; any other response shows
                    // the server's message.
                    if (response.getStatus().intValue() != 1 || response.getData() == null) {
                        getView().showAlertError(response.getMessage());
                    } else {
                        getView().startGameData(response.getData());
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideLoading();
                    // Failures show a fixed connection error string, while the exception itself
                    // only reaches the log through doOnError.
                    getView().showAlertError(mContext.getString(R.string.connection_error));
                }));
    }

    public interface DoGrammarTestView extends BasePresenterITM.View {
        void startGameData(ObjDataGame data);
    }

    void finishGame() {
        getDataManager().setIsPlayingGame(false);
    }

    void markStartGame() {
        getDataManager().setIsPlayingGame(true);
    }

    /**
     * With no cached music data, both URLs keep their earlier values, which are null if never set.
     */
    void loadMediaData() {
        EnMusics musics = getDataManager().getCacheEnMusics();
        if (musics != null) {
            this.urlSoundSuccess = musics.getSound_game_pass();
            this.urlSoundFail = musics.getSound_game_fail();
        }
    }

    public String getUrlSoundSuccess() {
        return urlSoundSuccess;
    }

    public String getUrlSoundFail() {
        return urlSoundFail;
    }
}
