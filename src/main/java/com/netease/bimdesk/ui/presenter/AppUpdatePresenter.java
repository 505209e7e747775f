/*
 * Checks for a newer app version and offers it, unless an earlier update download is still running
 * or has already finished. checkAppUpdate first reads the download status: while a download is
 * running it does nothing, and on success it installs the downloaded package instead of querying.
 * Otherwise it sends the user id, the platform "android" and the short version to the version use
 * case. A non-null result opens an update dialog on the given Activity. onStart and onDestroy both
 * unsubscribe the use case.
 */
package com.netease.bimdesk.ui.presenter;

import android.app.Activity;
import android.app.DownloadManager;

import com.netease.bimdesk.data.entity.AppVersionDTO;
import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.errors.AppUpdateUtils;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.util.StringUtils;

public class AppUpdatePresenter extends BasePresenter {

    private String userId;
    /**
     * Package-private with no assignment here, so it must be set from outside before
     * checkAppUpdate, onStart or onDestroy runs.
     */
    GetAppVersionUseCase versionUseCase;

    public void checkAppUpdate(final Activity act) {
        int status = AppUpdateUtils.getDownloadStatus(BimApplication.getInstance());
        // Any other status value falls through to a fresh version query.
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                return;
            case DownloadManager.STATUS_SUCCESSFUL:
                AppUpdateUtils.installApk(BimApplication.getInstance());
                return;
        }
        // Stored on the instance, so the last queried user id stays after the call.
        userId = AppInfo.getInstance().getUserId();
        String version = AppUtils.getShortVersion();
        // A null or empty version returns early, so no request is sent.
        if (version == null || StringUtils.isEmpty(version)) {
            return;
        }
        versionUseCase.setParams(userId, "android", version);
        versionUseCase.execute(new ErrorSubscriber<AppVersionDTO>() {

            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
            }

            @Override
            public void onNext(AppVersionDTO o) {
                super.onNext(o);
                if (o != null) {
                    // A null response shows no dialog. The third argument is passed as null.
                    AppUpdateUtils.showUpdateDialog(act, o, null);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        versionUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        versionUseCase.unsubscribe();
    }
}
