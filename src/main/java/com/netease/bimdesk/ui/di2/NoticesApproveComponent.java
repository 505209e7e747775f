/*
 * Wires the notices-approve fragment from two chains. In the first, a SystemNoticeView provider
 * from the module and a NoticeListUseCase from the AppComponent feed a DoubleCheck-cached
 * ApproveNoticesPresenter. In the second, a BimRepository from the AppComponent feeds a
 * view-holder factory, which feeds the notices adapter. The fragment's members injector receives
 * the presenter provider and the adapter provider. All assignments happen once in initialize,
 * reached only through Builder.build after both the module and the AppComponent are set.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.DoubleCheck;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.presenter.ApproveNoticesPresenter;
import com.netease.bimdesk.ui.presenter.ApproveNoticesPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveNoticesPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter.ViewHolderFactory;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.SystemNoticeView;
import com.netease.bimdesk.ui.view.fragment.NoticesApproveFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesApproveFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoticesApproveComponent implements NoticesApproveFragmentComponent {
  private Provider<SystemNoticeView> systemNoticeViewProvider;

  private Provider<NoticeListUseCase> noticeListUseCaseProvider;

  private MembersInjector<ApproveNoticesPresenter> approveNoticesPresenterMembersInjector;

  private Provider<ApproveNoticesPresenter> approveNoticesPresenterProvider;

  /**
   * Used only by the view-holder chain, which is why it can be assigned after the presenter chain
   * in initialize.
   */
  private Provider<BimRepository> sessionProvider;

  private MembersInjector<ViewHolderFactory> viewHolderFactoryMembersInjector;

  private Provider<ViewHolderFactory> viewHolderFactoryProvider;

  private MembersInjector<NoticesAdapter> noticesAdapterMembersInjector;

  private Provider<NoticesAdapter> noticesAdapterProvider;

  private MembersInjector<NoticesApproveFragment> noticesApproveFragmentMembersInjector;

  private NoticesApproveComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter chain is built first and the adapter chain second; within each, a provider is
   * assigned before it is passed on, since create captures the field's current value.
   */
  private void initialize(Builder builder) {

    this.systemNoticeViewProvider = NoticesApproveViewFactory.create(builder.module);

    // Fetches the use case from the AppComponent on every get(), throwing a NullPointerException
    // with this message if it returns null.
    this.noticeListUseCaseProvider =
        new Factory<NoticeListUseCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NoticeListUseCase get() {
            return Preconditions.checkNotNull(appComponent.noticeListUseCase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.approveNoticesPresenterMembersInjector =
        ApproveNoticesPresenter_MembersInjector.create(
            systemNoticeViewProvider, noticeListUseCaseProvider);

    // Cached with DoubleCheck: the first presenter created is reused for every later request from
    // this component.
    this.approveNoticesPresenterProvider =
        DoubleCheck.provider(ApproveNoticesPresenterFactory.create(approveNoticesPresenterMembersInjector));

    // A second anonymous factory capturing the same AppComponent, this time for the repository;
    // the two factories do not share state.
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

    // The view-holder factory and the notices adapter providers are not cached here, unlike the
    // presenter.
    this.viewHolderFactoryProvider = ViewHolderFactoryProvider.create(viewHolderFactoryMembersInjector);

    this.noticesAdapterMembersInjector =
        NoticesAdapterMembersInjector.create(viewHolderFactoryProvider);

    this.noticesAdapterProvider = NoticesAdapterProvider.create(noticesAdapterMembersInjector);

    // Arguments are presenter provider first, adapter provider second.
    this.noticesApproveFragmentMembersInjector = NoticesApproveFragmentMembersInjector.create(
            approveNoticesPresenterProvider, noticesAdapterProvider);
  }

  @Override
  public void inject(NoticesApproveFragment fragment) {
    noticesApproveFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NoticesApproveFragmentComponent.NoticesApproveFragmentModule module;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module if it is unset, otherwise naming AppComponent
     * if that is unset; otherwise builds a fresh component with its own presenter cache.
     */
    public NoticesApproveFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NoticesApproveFragmentComponent.NoticesApproveFragmentModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NoticesApproveComponent(this);
    }

    public Builder module(NoticesApproveFragmentComponent.NoticesApproveFragmentModule module) {
      // Null is rejected here with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
