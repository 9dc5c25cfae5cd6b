/*
 * Connects the game screen to cached music data. loadingMedia reads the cached music object from
 * the data manager and passes it to the attached view's playMediaData. The view has to be set
 * through setView before that call. appContext is filled by field injection after the constructor
 * has run.
 */
package com.bralezo.nihongo.ui.playgame;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.data.api.model.EnMusics;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PlayGamePresenter extends BasePresenterITM<PlayGamePresenter.PlayGameView> {

    @ApplicationContext
    @Inject
    Context appContext;

    @Inject
    public PlayGamePresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    void loadingMedia(){
        EnMusics enMusics = getDataManager().getCacheEnMusics();
        // getView returns whatever setView last set; calling this before setView or after onDetach
        // depends on that base-class behaviour.
        getView().playMediaData(enMusics);
    }

    interface PlayGameView extends BasePresenterITM.View {

        void playMediaData(EnMusics enMusics);

    }
}
