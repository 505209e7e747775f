/*
 * Writes a repository from the provider into ResourceOperationTask's package-level field, so this
 * class must stay in that package. ProjectBeanFactory relies on it for every instance it builds.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

/**
 * Sets ResourceOperationTask.repository from the provider, asking the provider again on every injection.
 */
public final class ProjectBeanMembersInjector implements MembersInjector<ResourceOperationTask> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectBeanMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    // Stored without a runtime check unless assertions are enabled.
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ResourceOperationTask> create(Provider<BimRepository> repositoryProvider) {
    return new ProjectBeanMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ResourceOperationTask instance) {
    // A null task is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
