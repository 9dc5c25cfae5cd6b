/*
 * Presenter for the teacher chat screen; it adds no behaviour and passes its three injected
 * dependencies straight to BasePresenterITM.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AcChatWithTeacherPresenter extends BasePresenterITM<AcChatWithTeacherPresenter.AcChatView> {

    @Inject
    public AcChatWithTeacherPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * View contract for this screen; it declares nothing beyond BasePresenterITM.View.
     */
    public interface AcChatView extends BasePresenterITM.View {

    }
}
