/*
 * Builds ApproveProcessPresenter instances for the dependency graph. get creates a new presenter
 * with the no-argument constructor and hands it to the stored members injector, so each call
 * returns a separate presenter with its fields already filled.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveProcessPresenterFactory implements Factory<ApproveProcessPresenter>{
  private final MembersInjector<ApproveProcessPresenter> provider;

  public ApproveProcessPresenterFactory(MembersInjector<ApproveProcessPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ApproveProcessPresenter get() {  
    // MembersInjectors.injectMembers returns the same instance it was given, after the injector
    // has set its fields.
    return MembersInjectors.injectMembers(provider, new ApproveProcessPresenter());
  }

  public static Factory<ApproveProcessPresenter> create(MembersInjector<ApproveProcessPresenter> provider) {  
    return new ApproveProcessPresenterFactory(provider);
  }

}
