/*
 * Wires ApproveProcessActivity with an ApproveProcessPresenter and a NoticesAdapter through two
 * independent chains. The presenter chain starts from the view that ApproveProcessModule supplies
 * and from an ApproveProcessInfoUseCase built on the DataRepository. The adapter chain runs from
 * the BimRepository through ViewHolderFactory to NoticesAdapter. build() requires both the module
 * and the parent AppComponent. Only the presenter provider is wrapped in DoubleCheck, so every
 * inject through one component receives the same presenter.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.ApproveProcessInfoUseCase;
import com.netease.bimdesk.domain.usecase.ApproveProcessInfoUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveProcessInfoUseCase_MembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.presenter.ApproveProcessPresenter;
import com.netease.bimdesk.ui.presenter.ApproveProcessPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveProcessPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ApproveProcessActivity;
import com.netease.bimdesk.ui.view.activity.ApproveProcessActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter.ViewHolderFactory;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.ApproveProcessView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerApproveProcessComponent implements ApproveProcessComponent {
  private Provider<DataRepository> domainServiceProvider;
  private MembersInjector<ApproveProcessInfoUseCase> approveDataSourceProvider;
  private Provider<ApproveProcessInfoUseCase> approveRepositoryProvider;
  private MembersInjector<ApproveProcessPresenter> approvePresenterProvider;
  private Provider<ApproveProcessPresenter> approvePresenterFactoryProvider;
  private MembersInjector<ViewHolderFactory> processItemViewProvider;
  private Provider<ViewHolderFactory> processItemViewFactoryProvider;
  private MembersInjector<NoticesAdapter> processListViewProvider;
  private Provider<NoticesAdapter> processListViewFactoryProvider;
  private MembersInjector<ApproveProcessActivity> activityMembersInjector;
  /**
   * Reads from ApproveProcessModule. The presenter's members injector needs this provider.
   */
  private Provider<ApproveProcessView> approveViewProvider;
  private Provider<BimRepository> domainServiceProviderB;

  private DaggerApproveProcessComponent(DaggerApproveProcessComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerApproveProcessComponentBuilder builder() {  
    return new DaggerApproveProcessComponentBuilder();
  }

  private void initialize(final DaggerApproveProcessComponentBuilder builder) {  
    // Assigned first because approvePresenterProvider consumes it. builder.approveProcessModule is
    // guaranteed non-null here because build() checked it.
    this.approveViewProvider =
        ApproveProcessViewFactory.create(builder.approveProcessModule);
    // The only consumer is ApproveProcessInfoUseCase. Each get() re-reads
    // AppComponent.dataRepository(), and a null result becomes a NullPointerException.
    this.domainServiceProvider = new Factory<DataRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.approveDataSourceProvider =
        ApproveProcessInfoUseCase_MembersInjector.create(domainServiceProvider);
    this.approveRepositoryProvider =
        ApproveProcessInfoUseCase_Factory.create(approveDataSourceProvider);
    this.approvePresenterProvider =
        ApproveProcessPresenterMembersInjector.create(
            approveViewProvider, approveRepositoryProvider);
    // DoubleCheck memoizes the first presenter it produces. Later get() calls through this
    // component, including injections into other activities, return that same object.
    this.approvePresenterFactoryProvider =
        DoubleCheck.provider(ApproveProcessPresenterFactory.create(approvePresenterProvider));
    // The BimRepository bridge serves only the adapter chain. Nothing in the presenter block above
    // depends on it.
    this.domainServiceProviderB = new Factory<BimRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BimRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ViewHolderFactory takes the BimRepository, NoticesAdapter takes the ViewHolderFactory
    // provider, and the activity takes the NoticesAdapter provider, so each step must follow the
    // one it reads.
    this.processItemViewProvider =
        ViewHolderFactoryMembersInjector.create(domainServiceProviderB);
    this.processItemViewFactoryProvider = ViewHolderFactoryProvider.create(processItemViewProvider);
    this.processListViewProvider =
        NoticesAdapterMembersInjector.create(processItemViewFactoryProvider);
    this.processListViewFactoryProvider = NoticesAdapterProvider.create(processListViewProvider);
    // Positional arguments, presenter first and adapter second, matching
    // ApproveProcessActivityMembersInjector.create.
    this.activityMembersInjector =
        ApproveProcessActivityMembersInjector.create(
            approvePresenterFactoryProvider, processListViewFactoryProvider);
  }

  @Override
  public void inject(ApproveProcessActivity activity) {  
    // Injecting two activities through one component gives both the same presenter but does not
    // share an adapter through any caching done here.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class DaggerApproveProcessComponentBuilder {
    private AppComponent appComponent;

    private ApproveProcessModule approveProcessModule;

    private DaggerApproveProcessComponentBuilder() {  
    }

    public ApproveProcessComponent build() {  
      // The module is checked before AppComponent, so when both are missing the error names
      // ApproveProcessModule.
      if (approveProcessModule == null) {
        throw new IllegalStateException(ApproveProcessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApproveProcessComponent(this);
    }

    public DaggerApproveProcessComponentBuilder setApproveProcessModule(ApproveProcessModule approveProcessModule) {  
      // Null is rejected here with NullPointerException rather than later in build().
      this.approveProcessModule = Preconditions.checkNotNull(approveProcessModule);
      return this;
    }

    public DaggerApproveProcessComponentBuilder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
