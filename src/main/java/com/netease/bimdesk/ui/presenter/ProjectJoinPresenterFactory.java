/*
 * Dagger factory that, on each get, creates a new ProjectJoinPresenter and passes it through the
 * stored MembersInjector, so its use cases and view are assigned before it is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectJoinPresenterFactory implements Factory<ProjectJoinPresenter> {
  private final MembersInjector<ProjectJoinPresenter> membersInjector;

  public ProjectJoinPresenterFactory(MembersInjector<ProjectJoinPresenter> membersInjector) {
    // The assert takes effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProjectJoinPresenter get() {
    return createPresenter();
  }

  public ProjectJoinPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new ProjectJoinPresenter());
  }

  public static Factory<ProjectJoinPresenter> create(
      MembersInjector<ProjectJoinPresenter> membersInjector) {
    // Static creator for the generated component code.
    return new ProjectJoinPresenterFactory(membersInjector);
  }
}
