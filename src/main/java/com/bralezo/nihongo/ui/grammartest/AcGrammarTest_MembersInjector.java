/*
 * Sets AcGrammarTest's presenter field for Dagger. injectMembers takes a GrammarTestPresenter from
 * the provider and passes it to injectPresenter, which writes the package-visible field directly.
 */
package com.bralezo.nihongo.ui.grammartest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcGrammarTest_MembersInjector implements MembersInjector<AcGrammarTest> {
  private final Provider<GrammarTestPresenter> presenterProvider;

  public AcGrammarTest_MembersInjector(Provider<GrammarTestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AcGrammarTest> create(
      Provider<GrammarTestPresenter> presenterProvider) {
    return new AcGrammarTest_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AcGrammarTest instance) {
    // Each injection calls get on the provider again before assigning.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AcGrammarTest instance, GrammarTestPresenter presenter) {
    instance.presenter = presenter;
  }
}
