/*
 * Supplies OrganizationListUseCase objects to Dagger. get delegates to newInstance, which builds
 * the use case through its implicit no-arg constructor and passes it to the members injector,
 * which sets the public repository field. Nothing is cached, so each call returns a separate use
 * case with forceRefresh false.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrganizationListUseCaseFactory
    implements Factory<OrganizationListUseCase> {
  private final MembersInjector<OrganizationListUseCase> organizationListUseCaseMembersInjector;

  @Override
public OrganizationListUseCase get() {
    return newInstance();
  }

  public OrganizationListUseCaseFactory(
      MembersInjector<OrganizationListUseCase> organizationListUseCaseMembersInjector) {
    // This is enforced only when JVM assertions are enabled; without them a null injector is
    // stored unchecked.
    assert organizationListUseCaseMembersInjector != null;
    this.organizationListUseCaseMembersInjector =
        organizationListUseCaseMembersInjector;
  }

  public OrganizationListUseCase newInstance() {
    return MembersInjectors.injectMembers(organizationListUseCaseMembersInjector, new OrganizationListUseCase());
  }

  public static Factory<OrganizationListUseCase> create(
      MembersInjector<OrganizationListUseCase> organizationListUseCaseMembersInjector) {
    return new OrganizationListUseCaseFactory(organizationListUseCaseMembersInjector);
  }
}
