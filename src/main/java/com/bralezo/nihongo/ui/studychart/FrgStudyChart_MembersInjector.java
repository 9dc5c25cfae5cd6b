/*
 * Sets a FrgStudyChart's mPresenter field, either from the held provider or from a given presenter
 * through the static injectMPresenter. The fragment needs the field set before initPresenter runs,
 * because that method calls setView and loadData on it.
 */
package com.bralezo.nihongo.ui.studychart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgStudyChart_MembersInjector implements MembersInjector<FrgStudyChart> {
  private final Provider<StudyChartPresenter> mPresenterProvider;

  public FrgStudyChart_MembersInjector(Provider<StudyChartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgStudyChart> create(
      Provider<StudyChartPresenter> mPresenterProvider) {
    return new FrgStudyChart_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgStudyChart instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgStudyChart instance, StudyChartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
