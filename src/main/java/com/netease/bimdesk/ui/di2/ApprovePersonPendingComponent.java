/*
 * Wires the object graph for ApprovePersonPendingFragment. The builder takes a view module and the
 * app component, and build() refuses to proceed without either. initialize() then runs once per
 * component, linking a repository-backed ApproveTaskPageUseCase into an ApproveTaskListPresenter
 * and a ViewHolderFactory into a NoticesAdapter. inject() places the cached presenter and the
 * adapter into the fragment.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.ApproveTaskListPresenter;
import com.netease.bimdesk.ui.presenter.ApproveTaskListPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveTaskListPresenterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.ApproveTaskPageView;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonPendingFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonPendingFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApprovePersonPendingComponent implements ApprovePersonPendingFragmentComponent {
  private MembersInjector<ApprovePersonPendingFragment> injector;

  private MembersInjector<ApproveTaskListPresenter> presenter;

  private Provider<ApproveTaskPageView> view;

  private Provider<BimRepository> apiService;

  private MembersInjector<ApproveTaskPageUseCase> useCase;

  private Provider<ApproveTaskPageUseCase> useCaseProvider;

  private Provider<ApproveTaskListPresenter> presenterProvider;

  private MembersInjector<NoticesAdapter> viewHolder;

  private Provider<NoticesAdapter> viewHolderProvider;

  private MembersInjector<NoticesAdapter.ViewHolderFactory> adapter;

  private Provider<NoticesAdapter.ViewHolderFactory> adapterProvider;

  /**
   * Reachable only through the builder, whose build() guarantees that both modules are non-null
   * before initialize() reads them.
   */
  private ApprovePersonPendingComponent(ApprovePersonPendingBuilder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static ApprovePersonPendingBuilder builder() {
    return new ApprovePersonPendingBuilder();
  }

  /**
   * Assignment order follows dependency order. A factory created before its input provider is
   * assigned would capture null and fail only later, when inject() resolves it.
   */
  private void initialize(final ApprovePersonPendingBuilder builder) {

    // The ApproveTaskPageView comes from the builder's view module and is used only by the
    // presenter's members-injector below.
    this.view = ProvideApprovePersonPendingPresenterFactory.create(builder.viewModule);

    // The repository is fetched from the app component on each get(), not at build time. A null
    // return is turned into a NullPointerException carrying the quoted message.
    this.apiService =
        new Factory<BimRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appModule;
          }

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.useCase = ApproveTaskPageUseCase_MembersInjector.create(apiService);

    this.useCaseProvider = ApproveTaskPageUseCase_Factory.create(useCase);

    this.presenter = ApproveTaskListPresenterMembersInjector.create(view, useCaseProvider);

    // Wrapping in DoubleCheck makes the first ApproveTaskListPresenter the only one this component
    // hands out, however many fragments it injects.
    this.presenterProvider =
        DoubleCheck.provider(ApproveTaskListPresenterFactory.create(presenter));

    // The ViewHolderFactory chain reuses the same apiService provider as the use case, so both
    // depend on one app component.
    this.adapter = ViewHolderFactoryMembersInjector.create(apiService);

    this.adapterProvider = ViewHolderFactoryProvider.create(adapter);

    this.viewHolder = NoticesAdapterMembersInjector.create(adapterProvider);

    this.viewHolderProvider = NoticesAdapterProvider.create(viewHolder);

    // Receives providers rather than instances; the presenter and adapter are created or fetched
    // only when injectMembers runs.
    this.injector =
        ApprovePersonPendingFragmentMembersInjector.create(
            presenterProvider, viewHolderProvider);
  }

  @Override
  public void inject(ApprovePersonPendingFragment approveFragment) {
    injector.injectMembers(approveFragment);
  }

  public static final class ApprovePersonPendingBuilder {

    private ApprovePersonPendingFragmentComponent.ApprovePersonPendingFragmentModule viewModule;

    private AppComponent appModule;

    private ApprovePersonPendingBuilder() {}

    /**
     * Throws IllegalStateException when a module is missing, checking the view module first. With
     * only appModule set, the message names the view module class.
     */
    public ApprovePersonPendingFragmentComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(
            ApprovePersonPendingFragmentComponent.ApprovePersonPendingFragmentModule.class
                    .getCanonicalName()
                + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApprovePersonPendingComponent(this);
    }

    /**
     * checkNotNull rejects a null module immediately, so build() sees either a real module or an
     * unset field.
     */
    public ApprovePersonPendingBuilder viewModule(
        ApprovePersonPendingFragmentComponent.ApprovePersonPendingFragmentModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public ApprovePersonPendingBuilder appModule(
        AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
