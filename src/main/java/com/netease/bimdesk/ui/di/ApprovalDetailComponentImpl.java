/*
 * Builds the object graph that fills an ApprovalDetailActivity with an ApprovePresenter. Two
 * repositories come from a parent AppComponent through small adapter factories. Each use case is
 * made by a factory that is handed a members injector built on either the BimRepository provider
 * or the DataRepository provider. The presenter injector then receives all five use-case
 * providers. initialize wires the whole chain once, bottom-up, inside the private constructor, so
 * every field is set before inject can run.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.GetSignatureInfoUseCase;
import com.netease.bimdesk.domain.usecase.GetSignatureInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetSignatureInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.presenter.impl.ApprovePresenter;
import com.netease.bimdesk.ui.presenter.impl.ApprovePresenterFactory;
import com.netease.bimdesk.ui.presenter.impl.ApprovePresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ApprovalDetailActivity;
import com.netease.bimdesk.ui.view.activity.ApprovalDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApprovalDetailComponentImpl implements ApprovalDetailComponent {
  /**
   * Fetches BimRepository from the parent AppComponent. It is shared by the approve-detail,
   * update-project-info, approve-revoke and save-store-event injectors.
   */
  private Provider<BimRepository> sessionProvider;

  private MembersInjector<ApproveDetailUseCase> approveDetailUseCaseMembersInjector;

  private Provider<ApproveDetailUseCase> approveDetailUseCaseProvider;

  private MembersInjector<UpdateProjectInfoUseCase> updateProjectInfoUseCaseMembersInjector;

  private Provider<UpdateProjectInfoUseCase> updateProjectInfoUseCaseProvider;

  private MembersInjector<ApproveRevokeUseCase> approveRevokeUseCaseMembersInjector;

  private Provider<ApproveRevokeUseCase> approveRevokeUseCaseProvider;

  /**
   * Fetches DataRepository from the parent AppComponent. Only the signature-info use case is wired
   * to it.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<GetSignatureInfoUseCase> getSignatureInfoUseCaseMembersInjector;

  private Provider<GetSignatureInfoUseCase> getSignatureInfoUseCaseProvider;

  private MembersInjector<SaveStoreEventUseCase> storeEventUseCaseMembersInjector;

  private Provider<SaveStoreEventUseCase> storeEventUseCaseProvider;

  private MembersInjector<ApprovePresenter> approvePresenterMembersInjector;

  private Provider<ApprovePresenter> approvePresenterProvider;

  /**
   * Last link of the chain and the only one inject calls. It holds just the presenter provider.
   */
  private MembersInjector<ApprovalDetailActivity> approvalDetailInjector;

  private ApprovalDetailComponentImpl(Builder builder) {
    assert builder != null;
    // All wiring happens here, so the component is fully usable as soon as build returns it.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the current value of the fields passed to it.
   * If a line moved above the provider it uses, that factory would receive null and fail only
   * later, on first use.
   */
  private void initialize(final Builder builder) {

    this.sessionProvider = new Factory<BimRepository>() {
      // Copied when initialize runs. build has already refused a missing component, so this is
      // non-null.
      private final AppComponent appComponent = builder.component;

      @Override
      public BimRepository get() {
        // A null repository from the parent component is turned into a NullPointerException with
        // this message rather than being injected.
        return Preconditions.checkNotNull(
            appComponent.bimRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.approveDetailUseCaseMembersInjector =
        ApproveDetailUseCaseMembersInjector.create(sessionProvider);

    // The factory receives the members injector built just above, so it works with the
    // BimRepository provider.
    this.approveDetailUseCaseProvider = ApproveDetailUseCaseFactory.create(approveDetailUseCaseMembersInjector);

    this.updateProjectInfoUseCaseMembersInjector =
        UpdateProjectInfoUseCaseMembersInjector.create(sessionProvider);

    this.updateProjectInfoUseCaseProvider = UpdateProjectInfoUseCaseFactory.create(updateProjectInfoUseCaseMembersInjector);

    this.approveRevokeUseCaseMembersInjector =
        ApproveRevokeUseCase_MembersInjector.create(sessionProvider);

    this.approveRevokeUseCaseProvider = ApproveRevokeUseCase_Factory.create(approveRevokeUseCaseMembersInjector);

    // Same adapter pattern as sessionProvider, reading dataRepository from the same parent
    // component.
    this.dataRepositoryProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.component;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getSignatureInfoUseCaseMembersInjector =
        GetSignatureInfoUseCaseMembersInjector.create(dataRepositoryProvider);

    this.getSignatureInfoUseCaseProvider = GetSignatureInfoUseCaseFactory.create(getSignatureInfoUseCaseMembersInjector);

    // Built on sessionProvider, like every use case here except signature info.
    this.storeEventUseCaseMembersInjector =
        SaveStoreEventUseCaseMembersInjector.create(sessionProvider);

    this.storeEventUseCaseProvider = SaveStoreEventUseCaseFactory.create(storeEventUseCaseMembersInjector);

    // The five use-case providers are passed in the parameter order of
    // ApprovePresenterMembersInjector.create, one per presenter dependency.
    this.approvePresenterMembersInjector =
        ApprovePresenterMembersInjector.create(
            approveDetailUseCaseProvider,
            updateProjectInfoUseCaseProvider,
            approveRevokeUseCaseProvider,
            getSignatureInfoUseCaseProvider,
            storeEventUseCaseProvider);

    this.approvePresenterProvider = ApprovePresenterFactory.create(approvePresenterMembersInjector);

    // Top of the chain: the activity injector needs only the presenter provider and asks it for a
    // presenter when injecting.
    this.approvalDetailInjector =
        ApprovalDetailActivityMembersInjector.create(approvePresenterProvider);
  }

  @Override
  public void inject(ApprovalDetailActivity activity) {
    // Fills the activity's injected fields through the chain built in initialize. Calling it again
    // runs the injection again.
    approvalDetailInjector.injectMembers(activity);
  }

  /**
   * Collects the parent AppComponent. build refuses to create the component without it.
   */
  public static final class Builder {
    private AppComponent component;

    private Builder() {}

    /**
     * The module is null-checked and then discarded, because no binding in this graph reads from
     * it. Passing one changes nothing except failing on null.
     */
    @Deprecated
    public Builder setModule(ApprovalDetailModule params) {
      Preconditions.checkNotNull(params);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      // A null argument throws here, so component can only be null at build time if this method
      // was never called.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ApprovalDetailComponent build() {
      // Fails fast with an IllegalStateException naming AppComponent. Without this check, a null
      // dereference would surface later inside the repository providers.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApprovalDetailComponentImpl(this);
    }
  }
}
