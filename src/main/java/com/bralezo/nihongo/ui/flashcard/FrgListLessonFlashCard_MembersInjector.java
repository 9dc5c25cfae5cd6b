/*
 * Puts the lesson-list fragment's presenter into its field from a provider. On each call,
 * injectMembers asks the provider for a presenter and passes it to injectMPresenter, which assigns
 * the package-visible field directly. create is a static shortcut for the constructor.
 */
package com.bralezo.nihongo.ui.flashcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgListLessonFlashCard_MembersInjector implements MembersInjector<FrgListLessonFlashCard> {
  private final Provider<ListLessonFashCardPresenter> mPresenterProvider;

  public FrgListLessonFlashCard_MembersInjector(
      Provider<ListLessonFashCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgListLessonFlashCard> create(
      Provider<ListLessonFashCardPresenter> mPresenterProvider) {
    return new FrgListLessonFlashCard_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgListLessonFlashCard instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgListLessonFlashCard instance,
      ListLessonFashCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
