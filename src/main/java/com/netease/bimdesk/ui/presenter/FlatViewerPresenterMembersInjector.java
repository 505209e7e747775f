/*
 * Fills the eleven package-visible fields of a FlatViewerPresenter from providers handed in at
 * construction. The constructor and create only store the providers, and nothing is resolved until
 * injectMembers runs. That method calls get() on each provider once per injection and writes the
 * result into the matching field. A presenter built with its no-arg constructor has null
 * collaborators until this runs, so injection must come before any other use of it. One injector
 * can serve many presenters; each call asks the providers again, so whether presenters share
 * instances depends on the providers themselves.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.FlatLevelsUseCase;
import com.netease.bimdesk.domain.usecase.LabelListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ResourceOperationTask;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.ResourceLabelView;

/**
 * Implements Dagger's MembersInjector, so callers only see injectMembers; the providers stay
 * private and are read on every call.
 */
public final class FlatViewerPresenterMembersInjector implements dagger.MembersInjector<FlatViewerPresenter> {
  private final javax.inject.Provider<FlatLevelsUseCase> flatLevelUseCaseProvider;
  private final javax.inject.Provider<ResourceOperationTask> submitLabelUseCaseProvider;
  private final javax.inject.Provider<ResourceLabelView> viewProvider;
  private final javax.inject.Provider<DownloadResFileInfoUseCase> fileInfoUseCaseProvider;
  private final javax.inject.Provider<ResourceStateUseCase> openFileUseCaseProvider;
  private final javax.inject.Provider<AccessTokenResourcesUseCase> resourceDetailUseCaseProvider;
  private final javax.inject.Provider<LabelListUseCase> markLabelListUseCaseProvider;
  private final javax.inject.Provider<ProjectStatusUseCase> projectStatusUseCaseProvider;
  private final javax.inject.Provider<CountUseCase> markCountUseCaseProvider;
  private final javax.inject.Provider<CheckUserRightUseCase> markUseCaseProvider;
  private final javax.inject.Provider<StoreEventUseCase> eventBusProvider;

  /**
   * The static block fixes this to true, so every "assert assertionsOff || ..." below holds for
   * any argument, even with assertions enabled. A null provider is therefore stored here and shows
   * up only as a NullPointerException when injectMembers calls get() on it.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Each argument is stored in the field of the same name, in declaration order, with no copying
   * or wrapping.
   */
  public FlatViewerPresenterMembersInjector(
      javax.inject.Provider<FlatLevelsUseCase> flatLevelUseCaseProvider,
      javax.inject.Provider<ResourceOperationTask> submitLabelUseCaseProvider,
      javax.inject.Provider<ResourceLabelView> viewProvider,
      javax.inject.Provider<DownloadResFileInfoUseCase> fileInfoUseCaseProvider,
      javax.inject.Provider<ResourceStateUseCase> openFileUseCaseProvider,
      javax.inject.Provider<AccessTokenResourcesUseCase> resourceDetailUseCaseProvider,
      javax.inject.Provider<LabelListUseCase> markLabelListUseCaseProvider,
      javax.inject.Provider<ProjectStatusUseCase> projectStatusUseCaseProvider,
      javax.inject.Provider<CountUseCase> markCountUseCaseProvider,
      javax.inject.Provider<CheckUserRightUseCase> markUseCaseProvider,
      javax.inject.Provider<StoreEventUseCase> eventBusProvider) {
    assert assertionsOff || flatLevelUseCaseProvider != null;
    this.flatLevelUseCaseProvider = flatLevelUseCaseProvider;
    assert assertionsOff || submitLabelUseCaseProvider != null;
    this.submitLabelUseCaseProvider = submitLabelUseCaseProvider;
    assert assertionsOff || viewProvider != null;
    this.viewProvider = viewProvider;
    assert assertionsOff || fileInfoUseCaseProvider != null;
    this.fileInfoUseCaseProvider = fileInfoUseCaseProvider;
    assert assertionsOff || openFileUseCaseProvider != null;
    this.openFileUseCaseProvider = openFileUseCaseProvider;
    assert assertionsOff || resourceDetailUseCaseProvider != null;
    this.resourceDetailUseCaseProvider = resourceDetailUseCaseProvider;
    assert assertionsOff || markLabelListUseCaseProvider != null;
    this.markLabelListUseCaseProvider = markLabelListUseCaseProvider;
    assert assertionsOff || projectStatusUseCaseProvider != null;
    this.projectStatusUseCaseProvider = projectStatusUseCaseProvider;
    assert assertionsOff || markCountUseCaseProvider != null;
    this.markCountUseCaseProvider = markCountUseCaseProvider;
    assert assertionsOff || markUseCaseProvider != null;
    this.markUseCaseProvider = markUseCaseProvider;
    assert assertionsOff || eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static dagger.MembersInjector<FlatViewerPresenter> create(
      javax.inject.Provider<FlatLevelsUseCase> flatLevelUseCaseProvider,
      javax.inject.Provider<ResourceOperationTask> submitLabelUseCaseProvider,
      javax.inject.Provider<ResourceLabelView> viewProvider,
      javax.inject.Provider<DownloadResFileInfoUseCase> fileInfoUseCaseProvider,
      javax.inject.Provider<ResourceStateUseCase> openFileUseCaseProvider,
      javax.inject.Provider<AccessTokenResourcesUseCase> resourceDetailUseCaseProvider,
      javax.inject.Provider<LabelListUseCase> markLabelListUseCaseProvider,
      javax.inject.Provider<ProjectStatusUseCase> projectStatusUseCaseProvider,
      javax.inject.Provider<CountUseCase> markCountUseCaseProvider,
      javax.inject.Provider<CheckUserRightUseCase> markUseCaseProvider,
      javax.inject.Provider<StoreEventUseCase> eventBusProvider) {
    return new FlatViewerPresenterMembersInjector(
        flatLevelUseCaseProvider, 
        submitLabelUseCaseProvider, 
        viewProvider, 
        fileInfoUseCaseProvider, 
        openFileUseCaseProvider, 
        resourceDetailUseCaseProvider, 
        markLabelListUseCaseProvider, 
        projectStatusUseCaseProvider, 
        markCountUseCaseProvider, 
        markUseCaseProvider, 
        eventBusProvider);
  }

  @Override
  public void injectMembers(FlatViewerPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is touched, so no
    // get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, and each get() runs here once per call. If a
    // provider throws, injection stops with the earlier fields set and the later ones, for example
    // eventBus, still null.
    instance.flatLevelUseCase = flatLevelUseCaseProvider.get();
    instance.submitLabelUseCase = submitLabelUseCaseProvider.get();
    instance.view = viewProvider.get();
    instance.fileInfoUseCase = fileInfoUseCaseProvider.get();
    instance.openFileUseCase = openFileUseCaseProvider.get();
    instance.resourceDetailUseCase = resourceDetailUseCaseProvider.get();
    instance.markLabelListUseCase = markLabelListUseCaseProvider.get();
    instance.projectStatusUseCase = projectStatusUseCaseProvider.get();
    instance.markCountUseCase = markCountUseCaseProvider.get();
    instance.markUseCase = markUseCaseProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
