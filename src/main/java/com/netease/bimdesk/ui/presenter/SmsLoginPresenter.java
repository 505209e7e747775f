/*
 * Runs SMS-code login for a fragment. requestSmsCode asks the URS SDK to send a code and starts
 * the fragment's countdown, and verifySmsCode checks the code with the SDK and, on success, feeds
 * the SDK result to the login use case. A successful login shows a toast, registers the user with
 * BimApplication using the user id and the stored access token, then navigates on. fetchUserInfo
 * separately loads the user into the fragment. The fragment and both use cases are injected by
 * SmsLoginPresenterMembersInjector, and both lifecycle hooks unsubscribe both use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.entity.YunXinUserDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.LoginUseCase;
import com.netease.bimdesk.domain.usecase.UserInfoUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.errors.UrsErrorMessages;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.SmsLoginFragment;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.DebugLog;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.library.vo.RMobileAccountWrap;

public class SmsLoginPresenter extends BasePresenter {
    SmsLoginFragment fragment;
    LoginUseCase loginUseCase;
    UserInfoUseCase userInfoUseCase;


    public void fetchUserInfo() {
        // This subscriber is constructed with the fragment, unlike the no-argument
        // ErrorSubscribers in other presenters.
        userInfoUseCase.execute(new ErrorSubscriber<UserDTO>(fragment) {
            @Override
            public void logDebug(String message) {
                fragment.showError(message);
            }

            @Override
            public void onNext(UserDTO user) {
                super.onNext(user);
                // The loaded user goes to the fragment unchanged.
                fragment.fillUserInfo(user);
            }
        });
    }

    public void verifySmsCode(final String phoneNumber, final String code) {
        // The fragment changes view before the SDK call. The SDK error callback switches it back
        // to the initial view, and on success the login subscriber does so.
        fragment.showErrorView();
        URSdk.customize(new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI type, Object object, Object o1) {
                // The success payload is cast to RMobileAccountWrap, and its result becomes the
                // second credential while the first is left empty.
                RMobileAccountWrap result = (RMobileAccountWrap)object;
                loginUseCase.setCredentials("", result.getResult());
                loginUseCase.execute(loginSubscriber());
            }

            @Override
            public void onError(URSAPI types, int error, int code, Object o, Object o1) {
                // UrsErrorMessages maps the API type and code to user-facing text, and the
                // separate error value is only logged.
                fragment.showError(UrsErrorMessages.getErrorMessage(types, code));
                fragment.showInitialView();
                DebugLog.verboseWithTag("LoginBySmsPresenter","错误类型：" + error + "错误码：" + code + "错误描述：" + o.toString());
            }
        }).build().vertifySmsCode(phoneNumber,code, new LoginOptions(LoginOptions.AccountType.MOBILE));
    }

    public void requestSmsCode(String phoneNumber) {
        fragment.showErrorView();
        URSdk.customize(new URSAPICallback() {
            @Override
            public void onSuccess(URSAPI type, Object o, Object o1) {
                fragment.showInitialView();
                // The countdown starts only after the SDK reports that the code was sent.
                fragment.startCountdown();
                DebugLog.verboseWithTag("LoginBySmsPresenter", "获取验证码成功！");
            }

            @Override
            public void onError(URSAPI types, int error, int code, Object o, Object o1) {
                // The same type-and-code mapping as in verifySmsCode produces the shown message.
                fragment.showError(UrsErrorMessages.getErrorMessage(types ,code));
                fragment.showInitialView();
                DebugLog.verboseWithTag("LoginBySmsPresenter","错误类型：" + error + "错误码：" + code + "错误描述：" + o.toString());
            }


        }).build().aquireSmsCode(phoneNumber);

    }


    private ErrorSubscriber<Boolean> loginSubscriber() {
        return new ErrorSubscriber<Boolean>(fragment) {
            @Override
            public void logErrorCode(int errorCode, String message) {
                super.logErrorCode(errorCode, message);
                fragment.showInitialView();
                // Error code 20109 opens a dialog on the fragment's host activity with the
                // message, and any other code shows the message inline.
                if (errorCode == 20109) {
                    DialogHelper.showApplyDialog(fragment.getActivity(), message);
                } else {
                    fragment.showError(message);
                }
            }

            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                fragment.showInitialView();
                // A false result only restores the initial view, with no toast or navigation.
                if (success) {
                    ToastHelper.showShortToast(R.string.login_succeed);
                    // The access token is read from PrefsCache under "access-token" at the moment
                    // login reports success.
                    YunXinUserDTO uDTO = new YunXinUserDTO(AppInfo.getInstance().getUserId(), PrefsCache.getString("access-token"));
                    BimApplication.getInstance().onUserLogin(uDTO);
                    fragment.navigateAfterLogin();
                }
            }
        };
    }

    @Override
    public void onStart() {
        // Starting cancels any running login or user-info request, as onDestroy also does, and
        // neither hook calls super.
        loginUseCase.unsubscribe();
        userInfoUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        loginUseCase.unsubscribe();
        userInfoUseCase.unsubscribe();
    }
}
