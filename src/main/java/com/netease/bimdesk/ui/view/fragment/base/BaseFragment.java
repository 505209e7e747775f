/*
 * Common base for the app's fragments, with several shared parts. It ties EventBus registration to
 * onStart/onStop and can add an optional full-size loading overlay. It routes runtime permission
 * results into grant and deny hooks, and shows a settings dialog when PermissionRequests.anyDenied
 * reports true for the denied list. It also raises onVisibleAndResumed from onResume,
 * setUserVisibleHint and onHiddenChanged, so subclasses can see it more than once for one
 * appearance.
 */
package com.netease.bimdesk.ui.view.fragment.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.netease.bimdesk.R;
import com.netease.bimdesk.message.ProgressEvent;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.yanzhenjie.permission.PermissionRequests;
import com.yanzhenjie.permission.PermissionCallback;
import com.yanzhenjie.permission.SettingExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    /**
     * Set by subclasses when they bind views, and released in onDestroyView.
     */
    protected Unbinder unbinder;
    private boolean loadingAttached;
    private View loadingView;
    /**
     * Created lazily on the first showPermissionDeniedDialog call, then reused by the dialog
     * buttons.
     */
    private SettingExecutor permissionRequest; // 权限申请工具

    /**
     * Needs the fragment to be attached; before that, getActivity() is null and this throws.
     */
    protected AppComponent getAppComponent() {
        return ((BimApplication) getActivity().getApplication()).getAppComponent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired with onStart and onStop, so main-thread events such
        // as showReLoginPage arrive only while the fragment is started.
        EventBusUtil.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtil.unregister(this);
    }

    public void initLoadingView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is inflated with no parent, so its size comes from the MATCH_PARENT params
        // passed to addView. It starts hidden, and showLoading and hideLoading do nothing until
        // one of the two init methods has run.
        loadingView = inflater.inflate(R.layout.init_loading, null);
        viewGroup.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(View.GONE);
        loadingAttached = true;
    }

    public void initLoadingViewWithBackground(LayoutInflater inflater, ViewGroup viewGroup) {
        loadingView = inflater.inflate(R.layout.init_loading, null);
        // Same as initLoadingView, but gives the overlay a white background so it hides the
        // content under it.
        loadingView.setBackgroundColor(getResources().getColor(R.color.white));
        viewGroup.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(View.GONE);
        loadingAttached = true;
    }

    public void showLoading() {
        if (loadingAttached && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingAttached && loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        // Shows the host BaseActivity's loading dialog. Any other host gets no effect.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }

    public void showInitialView() {
        // Dismisses the host BaseActivity's loading dialog; other hosts are ignored.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    public Context getHostContext() {
        return getActivity();
    }

    public void showToast(CharSequence message) {
        ToastHelper.showShortToast(message);
    }

    // 监听权限请求返回值的回调
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted(int requestCode, List<String> grantPermissions) {
            // 授予权限
            onPermissionGranted(grantPermissions);
        }

        @Override
        public void onDenied(int requestCode, List<String> deniedPermissions) {
            // 判断是否有权限永久拒绝
            if (PermissionRequests.anyDenied(BaseFragment.this, deniedPermissions)) {
                showPermissionDeniedDialog();
            } else {
                // 权限拒绝
                onPermissionDenied(deniedPermissions);
            }
        }
    };

    /**
     * 授予权限
     */
    protected void onPermissionGranted(List<String> grantPermissions) {

    }

    /**
     * 权限拒绝
     */
    protected void onPermissionDenied(List<String> deniedPermissions) {

    }

    /**
     * 监听提示权限请求对话框的按钮事件的侦听器
     */
    private DialogInterface.OnClickListener permissionDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is shown only after permissionRequest has been created, so it is non-null
            // here. The positive button runs the settings executor and the negative button cancels
            // it.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    permissionRequest.execute();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    permissionRequest.cancel();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionRequests, which calls permissionCallback's
        // onGranted or onDenied.
        PermissionRequests.dispatchResult(requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * 权限被永久拒绝后，提示用户前往设置
     */
    public void showPermissionDeniedDialog() {
        if (permissionRequest == null) {
            permissionRequest = PermissionRequests.settingExecutor(this, 10099);
        }
        // The dialog cannot be cancelled, so the user must press one of the two buttons, and the
        // listener always runs.
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.permission_title_permission_failed)
                .setMessage(R.string.permission_message_permission_failed)
                .setPositiveButton(R.string.permission_setting, permissionDialogListener)
                .setNegativeButton(R.string.permission_cancel, permissionDialogListener)
                .show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //对用户可见
        if (isVisibleToUser && isVisible()) {
            onVisible();
        }
        super.setUserVisibleHint(isVisibleToUser);
        // If the fragment is already resumed when it becomes the user-visible page, the
        // visible-and-resumed hook runs here, not in onResume.
        if (isResumed() && isVisibleToUser) {
            onVisibleAndResumed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parentFragment = getParentFragment();
        // A child fragment counts as visible only when both it and its parent are not hidden and
        // have a true user-visible hint.
        if (parentFragment != null) {
            if (isFragmentVisible(parentFragment) && isFragmentVisible(BaseFragment.this)) {
                onVisibleAndResumed();
            }
        } else if (isFragmentVisible(BaseFragment.this)) {
            onVisibleAndResumed();
        }
    }

    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /**
     * 显示
     */
    public void onVisible() {
    }

    protected void onVisibleAndResumed() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming unhidden fires the hook without checking isResumed.
        if (!hidden) {
            onVisibleAndResumed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReLoginPage(ProgressEvent progressEvent) {

    }
}
