/*
 * Reacts to the system's download-complete broadcast and installs the app update. It does so only
 * when the finished download id matches the one stored under "appDownloadId".
 */
package com.netease.bimdesk.ui.view.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.ui.errors.AppUpdateUtils;

/**
 * APP下载广播接收者
 */
public class AppUpdateReceiver extends BroadcastReceiver {
    private static final String TAG = "AppUpdateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.verboseWithTag(TAG, "收到系统下载完成事件");
        //拿到下载的id
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // -1 is the default used when the extra is missing, so an intent without an id is ignored.
        if (downloadApkId != -1) {
            long saveDownloadId = PrefsCache.getLong("appDownloadId", -1);
            // The comparison keeps other downloads from starting the installer. With no stored id,
            // the stored value is -1, which never equals a real id.
            if (saveDownloadId == downloadApkId) {
                AppUpdateUtils.installApk(context);
            }
        }
    }
}
