/*
 * Gives an InviteMemberActivity an InviteMemberPresenter built from the module's activity and a
 * QrCodeUseCase. initialize wires the activity, the use case, the presenter and the activity
 * injector in that order, and inject applies the injector. The presenter provider is wrapped in
 * DoubleCheck, so one component hands the same presenter to every injection.
 */
package com.netease.bimdesk.ui.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.usecase.QrCodeUseCase;
import com.netease.bimdesk.domain.usecase.QrCodeUseCaseFactory;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.di.module.ProvideActivityFactory;
import com.netease.bimdesk.ui.presenter.InviteMemberPresenter;
import com.netease.bimdesk.ui.presenter.InviteMemberPresenterFactory;
import com.netease.bimdesk.ui.presenter.InviteMemberPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.InviteMemberActivity;
import com.netease.bimdesk.ui.view.activity.InviteMemberActivityMembersInjector;
import javax.inject.Provider;

public final class DaggerInviteMemberComponent implements InviteMemberComponent {
  private Provider<InviteMemberActivity> inviteMemberActivityProvider;
  private Provider<QrCodeUseCase> qrCodeUseCaseProvider;
  private MembersInjector<InviteMemberPresenter>
      inviteMemberPresenterMembersInjector;
  private Provider<InviteMemberPresenter> inviteMemberPresenterProvider;
  private MembersInjector<InviteMemberActivity> inviteMemberActivityMembersInjector;

  private DaggerInviteMemberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads fields assigned above it, so this order must be kept.
   */
  private void initialize(final Builder builder) {

    this.inviteMemberActivityProvider =
        ProvideActivityFactory.create(builder.inviteMemberModule);

    // The noOp injector means QrCodeUseCase gets no member injection and no repository from
    // AppComponent.
    this.qrCodeUseCaseProvider = QrCodeUseCaseFactory.create(MembersInjectors.<QrCodeUseCase>noOp());

    this.inviteMemberPresenterMembersInjector =
        InviteMemberPresenterMembersInjector.create(inviteMemberActivityProvider, qrCodeUseCaseProvider);

    // DoubleCheck.provider keeps the first presenter it creates. A second inject through the same
    // component receives that instance, and only a new component yields a new presenter.
    this.inviteMemberPresenterProvider =
        DoubleCheck.provider(
            InviteMemberPresenterFactory.create(inviteMemberPresenterMembersInjector));

    this.inviteMemberActivityMembersInjector =
        InviteMemberActivityMembersInjector.create(inviteMemberPresenterProvider);
  }

  @Override
  public void inject(InviteMemberActivity inviteMemberActivity) {
    inviteMemberActivityMembersInjector.injectMembers(inviteMemberActivity);
  }

  public static final class Builder {
    private InviteMemberComponent.InviteMemberModule inviteMemberModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and AppComponent are required. The first one missing, checked in that order,
     * is named in the IllegalStateException.
     */
    public InviteMemberComponent build() {
      if (inviteMemberModule == null) {
        throw new IllegalStateException(
            InviteMemberComponent.InviteMemberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteMemberComponent(this);
    }

    /**
     * Null fails at once in checkNotNull. Returns this for chaining.
     */
    public Builder inviteMemberModule(InviteMemberComponent.InviteMemberModule inviteMemberModule) {
      this.inviteMemberModule = Preconditions.checkNotNull(inviteMemberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
