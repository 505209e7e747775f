/*
 * Dagger members injector for SettingsPresenter, of the kind SettingsPresenterFactory takes. It
 * keeps eleven providers and, in injectMembers, assigns one value to each package-private
 * presenter field. Provider names mirror the target fields rather than the provided types, so
 * logoutUseCaseProvider supplies a CurrentUserUseCase and pushUseCaseProvider a LogoutUseCase. The
 * constructor and create accept the providers in the presenter's field order, not the declaration
 * order used here.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ExampleProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCase;
import com.netease.bimdesk.domain.usecase.LogoutUseCase;
import com.netease.bimdesk.domain.usecase.SetFlagUseCase;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase;
import com.netease.bimdesk.domain.usecase.SaveUserActionUseCase;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCase;
import com.netease.bimdesk.domain.usecase.CurrentUserUseCase;
import com.netease.bimdesk.ui.helper.SessionLogout;
import com.netease.bimdesk.ui.view.contract.SettingsView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsPresenterMembersInjector
    implements MembersInjector<SettingsPresenter> {
  /**
   * Supplies the ExampleProjectStatusUseCase that the presenter runs to read the example project's
   * hide status.
   */
  private final Provider<ExampleProjectStatusUseCase> projectUseCaseProvider;
  private final Provider<LogoutUseCase> pushUseCaseProvider;
  private final Provider<SaveUserActionUseCase> hideStatusUseCaseProvider;
  /**
   * Supplies the CurrentUserUseCase the presenter runs to fetch user info for the view.
   */
  private final Provider<CurrentUserUseCase> logoutUseCaseProvider;
  private final Provider<GetCurrentUserUseCase> uploadUseCaseProvider;
  /**
   * The only provider of a repository rather than a use case; the presenter calls it directly
   * during local logout.
   */
  private final Provider<BimRepository> sessionServiceProvider;
  private final Provider<SettingsView> viewProvider;
  private final Provider<SetFlagUseCase> userUseCaseProvider;
  /**
   * Supplies the SessionLogout whose logout() runs near the end of the presenter's local logout.
   */
  private final Provider<SessionLogout> navigatorProvider;
  /**
   * Supplies the UserPassInfoUseCase run by the presenter's loadPassInfo.
   */
  private final Provider<UserPassInfoUseCase> userInfoUseCaseProvider;
  /**
   * Supplies the ShowExamplePrjUseCase, on which the presenter sets a flag before each execute.
   */
  private final Provider<ShowExamplePrjUseCase> projectHideUseCaseProvider;

  public SettingsPresenterMembersInjector(
      Provider<SettingsView> viewProvider,
      Provider<CurrentUserUseCase> logoutUseCaseProvider,
      Provider<LogoutUseCase> pushUseCaseProvider,
      Provider<BimRepository> sessionServiceProvider,
      Provider<SaveUserActionUseCase> hideStatusUseCaseProvider,
      Provider<ShowExamplePrjUseCase> projectHideUseCaseProvider,
      Provider<ExampleProjectStatusUseCase> projectUseCaseProvider,
      Provider<SetFlagUseCase> userUseCaseProvider,
      Provider<GetCurrentUserUseCase> uploadUseCaseProvider,
      Provider<UserPassInfoUseCase> userInfoUseCaseProvider,
      Provider<SessionLogout> navigatorProvider) {
    // assert is checked only when assertions are enabled; without them a null provider is kept and
    // surfaces as a NullPointerException in injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert logoutUseCaseProvider != null;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    assert pushUseCaseProvider != null;
    this.pushUseCaseProvider = pushUseCaseProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert hideStatusUseCaseProvider != null;
    this.hideStatusUseCaseProvider = hideStatusUseCaseProvider;
    assert projectHideUseCaseProvider != null;
    this.projectHideUseCaseProvider = projectHideUseCaseProvider;
    assert projectUseCaseProvider != null;
    this.projectUseCaseProvider = projectUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert uploadUseCaseProvider != null;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    assert userInfoUseCaseProvider != null;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<SettingsView> viewProvider,
      Provider<CurrentUserUseCase> logoutUseCaseProvider,
      Provider<LogoutUseCase> pushUseCaseProvider,
      Provider<BimRepository> sessionServiceProvider,
      Provider<SaveUserActionUseCase> hideStatusUseCaseProvider,
      Provider<ShowExamplePrjUseCase> projectHideUseCaseProvider,
      Provider<ExampleProjectStatusUseCase> projectUseCaseProvider,
      Provider<SetFlagUseCase> userUseCaseProvider,
      Provider<GetCurrentUserUseCase> uploadUseCaseProvider,
      Provider<UserPassInfoUseCase> userInfoUseCaseProvider,
      Provider<SessionLogout> navigatorProvider) {
    // Eleven arguments are forwarded in the same order; their types are all distinct, so a swap is
    // a compile error rather than a silent mix-up.
    return new SettingsPresenterMembersInjector(viewProvider,
      logoutUseCaseProvider,
      pushUseCaseProvider,
      sessionServiceProvider,
      hideStatusUseCaseProvider,
      projectHideUseCaseProvider,
      projectUseCaseProvider,
      userUseCaseProvider,
      uploadUseCaseProvider,
      userInfoUseCaseProvider,
      navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Fails before any provider is queried, leaving no field set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in field order; a provider that throws leaves
    // the fields after it null on a fresh presenter.
    instance.view = viewProvider.get();
    instance.logoutUseCase = logoutUseCaseProvider.get();
    instance.pushUseCase = pushUseCaseProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.hideStatusUseCase = hideStatusUseCaseProvider.get();
    instance.projectHideUseCase = projectHideUseCaseProvider.get();
    instance.projectUseCase = projectUseCaseProvider.get();
    instance.userUseCase = userUseCaseProvider.get();
    instance.uploadUseCase = uploadUseCaseProvider.get();
    instance.userInfoUseCase = userInfoUseCaseProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
