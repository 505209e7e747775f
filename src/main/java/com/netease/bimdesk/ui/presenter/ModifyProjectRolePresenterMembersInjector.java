/*
 * Fills a ModifyProjectRolePresenter's activity and role use case from two Dagger providers. The
 * constructor and create only store the providers; every injectMembers call asks each one for a
 * value, so the presenter gets whatever instance each binding yields at that time.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.AddProjectMemberUseCase;
import com.netease.bimdesk.ui.view.activity.ModifyProjectRoleActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModifyProjectRolePresenterMembersInjector implements MembersInjector<ModifyProjectRolePresenter> {
  private final Provider<AddProjectMemberUseCase> projectRoleServiceProvider;
  private final Provider<ModifyProjectRoleActivity> activityViewProvider;
  
  public ModifyProjectRolePresenterMembersInjector(
       Provider<AddProjectMemberUseCase> projectRoleServiceProvider,
       Provider<ModifyProjectRoleActivity> activityViewProvider) {    
    // These checks run only with JVM assertions enabled; otherwise a null provider fails in
    // injectMembers.
    assert projectRoleServiceProvider != null;
    this.projectRoleServiceProvider = projectRoleServiceProvider;    
    assert activityViewProvider != null;
    this.activityViewProvider = activityViewProvider;
  }

  public static MembersInjector<ModifyProjectRolePresenter> create(
       Provider<AddProjectMemberUseCase> projectRoleServiceProvider,
       Provider<ModifyProjectRoleActivity> activityViewProvider) {
    return new ModifyProjectRolePresenterMembersInjector(
      projectRoleServiceProvider, activityViewProvider);
  }

  @Override
  public void injectMembers(ModifyProjectRolePresenter instance) {
    // A null target fails at once with a clear message instead of on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.projectRoleService = projectRoleServiceProvider.get();
    instance.activityView = activityViewProvider.get();
  }
  
}
