/*
 * Sets a Context taken from its provider on a ListLessonFashCardPresenter's appContext field after
 * the object already exists, so that field stays null until injectMembers or injectAppContext
 * runs.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListLessonFashCardPresenter_MembersInjector
        implements MembersInjector<ListLessonFashCardPresenter> {
  private final Provider<Context> appContextProvider;

  public ListLessonFashCardPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ListLessonFashCardPresenter> create(
      Provider<Context> appContextProvider) {
    return new ListLessonFashCardPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(ListLessonFashCardPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Assigns the field directly, so this needs same-package access to appContext; passing null
   * leaves the field null.
   */
  public static void injectAppContext(ListLessonFashCardPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
