/*
 * Builds OkHttpResourceLoader instances for Dagger. Each get creates a fresh loader with the
 * no-argument constructor, then runs the members injector so the client field is set before the
 * loader is returned.
 */
package com.netease.bimdesk.ui.view.helper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OkHttpResourceLoader_Factory implements Factory<OkHttpResourceLoader> {
  private final MembersInjector<OkHttpResourceLoader> membersInjector;

  public OkHttpResourceLoader_Factory(MembersInjector<OkHttpResourceLoader> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OkHttpResourceLoader get() {  
    return MembersInjectors.injectMembers(membersInjector, new OkHttpResourceLoader());
  }

  public static Factory<OkHttpResourceLoader> create(MembersInjector<OkHttpResourceLoader> membersInjector) {  
    return new OkHttpResourceLoader_Factory(membersInjector);
  }
}
