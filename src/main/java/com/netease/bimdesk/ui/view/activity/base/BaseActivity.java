/*
 * Base activity that wraps each subclass layout in a shared root with a custom toolbar title bar.
 * It adds title-bar setters, a delayed loading dialog, an optional loading overlay, keyboard
 * hiding on touch, runtime-permission hooks and app-wide event handling. onCreate inflates the
 * root and its content container. setContentView then places the subclass view inside that
 * container, builds the title bar and, if enabled, the loading overlay. The activity is registered
 * with the event bus only between onStart and onStop, so its subscriber methods react only while
 * it is started.
 */
package com.netease.bimdesk.ui.view.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.bimdesk.R;
import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.message.PlaceholderEvent;
import com.netease.bimdesk.message.ProgressEvent;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.errors.DialogHelper;
import com.netease.bimdesk.ui.errors.InputMethodHelper;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.FirstActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.ImproveMyInfoActivity;
import com.netease.bimdesk.ui.view.activity.LoginActivity;
import com.netease.bimdesk.ui.view.helper.UiHelper;
import com.netease.bimdesk.ui.view.widget.LoadingDialogs;
import com.yanzhenjie.permission.PermissionCallback;
import com.yanzhenjie.permission.SettingExecutor;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽象Activity界面，提共基本的标题栏显示及处理
 * 1.子类默认支持返回时finish本Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Looked up from the title view in initToolbarViews like rightBtn, but no setter here touches
     * it, so subclasses use it directly.
     */
    protected TextView rightBtn2;

    protected TextView rightBtn;

    private Toolbar toolbar; // 标题栏
    private TextView centerTitle; // 标题
    private TextView leftBtnWithArrow; // 左边按钮
    private TextView leftBtnNoArrow; // 左边按钮

    private View titleView; // 标题栏

    private LinearLayout rootLayout; // 此Activity的根布局
    private FrameLayout contentContainer; // 内容布局，存放setContentView()的View及Loading遮罩

    private SettingExecutor settingExecutor;

    /**
     * Shared by the delayed loading dialog and the uploading dialog, so only one of them is
     * tracked at a time; it stays null until a dialog is actually created.
     */
    private Dialog loadingDialog;

    protected InputMethodManager inputMethodManager;

    private View contentView;
    private View toolbarLine;

    /**
     * Created first in onCreate; showLoadingDialog schedules through it, and dismissLoadingDialog
     * in onDestroy uses it to cancel a pending show.
     */
    private LoadingHandler loadingHandler;

    /**
     * 是否使用Loading遮罩
     */
    private boolean loadingEnabled = false;

    /**
     * loading遮罩显示的view
     */
    private View loadingView;

    /**
     * 是否跳过setup逻辑
     */
    private boolean skipSetup = false;

    protected BaseActivity self = this;


    /**
     * Reaches the dependency component through the application object, which must be a
     * BimApplication or the cast throws ClassCastException.
     */
    protected AppComponent getAppComponent() {

        return ((BimApplication) getApplication()).getAppComponent();
    }

    /**
     * Default listener for both left title buttons, set in initToolbarViews; it goes through
     * onBackPressed so the notification-flag handling there also applies.
     */
    protected OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Cleared by disableTouchKeyboardHide and read on each ACTION_DOWN in dispatchTouchEvent.
     */
    private boolean hideKeyboardOnTouch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingHandler = new LoadingHandler(this);

        // The root and container must exist before any setContentView call, because
        // setContentView(View) adds into contentContainer; subclasses therefore call
        // super.onCreate first.
        if (!skipSetup) {
            initStatusBar();
            rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_tool_bar_base_layout, null);
            contentContainer = (FrameLayout) rootLayout.findViewById(R.id.content_container);
            inputMethodManager = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);

            // Calls the framework version directly, since the override here would try to add the
            // root into its own container.
            super.setContentView(rootLayout);
        }
    }

    /**
     * Protected so subclasses can replace the translucent status bar setup; it runs before the
     * root layout is inflated.
     */
    protected void initStatusBar() {
        UiHelper.setTranslucentStatusBar(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent, so the layout's own root params are dropped; the View overload
        // then gives it MATCH_PARENT in both directions.
        View view = View.inflate(this, layoutResID, null);
        setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on start and removed on stop, so the subscriber methods below fire only while
        // this activity is started.
        EventBusUtil.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodHelper.clearInputMethodReferences(this);
        // Removes any pending delayed show as well, so the handler cannot open a dialog after this
        // point.
        dismissLoadingDialog();
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        // Index 0 puts the subclass view first in the container; the loading view, added later at
        // index 0, pushes it to index 1.
        contentContainer.addView(contentView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The toolbar belongs to the shared root set in onCreate, so it is found only after that
        // root is in place.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarLine = findViewById(com.chuangji.bimdesktop.R.id.toolbar_line);

        // Every setContentView call inflates a fresh title view and reassigns the button and title
        // fields, so text set on the old views is lost.
        initToolbarViews();
        // 应用自定义的标题栏
        setCustomTitleBar(titleView);

        // setLoadingEnabled(true) must come before setContentView; otherwise loadingView stays
        // null and showLoadingView and hideLoadingView do nothing.
        if (loadingEnabled) {
            loadingView = View.inflate(this, R.layout.init_loading, null);
            contentContainer.addView(loadingView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setCenterTitle(CharSequence msg) {
        if (centerTitle != null) {
            centerTitle.setText(msg);
        }
    }

    public void setToolbarVisible(boolean visibility) {
        // Returns silently when called before setContentView, while toolbar is still null.
        if (toolbar == null) {
            return;
        }

        if (visibility) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarLine.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
            toolbarLine.setVisibility(View.GONE);
        }
    }

    public void setToolbarLineVisible(boolean visibility) {
        if (toolbar == null) {
            return;
        }

        if (visibility) {
            toolbarLine.setVisibility(View.VISIBLE);
        } else {
            toolbarLine.setVisibility(View.GONE);
        }
    }

    public void setLoadingEnabled(boolean isEnabled) {
        loadingEnabled = isEnabled;
    }

    public void setRightBtnVisible(boolean visibility) {
        if (rightBtn != null) {
            if (visibility) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
        }
    }

    public void setRightBtnEnabled(boolean enabled) {
        if (rightBtn != null) {
            rightBtn.setEnabled(enabled);
        }
    }

    public void setCenterTitleVisible(boolean visibility) {
        if (centerTitle != null) {
            if (visibility) {
                centerTitle.setVisibility(View.VISIBLE);
            } else {
                centerTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置导航的左按钮点击事件，对两种左边都设置
     *
     * @param listener
     */
    public void setLeftBtnClickListener(OnClickListener listener) {
        if (leftBtnWithArrow != null) {
            leftBtnWithArrow.setOnClickListener(listener);
        }
        if (leftBtnNoArrow != null) {
            leftBtnNoArrow.setOnClickListener(listener);
        }
    }

    public void setRightBtnClickListener(OnClickListener listener) {
        if (rightBtn != null) {
            rightBtn.setOnClickListener(listener);
        }
    }

    /**
     * Shows the arrow button with the text and hides the plain one with INVISIBLE, so it keeps its
     * space; setLeftBtnNoArrowText does the reverse.
     */
    public void setLeftBtnText(String text) {
        if (leftBtnWithArrow != null) {
            leftBtnWithArrow.setText(text);
            leftBtnWithArrow.setVisibility(View.VISIBLE);
        }
        if (leftBtnNoArrow != null) {
            leftBtnNoArrow.setVisibility(View.INVISIBLE);
        }
    }

    public void setLeftBtnNoArrowText(String text) {
        if (leftBtnWithArrow != null) {
            leftBtnWithArrow.setVisibility(View.INVISIBLE);
        }
        if (leftBtnNoArrow != null) {
            leftBtnNoArrow.setText(text);
            leftBtnNoArrow.setVisibility(View.VISIBLE);
        }
    }

    public void setRightBtnText(String text) {
        if (rightBtn != null) {
            rightBtn.setText(text);
        }
    }

    /**
     * colorStr goes to Color.parseColor, which throws IllegalArgumentException for a string it
     * cannot parse; "#FF8800" works.
     */
    public void setRightBtnTextAndColor(String text, String colorStr) {
        if (rightBtn != null) {
            rightBtn.setText(text);
            rightBtn.setTextColor(Color.parseColor(colorStr));
        }
    }

    public void showToast(final CharSequence text) {
        ToastHelper.showShortToast(text);
    }

    public void showErrorView() {
        showLoadingDialog();
    }

    public void showInitialView() {
        dismissLoadingDialog();
    }


    /**
     * 初始化 Toolbar
     */
    private void initToolbarViews() {
        // Inflated with no parent; setCustomTitleBar later attaches it to the toolbar with
        // MATCH_PARENT params.
        titleView = getLayoutInflater().inflate(R.layout.view_toolbar_title, null);
        leftBtnWithArrow = (TextView) titleView.findViewById(com.chuangji.bimdesktop.R.id.common_title_left_btn_with_arrow);
        leftBtnNoArrow = (TextView) titleView.findViewById(R.id.common_title_left_btn_no_arrow);
        rightBtn = (TextView) titleView.findViewById(R.id.common_title_right_btn);
        rightBtn2 = (TextView) titleView.findViewById(R.id.common_title_right_btn2);
        centerTitle = (TextView) titleView.findViewById(com.chuangji.bimdesktop.R.id.common_center_title_tv);

        // Both left buttons start with back behaviour; setLeftBtnClickListener can replace it on
        // both.
        leftBtnWithArrow.setOnClickListener(backClickListener);
        leftBtnNoArrow.setOnClickListener(backClickListener);

    }

    /**
     * 设置自定义标题栏
     */
    public void setCustomTitleBar(View titleBar) {
        // Removing all children first keeps a single title bar in the toolbar; this needs toolbar,
        // so it works only after setContentView.
        toolbar.removeAllViews();
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.addView(titleBar, layoutParams);
    }

    /**
     * Swaps overlay and subclass view with GONE, so only one takes space; it does nothing unless
     * the overlay was created.
     */
    public void showLoadingView() {
        if (loadingEnabled && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    public void hideLoadingView() {
        if (loadingEnabled && loadingView != null) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示进度条对话框
     */
    public void showLoadingDialog() {
        // Only the handler message is queued here; loadingDialog stays null until it fires, so
        // repeated calls within 32ms just restart the delay.
        if (loadingDialog == null) {
            loadingHandler.scheduleShow();
        }
    }

    private void showLoadingDialogNow() {
        // The delay lets the activity start finishing in between, so the dialog is skipped in that
        // case.
        if (!isFinishing() && !isDestroyed()) {
            loadingDialog = LoadingDialogs.show(self);
        }
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissLoadingDialog() {
        // Also removes a pending show: showLoadingDialog at 0ms then dismissLoadingDialog at 20ms
        // leaves no dialog, because the 32ms message is removed before it fires.
        LoadingDialogs.dismiss(loadingDialog);
        loadingHandler.cancelShow();
        loadingDialog = null;
    }

    public void showUploadingDialog() {
        // Shown at once with no delay; if a loading dialog already holds the shared field, this
        // call does nothing.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.showUploading(this);
        }
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissUploadingDialog() {
        LoadingDialogs.dismiss(loadingDialog);
        loadingDialog = null;
    }



    /**
     * Runs on the main thread: LoginActivity gets a toast, FirstActivity gets nothing, and every
     * other started activity shows the no-enterprise dialog.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showHasNoEnterpriseDialog(CloudApiEventFactory.EmptyEvent event) {
        if (this instanceof LoginActivity) {
            //在登录的时候没有企业，则应该抛出提示语句即可
            ToastHelper.showShortToast(getResources().getString(R.string.user_has_no_enterprise));
        } else if (!(this instanceof FirstActivity)) {
            //首页中智能回到 登录页面，然后显示跳转到登录页面，所以不进行显示任何提示语句了
            DialogHelper.showNoEnterpriseDialog(this);
        }
    }

    /**
     * Each started activity other than LoginActivity and FirstActivity opens the login page and
     * finishes itself.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showReLoginPage(ProgressEvent event) {
        if (this instanceof LoginActivity || this instanceof FirstActivity) {
            return;
        }
        startActivity(new Intent(BaseActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Any other started activity opens the profile-completion page; the current activity is not
     * finished.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showFillPersonInfoPage(CloudApiEventFactory.DefaultEvent event) {
        // 未完善资料
        if (this instanceof ImproveMyInfoActivity || this instanceof LoginActivity ||
                this instanceof FirstActivity) {
            return;
        }
        ImproveMyInfoActivity.start(this);
    }

    /**
     * Only activities registered at that moment, those between onStart and onStop, receive this
     * and finish.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleExitAppEvent(PlaceholderEvent event) {
        DebugLog.warn("BaseActivity直接退出");
        finish();
    }

    protected void disableTouchKeyboardHide() {
        hideKeyboardOnTouch = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN, before dispatch, and always passes the event on to super so
        // views still get the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (hideKeyboardOnTouch) {
                View v = getCurrentFocus();
                if (v != null && (v instanceof EditText)
                        && getCurrentFocus().getWindowToken() != null) {
                    /**
                     * 点击空白的地方会取消键盘的显示。这里判断当前获取焦点的控件是否是EditText，
                     * 否则上传文件的时候点击选择按钮的时候键盘也会消失。
                     */
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken()
                            , InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes whose decimal form starts with "10" go to the permission library:
        // 10099 and 1001 pass, 200 and 110 do not.
        if (String.valueOf(requestCode).startsWith("10")) {
            com.yanzhenjie.permission.PermissionRequests.dispatchResult(requestCode, permissions, grantResults, permissionCallback);
        }

    }

    /**
     * Forwards granted lists to onPermissionsGranted, and on denial picks between the settings
     * dialog and onPermissionsDenied.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted(int requestCode, List<String> grantPermissions) {
            onPermissionsGranted(grantPermissions);
        }

        @Override
        public void onDenied(int requestCode, List<String> deniedPermissions) {
            if (com.yanzhenjie.permission.PermissionRequests.anyDenied(BaseActivity.this, deniedPermissions)) {
                // Created once with request code 10099 and reused for later denials.
                if (settingExecutor == null) {
                    settingExecutor = com.yanzhenjie.permission.PermissionRequests.settingExecutor(BaseActivity.this, 10099);
                }

                // Not cancelable, so the user must pick a button; both buttons go to
                // settingDialogListener.
                new AlertDialog.Builder(BaseActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, settingDialogListener)
                        .setNegativeButton(R.string.permission_cancel, settingDialogListener)
                        .show();
            } else {
                onPermissionsDenied(deniedPermissions);
            }
        }
    };

    /**
     * Relies on settingExecutor, which onDenied creates before showing the dialog; negative
     * cancels the executor and then calls onSettingsReturned.
     */
    private DialogInterface.OnClickListener settingDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE: {
                    settingExecutor.execute();
                    break;
                }
                case DialogInterface.BUTTON_NEGATIVE: {
                    // The user refused to set, it may have no permission.
                    settingExecutor.cancel();
                    onSettingsReturned();
                    break;
                }
            }
        }
    };

    /**
     * These three hooks are empty here; subclasses override the ones they need.
     */
    protected void onPermissionsGranted(List<String> grantPermissions) {
    }

    protected void onPermissionsDenied(List<String> deniedPermissions) {
    }

    protected void onSettingsReturned() {
    }


    /**
     * Default back handling runs first; if the starting intent has notification_flag set to true,
     * the home activity is then started through its notification intent.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("notification_flag", false)) {
            startActivity(HomeActivity.createNotificationIntent(this));
        }
    }


    /**
     * Time of the last hint in exitOnDoubleBack; starting at 0 makes the first press always show
     * the hint.
     */
    private long lastBackPressTime = 0L;

    /**
     * Toggles a dialog by tag: an attached fragment with that tag is dismissed, allowing state
     * loss; otherwise the factory builds a new one and shows it under that tag.
     */
    public void showDialogFragment(DialogFactory factory, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        } else {
            fragment = factory.createDialogFragment();
            fragment.show(fragmentManager, tag);
        }
    }


    /**
     * Called by showDialogFragment only when no fragment exists under the tag.
     */
    public interface DialogFactory {
        DialogFragment createDialogFragment();
    }

    /**
     * A press more than 2000ms after the recorded one shows the hint and records the time; a press
     * within 2000ms exits. Example: presses at t and t+1500 exit; presses at t and t+2500 show the
     * hint twice.
     */
    protected void exitOnDoubleBack() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000L) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            finish();
            // System.exit ends the whole process, not only this activity.
            System.exit(0);
        }
    }

    /**
     * Static with a weak reference, so queued messages do not keep a closed activity reachable; a
     * message handled after the activity is collected is dropped.
     */
    private static class LoadingHandler extends Handler {

        private final WeakReference<BaseActivity> activityRef;

        public LoadingHandler(BaseActivity activity) {
            activityRef = new WeakReference<BaseActivity>(activity);
        }

        // 延迟 32ms 后显示进度条对话框
        private void scheduleShow() {
            // Removing first keeps at most one pending show and restarts the delay.
            removeMessages(1484082281);
            sendEmptyMessageDelayed(1484082281, 32L);
        }

        private void cancelShow() {
            removeMessages(1484082281);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() == null) {
                return;
            }

            switch (msg.what) {
                case 1484082281:
                    activityRef.get().showLoadingDialogNow();
                    break;

            }
        }

    }

    /**
     * Both accessors return the activity itself.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getHostContext() {
        return this;
    }

}
