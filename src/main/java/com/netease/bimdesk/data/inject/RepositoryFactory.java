package com.netease.bimdesk.data.inject;

public final class RepositoryFactory implements c.a.b_2<DataRepository> {
  private final c.b_2<DataRepository> membersInjector;

  public RepositoryFactory(c.b_2<DataRepository> membersInjector) {
    // The assert runs only with assertions enabled; otherwise a null injector is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DataRepository b() {
    // Each call creates a new DataRepository.
    return c.a.c_2.a(membersInjector, new DataRepository());
  }

  public static c.a.b_2<DataRepository> create(c.b_2<DataRepository> membersInjector) {
    return new RepositoryFactory(membersInjector);
  }
}
