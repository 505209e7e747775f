/*
 * Wires the object graph for ApprovePersonAlreadyFragment. A builder collects the view module and
 * the app-level component, build() checks that both are set, and the private constructor runs
 * initialize() once to chain providers and members-injectors. One BimRepository provider, backed
 * by the app component, feeds two chains: the ApproveTaskPageUseCase chain that ends in a cached
 * ApproveHistoryPresenter, and the ViewHolderFactory chain that ends in a NoticesAdapter. inject()
 * then fills the fragment from those two end providers.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.ApproveHistoryPresenter;
import com.netease.bimdesk.ui.presenter.ApproveHistoryPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveHistoryPresenterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.ApproveTaskTotalView;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonAlreadyFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonAlreadyFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApprovePersonAlreadyComponent implements ApprovePersonAlreadyFragmentComponent {
  private MembersInjector<ApprovePersonAlreadyFragment> injector;

  private MembersInjector<ApproveHistoryPresenter> presenter;

  private Provider<ApproveTaskTotalView> view;

  private Provider<BimRepository> apiService;

  private MembersInjector<ApproveTaskPageUseCase> useCase;

  private Provider<ApproveTaskPageUseCase> useCaseProvider;

  private Provider<ApproveHistoryPresenter> presenterProvider;

  private MembersInjector<NoticesAdapter> viewHolder;

  private Provider<NoticesAdapter> viewHolderProvider;

  private MembersInjector<NoticesAdapter.ViewHolderFactory> adapter;

  private Provider<NoticesAdapter.ViewHolderFactory> adapterProvider;

  /**
   * Private, so the only way in is builder().build(), which has already rejected a missing module;
   * initialize() therefore never reads a null viewModule or appModule.
   */
  private ApprovePersonAlreadyComponent(ApprovePersonAlreadyBuilder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static ApprovePersonAlreadyBuilder builder() {
    return new ApprovePersonAlreadyBuilder();
  }

  /**
   * Order matters here: each factory keeps the provider object it is given, so every provider must
   * be assigned before the line that passes it on. Moving a line earlier would hand a null
   * provider to the next factory.
   */
  private void initialize(final ApprovePersonAlreadyBuilder builder) {

    this.view = ProvideApprovePersonAlreadyPresenterFactory.create(builder.viewModule);

    // Asks the app component for the repository lazily, on every get(), rather than once here. A
    // null result throws NullPointerException with the quoted message instead of injecting null.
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

    this.presenter = ApproveHistoryPresenterMembersInjector.create(view, useCaseProvider);

    // DoubleCheck memoizes the first presenter it builds, so repeated inject() calls on this
    // component instance share one ApproveHistoryPresenter.
    this.presenterProvider = DoubleCheck.provider(ApproveHistoryPresenterFactory.create(presenter));

    // The apiService provider that the use case sees also goes to ViewHolderFactory, so both take
    // their repository from the same app component.
    this.adapter = ViewHolderFactoryMembersInjector.create(apiService);

    this.adapterProvider = ViewHolderFactoryProvider.create(adapter);

    this.viewHolder = NoticesAdapterMembersInjector.create(adapterProvider);

    this.viewHolderProvider = NoticesAdapterProvider.create(viewHolder);

    this.injector =
        ApprovePersonAlreadyFragmentMembersInjector.create(presenterProvider, viewHolderProvider);
  }

  /**
   * Only sets the members of a fragment that already exists. It can be called again for another
   * fragment instance, which then gets the same cached presenter.
   */
  @Override
  public void inject(ApprovePersonAlreadyFragment approveFragment) {
    injector.injectMembers(approveFragment);
  }

  public static final class ApprovePersonAlreadyBuilder {

    private ApprovePersonAlreadyFragmentComponent.ApprovePersonAlreadyFragmentModule viewModule;

    private AppComponent appModule;

    private ApprovePersonAlreadyBuilder() {}

    /**
     * Throws IllegalStateException naming the first missing module, checking viewModule before
     * appModule. For example, with neither set, the message names the view module class.
     */
    public ApprovePersonAlreadyFragmentComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(
            ApprovePersonAlreadyFragmentComponent.ApprovePersonAlreadyFragmentModule.class
                    .getCanonicalName()
                + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApprovePersonAlreadyComponent(this);
    }

    /**
     * checkNotNull rejects a null argument here, at the setter, rather than letting it surface
     * later as a "must be set" error from build().
     */
    public ApprovePersonAlreadyBuilder viewModule(
        ApprovePersonAlreadyFragmentComponent.ApprovePersonAlreadyFragmentModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public ApprovePersonAlreadyBuilder appModule(
        AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
