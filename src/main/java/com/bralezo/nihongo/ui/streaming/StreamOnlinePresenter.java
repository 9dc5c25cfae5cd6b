/*
 * A presenter that passes its data manager, scheduler provider and disposable container to the
 * base class and adds no behaviour of its own. Its view interface declares no methods beyond the
 * base View.
 */
package com.bralezo.nihongo.ui.streaming;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StreamOnlinePresenter extends BasePresenterITM<StreamOnlinePresenter.StreamOnlineView> {

    @Inject
    public StreamOnlinePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public interface StreamOnlineView extends BasePresenterITM.View {

    }
}
