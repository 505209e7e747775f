/*
 * Drives app start-up: it looks up the logged-in user, repairs offline download tasks when a user
 * exists, adds the cache cleaners to the application's message queue and then sets readyLiveData
 * to true. It also loads and saves app info and routes incoming intents to the page schema use
 * cases. init() starts the chain through checkLoginUser. Each use case reports back through an
 * anonymous ErrorSubscriber, whose onNext or logDebug calls one of the static steps
 * onInitComplete, onUserVerified or onOfflineCheckDone. The six use case fields are dereferenced
 * without null checks, so FirstEntryPresenter_MembersInjector must fill them before any method
 * that runs a use case is called.
 */
package com.netease.bimdesk.ui.presenter.impl;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.net.Uri;

import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.AppInfoUseCase;
import com.netease.bimdesk.domain.usecase.SaveAppInfoUseCase;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCase;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.FlatCacheCleaner;
import com.netease.bimdesk.ui.backend.IfcCacheCleaner;
import com.netease.bimdesk.ui.backend.NormalCacheCleaner;
import com.netease.bimdesk.ui.backend.UnityCacheCleaner;
import com.netease.bimdesk.ui.backend.UploadCleaner;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.FirstActivity;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.util.CrashReporterUtils;
import com.netease.bimdesk.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collections;
import java.util.List;

public final class FirstEntryPresenter extends BasePresenter {

    /**
     * Filled in by FirstEntryPresenter_MembersInjector after construction; the bare constructor
     * leaves all six null.
     */
    public SaveSchemaPageUseCase savePageSchemaUseCase;
    public AppInfoUseCase getAppInfoUseCase;
    public CheckAllDownloadFilesUseCase checkAllDownloadFilesUseCase;
    public LoginUserUseCase getCurrentLoginUserUseCase;
    public SchemaPageUseCase pageSchemaUseCase;
    public SaveAppInfoUseCase saveAppInfoUseCase;

    private final String tag = "FirstEntryPresenter";

    /**
     * Only ever set to true here, and it holds no value until the first start-up path finishes.
     */
    private MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    private boolean ready;
    /**
     * Last value delivered by loadAppInfo; while it is still null, saveAppInfo saves a new
     * AppInfoPO built from the short app version instead.
     */
    private AppInfoPO appInfo;

    public FirstEntryPresenter() {
    }

