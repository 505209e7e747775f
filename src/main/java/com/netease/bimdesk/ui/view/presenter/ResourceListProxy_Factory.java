/*
 * Supplies ResourceListProxy instances: each get constructs a proxy around a view from the
 * provider, then runs the members injector to fill its use-case fields. The order matters, because
 * the constructor sets only the view, and the share and event methods need the injected fields.
 */
package com.netease.bimdesk.ui.view.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.netease.bimdesk.ui.view.contract.RefreshableView;

public final class ResourceListProxy_Factory<T extends RefreshableView> implements Factory<ResourceListProxy<T>> {
  private final MembersInjector<ResourceListProxy<T>> membersInjector;
  private final Provider<T> viewProvider;

  public ResourceListProxy_Factory(MembersInjector<ResourceListProxy<T>> membersInjector, Provider<T> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResourceListProxy<T> get() {  
    return MembersInjectors.injectMembers(membersInjector, new ResourceListProxy<T>(viewProvider.get()));
  }

  public static <T extends RefreshableView> Factory<ResourceListProxy<T>> create(MembersInjector<ResourceListProxy<T>> membersInjector, Provider<T> viewProvider) {  
    return new ResourceListProxy_Factory<T>(membersInjector, viewProvider);
  }
}
