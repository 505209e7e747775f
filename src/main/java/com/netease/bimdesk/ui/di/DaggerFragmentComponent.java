/*
 * Wires ApprovalFileListFragment with a FileListAdapter, a LinearLayoutManager and a
 * ContentPresenter. The adapter, layout manager and BaseListView come from FragmentModule. The
 * presenter also takes ResourceListUseCase and DeleteDownloadResUseCase, both built on the
 * BimRepository from a parent AppComponent. build() requires both the module and the AppComponent.
 */
package com.netease.bimdesk.ui.di;

import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResourceListUseCase;
import com.netease.bimdesk.domain.usecase.ResourceListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourceListUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.presenter.ContentPresenter;
import com.netease.bimdesk.ui.presenter.ContentPresenter_Factory;
import com.netease.bimdesk.ui.presenter.ContentPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.adapter.FileListAdapter;
import com.netease.bimdesk.ui.view.contract.BaseListView;
import com.netease.bimdesk.ui.view.fragment.ApprovalFileListFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovalFileListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returned by build() as FragmentComponent.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<BaseListView> fragmentPresenterProvider;
  /**
   * The only repository here. It is shared by the two use cases.
   */
  private Provider<BimRepository> domainServiceProvider;
  private MembersInjector<ResourceListUseCase> approveDataSourceProvider;
  private Provider<ResourceListUseCase> approveRepositoryProvider;
  private MembersInjector<DeleteDownloadResUseCase> approveApiProvider;
  private Provider<DeleteDownloadResUseCase> approveApiClientProvider;
  private MembersInjector<ContentPresenter> presenterProvider;
  private Provider<ContentPresenter> presenterFactoryProvider;
  private MembersInjector<ApprovalFileListFragment> fragmentMembersInjector;
  private Provider<FileListAdapter> viewProvider;
  private Provider<LinearLayoutManager> layoutManagerProvider;

  private DaggerFragmentComponent(DaggerFragmentComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerFragmentComponentBuilder builder() {  
    return new DaggerFragmentComponentBuilder();
  }

  /**
   * The providers only capture references, so the module-backed ones can be created first. The
   * use-case pairs must precede the presenter injector, which must precede the fragment injector.
   */
  private void initialize(final DaggerFragmentComponentBuilder builder) {  
    // The list adapter comes from the module: the approval file list with its folder-path headers.
    this.viewProvider = new Factory<FileListAdapter>() {
      @Override
      public FileListAdapter get() {
        // Reads builder.fragmentModule on every get() rather than copying it. The adapter
        // therefore comes from whatever module the builder holds when get() runs, and the
        // component keeps the builder reachable.
        return builder.fragmentModule.provideAdapter();
      }
    };
    // The layout manager and the BaseListView are both taken from the same FragmentModule
    // instance.
    this.layoutManagerProvider = FragmentLayoutManagerFactory.create(builder.fragmentModule);
    this.fragmentPresenterProvider = FragmentViewFactory.create(builder.fragmentModule);
    this.domainServiceProvider = new Factory<BimRepository>() {
      // Unlike the adapter factory, this copies appComponent once, when the factory is created.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BimRepository get() {  
        // Every get() asks AppComponent again; a null result raises NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Injector, then factory, for each use case. The factory wraps the injector, so the injector
    // line must come first.
    this.approveDataSourceProvider =
        ResourceListUseCaseMembersInjector.create(domainServiceProvider);
    this.approveRepositoryProvider =
        ResourceListUseCaseFactory.create(approveDataSourceProvider);
    this.approveApiProvider =
        DeleteDownloadResUseCaseMembersInjector.create(domainServiceProvider);
    this.approveApiClientProvider =
        DeleteDownloadResUseCaseFactory.create(approveApiProvider);
    // Positional arguments for ContentPresenter: the view first, then ResourceListUseCase, then
    // DeleteDownloadResUseCase.
    this.presenterProvider =
        ContentPresenter_MembersInjector.create(
            fragmentPresenterProvider, approveRepositoryProvider, approveApiClientProvider);
    this.presenterFactoryProvider = ContentPresenter_Factory.create(presenterProvider);
    // Adapter, layout manager, then presenter, in the order
    // ApprovalFileListFragmentMembersInjector.create expects.
    this.fragmentMembersInjector =
        ApprovalFileListFragmentMembersInjector.create(
            viewProvider, layoutManagerProvider, presenterFactoryProvider);
  }

  @Override
  public void inject(ApprovalFileListFragment fragment) {  
    // Fills the members of a fragment that has already been constructed, using the chain wired in
    // initialize.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DaggerFragmentComponentBuilder {
    private AppComponent appComponent;

    private FragmentModule fragmentModule;

    private DaggerFragmentComponentBuilder() {  
    }

    public FragmentComponent build() {  
      // FragmentModule is checked first, so when both inputs are missing the error names the
      // module.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public DaggerFragmentComponentBuilder setFragmentModule(FragmentModule fragmentModule) {  
      // A null module fails here with NullPointerException rather than at build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public DaggerFragmentComponentBuilder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
