/*
 * Wires a NoticesFragment from two chains. A ProjectNoticeView provider from the module and a
 * NoticeListUseCase from the AppComponent feed a NoticesCardPresenter provider. A BimRepository
 * from the AppComponent feeds a view-holder factory and then the notices adapter provider. Both
 * the presenter and adapter providers go to the fragment's members injector. No provider here is
 * wrapped in DoubleCheck, so the component keeps no shared presenter.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.presenter.NoticesCardPresenter;
import com.netease.bimdesk.ui.presenter.NoticesCardPresenterFactory;
import com.netease.bimdesk.ui.presenter.NoticesCardPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter.ViewHolderFactory;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.ProjectNoticeView;
import com.netease.bimdesk.ui.view.fragment.ApproveListFragmentMembersInjector;
import com.netease.bimdesk.ui.view.fragment.NoticesFragment;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoticesApproveMemberFragmentComponent implements FragmentViewComponent {
  private Provider<ProjectNoticeView> projectNoticeViewProvider;

  private Provider<NoticeListUseCase> noticeListUseCaseProvider;

  /**
   * The approveList fields hold NoticesCardPresenter objects; go by the declared types.
   */
  private MembersInjector<NoticesCardPresenter> approveListPresenterMembersInjector;

  private Provider<NoticesCardPresenter> approveListPresenterProvider;

  private Provider<BimRepository> sessionProvider;

  private MembersInjector<ViewHolderFactory> viewHolderFactoryMembersInjector;

  private Provider<ViewHolderFactory> viewHolderFactoryProvider;

  private MembersInjector<NoticesAdapter> noticesAdapterMembersInjector;

  private Provider<NoticesAdapter> noticesAdapterProvider;

  /**
   * Typed for NoticesFragment and filled from ApproveListFragmentMembersInjector in initialize.
   */
  private MembersInjector<NoticesFragment> approveListFragmentMembersInjector;

  private NoticesApproveMemberFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * builder is read by the anonymous factories below, which requires it to be final or effectively
   * final; providers are assigned before they are passed on, since create captures the current
   * field value.
   */
  private void initialize(final Builder builder) {

    this.projectNoticeViewProvider = FragmentViewFactory.create(builder.module);

    // Requests the use case from the AppComponent on every get() and throws a NullPointerException
    // with this message if it is null.
    this.noticeListUseCaseProvider =
        new Factory<NoticeListUseCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NoticeListUseCase get() {
            return Preconditions.checkNotNull(
                appComponent.noticeListUseCase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.approveListPresenterMembersInjector =
        NoticesCardPresenter_MembersInjector.create(
            projectNoticeViewProvider, noticeListUseCaseProvider);

    // Not wrapped in DoubleCheck, so this component holds no single presenter across inject calls.
    this.approveListPresenterProvider =
        NoticesCardPresenterFactory.create(approveListPresenterMembersInjector);

    // A separate anonymous factory over the same AppComponent, used only by the view-holder chain
    // below.
    this.sessionProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewHolderFactoryMembersInjector = ViewHolderFactoryMembersInjector.create(sessionProvider);

    this.viewHolderFactoryProvider = ViewHolderFactoryProvider.create(viewHolderFactoryMembersInjector);

    this.noticesAdapterMembersInjector =
        NoticesAdapterMembersInjector.create(viewHolderFactoryProvider);

    this.noticesAdapterProvider = NoticesAdapterProvider.create(noticesAdapterMembersInjector);

    // Presenter provider is passed first, adapter provider second.
    this.approveListFragmentMembersInjector = ApproveListFragmentMembersInjector.create(
            approveListPresenterProvider, noticesAdapterProvider);
  }

  @Override
  public void inject(NoticesFragment fragment) {
    approveListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FragmentViewComponent.FragmentViewModule module;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, throwing IllegalStateException naming the first
     * one missing, then returns a new component as FragmentViewComponent.
     */
    public FragmentViewComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            FragmentViewComponent.FragmentViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NoticesApproveMemberFragmentComponent(this);
    }

    public Builder module(FragmentViewComponent.FragmentViewModule module) {
      // Rejects null with a NullPointerException at once, so build only catches a setter that was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
