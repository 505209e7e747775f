/*
 * Builds the object graph that fills an ApproveAlreadyFragment: a presenter made from the module's
 * view and two use cases, and a NoticesAdapter whose view-holder factory gets the repository. The
 * repository comes from the AppComponent handed to the builder, and the parent is asked again on
 * every request. initialize() wires each provider in dependency order, and inject() only runs the
 * final fragment injector. The presenter is wrapped so that one instance is shared by every
 * fragment injected through the same component.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.ApproveAlreadyPresenter;
import com.netease.bimdesk.ui.presenter.GenericPresenterProvider;
import com.netease.bimdesk.ui.presenter.SettingsInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.ApproveTaskView;
import com.netease.bimdesk.ui.view.fragment.ApproveAlreadyFragment;
import com.netease.bimdesk.ui.view.fragment.ApproveAlreadyFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApproveAlreadyComponent implements ApproveAlreadyComponent {
  private Provider<ApproveTaskView> presenterModuleProvider;

  private MembersInjector<ApproveTaskPageUseCase> approveUseCaseLazy;

  private Provider<ApproveTaskPageUseCase> approveUseCaseProvider;

  private Provider<BimRepository> domainRepositoryProvider;

  private MembersInjector<StoreEventUseCase> attachUseCaseLazy;

  private Provider<StoreEventUseCase> attachUseCaseProvider;

  private MembersInjector<ApproveAlreadyPresenter> presenterLazy;

  private Provider<ApproveAlreadyPresenter> presenterProvider;

  private MembersInjector<NoticesAdapter.ViewHolderFactory> listAdapterLazy;

  private Provider<NoticesAdapter.ViewHolderFactory> listAdapterProvider;

  private MembersInjector<NoticesAdapter> listViewLazy;

  private Provider<NoticesAdapter> listViewProvider;

  private MembersInjector<ApproveAlreadyFragment> fragmentLazy;

  private DaggerApproveAlreadyComponent(ApproveAlreadyComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /** Returns a new builder for {@link DaggerApproveAlreadyComponent}. */
  public static ApproveAlreadyComponentBuilder builder() {
    return new ApproveAlreadyComponentBuilder();
  }

  private void initialize(final ApproveAlreadyComponentBuilder builder) {
    // Built from the module passed to the builder; it supplies the ApproveTaskView that the
    // presenter receives.
    this.presenterModuleProvider = ViewFactory.create(builder.module);
    // Repository taken from the parent application component.
    this.domainRepositoryProvider =
        new Factory<BimRepository>() {
          // The parent component is read from the builder once here, so setter calls on the
          // builder after build() do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            // Nothing is cached here: each get() calls the parent again, and a null result throws
            // with this message instead of being injected.
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each provider must be assigned before the injector or factory that takes it is created,
    // because the reference is copied in at this point; moving a line below its user would hand
    // that user null.
    this.approveUseCaseLazy = ApproveTaskPageUseCase_MembersInjector.create(domainRepositoryProvider);
    this.approveUseCaseProvider = ApproveTaskPageUseCase_Factory.create(approveUseCaseLazy);
    this.attachUseCaseLazy = StoreEventUseCase_MembersInjector.create(domainRepositoryProvider);
    this.attachUseCaseProvider = StoreEventUseCase_Factory.create(attachUseCaseLazy);
    // The presenter's fields come from three providers: the view from the module and the two
    // use-case factories, each of which builds a new use case per request.
    this.presenterLazy = SettingsInjector.create(presenterModuleProvider, approveUseCaseProvider, attachUseCaseProvider);
    // DoubleCheck keeps the first presenter it builds, so every later request through this
    // component returns that same object.
    this.presenterProvider = DoubleCheck.provider(GenericPresenterProvider.create(presenterLazy));
    // The view-holder factory and adapter providers are not wrapped in DoubleCheck here, so this
    // component adds no caching for them.
    this.listAdapterLazy = ViewHolderFactoryMembersInjector.create(domainRepositoryProvider);
    this.listAdapterProvider = ViewHolderFactoryProvider.create(listAdapterLazy);
    this.listViewLazy = NoticesAdapterMembersInjector.create(listAdapterProvider);
    this.listViewProvider = NoticesAdapterProvider.create(listViewLazy);
    this.fragmentLazy =
        ApproveAlreadyFragmentMembersInjector.create(presenterProvider, listViewProvider);
  }

  @Override
  public void inject(ApproveAlreadyFragment baseFragment) {
    // Fills the fragment from the shared presenter and the adapter provider; a second fragment
    // injected by this component gets the same presenter.
    fragmentLazy.injectMembers(baseFragment);
  }

  public static final class ApproveAlreadyComponentBuilder {
    private ApproveAlreadyFragmentModule module;

    private AppComponent appComponent;

    private ApproveAlreadyComponentBuilder() {}

    /**
     * Both inputs are required; the module is checked first, and the IllegalStateException names
     * the class that is missing.
     */
    public ApproveAlreadyComponent build() {
      if (module == null) {
        throw new IllegalStateException(ApproveAlreadyFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApproveAlreadyComponent(this);
    }

    public ApproveAlreadyComponentBuilder setModule(ApproveAlreadyFragmentModule module) {
      // Null is rejected at once, so build() can fail only for a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ApproveAlreadyComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
