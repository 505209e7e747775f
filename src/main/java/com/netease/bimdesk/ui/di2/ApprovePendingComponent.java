/*
 * Builds the object graph that fills an ApprovePendingFragment with a presenter and a notices list
 * adapter. Initialize starts from the view supplied by the builder's module and the parent
 * AppComponent's repository, builds two use cases on that repository for the presenter, and
 * separately feeds the same repository into a view-holder factory that the adapter is built from.
 * Inject then gives the fragment both the presenter provider and the adapter provider. Only the
 * presenter is memoized, so one component reuses a presenter while the adapter chain goes back to
 * its factories on each request.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.ApproveTaskPresenter;
import com.netease.bimdesk.ui.presenter.ApproveTaskPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveTaskPresenterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.ApproveTaskListView;
import com.netease.bimdesk.ui.view.fragment.ApprovePendingFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovePendingFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Graph for ApprovePendingFragment. Its use-case wiring matches DaggerApproveAlreadyComponent, but it
 * has its own presenter and view types.
 */
public final class ApprovePendingComponent implements ApprovePendingFragmentComponent {
  /**
   * View contract taken from the module; the presenter's members injector holds this provider.
   */
  private Provider<ApproveTaskListView> presenterModuleProvider;

  private MembersInjector<ApproveTaskPageUseCase> approveUseCaseLazy;

  private Provider<ApproveTaskPageUseCase> approveUseCaseProvider;

  private Provider<BimRepository> domainRepositoryProvider;

  private MembersInjector<StoreEventUseCase> attachUseCaseLazy;

  private Provider<StoreEventUseCase> attachUseCaseProvider;

  private MembersInjector<ApproveTaskPresenter> presenterLazy;

  private Provider<ApproveTaskPresenter> presenterProvider;

  private MembersInjector<NoticesAdapter.ViewHolderFactory> listAdapterLazy;

  private Provider<NoticesAdapter.ViewHolderFactory> listAdapterProvider;

  private MembersInjector<NoticesAdapter> listViewLazy;

  private Provider<NoticesAdapter> listViewProvider;

  private MembersInjector<ApprovePendingFragment> fragmentLazy;

  private ApprovePendingComponent(ApprovePendingComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /** Returns a new builder for {@link ApprovePendingComponent}. */
  public static ApprovePendingComponentBuilder builder() {
    return new ApprovePendingComponentBuilder();
  }

  /**
   * Assignment order follows dependencies: the view and repository providers come first, then the
   * use cases, then the presenter, and the adapter chain last, because each create call keeps the
   * provider value it is given at that moment.
   */
  private void initialize(final ApprovePendingComponentBuilder builder) {
    this.presenterModuleProvider =
        ProvideApprovePendingPresenterFactory.create(builder.module);
    // Repository taken from the parent application component.
    this.domainRepositoryProvider =
        new Factory<BimRepository>() {
          // Captured once from the builder; each get asks the parent for its repository and throws
          // NullPointerException with the message below if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.approveUseCaseLazy = ApproveTaskPageUseCase_MembersInjector.create(domainRepositoryProvider);
    this.approveUseCaseProvider = ApproveTaskPageUseCase_Factory.create(approveUseCaseLazy);
    this.attachUseCaseLazy = StoreEventUseCase_MembersInjector.create(domainRepositoryProvider);
    this.attachUseCaseProvider = StoreEventUseCase_Factory.create(attachUseCaseLazy);
    // Three inputs feed the presenter: the module's view, the task-page use case and the
    // store-event use case.
    this.presenterLazy =
        ApproveTaskPresenterMembersInjector.create(
            presenterModuleProvider, approveUseCaseProvider, attachUseCaseProvider);
    // DoubleCheck keeps the first presenter, so repeated inject calls on this component hand out
    // one presenter.
    this.presenterProvider = DoubleCheck.provider(ApproveTaskPresenterFactory.create(presenterLazy));
    // The view-holder factory also receives the repository provider, so the adapter side and the
    // use cases draw from the same parent repository.
    this.listAdapterLazy = ViewHolderFactoryMembersInjector.create(domainRepositoryProvider);
    this.listAdapterProvider = ViewHolderFactoryProvider.create(listAdapterLazy);
    // The adapter depends on the view-holder factory provider built just above; neither is
    // memoized.
    this.listViewLazy = NoticesAdapterMembersInjector.create(listAdapterProvider);
    this.listViewProvider = NoticesAdapterProvider.create(listViewLazy);
    this.fragmentLazy =
        ApprovePendingFragmentMembersInjector.create(presenterProvider, listViewProvider);
  }

  @Override
  public void inject(ApprovePendingFragment fragment) {
    // Uses the injector built in initialize, so the component must come from build before any
    // fragment is injected.
    fragmentLazy.injectMembers(fragment);
  }

  public static final class ApprovePendingComponentBuilder {
    private ApprovePendingFragmentModule module;

    private AppComponent appComponent;

    private ApprovePendingComponentBuilder() {}

    /**
     * Both the module and the parent component are required; a missing module is reported first,
     * each with IllegalStateException.
     */
    public ApprovePendingFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(ApprovePendingFragmentComponent.ApprovePendingFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApprovePendingComponent(this);
    }

    public ApprovePendingComponentBuilder setModule(ApprovePendingFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ApprovePendingComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
