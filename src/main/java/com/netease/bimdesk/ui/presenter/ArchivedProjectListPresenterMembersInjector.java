/*
 * Dagger-style members injector that fills three package-private fields of
 * ArchivedProjectListPresenter from providers: the page view, the project list use case and the
 * event use case. The providers are stored at construction, and each one is asked again on every
 * injectMembers call. Whether two presenters share an instance therefore depends on how each
 * provider is scoped.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.netease.bimdesk.domain.usecase.ProjectListUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.ProjectListPageView;

/**
 * A {@link MembersInjector} implementation for
 * {@link com.netease.bimdesk.ui.presenter.ArchivedProjectListPresenter}.
 *
 */
public final class ArchivedProjectListPresenterMembersInjector implements MembersInjector<ArchivedProjectListPresenter> {
  private final Provider<ProjectListPageView> viewProvider;

  private final Provider<ProjectListUseCase> projectUseCaseProvider;

  private final Provider<StoreEventUseCase> eventUseCaseProvider;

  public ArchivedProjectListPresenterMembersInjector(
      Provider<ProjectListPageView> viewProvider,
      Provider<ProjectListUseCase> projectUseCaseProvider,
      Provider<StoreEventUseCase> eventUseCaseProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null provider is
    // stored here and only fails when injectMembers calls get() on it.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert projectUseCaseProvider != null;
    this.projectUseCaseProvider = projectUseCaseProvider;
    assert eventUseCaseProvider != null;
    this.eventUseCaseProvider = eventUseCaseProvider;
  }

  public static MembersInjector<ArchivedProjectListPresenter> create(
      Provider<ProjectListPageView> viewProvider,
      Provider<ProjectListUseCase> projectUseCaseProvider,
      Provider<StoreEventUseCase> eventUseCaseProvider) {
    return new ArchivedProjectListPresenterMembersInjector(viewProvider, projectUseCaseProvider, eventUseCaseProvider);
  }

  @Override
  public void injectMembers(ArchivedProjectListPresenter instance) {
    // Rejects null with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.view = viewProvider.get();
    instance.projectUseCase = projectUseCaseProvider.get();
    instance.eventUseCase = eventUseCaseProvider.get();
  }
}
