/*
 * Injects seven use-case fields into a PrjActionDialogPresenter under Dagger's MembersInjector
 * contract: one Provider per field is captured at construction, and each is asked for a value on
 * every injectMembers call.
 */
package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.domain.usecase.CheckProjectPermissionUseCase;
import com.netease.bimdesk.domain.usecase.PrjStatusUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberAssignUseCase;
import com.netease.bimdesk.domain.usecase.ArchiveProjectUseCase;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UserIdsUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Final class whose state does not change after construction, so one instance can inject any
 * number of presenters.
 */
public final class ComponentMembersInjector implements MembersInjector<PrjActionDialogPresenter> {
  /**
   * Providers pair with presenter fields by their position in injectMembers, not by name; for
   * example, pageProvider fills transferProjectUseCase and storageProvider fills
   * rmPrjMembersUseCase.
   */
  private final Provider<ProjectMemberAssignUseCase> pageProvider;

  private final Provider<PrjStatusUseCase> taskProvider;

  private final Provider<ArchiveProjectUseCase> settingsProvider;

  private final Provider<CheckProjectPermissionUseCase> userProvider;

  private final Provider<ShowExamplePrjUseCase> projectProvider;

  private final Provider<SaveStoreEventUseCase> networkProvider;

  private final Provider<UserIdsUseCase> storageProvider;

  public ComponentMembersInjector(
      Provider<ProjectMemberAssignUseCase> pageProvider,
      Provider<PrjStatusUseCase> taskProvider,
      Provider<ArchiveProjectUseCase> settingsProvider,
      Provider<CheckProjectPermissionUseCase> userProvider,
      Provider<ShowExamplePrjUseCase> projectProvider,
      Provider<SaveStoreEventUseCase> networkProvider,
      Provider<UserIdsUseCase> storageProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored, and
    // injectMembers throws NullPointerException when it calls get() on it.
    assert pageProvider != null;
    this.pageProvider = pageProvider;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert projectProvider != null;
    this.projectProvider = projectProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  /**
   * Static factory with the constructor's parameter order; every parameter has a distinct Provider
   * type, so a misordered call does not compile.
   */
  public static MembersInjector<PrjActionDialogPresenter> create(
      Provider<ProjectMemberAssignUseCase> pageProvider,
      Provider<PrjStatusUseCase> taskProvider,
      Provider<ArchiveProjectUseCase> settingsProvider,
      Provider<CheckProjectPermissionUseCase> userProvider,
      Provider<ShowExamplePrjUseCase> projectProvider,
      Provider<SaveStoreEventUseCase> networkProvider,
      Provider<UserIdsUseCase> storageProvider) {
    return new ComponentMembersInjector(
        pageProvider, taskProvider, settingsProvider, userProvider, projectProvider, networkProvider, storageProvider);
  }

  @Override
  public void injectMembers(PrjActionDialogPresenter instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on each injection, so whether presenters share instances
    // depends on each provider's own scoping.
    instance.transferProjectUseCase = pageProvider.get();
    instance.quitProjectUseCase = taskProvider.get();
    instance.archiveProjectUseCase = settingsProvider.get();
    instance.deleteProjectUseCase = userProvider.get();
    instance.updateShowExamplePrjUseCase = projectProvider.get();
    instance.saveUIEventUseCase = networkProvider.get();
    instance.rmPrjMembersUseCase = storageProvider.get();
  }
}
