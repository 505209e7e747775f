/*
 * Sets only the presenter field of a ProjectApproveFragment, taking it from a single provider each
 * time injectMembers runs.
 */
package com.netease.bimdesk.ui.view.fragment;

import com.netease.bimdesk.ui.presenter.ProjectApprovePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <p>Title:ProjectApproveFragmentMembersInjector </p>
 */
public final class ProjectApproveFragmentMembersInjector implements MembersInjector<ProjectApproveFragment> {
  private final Provider<ProjectApprovePresenter> presenterProvider;


  public ProjectApproveFragmentMembersInjector(Provider<ProjectApprovePresenter> presenterProvider) {  
    // With assertions disabled, a null provider is stored and throws at get() during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;

  }

  public static MembersInjector<ProjectApproveFragment> create(Provider<ProjectApprovePresenter> presenterProvider) {
      return new ProjectApproveFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProjectApproveFragment instance) {
    // A null fragment throws before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
   
  }
}
