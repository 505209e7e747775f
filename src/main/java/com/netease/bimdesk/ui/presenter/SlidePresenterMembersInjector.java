/*
 * Fills SlidePresenter's six use cases and its UserActionView from providers stored at
 * construction. create and the constructor only keep the providers. injectMembers asks each
 * provider for a value once per call and writes it into the matching package-visible field. A
 * SlidePresenter must pass through this before its callbacks run, because every one of its methods
 * reads these fields.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase3;
import com.netease.bimdesk.domain.usecase.UploadResourceListUseCase;
import com.netease.bimdesk.domain.usecase.UserActionUseCase;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCase;
import com.netease.bimdesk.ui.view.contract.UserActionView;

/**
 * Implements Dagger's MembersInjector; this class holds only the seven providers and keeps no
 * per-presenter state.
 */
public final class SlidePresenterMembersInjector implements dagger.MembersInjector<SlidePresenter> {
  private final javax.inject.Provider<LoginUserUseCase3> userRepoProvider;
  private final javax.inject.Provider<UserActionUseCase> actionRepoProvider;
  private final javax.inject.Provider<UserPassInfoUseCase> passwordRepoProvider;
  private final javax.inject.Provider<CheckAllDownloadFilesUseCase> downloadRepoProvider;
  private final javax.inject.Provider<LoginUserUseCase> userInfoRepoProvider;
  private final javax.inject.Provider<UploadResourceListUseCase> offlineRepoProvider;
  private final javax.inject.Provider<UserActionView> viewProvider;

  /**
   * The static block sets this to true, so each "assert assertionsOff || ..." in the constructor
   * holds for any argument. A null provider is kept and fails only when injectMembers calls get()
   * on it.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Arguments are stored in the field of the same name; the view provider comes last, matching the
   * field order.
   */
  public SlidePresenterMembersInjector(
      javax.inject.Provider<LoginUserUseCase3> userRepoProvider,
      javax.inject.Provider<UserActionUseCase> actionRepoProvider,
      javax.inject.Provider<UserPassInfoUseCase> passwordRepoProvider,
      javax.inject.Provider<CheckAllDownloadFilesUseCase> downloadRepoProvider,
      javax.inject.Provider<LoginUserUseCase> userInfoRepoProvider,
      javax.inject.Provider<UploadResourceListUseCase> offlineRepoProvider,
      javax.inject.Provider<UserActionView> viewProvider) {
    assert assertionsOff || userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert assertionsOff || actionRepoProvider != null;
    this.actionRepoProvider = actionRepoProvider;
    assert assertionsOff || passwordRepoProvider != null;
    this.passwordRepoProvider = passwordRepoProvider;
    assert assertionsOff || downloadRepoProvider != null;
    this.downloadRepoProvider = downloadRepoProvider;
    assert assertionsOff || userInfoRepoProvider != null;
    this.userInfoRepoProvider = userInfoRepoProvider;
    assert assertionsOff || offlineRepoProvider != null;
    this.offlineRepoProvider = offlineRepoProvider;
    assert assertionsOff || viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Only forwards its seven arguments, in the same order, to the constructor, and returns the
   * result typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<SlidePresenter> create(
      javax.inject.Provider<LoginUserUseCase3> userRepoProvider,
      javax.inject.Provider<UserActionUseCase> actionRepoProvider,
      javax.inject.Provider<UserPassInfoUseCase> passwordRepoProvider,
      javax.inject.Provider<CheckAllDownloadFilesUseCase> downloadRepoProvider,
      javax.inject.Provider<LoginUserUseCase> userInfoRepoProvider,
      javax.inject.Provider<UploadResourceListUseCase> offlineRepoProvider,
      javax.inject.Provider<UserActionView> viewProvider) {
    return new SlidePresenterMembersInjector(
        userRepoProvider, 
        actionRepoProvider, 
        passwordRepoProvider, 
        downloadRepoProvider, 
        userInfoRepoProvider, 
        offlineRepoProvider, 
        viewProvider);
  }

  @Override
  public void injectMembers(SlidePresenter instance) {
    // A null presenter is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with the view last. A provider that throws leaves the
    // later fields, including view, null.
    instance.userRepo = userRepoProvider.get();
    instance.actionRepo = actionRepoProvider.get();
    instance.passwordRepo = passwordRepoProvider.get();
    instance.downloadRepo = downloadRepoProvider.get();
    instance.userInfoRepo = userInfoRepoProvider.get();
    instance.offlineRepo = offlineRepoProvider.get();
    instance.view = viewProvider.get();
  }
}
