package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new presenter and fills its fields through the members injector. No instance
 * is kept between calls.
 */
public final class ProjectMemberPresenterFactory implements Factory<ProjectMemberPresenter> {

  private final MembersInjector<ProjectMemberPresenter> membersInjector;

  public ProjectMemberPresenterFactory(MembersInjector<ProjectMemberPresenter> membersInjector) {
    // The assert only runs with assertions enabled. Otherwise a null injector surfaces later, in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /*
   * (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override
  public ProjectMemberPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ProjectMemberPresenter());
  }

  public static Factory<ProjectMemberPresenter> create(MembersInjector<ProjectMemberPresenter> membersInjector) {
    return new ProjectMemberPresenterFactory(membersInjector);
  }

}