    public final MutableLiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Loads app info asynchronously. success receives the loaded object after it is stored in
     * appInfo, and error receives whatever text reaches the subscriber's logDebug. A null callback
     * makes the Kotlin checks throw before anything runs.
     */
    public final void loadAppInfo(Function1<? super AppInfoPO, Unit> success, Function1<? super String, Unit> error) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(success, "success");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "error");

        getAppInfoUseCase.execute((rx.Subscriber) new ErrorSubscriber<AppInfoPO>() {
            @Override
            public void onNext(AppInfoPO po) {
                super.onNext(po);
                // Storing the value first means a saveAppInfo call made from inside success
                // already sees it.
                FirstEntryPresenter.setAppInfo(FirstEntryPresenter.this, po);
                success.invoke(po);
            }

            @Override
            public void logDebug(String errorInfo) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
                super.logDebug(errorInfo);
                error.invoke(errorInfo);
            }
        });
    }

    /**
     * Persists the cached app info, or a fresh one carrying the short version when nothing was
     * loaded. A successful result is ignored; a failure only goes to the upload log under this
     * presenter's tag.
     */
    public final void saveAppInfo() {
        AppInfoPO appInfoNonNull = appInfo != null ? appInfo : new AppInfoPO(
                AppUtils.getShortVersion());
        saveAppInfoUseCase.setAppInfo(appInfoNonNull);
        saveAppInfoUseCase.execute((rx.Subscriber) new ErrorSubscriber<Boolean>() {

            @Override
            public void logDebug(String e) {
                super.logDebug(e);
                DebugLog.uploadLog(tag, "保存新版本code值失败:" + e);
            }
        });
    }

    /**
     * initViews is empty, so in effect this only starts the asynchronous start-up chain through
     * checkLoginUser.
     */
    public final void init() {
        initViews();
        checkLoginUser();
    }

    /**
     * Returns true for the view, share and camera actions and false for any other action. The page
     * schema use case is started first, whatever the intent holds.
     */
    public final boolean handleIntent(Intent intent) {

        boolean result = false;
        // Runs on every call, before the action is checked, with a subscriber that adds no
        // handling of its own.
        pageSchemaUseCase.execute((rx.Subscriber) (new BitmapSubscriber()));

        String action = intent == null ? null : intent.getAction();
        if (Intrinsics.areEqual((Object) action, (Object) FirstActivity.ACTIONS.getViewAction())) {
            result = true;
            savePageSchemaUseCase.openPage(1);
        } else if (Intrinsics.areEqual((Object) action, (Object) FirstActivity.ACTIONS.getShareAction())) {
            // The share action is claimed (returns true), but nothing else is done for it here.
            result = true;
        } else if (Intrinsics.areEqual((Object) action, (Object) FirstActivity.ACTIONS.getCameraAction())) {
            result = true;
            Uri androidUri;
            if (intent != null) {
                androidUri = intent.getData();
                if (androidUri != null) {
                    Uri schemaUri = Uri.parse(stripFragment(androidUri));
                    savePageSchemaUseCase.handleDeepLink(schemaUri);
                }
            }
        }
        return result;
    }

    /**
     * Branches start-up in two. If no user is found or the lookup fails, start-up ends at once
     * through onInitComplete. If a user is found, it is registered with the crash reporter and
     * start-up goes on to the offline task repair.
     */
    private final void checkLoginUser() {
        getCurrentLoginUserUseCase.execute(new ErrorSubscriber<UserDTO>() {
            @Override
            public void onNext(UserDTO po) {
                super.onNext(po);
                if (po == null) {
                    DebugLog.verboseWithTag(tag, "初始化获取用户信息为空，跳往登录界面");
                    onInitComplete(FirstEntryPresenter.this);
                } else {
                    CrashReporterUtils.setUserInfo(po);
                    DebugLog.verboseWithTag(tag, "初始化获取用户信息,当前用户存在检查本地离线文件完整性");
                    onUserVerified(FirstEntryPresenter.this);
                }

            }

            @Override
            public void logDebug(String e) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
                super.logDebug(e);
                onInitComplete(FirstEntryPresenter.this);
                DebugLog.verboseWithTag(tag, "初始化，获取用户信息失败：" + e);
            }
        });
    }

    /**
     * The current user id from the AppInfo singleton is passed as the project id. Success and
     * failure both end in onOfflineCheckDone, so the cleaners are queued and readiness is posted
     * even when the check fails.
     */
    private final void repairOfflineTasks() {
        checkAllDownloadFilesUseCase.setProjectId(AppInfo.getInstance().getUserId());
        checkAllDownloadFilesUseCase.execute(new ErrorSubscriber<List<? extends DownloadResInfoPO>>() {
            @Override
            public void onNext(List<? extends DownloadResInfoPO> po) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(po, "downloadResInfoPOs");
                super.onNext(po);
                DebugLog.verboseWithTag(tag, "修复离线任务状态完成");
                onOfflineCheckDone(FirstEntryPresenter.this);
            }

            @Override
            public void logDebug(String e) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
                super.logDebug(e);
                DebugLog.verboseWithTag(tag, "修复离线任务状态出错：" + e);
                onOfflineCheckDone(FirstEntryPresenter.this);
            }

        });
    }

    private final void initViews() {
    }

    /**
     * The flag is set before posting, so an observer reacting to the LiveData already sees
     * isReady() return true.
     */
    private final void markReady() {
        ready = true;
        notifyReady();
    }

    private final void notifyReady() {
        // LiveData.setValue throws when it is called off the main thread, so every path that
        // reaches here has to run on it.
        readyLiveData.setValue(Boolean.valueOf(true));
    }

    /** Returns the URI string with every '#' removed. */
    public final String stripFragment(Uri uri) {
        // The replacement is case-sensitive (ignoreCase is false). A URI with no '#' comes back as
        // its toString() unchanged.
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        String uriString = uri.toString();
        Intrinsics.checkExpressionValueIsNotNull(uriString, "uri.toString()");


        return StringsKt.replace(uriString, "#", "", false);
    }

    /**
     * After the base teardown, unsubscribes each of the six injected use cases.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getAppInfoUseCase.unsubscribe();
        saveAppInfoUseCase.unsubscribe();
        checkAllDownloadFilesUseCase.unsubscribe();
        getCurrentLoginUserUseCase.unsubscribe();
        pageSchemaUseCase.unsubscribe();
        savePageSchemaUseCase.unsubscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Static step called from the login subscriber when there is no user or the lookup failed; it
     * ends start-up without the offline check.
     */
    public static final void onInitComplete(FirstEntryPresenter firstEntryPresenter) {
        firstEntryPresenter.markReady();
    }

    /**
     * Static step for a found user; it continues with the offline task repair.
     */
    public static final void onUserVerified(FirstEntryPresenter firstEntryPresenter) {
        firstEntryPresenter.repairOfflineTasks();
    }

    /**
     * Final step on the user path, reached whether the offline check succeeded or failed. It adds
     * the five cleaners to the application's message queue in one call and then sets
     * readyLiveData.
     */
    public static final void onOfflineCheckDone(FirstEntryPresenter firstEntryPresenter) {
        // The user is known and the offline tasks repaired: the start hands the cache cleaners to
        // the Cleaner thread that BimApplication started, which ends after 30 s without a job.
        Collections.addAll(BimApplication.getInstance().getMessageQueue(), new FlatCacheCleaner(), new IfcCacheCleaner(),
                new NormalCacheCleaner(), new UnityCacheCleaner(), new UploadCleaner());
        firstEntryPresenter.notifyReady();
    }

    public static final String getTag(FirstEntryPresenter presenter) {
        return presenter.tag;
    }

    /**
     * Static setter that the loadAppInfo subscriber uses to cache the delivered value.
     */
    public static final void setAppInfo(FirstEntryPresenter presenter, AppInfoPO appInfo) {
        presenter.appInfo = appInfo;
    }
}
