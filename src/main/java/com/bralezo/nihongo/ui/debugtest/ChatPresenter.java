/*
 * Presenter for the debug teacher screen; Dagger builds it with the data manager, scheduler
 * provider and disposable container, which go to the base class, then sets the application context
 * afterwards by field injection.
 */
package com.bralezo.nihongo.ui.debugtest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChatPresenter extends BasePresenterITM<ChatPresenter.ChatView> {

    @ApplicationContext
    @Inject
    Context mContext;

    @Inject
    public ChatPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public interface ChatView extends BasePresenterITM.View {
    }
}
