/*
 * Turns notification or link URLs into navigation. parseUrlIntent accepts bimdesktop-scheme or
 * https URLs that pass a host check, then reads the "action" query parameter. Depending on its
 * flag, it either builds an Intent through createIntent or starts the target activity directly
 * through navigate. Numeric action codes choose the screen, and the other query parameters supply
 * the ids, titles and versions that screen needs. The class also opens the upgrade web page inside
 * the Cordova container, in normal or forced mode.
 */
package com.netease.bimdesk.ui.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.view.activity.ApprovalDetailActivity;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;
import com.netease.bimdesk.ui.view.activity.CordovaAppActivity;
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.MarkDetailActivity;
import com.netease.bimdesk.ui.view.activity.NoticeApproveMemberActivity;
import com.netease.bimdesk.ui.view.activity.NoticesActivity;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.activity.SignRequestNoticeViewActivity;
import com.netease.bimdesk.ui.vo.AppInfo;

public class RouterUtil {

    /**
     * Returns null in these cases: the URL is empty, it has another scheme, it fails the host
     * check, createIntent is false (navigation has already happened), or anything throws. Every
     * exception is caught and logged here, including NumberFormatException from numeric
     * parameters.
     */
    public static Intent parseUrlIntent(Context context, String notificationUrl, boolean createIntent) {
        Intent returnIntent = null;
        try {
            if (!TextUtils.isEmpty(notificationUrl)) {
                Uri uri = Uri.parse(notificationUrl);
                if ("bimdesktop".equals(uri.getScheme())) {//本地消息匹配
                    if ("".equals(uri.getHost()) && uri.getPath().contains("")) {
                        returnIntent = resolveIntent(context, createIntent, returnIntent, uri);
                    }

                } else if ("https".equals(uri.getScheme())) {//URL路由
                    if (uri.getHost().contains("")) {
                        returnIntent = resolveIntent(context, createIntent, returnIntent, uri);
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.errorWithTag("RouterUtil", "open native error: " + e);
        }
        return returnIntent;
    }

    /**
     * In navigate mode the incoming returnIntent comes back unchanged, which from parseUrlIntent
     * is always null.
     */
    private static Intent resolveIntent(Context context, boolean createIntent, Intent returnIntent, Uri uri) {
        String action = uri.getQueryParameter("action");
        if (createIntent)
            returnIntent = createIntent(context, uri, action);
        else
            navigate(context, uri, action);
        return returnIntent;
    }

    public static void navigate(Context context, Uri uri, String action) {

        // A link without an action opens the home screen.
        if (TextUtils.isEmpty(action)) {
            HomeActivity.start(context);
            return;
        }

        // Each recognised action code starts a single activity, and an unrecognised code starts
        // nothing.
        if (action.equals("2")) {
            NoticesActivity.start(context);
            return;
        }

        if (action.equals("101")) {//项目详情
            String projectId = uri.getQueryParameter("");
            String prjTitle = uri.getQueryParameter("prjTitle");
            ProjectDetailHomeActivity.start(context, projectId, prjTitle);
            return;
        }

        if (action.equals("201")) {
            String itemId = uri.getQueryParameter("");
            String resId = uri.getQueryParameter("resId");
            String name = uri.getQueryParameter("resName");
            // Integer.valueOf throws when prjStatus is missing or non-numeric. navigate does not
            // catch this, so direct callers see the exception, while calls through parseUrlIntent
            // only log it.
            int prjStatus = Integer.valueOf(uri.getQueryParameter("prjStatus")).intValue();
            FileListActivity.start(context, name, itemId, resId, prjStatus, 3);
            return;
        }
        if (action.equals("203")) {
            String itemId = uri.getQueryParameter("");
            String name = uri.getQueryParameter("resId");
            String resId = uri.getQueryParameter("resName");
            int fileType = Integer.valueOf(uri.getQueryParameter("prjStatus")).intValue();
            FileListActivity.start(context, resId, itemId, name, fileType, 4);
        }

        if (action.equals("204")) {//文件预览
            String projectId = uri.getQueryParameter("");
            String fileId = uri.getQueryParameter("resId");
            String versionId = uri.getQueryParameter("resName");
            String shareToken = uri.getQueryParameter("shareToken");
            String version = uri.getQueryParameter("fileVersion");

            // Without a share token, the preview opens by project and file ids, with fileVersion
            // parsed to an Integer or null when absent. With a token, it opens by the token alone.
            if(StringUtils.isEmpty(shareToken)) {
                FilePreviewActivity.start(context, projectId, fileId, TextUtils.isEmpty(version) ? null : Integer.valueOf(version), 1, null, null);
            } else {
                FilePreviewActivity.startByToken(context, shareToken);
            }
            return;
        }

        if (action.equals("302")) {//批注详情
            String topicId = uri.getQueryParameter("topicId");
            String itemId = uri.getQueryParameter("");
            String proId = uri.getQueryParameter("resId");
            String resId = uri.getQueryParameter("versionId");
            String name = uri.getQueryParameter("recordId");
            // versionId must be numeric, because it is parsed before the activity starts.
            MarkDetailActivity.startByIds(context, topicId, itemId, Integer.valueOf(resId), proId, name);
            return;
        }

        if (action.equals("402")) {//审批详情
            String itemId = uri.getQueryParameter("");
            String recordId = uri.getQueryParameter("");
            ApprovalDetailActivity.start(context, recordId, itemId, 0);
            return;
        }

        if (action.equals("502")) {
            String recordId = uri.getQueryParameter("");
            String itemId = uri.getQueryParameter("");
            SignRequestNoticeViewActivity.COMPANION.start(context, itemId, recordId);
            return;
        }

        if (action.equals("405")) {//审批详情成员
            String stamp = uri.getQueryParameter("userPhoto");
            String name = uri.getQueryParameter("trueName");
            String account = uri.getQueryParameter("userId");
            String department = uri.getQueryParameter("prjTitle");
            String position = uri.getQueryParameter("");
            NoticeApproveMemberActivity.start(context, stamp, name, account, department, position);
            return;
        }


        // This is the last check, so it needs no early return.
        if (action.equals("501")) {
            String code = uri.getQueryParameter("signature");
            ApproveFileInfoActivity.start(context, code);
        }
    }


    /**
     * 创建通知跳转的Intent
     */
    public static Intent createIntent(Context context, Uri uri, String action) {
        // The trailing else assigns an intent for every unmatched action, so intent is non-null by
        // the time the extra is added.
        Intent intent = null;
        // An empty action returns the home intent early, skipping both the login check and the
        // notification_flag extra.
        if (TextUtils.isEmpty(action)) {
            return new Intent(context, HomeActivity.class);
        }

        // When no user id is held, the login use case is triggered with an error-only subscriber,
        // and the intent is built whatever its outcome.
        if (TextUtils.isEmpty(AppInfo.getInstance().getUserId())) {
            BimApplication.getInstance().getAppComponent().loginUserUseCase().execute(new com.netease.bimdesk.domain.usecase.ErrorSubscriber());
        }

        if (action.equals("2")) {
            String id=uri.getQueryParameter("tabIndex");
            // tabIndex defaults to 0 when absent, and a non-numeric value throws, which
            // parseUrlIntent catches.
            intent = NoticesActivity.createIntent(context, TextUtils.isEmpty(id) ? 0 : Integer.valueOf(id));
        } else if (action.equals("101")) {//项目详情
            String projectId = uri.getQueryParameter("");
            String prjTitle = uri.getQueryParameter("prjTitle");
            intent = ProjectDetailHomeActivity.createIntent(context, projectId, prjTitle);
        } else if (action.equals("201")) {
            String itemId = uri.getQueryParameter("");
            String resId = uri.getQueryParameter("resId");
            String name = uri.getQueryParameter("resName");
            // As in navigate, a missing or non-numeric prjStatus throws here.
            int prjStatus = Integer.valueOf(uri.getQueryParameter("prjStatus")).intValue();
            intent = FileListActivity.createIntent(context, name, itemId, resId, prjStatus, 3);
        } else if (action.equals("203")) {
            String itemId = uri.getQueryParameter("");
            String name = uri.getQueryParameter("resId");
            String resId = uri.getQueryParameter("resName");
            int fileType = Integer.valueOf(uri.getQueryParameter("prjStatus")).intValue();
            intent = FileListActivity.createIntent(context, resId, itemId, name, fileType, 4);
        } else if (action.equals("204")) {//文件预览;
            String itemId = uri.getQueryParameter("");
            String fileId = uri.getQueryParameter("resId");
            String versionId = uri.getQueryParameter("resName");
            String shareToken = uri.getQueryParameter("shareToken");
            String token = uri.getQueryParameter("token");
            String version = uri.getQueryParameter("fileVersion");
            // shareToken wins when present, otherwise the token parameter is used; for example,
            // token=t1 with no shareToken passes t1.
            intent = FilePreviewActivity.createIntent(context, itemId, fileId, TextUtils.isEmpty(version) ? null : Integer.valueOf(version), TextUtils.isEmpty(shareToken) ? token : shareToken);
        } else if (action.equals("302")) {//批注详情
            String topicId = uri.getQueryParameter("topicId");
            String itemId = uri.getQueryParameter("");
            String proId = uri.getQueryParameter("resId");
            String resId = uri.getQueryParameter("versionId");
            String name = uri.getQueryParameter("recordId");
            // versionId is parsed to an Integer, so a non-numeric value aborts building the
            // intent.
            intent = MarkDetailActivity.createIntentByIds(context, topicId, itemId, Integer.valueOf(resId), proId, name);
        } else if (action.equals("402")) {//审批详情
            String itemId = uri.getQueryParameter("");
            String recordId = uri.getQueryParameter("");
            intent = ApprovalDetailActivity.createIntent(context, recordId, itemId);
        } else if (action.equals("405")) {//审批详情成员
            String stamp = uri.getQueryParameter("userPhoto");
            String name = uri.getQueryParameter("trueName");
            String account = uri.getQueryParameter("userId");
            String department = uri.getQueryParameter("prjTitle");
            String position = uri.getQueryParameter("");
            intent = NoticeApproveMemberActivity.createIntent(context, stamp, name, account, department, position);
        } else if (action.equals("501")) {
            String code = uri.getQueryParameter("signature");
            intent = ApproveFileInfoActivity.newScanIntent(context, code);
        } else if (action.equals("502")) {
            String recordId = uri.getQueryParameter("");
            String itemId = uri.getQueryParameter("");
            intent = SignRequestNoticeViewActivity.COMPANION.createIntent(context, itemId, recordId);
        } else {
            // Unrecognised action codes fall back to the notices list at tab 0, unlike navigate,
            // which does nothing for them.
            intent = NoticesActivity.createIntent(context, 0);
        }

        // Every intent built past the early return carries notification_flag set to true.
        intent.putExtra("notification_flag", true);
        return intent;
    }

    //升级
    public static void openUpgrade(Context context) {
        // Type 0 is the non-forced upgrade page.
        openUpgradePage(context, "", 0);
    }

    public static void openUpgradeForced(Context context) {
        // Type 1 is the forced variant of the same page.
        openUpgradePage(context, "", 1);
    }

    private static void openUpgradePage(Context context, String title, int type) {
        // The type ends up in the hash-route query, so type 1 yields a URL ending in
        // "m/#/upgrade?type=1".
        String url = String.format("%sm/#/upgrade?type=%s", "", type);
        CordovaAppActivity.start(context, new CordovaAppActivity.PageConfig.Builder()
                .setTitle(title)
                .setUrl(url)
                .build());
    }
}
