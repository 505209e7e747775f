package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new ProjectBean and has the injector fill in its repository.
 */
public final class ProjectBeanFactory implements Factory<ProjectBean> {
  private final MembersInjector<ProjectBean> beanProvider;

  public ProjectBeanFactory(MembersInjector<ProjectBean> beanProvider) {
    // Checked only when Java assertions are enabled.
    assert beanProvider != null;
    this.beanProvider = beanProvider;
  }

  @Override
  public ProjectBean get() {
    return create();
  }

  public ProjectBean create() {
    return MembersInjectors.injectMembers(beanProvider, new ProjectBean());
  }

  public static Factory<ProjectBean> create(MembersInjector<ProjectBean> beanProvider) {
    return new ProjectBeanFactory(beanProvider);
  }
}
