/*
 * Dagger members injector that sets the domainService field of a ServiceTarget to the
 * BimRepository returned by the provider. It rejects a null target with a NullPointerException.
 */
package com.netease.bimdesk.ui.view.adapter;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomainServiceInjector implements MembersInjector<ServiceTarget> {
  private final Provider<BimRepository> serviceProvider;

  public DomainServiceInjector(Provider<BimRepository> serviceProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ServiceTarget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, not once at construction.
    instance.domainService = serviceProvider.get();
  }

  public static MembersInjector<ServiceTarget> create(Provider<BimRepository> serviceProvider) {      
      return new DomainServiceInjector(serviceProvider);
  }
}
