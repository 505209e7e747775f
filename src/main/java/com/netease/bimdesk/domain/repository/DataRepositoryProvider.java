/*
 * Dagger factory that builds a new DataRepositoryImpl on each get() call, with no caching, and
 * runs the stored members injector on it before returning, so callers receive an instance whose
 * fields are already set.
 */
package com.netease.bimdesk.domain.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DataRepositoryProvider implements Factory<DataRepositoryImpl> {
  private final MembersInjector<DataRepositoryImpl> repositoryInjector;


  @Override
  public DataRepositoryImpl get() {
    return createRepository();
  }

  public DataRepositoryProvider(MembersInjector<DataRepositoryImpl> repositoryInjector) {
    assert repositoryInjector != null;
    this.repositoryInjector = repositoryInjector;
  }

  /**
   * The no-arg constructor leaves the fields unset; the injection here fills them.
   */
  public DataRepositoryImpl createRepository() {
    return MembersInjectors.injectMembers(repositoryInjector, new DataRepositoryImpl());
  }

  public static Factory<DataRepositoryImpl> newProvider(
      MembersInjector<DataRepositoryImpl> repositoryInjector) {
    return new DataRepositoryProvider(repositoryInjector);
  }
}
