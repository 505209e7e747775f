/*
 * Injects six collaborators into a HomePresenter: a ProjectListView and five use cases, each taken
 * from a provider stored at construction. injectMembers pulls one value from each provider per
 * call and assigns it to the field of the same name. Its constructor checks use plain assert
 * statements, so they are evaluated only when the JVM runs with assertions enabled.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectListUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UploadStatusUseCase;
import com.netease.bimdesk.ui.view.contract.ProjectListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<ProjectListView> projectListViewProvider;
  private final Provider<ProjectListUseCase> homeServiceProvider;
  private final Provider<CheckProjectStatusUseCase> projectDetailServiceProvider;
  private final Provider<UploadStatusUseCase> uploadStatusServiceProvider;
  private final Provider<OrganizationListUseCase> organizationServiceProvider;
  private final Provider<StoreEventUseCase> eventBusServiceProvider;
  
  public HomePresenterMembersInjector(
       Provider<ProjectListView> projectListViewProvider,
       Provider<ProjectListUseCase> homeServiceProvider,
       Provider<CheckProjectStatusUseCase> projectDetailServiceProvider,
       Provider<UploadStatusUseCase> uploadStatusServiceProvider,
       Provider<OrganizationListUseCase> organizationServiceProvider,
       Provider<StoreEventUseCase> eventBusServiceProvider) {    
    // With assertions enabled, a null provider fails here with an AssertionError. Otherwise it is
    // stored as given and fails only when injectMembers calls get() on it.
    assert projectListViewProvider != null;
    this.projectListViewProvider = projectListViewProvider;    
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;    
    assert projectDetailServiceProvider != null;
    this.projectDetailServiceProvider = projectDetailServiceProvider;    
    assert uploadStatusServiceProvider != null;
    this.uploadStatusServiceProvider = uploadStatusServiceProvider;    
    assert organizationServiceProvider != null;
    this.organizationServiceProvider = organizationServiceProvider;    
    assert eventBusServiceProvider != null;
    this.eventBusServiceProvider = eventBusServiceProvider;
  }

  /**
   * Only forwards its six arguments, in the same order, to the constructor.
   */
  public static MembersInjector<HomePresenter> create(
       Provider<ProjectListView> projectListViewProvider,
       Provider<ProjectListUseCase> homeServiceProvider,
       Provider<CheckProjectStatusUseCase> projectDetailServiceProvider,
       Provider<UploadStatusUseCase> uploadStatusServiceProvider,
       Provider<OrganizationListUseCase> organizationServiceProvider,
       Provider<StoreEventUseCase> eventBusServiceProvider) {
    return new HomePresenterMembersInjector(
      projectListViewProvider, 
      homeServiceProvider, 
      projectDetailServiceProvider, 
      uploadStatusServiceProvider, 
      organizationServiceProvider, 
      eventBusServiceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow field order, so if a provider throws partway through, the fields assigned
    // before it are set and the rest remain null.
    instance.projectListView = projectListViewProvider.get();
    instance.homeService = homeServiceProvider.get();
    instance.projectDetailService = projectDetailServiceProvider.get();
    instance.uploadStatusService = uploadStatusServiceProvider.get();
    instance.organizationService = organizationServiceProvider.get();
    instance.eventBusService = eventBusServiceProvider.get();
  }
  
}
