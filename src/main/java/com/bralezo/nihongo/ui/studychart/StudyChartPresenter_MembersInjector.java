/*
 * Writes a Context into a StudyChartPresenter's appContext field. injectMembers takes the Context
 * from the held provider, while the static injectAppContext takes it as an argument;
 * StudyChartPresenter_Factory calls injectAppContext right after construction.
 */
package com.bralezo.nihongo.ui.studychart;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyChartPresenter_MembersInjector implements MembersInjector<StudyChartPresenter> {
  private final Provider<Context> appContextProvider;

  public StudyChartPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<StudyChartPresenter> create(
      Provider<Context> appContextProvider) {
    return new StudyChartPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(StudyChartPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(StudyChartPresenter instance, Context appContext) {
    // Direct assignment works because the field is not private and both classes share a package.
    instance.appContext = appContext;
  }
}
