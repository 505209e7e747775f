/*
 * Wires a MarkDetailPresenter by copying one value from each of seven Dagger providers into its
 * same-package fields. The view provider feeds markDetailView, and each use-case provider feeds
 * the presenter field whose name shares its prefix, for example topicServiceProvider to
 * topicService. The constructor and create only keep the providers; values are fetched on every
 * injectMembers call. Each provider has a distinct type, so passing two arguments in swapped
 * positions is a type error rather than silent miswiring.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.CommentListUseCase;
import com.netease.bimdesk.domain.usecase.CreateApproveUseCase;
import com.netease.bimdesk.domain.usecase.CreateProjectUseCase;
import com.netease.bimdesk.domain.usecase.LabelUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.ui.view.contract.ProjectInfoView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MarkDetailPresenterMembersInjector implements MembersInjector<MarkDetailPresenter> {
  /**
   * Source of the view that the presenter stores as markDetailView and drives from every callback.
   */
  private final Provider<ProjectInfoView> viewProvider;
  /**
   * Feeds topicService, the use case that loads one mark for loadMarkDetail.
   */
  private final Provider<LabelUseCase> topicServiceProvider;
  /**
   * Feeds projectService, the comment-list use case used by loadMarkComments.
   */
  private final Provider<CommentListUseCase> projectServiceProvider;
  private final Provider<UpdateMemberRoleUseCase> versionServiceProvider;
  private final Provider<CreateProjectUseCase> resourceServiceProvider;
  private final Provider<CreateApproveUseCase> commentServiceProvider;
  /**
   * Feeds storeEventService, the only use case the presenter's lifecycle hooks do not unsubscribe.
   */
  private final Provider<SaveStoreEventUseCase> storeEventServiceProvider;
  
  public MarkDetailPresenterMembersInjector(
       Provider<ProjectInfoView> viewProvider,
       Provider<LabelUseCase> topicServiceProvider,
       Provider<CommentListUseCase> projectServiceProvider,
       Provider<UpdateMemberRoleUseCase> versionServiceProvider,
       Provider<CreateProjectUseCase> resourceServiceProvider,
       Provider<CreateApproveUseCase> commentServiceProvider,
       Provider<SaveStoreEventUseCase> storeEventServiceProvider) {    
    // Each check runs only with JVM assertions enabled; without them a null provider surfaces as a
    // NullPointerException in injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;    
    assert topicServiceProvider != null;
    this.topicServiceProvider = topicServiceProvider;    
    assert projectServiceProvider != null;
    this.projectServiceProvider = projectServiceProvider;    
    assert versionServiceProvider != null;
    this.versionServiceProvider = versionServiceProvider;    
    assert resourceServiceProvider != null;
    this.resourceServiceProvider = resourceServiceProvider;    
    assert commentServiceProvider != null;
    this.commentServiceProvider = commentServiceProvider;    
    assert storeEventServiceProvider != null;
    this.storeEventServiceProvider = storeEventServiceProvider;
  }

  public static MembersInjector<MarkDetailPresenter> create(
       Provider<ProjectInfoView> viewProvider,
       Provider<LabelUseCase> topicServiceProvider,
       Provider<CommentListUseCase> projectServiceProvider,
       Provider<UpdateMemberRoleUseCase> versionServiceProvider,
       Provider<CreateProjectUseCase> resourceServiceProvider,
       Provider<CreateApproveUseCase> commentServiceProvider,
       Provider<SaveStoreEventUseCase> storeEventServiceProvider) {
    // Arguments are forwarded in the same order as the constructor's parameters.
    return new MarkDetailPresenterMembersInjector(
      viewProvider, 
      topicServiceProvider, 
      projectServiceProvider, 
      versionServiceProvider, 
      resourceServiceProvider, 
      commentServiceProvider, 
      storeEventServiceProvider);
  }

  @Override
  public void injectMembers(MarkDetailPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared instance, depending on how that provider is bound.
    instance.markDetailView = viewProvider.get();
    instance.topicService = topicServiceProvider.get();
    instance.projectService = projectServiceProvider.get();
    instance.versionService = versionServiceProvider.get();
    instance.resourceService = resourceServiceProvider.get();
    instance.commentService = commentServiceProvider.get();
    instance.storeEventService = storeEventServiceProvider.get();
  }
  
}
