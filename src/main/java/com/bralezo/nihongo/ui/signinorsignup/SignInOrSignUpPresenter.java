/*
 * Presenter for the sign-in-or-sign-up screen; it only passes its injected data manager, scheduler
 * provider and disposable container to the base class, and its start step does nothing.
 */
package com.bralezo.nihongo.ui.signinorsignup;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.base.BasePresenterITM;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SignInOrSignUpPresenter extends BasePresenterITM {

    @Inject
    public SignInOrSignUpPresenter(DataManager mDataManager,
                                   SchedulerProvider mSchedulerProvider,
                                   CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    /**
     * Adds no methods of its own.
     */
    public interface SignInOrUpView extends View {

    }

    @Override
    public void start() {

    }
}
