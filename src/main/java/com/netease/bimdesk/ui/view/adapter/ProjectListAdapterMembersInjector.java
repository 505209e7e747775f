/*
 * Sets ProjectListAdapter's package-visible repository field from a Dagger provider, and
 * ProjectListAdapterProvider runs it on each adapter it builds. The field must be filled before
 * onCreateViewHolder, which passes it to both holder types.
 */
package com.netease.bimdesk.ui.view.adapter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ProjectListAdapterMembersInjector implements
    MembersInjector<ProjectListAdapter> {
  /**
   * Because this is true, the null check on the provider in the constructor never runs.
   */
  private static final boolean assertionsDisabled = true;
  private final Provider<BimRepository> repositoryProvider;

  public ProjectListAdapterMembersInjector(
      Provider<BimRepository> repositoryProvider) {
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectListAdapter> create(
      Provider<BimRepository> repositoryProvider) {
    return new ProjectListAdapterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProjectListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
