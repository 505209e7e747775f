/*
 * Drives the settings screen through SettingsView. loadSettings starts three use cases whose
 * subscribers push the user profile, the upload switch and the example-project switch into the
 * view, while the setters change those flags and report back. Logout runs the remote call first
 * and then logoutLocally on either completion or error; logoutLocally clears local state and
 * navigates away. All collaborators are package-private fields filled by
 * SettingsPresenterMembersInjector, so every method assumes injection has happened, and onDestroy
 * unsubscribes the use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.util.NetworkUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.PrjHideStatusDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.entity.UserPassInfoDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.CurrentUserUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ExampleProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCase;
import com.netease.bimdesk.domain.usecase.LogoutUseCase;
import com.netease.bimdesk.domain.usecase.SetFlagUseCase;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase;
import com.netease.bimdesk.domain.usecase.SaveUserActionUseCase;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCase;
import com.netease.bimdesk.ui.backend.UploadService;
import com.netease.bimdesk.ui.errors.UrsErrorMessages;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.helper.SessionLogout;
import com.netease.bimdesk.ui.view.contract.SettingsView;
import com.netease.bimdesk.ui.vo.AppInfo;

public class SettingsPresenter extends BasePresenter {

    private static final String TAG = SettingsPresenter.class.getCanonicalName();

    /**
     * Package-private so the injector in this package can assign it; every field below follows the
     * same pattern.
     */
    SettingsView view;
    CurrentUserUseCase logoutUseCase;
    LogoutUseCase pushUseCase;
    BimRepository sessionService;
    SaveUserActionUseCase hideStatusUseCase;
    ShowExamplePrjUseCase projectHideUseCase;
    ExampleProjectStatusUseCase projectUseCase;
    SetFlagUseCase userUseCase;
    GetCurrentUserUseCase uploadUseCase;
    UserPassInfoUseCase userInfoUseCase;
    SessionLogout navigator;

    /**
     * Left empty. Loading starts from loadSettings instead.
     */
    @Override
    public void onStart() {

    }

    /**
     * Each of the three calls only starts a request; their results reach the view in whatever
     * order the subscribers are called.
     */
    public void loadSettings() {
        fetchUserInfo();
        observeUploadSwitch();
        refreshHideStatus();
    }

    public void loadPassInfo() {
        userInfoUseCase.execute(new ErrorSubscriber<UserPassInfoDTO>() {
            @Override
            public void onNext(UserPassInfoDTO result) {
                super.onNext(result);
            }
        });
    }

    private void observeUploadSwitch() {
        uploadUseCase.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                view.setSwitchEnabled(aBoolean);
            }
        });
    }

    private void fetchUserInfo() {
        // logoutUseCase holds a CurrentUserUseCase, so this fetches the current user; its
        // subscriber is built by userInfoCallback.
        logoutUseCase.execute(userInfoCallback());
    }

    public void setUploadEnabled(final boolean enabled) {
        // The view is refreshed before the flag request is sent, not after it returns.
        view.refreshSettings();
        userUseCase.setEnabled(enabled).execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // The upload service is touched only when NetworkUtils.isWifi() is false: enabled
                // true starts the cycle, false clears uploads. On Wi-Fi only the dialog call below
                // runs.
                if (!NetworkUtils.isWifi()) {
                    if (enabled) {
                        UploadService.startCycle(view.getHostContext());
                    } else {
                        UploadService.clearUploads(view.getHostContext());
                    }
                }
                // Reached on success, and onError makes the same call, so the view gets
                // showLogoutDialog whichever way the flag request ends.
                view.showLogoutDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLogoutDialog();
            }
        });
    }

    public void setProjectHidden(final boolean hidden) {
        // The flag must be stored on the use case before execute, which takes no argument.
        projectHideUseCase.setShowExamplePrj(hidden);
        projectHideUseCase.execute(new ErrorSubscriber<PrjHideStatusDTO>() {
            @Override
            public void onNext(PrjHideStatusDTO prjHideStatusDTO) {
                super.onNext(prjHideStatusDTO);
            }

            @Override
            public void logDebug(String message) {
                super.logDebug(message);
                // On failure the switch is set to the same value that was requested; onNext makes
                // no view change.
                view.showSwitchState(hidden);
                view.showError(message);
            }
        });
    }

    public void refreshHideStatus() {
        projectUseCase.execute(new ErrorSubscriber<PrjHideStatusDTO>() {
            @Override
            public void onNext(PrjHideStatusDTO statusDTO) {
                super.onNext(statusDTO);
                // The switch shows the inverse of isHidden: a hidden example project turns it off.
                view.showSwitchState(!statusDTO.isHidden());
            }

            @Override
            public void logDebug(String message) {
                super.logDebug(message);
                view.showToast(message);
            }
        });
    }

    /** The server's logout goes out while the token is still stored; the local one follows either way. */
    public void logout() {
        // Only the completion and error paths are overridden; logout is left to whichever of them
        // follows.
        pushUseCase.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                logoutLocally();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                logoutLocally();
            }
        });
    }

    /**
     * Clears local state and push registration before navigator.logout(). The dialog is dismissed
     * last.
     */
    private void logoutLocally() {
        StatisUtils.markUser("", AppInfo.getInstance().getUserTel());
        EventBusUtil.post(new int[4]);
        AppInfo.getInstance().setHidePWText(false);
        sessionService.deleteByKey("");
        sessionService.isLoggedIn();
        unregisterPush();
        UrsErrorMessages.logout(view.getSettingFragment().getContext(), null);
        navigator.logout();
        // Runs after navigator.logout(), so the view must still accept calls once navigation has
        // begun.
        view.hideLogoutDialog();
    }

    private void unregisterPush() {
        // The returned subscription is not kept, so onDestroy does not cancel this request, and
        // its result is handled only by the plain ErrorSubscriber.
        sessionService.isOnline().subscribe(new ErrorSubscriber());
    }

    private ErrorSubscriber<UserDTO> userInfoCallback() {
        return new ErrorSubscriber<UserDTO>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A ServiceException carries its own message through getErrorMessage, which is
                // shown in preference to getMessage.
                if (e instanceof ServiceException) {
                    ServiceException serviceException = (ServiceException) e;
                    view.showError(serviceException.getErrorMessage());
                } else {
                    view.showError(e.getMessage());

                }
            }

            @Override
            public void onNext(UserDTO userDTO) {
                super.onNext(userDTO);
                // A null user is ignored rather than shown.
                if (userDTO != null) {
                    view.showUserInfo(userDTO);
                }
            }
        };
    }

    /**
     * Unsubscribes every use case, including hideStatusUseCase, which this class never executes.
     */
    @Override
    public void onDestroy() {
        logoutUseCase.unsubscribe();
        pushUseCase.unsubscribe();
        hideStatusUseCase.unsubscribe();
        projectHideUseCase.unsubscribe();
        userUseCase.unsubscribe();
        projectUseCase.unsubscribe();
        uploadUseCase.unsubscribe();
        userInfoUseCase.unsubscribe();
    }
}
