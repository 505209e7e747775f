/*
 * Sets the dependencies of a DataRepositoryImpl from five Dagger providers: three are handed to
 * ApiMembersInjector for the inherited members, and two are read directly into the public
 * mKCloudDataStore and mDbStore fields. Providers are stored at construction and queried only
 * inside injectMembers, so each injection gets whatever instances they return at that moment.
 * DataRepositoryProvider runs a MembersInjector of this type on every repository it creates.
 */
package com.netease.bimdesk.domain.repository;

import dagger.MembersInjector;
import com.netease.bimdesk.data.inject.ApiMembersInjector;
import com.netease.bimdesk.data.inject.repository.BimDeskRemoteRepository;
import com.netease.bimdesk.data.inject.repository.DbDataStore;
import com.netease.bimdesk.data.inject.repository.ProjectRemoteSource;
import com.netease.bimdesk.data.inject.repository.UserPrefs;
import com.netease.bimdesk.data.inject.repository.ViewCacheStore;
import javax.inject.Provider;

public final class DataRepositoryMembersInjector
    implements MembersInjector<DataRepositoryImpl> {
  private final Provider<DbDataStore> cloudDataStoreProvider;
  private final Provider<BimDeskRemoteRepository> dataSourceProvider;
  private final Provider<UserPrefs> dataHelperProvider;
  private final Provider<ProjectRemoteSource> kCloudDataStoreProvider;
  private final Provider<ViewCacheStore> dbStoreProvider;

  public DataRepositoryMembersInjector(Provider<DbDataStore>
      cloudDataStoreProvider_param, Provider<BimDeskRemoteRepository>
      dataSourceProvider_param, Provider<UserPrefs>
      dataHelperProvider_param, Provider<ProjectRemoteSource>
      kCloudDataStoreProvider_param, Provider<ViewCacheStore>
      dbStoreProvider_param) {
    // These checks run only when the JVM has assertions enabled; without them a null provider is
    // accepted and fails later in injectMembers.
    assert cloudDataStoreProvider_param != null;
    this.cloudDataStoreProvider = cloudDataStoreProvider_param;
    assert dataSourceProvider_param != null;
    this.dataSourceProvider = dataSourceProvider_param;
    assert dataHelperProvider_param != null;
    this.dataHelperProvider = dataHelperProvider_param;
    assert kCloudDataStoreProvider_param != null;
    this.kCloudDataStoreProvider = kCloudDataStoreProvider_param;
    assert dbStoreProvider_param != null;
    this.dbStoreProvider = dbStoreProvider_param;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DataRepositoryImpl> createInjector(
      Provider<DbDataStore> cloudDataStoreProvider_param, Provider<BimDeskRemoteRepository>
      dataSourceProvider_param, Provider<UserPrefs>
      dataHelperProvider_param, Provider<ProjectRemoteSource>
      kCloudDataStoreProvider_param, Provider<ViewCacheStore>
      dbStoreProvider_param) {
    return new DataRepositoryMembersInjector(cloudDataStoreProvider_param, dataSourceProvider_param, dataHelperProvider_param, kCloudDataStoreProvider_param, dbStoreProvider_param);
  }

  @Override
  public void injectMembers(DataRepositoryImpl instance) {
    // Rejects null up front so no provider is queried for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base-class members are injected before the two subclass fields; each call here takes the
      // provider itself rather than a resolved value.
      ApiMembersInjector.injectSessionStore(instance, cloudDataStoreProvider);
      ApiMembersInjector.injectRepository(instance, dataSourceProvider);
      ApiMembersInjector.injectPreferences(instance, dataHelperProvider);
      instance.mKCloudDataStore = kCloudDataStoreProvider.get();
      instance.mDbStore = dbStoreProvider.get();
    }
  }


}
