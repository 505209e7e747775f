/*
 * Supplies ArchivedProjectListPresenter objects to the injection graph: create wraps a members
 * injector, and get hands each new presenter to it so its view and use-case fields are filled
 * before return.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new ArchivedProjectListPresenter and fills its fields through the members
 * injector; nothing is cached.
 */
public final class ArchivedProjectListPresenterFactory implements Factory<ArchivedProjectListPresenter>{
  private final MembersInjector<ArchivedProjectListPresenter> provider;

  public ArchivedProjectListPresenterFactory(MembersInjector<ArchivedProjectListPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ArchivedProjectListPresenter get() {  
    // MembersInjectors.injectMembers runs the injector on the presenter and returns that same
    // object.
    return MembersInjectors.injectMembers(provider, new ArchivedProjectListPresenter());
  }

  public static Factory<ArchivedProjectListPresenter> create(MembersInjector<ArchivedProjectListPresenter> provider) {  
    return new ArchivedProjectListPresenterFactory(provider);
  }

}
