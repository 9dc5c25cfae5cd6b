/*
 * Presents the grammar-test welcome screen: loadGameData sends the view straight to the grammar
 * game without fetching anything. The application Context arrives by field injection after
 * construction, so it is still null inside the constructor.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.object.game.ObjDataGame;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class GrammarTestWelcomePresenter extends BasePresenterITM<GrammarTestWelcomePresenter.GrammarTestWelcomeView> {

    @Inject
    @ApplicationContext
    Context mContext;

    @Inject
    public GrammarTestWelcomePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Passes null as the game data, so any goToGrammarGame implementation must accept a null
     * ObjDataGame.
     */
    public void loadGameData() {
        getView().goToGrammarGame(null);
    }

    public interface GrammarTestWelcomeView extends BasePresenterITM.View {
        void goToGrammarGame(ObjDataGame dataGame);
    }
}
