/*
 * Drives a UserActionView through six use cases. On resume, a flag on the launching intent
 * triggers crash-reporter setup and a local file check, and the offline upload use case runs on
 * every resume. The local file check loads the stored user first and, only when one exists, runs
 * downloadRepo with AppInfo's user id. loadPassInfo records whether a password is set and then
 * loads the user action, while loadUser shows the user or an error text. onDestroy unsubscribes
 * all six use cases.
 */
package com.netease.bimdesk.ui.presenter;

import android.content.Intent;

import com.netease.bimdesk.util.CrashReporterUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.UserActionPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.entity.UserPassInfoDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase3;
import com.netease.bimdesk.domain.usecase.UploadResourceListUseCase;
import com.netease.bimdesk.domain.usecase.UserActionUseCase;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.UserActionView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.List;

public class SlidePresenter extends BasePresenter {

    LoginUserUseCase3 userRepo;
    UserActionUseCase actionRepo;
    UserPassInfoUseCase passwordRepo;
    CheckAllDownloadFilesUseCase downloadRepo;
    LoginUserUseCase userInfoRepo;
    UploadResourceListUseCase offlineRepo;

    UserActionView view;

    public void onResume() {
        // The flag is read from the activity's launching intent and removed after handling. A
        // later onResume with the same intent therefore skips the crash setup and the local file
        // check.
        Intent intent = view.getActivity().getIntent();
        if (intent != null && intent.getBooleanExtra("notification_flag", false)) {
            CrashReporterUtils.initCrashHandler(view.getActivity());
            checkLocalFiles();
            intent.removeExtra("notification_flag");
        }
        // Runs on every resume whether or not the flag was present, with an ErrorSubscriber that
        // overrides nothing.
        offlineRepo.execute(new ErrorSubscriber<>());

    }

    private void checkLocalFiles() {

        userInfoRepo.execute(new ErrorSubscriber<UserDTO>() {
            @Override
            public void onNext(UserDTO data) {
                super.onNext(data);
                // A null user only logs and hides the keyboard; the offline repair is skipped.
                if (data == null) {
                    DebugLog.verboseWithTag("SlidePresenter", "初始化获取用户信息为空，跳往登录界面");
                    view.hideKeyboard();
                    return;
                }
                // Only with a non-null user is the crash reporter given user info and the offline
                // task repair started.
                CrashReporterUtils.setUserInfo(data);
                DebugLog.verboseWithTag("SlidePresenter", "初始化获取用户信息,当前用户存在检查本地离线文件完整性");
                repairOfflineTasks();
            }

            @Override
            public void logDebug(String reason) {
                // A failure is handled like the null-user case: the keyboard is hidden, the reason
                // logged, and no repair runs.
                super.logDebug(reason);
                view.hideKeyboard();
                DebugLog.verboseWithTag("SlidePresenter", "初始化，获取用户信息失败：" + reason);
            }
        });

    }

    private void repairOfflineTasks() {
        // The current user id from AppInfo is what setProjectId receives before execute runs.
        String userId = AppInfo.getInstance().getUserId();
        downloadRepo.setProjectId(userId);
        downloadRepo.execute(new ErrorSubscriber<List<DownloadResInfoPO>>() {
            @Override
            public void onNext(List<DownloadResInfoPO> data) {
                // The returned list is only logged; the view is not updated from it.
                super.onNext(data);
                DebugLog.verboseWithTag("SlidePresenter", "修复离线任务状态完成");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void logDebug(String reason) {
                super.logDebug(reason);
                DebugLog.verboseWithTag("SlidePresenter", "修复离线任务状态出错：" + reason);
            }
        });

    }


    private void loadUserAction() {
        // Reached only from loadPassInfo's onNext, so the user action loads after the password
        // info arrives.
        actionRepo.execute(new ErrorSubscriber<UserActionPO>() {
            @Override
            public void onNext(UserActionPO data) {
                super.onNext(data);
                view.showUserAction(data);
            }
        });
    }

    public void loadPassInfo() {
        passwordRepo.execute(new ErrorSubscriber<UserPassInfoDTO>() {
            @Override
            public void onNext(UserPassInfoDTO data) {
                super.onNext(data);
                // A null DTO leaves the stored hasPassword flag unchanged, but loadUserAction
                // still runs.
                if (data != null) {
                    AppInfo.getInstance().setHasPassword(data.isPassSet());
                }
                loadUserAction();
            }
        });
    }


    public void loadUser() {

        // Uses a plain rx Subscriber, so errors are handled here. A ServiceException shows its own
        // error message, and any other error shows its getMessage text.
        userRepo.execute(new rx.Subscriber<UserDTO>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                if (error instanceof ServiceException) {
                    ServiceException e = (ServiceException) error;
                    view.showText(e.getErrorMessage());
                } else {
                    view.showText(error.getMessage());
                }
                DebugLog.debugWithTag("SlidePresenter", error.getMessage());
            }

            @Override
            public void onNext(UserDTO data) {
                DebugLog.verboseWithTag("SlidePresenter", "GET: " + data);
                view.showUser(data);
            }

        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Every use case the presenter holds is unsubscribed, so callbacks still pending from any
        // of them are cut off.
        userRepo.unsubscribe();
        actionRepo.unsubscribe();
        passwordRepo.unsubscribe();
        downloadRepo.unsubscribe();
        userInfoRepo.unsubscribe();
        offlineRepo.unsubscribe();
    }


}
