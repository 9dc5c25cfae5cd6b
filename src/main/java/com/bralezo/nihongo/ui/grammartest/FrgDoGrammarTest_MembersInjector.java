/*
 * Injects the grammar test fragment's presenter and application context by assigning its
 * package-visible fields from two providers.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgDoGrammarTest_MembersInjector implements MembersInjector<FrgDoGrammarTest> {
  private final Provider<DoGrammarTestPresenter> presenterProvider;

  private final Provider<Context> appContextProvider;

  public FrgDoGrammarTest_MembersInjector(Provider<DoGrammarTestPresenter> presenterProvider,
      Provider<Context> appContextProvider) {
    this.presenterProvider = presenterProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<FrgDoGrammarTest> create(
      Provider<DoGrammarTestPresenter> presenterProvider, Provider<Context> appContextProvider) {
    return new FrgDoGrammarTest_MembersInjector(presenterProvider, appContextProvider);
  }

  @Override
  public void injectMembers(FrgDoGrammarTest instance) {
    // Takes one value from each provider per call, presenter first, and overwrites the fragment's
    // fields each time injectMembers runs.
    injectPresenter(instance, presenterProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * These static setters let a single field be assigned directly, without going through a
   * provider.
   */
  public static void injectPresenter(FrgDoGrammarTest instance, DoGrammarTestPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppContext(FrgDoGrammarTest instance, Context appContext) {
    instance.appContext = appContext;
  }
}
