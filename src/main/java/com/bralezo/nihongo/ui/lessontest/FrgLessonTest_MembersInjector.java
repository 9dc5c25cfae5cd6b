/*
 * Sets the presenter on a FrgLessonTest by writing its package-private mPresenter field.
 * onAttach() relies on this being done before initView() uses the presenter.
 */
package com.bralezo.nihongo.ui.lessontest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgLessonTest_MembersInjector implements MembersInjector<FrgLessonTest> {
  private final Provider<LessonTestPresenter> mPresenterProvider;

  public FrgLessonTest_MembersInjector(Provider<LessonTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgLessonTest> create(
      Provider<LessonTestPresenter> mPresenterProvider) {
    return new FrgLessonTest_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgLessonTest instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static helper that assigns the given presenter as is, replacing any earlier one.
   */
  public static void injectMPresenter(FrgLessonTest instance, LessonTestPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
