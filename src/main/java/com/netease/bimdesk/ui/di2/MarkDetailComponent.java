/*
 * Wires the mark-detail screen. The AppComponent supplies a BimRepository, which feeds six
 * use-case providers. Those six, together with a view provider built from the module, feed the
 * presenter's members injector. The presenter provider is then handed to the activity's members
 * injector. All wiring happens once, in initialize, which runs from the private constructor, so a
 * component is only obtainable through Builder.build after both the module and the AppComponent
 * are set. inject then fills a MarkDetailActivity from that chain, and no provider here is wrapped
 * in DoubleCheck caching.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.CommentListUseCase;
import com.netease.bimdesk.domain.usecase.CommentListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CommentListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CreateApproveUseCase;
import com.netease.bimdesk.domain.usecase.CreateApproveUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CreateApproveUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CreateProjectUseCase;
import com.netease.bimdesk.domain.usecase.CreateProjectUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CreateProjectUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LabelUseCase;
import com.netease.bimdesk.domain.usecase.LabelUseCaseFactory;
import com.netease.bimdesk.domain.usecase.LabelUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.MarkDetailPresenter;
import com.netease.bimdesk.ui.presenter.MarkDetailPresenterFactory;
import com.netease.bimdesk.ui.presenter.MarkDetailPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.MarkDetailActivity;
import com.netease.bimdesk.ui.view.activity.MarkDetailActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.ProjectInfoView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MarkDetailComponent implements MarkDetailActivityInjector {
  /**
   * Single repository source shared by all six use-case members injectors; each get() asks the
   * AppComponent again instead of keeping one repository in this component.
   */
  private Provider<BimRepository> sessionProvider;

  private MembersInjector<LabelUseCase> labelUseCaseMembersInjector;

  private Provider<LabelUseCase> labelUseCaseProvider;

  private MembersInjector<CommentListUseCase> commentListUseCaseMembersInjector;

  private Provider<CommentListUseCase> commentListUseCaseProvider;

  private MembersInjector<UpdateMemberRoleUseCase> updateMemberRoleUseCaseMembersInjector;

  private Provider<UpdateMemberRoleUseCase> updateMemberRoleUseCaseProvider;

  private MembersInjector<CreateProjectUseCase> createProjectUseCaseMembersInjector;

  private Provider<CreateProjectUseCase> createProjectUseCaseProvider;

  private MembersInjector<CreateApproveUseCase> createApproveUseCaseMembersInjector;

  private Provider<CreateApproveUseCase> createApproveUseCaseProvider;

  private MembersInjector<SaveStoreEventUseCase> storeEventUseCase2MembersInjector;

  private Provider<SaveStoreEventUseCase> storeEventUseCase2Provider;

  private MembersInjector<MarkDetailPresenter> markDetailPresenterMembersInjector;

  private Provider<MarkDetailPresenter> markDetailPresenterProvider;

  private Provider<ProjectInfoView> projectInfoViewProvider;

  private MembersInjector<MarkDetailActivity> markDetailActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked both inputs; the
   * assert only runs when assertions are enabled.
   */
  private MarkDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the field's value at that moment, so a
   * provider passed as an argument must already be assigned or the consumer would capture null.
   * The view and session providers come first, then each use case's injector before its provider,
   * then the presenter, and the activity last.
   */
  private void initialize(Builder builder) {

    this.projectInfoViewProvider = MarkDetailViewFactory.create(builder.module);

    this.sessionProvider =
        new Factory<BimRepository>() {
          // Copies the AppComponent out of the builder once, when initialize runs, so later setter
          // calls on the same builder do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            // A null repository from the AppComponent fails here with a NullPointerException
            // carrying this message rather than being injected into a use case.
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.labelUseCaseMembersInjector = LabelUseCaseMembersInjector.create(sessionProvider);

    this.labelUseCaseProvider = LabelUseCaseFactory.create(labelUseCaseMembersInjector);

    this.commentListUseCaseMembersInjector =
        CommentListUseCaseMembersInjector.create(sessionProvider);

    this.commentListUseCaseProvider =
        CommentListUseCaseFactory.create(commentListUseCaseMembersInjector);

    this.updateMemberRoleUseCaseMembersInjector =
        UpdateMemberRoleUseCaseMembersInjector.create(sessionProvider);

    this.updateMemberRoleUseCaseProvider =
        UpdateMemberRoleUseCaseFactory.create(updateMemberRoleUseCaseMembersInjector);

    this.createProjectUseCaseMembersInjector =
        CreateProjectUseCaseMembersInjector.create(sessionProvider);

    this.createProjectUseCaseProvider =
        CreateProjectUseCaseFactory.create(createProjectUseCaseMembersInjector);

    this.createApproveUseCaseMembersInjector =
        CreateApproveUseCaseMembersInjector.create(sessionProvider);

    this.createApproveUseCaseProvider =
        CreateApproveUseCaseFactory.create(createApproveUseCaseMembersInjector);

    this.storeEventUseCase2MembersInjector = SaveStoreEventUseCaseMembersInjector.create(sessionProvider);

    this.storeEventUseCase2Provider =
        SaveStoreEventUseCaseFactory.create(storeEventUseCase2MembersInjector);

    // Gathers the view provider and all six use-case providers into the presenter's members
    // injector; these seven are every dependency the presenter receives from this component.
    this.markDetailPresenterMembersInjector = MarkDetailPresenterMembersInjector.create(projectInfoViewProvider,
            labelUseCaseProvider,
            commentListUseCaseProvider,
            updateMemberRoleUseCaseProvider,
            createProjectUseCaseProvider,
            createApproveUseCaseProvider,
            storeEventUseCase2Provider);

    // Not wrapped in DoubleCheck, so this component holds on to no single presenter instance
    // between requests.
    this.markDetailPresenterProvider = MarkDetailPresenterFactory.create(markDetailPresenterMembersInjector);

    this.markDetailActivityMembersInjector =
        MarkDetailActivityMembersInjector.create(markDetailPresenterProvider);
  }

  @Override
  public void inject(MarkDetailActivity activity) {
    markDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; each setter returns the builder for chaining, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private MarkDetailActivityInjector.MarkDetailActivityModule module;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * the module. Each call makes a new component, and components built from one builder share the
     * same module and AppComponent objects.
     */
    public MarkDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            MarkDetailActivityInjector.MarkDetailActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MarkDetailComponent(this);
    }

    public Builder module(MarkDetailActivityInjector.MarkDetailActivityModule module) {
      // Rejects null at once with a NullPointerException, so the null checks in build only catch a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
