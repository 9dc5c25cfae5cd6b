/*
 * Presenter with no behaviour of its own beyond what BasePresenterITM supplies.
 */
package com.bralezo.nihongo.ui.grammartest;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class GrammarTestPresenter extends BasePresenterITM<GrammarTestPresenter.GrammarTestView> {

    /**
     * Injectable constructor that passes data access, schedulers and the disposable container to
     * the base class.
     */
    @Inject
    public GrammarTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Empty view contract, so screens using this presenter need only the base view methods.
     */
    public interface GrammarTestView extends BasePresenterITM.View {
    }
}
