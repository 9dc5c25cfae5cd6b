/*
 * Injects the welcome fragment's presenter by assigning its package-visible field from a provider.
 */
package com.bralezo.nihongo.ui.grammartest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgGrammarTestWelcome_MembersInjector implements MembersInjector<FrgGrammarTestWelcome> {
  private final Provider<GrammarTestWelcomePresenter> presenterProvider;

  public FrgGrammarTestWelcome_MembersInjector(
      Provider<GrammarTestWelcomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgGrammarTestWelcome> create(
      Provider<GrammarTestWelcomePresenter> presenterProvider) {
    return new FrgGrammarTestWelcome_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgGrammarTestWelcome instance) {
    // Reads one presenter from the provider each time it is called and overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static form lets a presenter be assigned directly, without a provider.
   */
  public static void injectPresenter(FrgGrammarTestWelcome instance,
      GrammarTestWelcomePresenter presenter) {
    instance.presenter = presenter;
  }
}
