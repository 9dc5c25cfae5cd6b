/*
 * Exposes AppModule's provideCompositeDisposable through Dagger's Factory. Each get() calls the
 * module anew, so whether callers share one CompositeDisposable depends on the module and on any
 * scoping around this factory, not on this class.
 */
package com.bralezo.nihongo.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AppModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public AppModule_ProvideCompositeDisposableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCompositeDisposableFactory create(AppModule module) {
    return new AppModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Entry point for callers that already hold a module instance; it applies the same non-null
   * check as get().
   */
  public static CompositeDisposable proxyProvideCompositeDisposable(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
