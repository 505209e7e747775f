/*
 * Fills an InviteMemberPresenter's public activity and QR-code use case fields from two providers
 * held since construction. Each injectMembers call takes one value from each provider, the
 * activity first. A null presenter is refused with a NullPointerException before either provider
 * is touched.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.QrCodeUseCase;
import com.netease.bimdesk.ui.view.activity.InviteMemberActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteMemberPresenterMembersInjector implements MembersInjector<InviteMemberPresenter> {
  private final Provider<InviteMemberActivity> activityProvider;
  private final Provider<QrCodeUseCase> qrCodeUseCaseProvider;

  public InviteMemberPresenterMembersInjector(
      Provider<InviteMemberActivity> activityProvider, 
      Provider<QrCodeUseCase> qrCodeUseCaseProvider) {
    // With assertions disabled these checks do nothing and the providers are stored as given.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert qrCodeUseCaseProvider != null;
    this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;
  }

  public static MembersInjector<InviteMemberPresenter> create(
      Provider<InviteMemberActivity> activityProvider, 
      Provider<QrCodeUseCase> qrCodeUseCaseProvider) {
    return new InviteMemberPresenterMembersInjector(activityProvider, qrCodeUseCaseProvider);
  }

  @Override
  public void injectMembers(InviteMemberPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity is provided before the use case, matching the field order of the presenter.
    instance.activity = activityProvider.get();
    instance.qrCodeUseCase = qrCodeUseCaseProvider.get();
  }
}
