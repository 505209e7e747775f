/*
 * Dagger factory that creates a DataRepository with its no-arg constructor and then has the
 * members injector fill its @Inject fields, so each get returns a new instance.
 */
package com.netease.bimdesk.data.inject;

public final class RepositoryFactory implements dagger.internal.Factory<DataRepository> {
  private final dagger.MembersInjector<DataRepository> membersInjector;

  public RepositoryFactory(dagger.MembersInjector<DataRepository> membersInjector) {
    // This check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DataRepository get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new DataRepository());
  }

  public static dagger.internal.Factory<DataRepository> create(dagger.MembersInjector<DataRepository> membersInjector) {
    return new RepositoryFactory(membersInjector);
  }
}
