/*
 * Holds one members injector and serves it as a Factory of ProjectListUseCase objects; create()
 * and the constructor both yield an equivalent factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * get() builds a new ProjectListUseCase on every call and injects its repository first.
 */
public final class ProjectListUseCaseFactory implements Factory<ProjectListUseCase> {
  private final MembersInjector<ProjectListUseCase> provider;

  public ProjectListUseCaseFactory(MembersInjector<ProjectListUseCase> provider) {
    // Checked only when JVM assertions are enabled; without them a null injector is accepted here.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectListUseCase get() {
    // The object exists before injection, so its constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(provider, new ProjectListUseCase());
  }

  public static Factory<ProjectListUseCase> create(
      MembersInjector<ProjectListUseCase> provider) {
    return new ProjectListUseCaseFactory(provider);
  }
}
