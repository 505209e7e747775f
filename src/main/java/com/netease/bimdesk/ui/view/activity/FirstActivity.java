/*
 * Entry screen that decides where the app goes at launch. onCreate injects the presenter, lets it
 * inspect the launching Intent to set redirectPending, then asks for storage permission. A grant
 * starts the presenter, the crash handler and an app-info load whose callbacks either show
 * NoviceBootFragment or SplashFragment or hand over to the Intent's action. Intent handling and
 * navigation both go through runWhenReady, which waits until the presenter's ready LiveData holds
 * true. Shortcut actions ask for camera and location permissions, open a share chooser, or route a
 * VIEW Uri, and most branches finish this activity after starting the next one.
 */
package com.netease.bimdesk.ui.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.util.CrashReporterUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.AppInfoPO;
import com.netease.bimdesk.ui.di.DaggerFirstActivityComponent;
import com.netease.bimdesk.ui.di.FirstActivityComponent;
import com.netease.bimdesk.ui.presenter.impl.FirstEntryPresenter;
import com.netease.bimdesk.ui.router.RouterUtil;
import com.netease.bimdesk.ui.errors.PermissionHelper;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.fragment.NoviceBootFragment;
import com.netease.bimdesk.ui.view.fragment.SplashFragment;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirstActivity extends BaseActivity {

    @Inject
    public FirstEntryPresenter mPresenter;

    /**
     * Requested together only for the camera action; onPermissionsGranted tells this request apart
     * from the storage request by whether ACCESS_FINE_LOCATION is among the granted permissions.
     */
    private String[] permissions = new String[] {
                    Manifest.permission.CAMERA
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.READ_PHONE_STATE
    };


    /**
     * 标识有跳转
     */
    private boolean redirectPending;

    public final FirstEntryPresenter getMPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        setToolbarVisible(false);

        // Injection must come first because the next line dereferences mPresenter, which is null
        // until Dagger fills it.
        injectDependencies();
        // The presenter's verdict on the launching Intent; when true, the load callbacks and
        // NavigateCallback run handleIntentAction instead of showing the splash or opening home.
        redirectPending = mPresenter.handleIntent(getIntent());
        // Everything after this waits on the outcome, which arrives in onPermissionsGranted,
        // onPermissionsDenied or onSettingsReturned.
        PermissionHelper.requestStoragePermission(this);
    }

    @Override
    protected void onPermissionsGranted(@NonNull List<String> permissions) {
        super.onPermissionsGranted(permissions);
        // ACCESS_FINE_LOCATION is only in the camera permission set, so its presence marks the
        // camera shortcut's request; any other grant is the storage request and starts loading.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //打开拍照界面
            if (StringUtils.isEmpty(PrefsCache.getString("access-token"))) {
                //去登录
                LoginActivity.start(this);
            } else {
                //去拍照
                startActivity(TakePhotoActivity.createIntent(this));
            }
            // Both branches finish, so this screen is not left behind the login or camera screen.
            finish();
        } else {
            startLoadingFlow();
        }
    }

    @Override
    protected void onPermissionsDenied(@NonNull List<String> deniedPermissions) {
        super.onPermissionsDenied(deniedPermissions);
        // A denied camera-set request closes quietly, while a denied storage request shows the
        // exit toast first.
        if (deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            finish();
        } else {
            showExitMessageAndFinish();
        }
    }

    @Override
    protected void onSettingsReturned() {
        // Returning from settings is treated like a denial, whatever was changed there.
        showExitMessageAndFinish();
    }

    private void showExitMessageAndFinish() {
        ToastHelper.showShortToast("存储权限获取失败，应用即将退出……");
        // The 2500 ms delay keeps the activity open long enough for the toast to be seen before
        // finish runs.
        new Handler().postDelayed(this::finish, 2500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE (1001) is used only by shareText's chooser, so a match means the share flow
        // ended; any other result asks for storage permission again.
        if (requestCode == ACTIONS.getRequestCode()) {
            //分享返回, 不做其他处理
            finish();
        } else {
            PermissionHelper.requestStoragePermission(this);
        }
    }

    private void startLoadingFlow() {
        // Runs only after storage permission is granted, setting up the presenter and crash
        // handler before the app-info load whose callbacks drive the UI.
        mPresenter.init();
        CrashReporterUtils.initCrashHandler(this);
        checkVersionAndLoad();
    }

    private void injectDependencies() {
        DaggerFirstActivityComponent.builder()
                .setAppComponent(getAppComponent())
                .setFirstActivityModule(new FirstActivityComponent.FirstActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * 当处理完了版本信息后，需要处理Intent。
     */
    private void handleIntentWhenReady() {
        // Deferred through runWhenReady so the action runs only once the presenter's ready value
        // is true.
        runWhenReady(new IntentActionCallback());
    }

    private void handleIntentAction() {
        String action = getIntent().getAction();
        // Objects.equals tolerates a null action, in which case no branch matches and nothing
        // happens.
        if (Objects.equals(action, ACTIONS.getCameraAction())) {
            //打开拍照
            PermissionHelper.requestPermissions(this, permissions);
        } else if (Objects.equals(action, ACTIONS.getShareAction())) {
            //分享
            shareText(this, "分享", "https://www.share-host.example/m/#/download");
        } else if (Objects.equals(action, ACTIONS.getViewAction())) {
            //分享平台的查看
            handleDeepLink();
        }
    }

    /**
     * Sends plain text through a system chooser titled with subject; it is started for result with
     * REQUEST_CODE so onActivityResult closes this activity when the user comes back.
     */
    public void shareText(Activity activity, String subject, String text) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        share_intent.putExtra(Intent.EXTRA_TEXT, text);

        Intent share_intent2 = Intent.createChooser(share_intent, subject);
        activity.startActivityForResult(share_intent2, ACTIONS.getRequestCode());
    }

    private void handleDeepLink() {
        // Without a Uri, or without a stored access token, the user goes to login instead of the
        // routed screen; every path finishes this activity.
        Uri data = (getIntent() != null ? getIntent().getData() : null);
        if (data != null) {
            if (!StringUtils.isEmpty(PrefsCache.getString("access-token"))) {
                // RouterUtil parses the Uri returned by stripFragment rather than the raw Intent
                // data.
                startActivity(RouterUtil.parseUrlIntent(this, mPresenter != null ? mPresenter.stripFragment(data) : null, true));
            } else {
                // 进 login 页面
                LoginActivity.start(this);
            }
        } else {
            // 进 login 页面
            LoginActivity.start(this);
        }
        finish();
    }

    private void checkVersionAndLoad() {
        // AppInfoCallback handles the AppInfoPO result and TokenCallback the String one; each
        // either sets a fragment or defers to the Intent action.
        mPresenter.loadAppInfo(new AppInfoCallback(), new TokenCallback());
        mPresenter.saveAppInfo();
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null fragment manager leads to a null transaction, so both steps below are skipped
        // instead of throwing.
        FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        if (transaction != null) {
            transaction.add(R.id.fragmentContainerView, NoviceBootFragment.Companion.create());
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    /**
     * Uses replace rather than add, so SplashFragment takes over the container from any fragment
     * already in it, NoviceBootFragment included.
     */
    private void replaceFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        if (transaction != null) {
            transaction.replace(R.id.fragmentContainerView, SplashFragment.Companion.newInstance());
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    /**
     * Public hook for leaving this screen; the decision is delayed until the presenter reports
     * ready.
     */
    public void navigateNext() {
        runWhenReady(new NavigateCallback());
    }

    /**
     * Opens home and then attaches the access token to crash reports as extra info.
     */
    private void openHome(String token) {
        startActivity(new Intent(getHostContext(), HomeActivity.class));
        CrashReporterUtils.setExtraInfo(token);
    }

    private void openLogin() {
        startActivity(new Intent(getHostContext(), LoginActivity.class));
    }

    /**
     * Reads the same "access-token" preference that onPermissionsGranted and handleDeepLink check;
     * a null or empty value is treated as logged out.
     */
    private String readAccessToken() {
        return PrefsCache.getString("access-token");
    }

    private void runWhenReady(@NonNull final Function0<Unit> callback) {
        // If the LiveData already holds true the callback runs now; otherwise, whether null or
        // false, a LoginStateObserver tied to this activity's lifecycle runs it when a true value
        // arrives.
        if (mPresenter.getReadyLiveData().getValue() != null && Objects.equals(mPresenter.getReadyLiveData().getValue(), true)) {
            callback.invoke();
        } else {
            mPresenter.getReadyLiveData().observe(this, new LoginStateObserver(callback));
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    /**
     * Zero-argument Kotlin function object wrapping handleIntentAction so that it can be passed to
     * runWhenReady.
     */
    private final class IntentActionCallback extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            handleIntentAction();
            return Unit.INSTANCE;
        }

        IntentActionCallback() {
            super(0);
        }
    }

    private final class NavigateCallback extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            proceed();

            return Unit.INSTANCE;
        }

        public final void proceed() {
            String token = readAccessToken();

            // Home or the redirect is chosen only when isReady() is false and the token is
            // non-empty; for example, an empty token opens login whatever redirectPending holds.
            if (!mPresenter.isReady() && token != null && token.length() != 0) {
                // login mode
                if (redirectPending) {
                    handleIntentWhenReady();
                } else {
                    openHome(token);
                }
            } else {
                openLogin();
            }
            // Finishes right after choosing, whichever branch ran.
            finish();
        }

        NavigateCallback() {
            super(0);
        }
    }

    /**
     * One-argument function for the token result; the String is passed in but unused, and only
     * redirectPending decides between the Intent action and SplashFragment.
     */
    private final class TokenCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o1) {
            handleToken((String) o1);
            return Unit.INSTANCE;
        }

        public final void handleToken(String it) {
            if (redirectPending) {
                handleIntentWhenReady();
            } else {
                replaceFragment();
            }
        }

        TokenCallback() {
            super(1);
        }
    }

    private final class AppInfoCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o1) {
            handleAppInfo((AppInfoPO) o1);
            return Unit.INSTANCE;
        }

        public final void handleAppInfo(AppInfoPO infoPO) {
            // A missing or empty stored version, or one that differs from
            // AppUtils.getShortVersion(), adds NoviceBootFragment; for example, stored "1.2" with
            // current "1.3" adds it even when redirectPending is true.
            if (infoPO == null || infoPO.getVersionCode() == null || infoPO.getVersionCode().isEmpty()
                    || !Objects.equals(infoPO.getVersionCode(), AppUtils.getShortVersion())) {
                addFragment();
            } else if (redirectPending) {
                handleIntentWhenReady();
            } else if (Objects.equals(infoPO.getVersionCode(), AppUtils.getShortVersion())) {
                replaceFragment();
            }

        }

        AppInfoCallback() {
            super(1);
        }
    }

    /**
     * Exposes the action strings and request code through the single ACTIONS instance; the private
     * constructor prevents any further instances.
     */
    public static final class IntentActions {
        public final int getRequestCode() {
            return REQUEST_CODE;
        }

        public final String getCameraAction() {
            return CAMERA_ACTION;
        }

        public final String getShareAction() {
            return SHARE_ACTION;
        }

        public final String getViewAction() {
            return VIEW_ACTION;
        }

        private IntentActions() {
        }
    }


    /**
     * Request code that marks the share chooser's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1001;
    private static final String CAMERA_ACTION = "com.chuangji.bimdesktop.ACTION_CAMERA_SHORTCUT";
    private static final String SHARE_ACTION = "com.chuangji.bimdesktop.ACTION_SHARE_SHORTCUT";
    /**
     * Same string as Intent.ACTION_VIEW, so ordinary VIEW Intents carrying a Uri take the
     * deep-link path.
     */
    private static final String VIEW_ACTION = "android.intent.action.VIEW";

    public static final IntentActions ACTIONS = new IntentActions();
}
