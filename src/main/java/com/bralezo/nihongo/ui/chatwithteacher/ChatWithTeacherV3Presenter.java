/*
 * Presenter with no behaviour beyond its base class. It takes its data manager, schedulers and
 * disposables through the constructor and has its application context set afterwards. The view
 * interface adds nothing to the base view.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.di.ApplicationContext;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Has no methods of its own; all behaviour comes from the base class.
 */
public class ChatWithTeacherV3Presenter extends BasePresenterITM<ChatWithTeacherV3Presenter.ChatView> {

    @ApplicationContext
    @Inject Context appContext;


    @Inject
    public ChatWithTeacherV3Presenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public interface ChatView extends BasePresenterITM.View{

    }
}
