/*
 * Fills the dataManager field of an InsertHistoryService from a Provider. injectMembers asks the
 * provider for a DataManager on each call and hands it to injectDataManager.
 */
package com.bralezo.nihongo.services;

import com.bralezo.nihongo.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsertHistoryService_MembersInjector implements MembersInjector<InsertHistoryService> {
  private final Provider<DataManager> dataManagerProvider;

  public InsertHistoryService_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<InsertHistoryService> create(Provider<DataManager> dataManagerProvider) {
    return new InsertHistoryService_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(InsertHistoryService instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this must sit in the same package; it must run
   * before onHandleIntent reads dataManager.
   */
  public static void injectDataManager(InsertHistoryService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
