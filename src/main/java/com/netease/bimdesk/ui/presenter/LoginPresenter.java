/*
 * Holds the login screen's fragment and two use cases, which LoginPresenterMembersInjector fills
 * in, and cancels both use cases' subscriptions when the screen starts and when it is destroyed.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.LoginUseCase;
import com.netease.bimdesk.domain.usecase.UserInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.fragment.LoginFragment;

public class LoginPresenter extends BasePresenter {

	LoginFragment loginFragment;
	LoginUseCase loginService;
	UserInfoUseCase accountRepository;

	public LoginPresenter() {

	}

	public void login(String userName, String password) {

	}

	@Override
	public void onStart() {
		loginService.unsubscribe();
		accountRepository.unsubscribe();
	}

	@Override
	public void onDestroy() {
		loginService.unsubscribe();
		accountRepository.unsubscribe();
	}
}
