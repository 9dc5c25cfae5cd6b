/*
 * Puts the detail activity's presenter into its field from a provider. On each call, injectMembers
 * asks the provider for a presenter and hands it to injectMPresenter, which assigns the
 * package-visible field directly, so the activity gets it after construction. create is a static
 * shortcut for the constructor.
 */
package com.bralezo.nihongo.ui.flashcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashCardDetailsActivity_MembersInjector implements MembersInjector<FlashCardDetailsActivity> {
  private final Provider<DetailFlashCardPresenter> mPresenterProvider;

  public FlashCardDetailsActivity_MembersInjector(
      Provider<DetailFlashCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FlashCardDetailsActivity> create(
      Provider<DetailFlashCardPresenter> mPresenterProvider) {
    return new FlashCardDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FlashCardDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FlashCardDetailsActivity instance,
      DetailFlashCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
