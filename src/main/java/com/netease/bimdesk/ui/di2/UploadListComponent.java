/*
 * Wires UploadListActivity. The activity module yields the activity itself, from which the
 * view-holder factory, adapter and layout manager are built. Three upload use cases drawing on the
 * AppComponent's BimRepository feed an UploadListPresenter together with the module's
 * ImagePreviewView. inject() then runs a members injector that hands the adapter, layout manager
 * and presenter providers to the activity. Both builder inputs are mandatory, and no provider here
 * is wrapped in DoubleCheck.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.RecyclerView;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.UploadListUseCase;
import com.netease.bimdesk.domain.usecase.UploadListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UploadListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.PrjResUseCase;
import com.netease.bimdesk.domain.usecase.PrjResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.PrjResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UploadRetryUseCase_Factory;
import com.netease.bimdesk.domain.usecase.UploadRetryUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.UploadRetryUseCase;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.UploadListPresenter;
import com.netease.bimdesk.ui.presenter.UploadListPresenterFactory;
import com.netease.bimdesk.ui.view.activity.UploadListActivity;
import com.netease.bimdesk.ui.view.activity.UploadListActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.UploadListAdapter;
import com.netease.bimdesk.ui.view.adapter.UploadListAdapterFactory;
import com.netease.bimdesk.ui.view.adapter.UploadViewHolderFactoryFactory;
import com.netease.bimdesk.ui.view.contract.ImagePreviewView;

public final class UploadListComponent implements UploadListActivityComponent {
  /**
   * Built from the module and the activity provider, so it needs activityProvider assigned first.
   */
  private javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private dagger.MembersInjector<UploadListActivity> activityLazy;

  /**
   * Root of the UI half of the graph; adapterFactory, adapterProvider and layoutManagerProvider
   * all read it.
   */
  private javax.inject.Provider<UploadListActivity> activityProvider;

  /**
   * View-holder factory given to the adapter, built from the activity provider.
   */
  private javax.inject.Provider<UploadListAdapter.UploadViewHolderFactory> adapterFactory;

  private javax.inject.Provider<UploadListAdapter> adapterProvider;

  private dagger.MembersInjector<UploadRetryUseCase> uploadRetryUseCaseInjector;

  private javax.inject.Provider<UploadRetryUseCase> uploadRetryUseCaseProvider;

  private dagger.MembersInjector<PrjResUseCase> prjResUseCaseInjector;

  private javax.inject.Provider<PrjResUseCase> prjResUseCaseProvider;

  private dagger.MembersInjector<UploadListUseCase> uploadListUseCaseInjector;

  private javax.inject.Provider<UploadListUseCase> uploadListUseCaseProvider;

  /**
   * Module-supplied view given to the presenter as its first argument.
   */
  private javax.inject.Provider<ImagePreviewView> viewProvider;

  /**
   * Not cached here, so each get() goes back to UploadListPresenterFactory.
   */
  private javax.inject.Provider<UploadListPresenter> presenterProvider;

  private javax.inject.Provider<BimRepository> appProvider;

  /**
   * Private, and reached only through build() after both inputs were checked; the assert runs only
   * with assertions enabled.
   */
  private UploadListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Runs in dependency order: first activityProvider, then the adapter chain and layout manager
   * that read it, then appProvider before the three use cases, and last the presenter and activity
   * injector. Moving a line above one it depends on would pass a null provider into create.
   */
  private void initialize(final Builder builder) {
    this.activityProvider = ActivityFactory.create(builder.componentModule);
    this.adapterFactory = UploadViewHolderFactoryFactory.create(activityProvider);
    // A no-op members injector means no field injection is applied to the adapter here.
    this.adapterProvider = 
        UploadListAdapterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            activityProvider,
            adapterFactory);
    this.layoutManagerProvider =
        ProvideLayoutManagerFactory.create(builder.componentModule, activityProvider);
    this.viewProvider = ProvideUploadListViewFactory.create(builder.componentModule);
    // Asks the AppComponent again on every get(); a null repository throws NullPointerException
    // here instead of inside a use case.
    this.appProvider = new dagger.internal.Factory<BimRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public BimRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.uploadListUseCaseInjector = UploadListUseCaseMembersInjector.create(appProvider);
    this.uploadListUseCaseProvider = UploadListUseCaseFactory.create(uploadListUseCaseInjector);
    this.prjResUseCaseInjector = PrjResUseCaseMembersInjector.create(appProvider);
    this.prjResUseCaseProvider = PrjResUseCaseFactory.create(prjResUseCaseInjector);
    this.uploadRetryUseCaseInjector = UploadRetryUseCase_MembersInjector.create(appProvider);
    this.uploadRetryUseCaseProvider = UploadRetryUseCase_Factory.create(uploadRetryUseCaseInjector);
    // Four providers in the parameter order of UploadListPresenterFactory.create: the view, then
    // the UploadList, PrjRes and UploadRetry use cases.
    this.presenterProvider = UploadListPresenterFactory.create(viewProvider,uploadListUseCaseProvider,prjResUseCaseProvider,uploadRetryUseCaseProvider);
    this.activityLazy = 
        UploadListActivityMembersInjector.create(
            adapterProvider, layoutManagerProvider, presenterProvider);
  }

  /**
   * Delegates to the members injector built last in initialize.
   */
  @Override
  public void inject(UploadListActivity activity) {
    activityLazy.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appModule;
    private UploadListActivityComponent.UploadListActivityModule componentModule;

    private Builder() {  }

    /**
     * Rejects a missing module before a missing AppComponent, each with an IllegalStateException
     * naming the type.
     */
    public UploadListActivityComponent build() {  
      if (componentModule == null) {
        throw new IllegalStateException(UploadListActivityComponent.UploadListActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UploadListComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException immediately on null; returns this so calls chain.
     */
    public Builder setComponentModule(UploadListActivityComponent.UploadListActivityModule componentModule) {  
      this.componentModule = dagger.internal.Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
