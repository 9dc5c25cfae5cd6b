/*
 * Builds a SignInOrSignUpPresenter for Dagger from three providers. The providers are stored at
 * construction, and every get call asks each of them for a value and passes the three, in
 * constructor order, to a new presenter; create is a static shortcut for the constructor.
 */
package com.bralezo.nihongo.ui.signinorsignup;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignInOrSignUpPresenter_Factory implements Factory<SignInOrSignUpPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SignInOrSignUpPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SignInOrSignUpPresenter get() {
    // Each call constructs a new presenter object; this class keeps no cached instance.
    return new SignInOrSignUpPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static SignInOrSignUpPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SignInOrSignUpPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
