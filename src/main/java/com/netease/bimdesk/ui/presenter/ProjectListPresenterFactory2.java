package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new ProjectListPresenter2 and fills its fields through the members
 * injector; nothing is cached.
 */
public final class ProjectListPresenterFactory2 implements Factory<ProjectListPresenter2>{
  private final MembersInjector<ProjectListPresenter2> provider;

  public ProjectListPresenterFactory2(MembersInjector<ProjectListPresenter2> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectListPresenter2 get() {  
    return MembersInjectors.injectMembers(provider, new ProjectListPresenter2());
  }

  public static Factory<ProjectListPresenter2> create(MembersInjector<ProjectListPresenter2> provider) {  
    return new ProjectListPresenterFactory2(provider);
  }

}
