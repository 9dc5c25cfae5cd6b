/*
 * Sets the navigation manager and data manager fields of an AcMain instance from two providers.
 * Each injectMembers call takes one value from each provider, navigation manager first, and writes
 * it into the activity's package-visible field. The static inject methods let either field be set
 * on its own.
 */
package com.bralezo.nihongo.ui.main;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcMain_MembersInjector implements MembersInjector<AcMain> {
  private final Provider<NavigationManager> mNavigationManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AcMain_MembersInjector(Provider<NavigationManager> mNavigationManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.mNavigationManagerProvider = mNavigationManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AcMain> create(
      Provider<NavigationManager> mNavigationManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AcMain_MembersInjector(mNavigationManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AcMain instance) {
    // Each call asks the providers again, so whether two activities get the same objects depends
    // on how those providers are scoped.
    injectMNavigationManager(instance, mNavigationManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectMNavigationManager(AcMain instance,
      NavigationManager mNavigationManager) {
    instance.mNavigationManager = mNavigationManager;
  }

  public static void injectDataManager(AcMain instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
