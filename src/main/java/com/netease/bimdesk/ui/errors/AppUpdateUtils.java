/*
 * Checks for, downloads and installs an app update. The dialog hands the user's choice to the
 * listener, and downloadApk queues the apk with the system DownloadManager. The download id is
 * kept in PrefsCache, so it outlasts the process. getDownloadStatus and installApk read that id
 * back, which means both return early until downloadApk has run at least once. Each new download
 * replaces the saved id, so status and install always follow the latest one.
 */
package com.netease.bimdesk.ui.errors;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.AppVersionDTO;
import com.netease.bimdesk.ui.view.widget.AppUpdateDialog;

/**
 * The new apk is fetched by the system DownloadManager; its id is kept under "appDownloadId",
 * which AppUpdateReceiver compares when a download completes.
 */
public class AppUpdateUtils {

    private static final String KEY_DOWNLOAD_ID = "appDownloadId";

    /**
     * The forced flag, title, description and link are copied from the version into the dialog;
     * what happens when the user picks an option is up to the listener.
     */
    public static void showUpdateDialog(Activity activity, AppVersionDTO version, AppUpdateDialog.UpdateListener listener) {
        new AppUpdateDialog(activity, version.getForced(), version.getTitle(), version.getDesc(),
                version.getLink(), listener).show();
    }

    public static void downloadApk(Context context, String apkUrl) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is named update.apk in the app's own external Downloads folder, so the app can
        // reach it without any public-storage path.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        request.setMimeType("application/vnd.android.package-archive");
        // enqueue returns the new download's id; storing it overwrites any earlier id, so an older
        // download can no longer be queried or installed here.
        PrefsCache.putLong(KEY_DOWNLOAD_ID, dm.enqueue(request));
    }

    /**
     * DownloadManager.STATUS_* of the saved download, or -1 when there is none.
     */
    public static int getDownloadStatus(Context context) {
        // -1 is the sentinel for "no download recorded", and the method passes it straight back to
        // the caller.
        long id = PrefsCache.getLong(KEY_DOWNLOAD_ID, -1);
        if (id == -1) {
            return -1;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return -1;
        }
        try {
            // moveToFirst is false when DownloadManager no longer has a row for this id, for
            // example after the download was removed; that case also yields -1.
            return cursor.moveToFirst()
                    ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            // Closing in finally releases the cursor even if reading the status column throws.
            cursor.close();
        }
    }

    public static void installApk(Context context) {
        long id = PrefsCache.getLong(KEY_DOWNLOAD_ID, -1);
        if (id == -1) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadManager returns null here unless the download finished successfully, so a
        // pending or failed download installs nothing.
        Uri uri = dm.getUriForDownloadedFile(id);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI that DownloadManager returned.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
