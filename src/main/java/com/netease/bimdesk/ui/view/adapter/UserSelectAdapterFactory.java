/*
 * Dagger factory that creates a UserSelectAdapter with its no-argument constructor and runs the
 * members injector on it. Each get call returns a new adapter whose select mode starts at 1.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserSelectAdapterFactory implements Factory<UserSelectAdapter> {
  private final MembersInjector<UserSelectAdapter> membersInjector;

  public UserSelectAdapterFactory(MembersInjector<UserSelectAdapter> membersInjector) {  
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserSelectAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new UserSelectAdapter());
  }

  public static Factory<UserSelectAdapter> create(MembersInjector<UserSelectAdapter> membersInjector) {      
      return new UserSelectAdapterFactory(membersInjector);
  }
}
