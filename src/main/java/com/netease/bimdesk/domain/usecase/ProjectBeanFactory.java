/*
 * Serves ResourceOperationTask instances to Dagger. create() makes a new object and runs the
 * stored injector on it, and the static create wraps an injector in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new ResourceOperationTask and has the injector fill in its repository.
 */
public final class ProjectBeanFactory implements Factory<ResourceOperationTask> {
  private final MembersInjector<ResourceOperationTask> beanProvider;

  public ProjectBeanFactory(MembersInjector<ResourceOperationTask> beanProvider) {
    // Checked only with assertions enabled; otherwise a null injector is kept and fails on the
    // first get().
    assert beanProvider != null;
    this.beanProvider = beanProvider;
  }

  @Override
  public ResourceOperationTask get() {
    return create();
  }

  public ResourceOperationTask create() {
    // The injector runs before the task is returned, so callers never see it without a repository.
    return MembersInjectors.injectMembers(beanProvider, new ResourceOperationTask());
  }

  public static Factory<ResourceOperationTask> create(MembersInjector<ResourceOperationTask> beanProvider) {
    return new ProjectBeanFactory(beanProvider);
  }
}
