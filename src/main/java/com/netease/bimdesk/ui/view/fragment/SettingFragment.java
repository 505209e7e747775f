/*
 * Builds the settings screen: logout with a confirmation dialog, a mobile-upload switch, a switch
 * for example projects, an about entry, and a debug-only tools menu. onCreateView binds the views,
 * wires the title bar, injects the presenter, attaches listeners and then asks the presenter to
 * load settings. onResume reloads pass info each time the screen returns. The presenter answers
 * through the SettingsView callbacks below, and user actions on the views go back to it.
 * setSwitchEnabled detaches the mobile switch's listener while it sets the value, so
 * presenter-driven updates are not sent back as user requests.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.di2.SettingComponent;
import com.netease.bimdesk.ui.di2.SettingFragmentComponent;
import com.netease.bimdesk.ui.presenter.SettingsPresenter;
import com.netease.bimdesk.ui.router.RouterUtil;
import com.netease.bimdesk.ui.view.activity.AboutActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.LoginActivity;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.contract.SettingsView;
import com.netease.bimdesk.ui.view.fragment.base.HomeBaseFragment;
import com.netease.bimdesk.ui.view.widget.dialog.DialogActionListener;
import com.netease.bimdesk.ui.view.widget.dialog.QuitPrjConfirmDialog;

public class SettingFragment extends HomeBaseFragment implements SettingsView {

    /**
     * Stays null until injectDependencies runs, so every listener and lifecycle call that uses it
     * relies on onCreateView having finished injection.
     */
    @Inject SettingsPresenter mPresenter;

    @BindView(R.id.bt_login_out) TextView mLogout;
    @BindView(R.id.bt_feedback) TextView mFeedback;
    @BindView(com.chuangji.bimdesktop.R.id.common_title_left_btn_with_arrow) TextView mLeftBtn;
    @BindView(com.chuangji.bimdesktop.R.id.common_center_title_tv) TextView mCenterTitle;
    @BindView(com.chuangji.bimdesktop.R.id.iv_slidemenu_tip) ImageView mSlideMenuTip;
    @BindView(R.id.tv_number) TextView mNumber;
    @BindView(R.id.rl_about) View mAbout;
    @BindView(R.id.switch_mobile_net) SwitchCompat mMobileSwitch;
    @BindView(R.id.switch_show_example_prj) SwitchCompat mShowEaxmplePrjSwitch;
    @BindView(R.id.rl_upload_4G) ViewGroup mSwitchContainer;

    /**
     * Kept as a field so setSwitchEnabled can detach it and then reattach the same instance after
     * a programmatic change.
     */
    private CompoundButton.OnCheckedChangeListener mMobileSwitchListener;

    public SettingFragment() {}

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before setupTitleBar and setupListeners, which dereference the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        setupTitleBar();
        // Injection has to finish before loadSettings below, because mPresenter is null until then.
        injectDependencies();
        setupListeners();

        // Listeners are already attached here, so any switch values the presenter pushes back
        // during loading pass through them.
        mPresenter.loadSettings();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display as well as every later resume, so the pass info is refreshed
        // after returning from other screens.
        mPresenter.loadPassInfo();
    }

    private void setupListeners() {
        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout happens only after the positive button; cancelling or pressing back
                // leaves the session untouched.
                new AlertDialog.Builder(getActivity())
                    .setCancelable(true).setMessage(R.string.exit_show_tip)
                    .setPositiveButton(R.string.exit_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.logout();
                        }
                    }).setNegativeButton(R.string.exit_cancel, null).show();
            }
        });

        // The tools button is shown and wired only when debug logging is on, so its menu exists in
        // debug builds only.
        if (DebugLog.isDebugEnabled()) {
            mFeedback.setVisibility(View.VISIBLE);
            mFeedback.setOnClickListener(v ->
                new AlertDialog.Builder(getContext())
                .setTitle("你要去哪里?(非开发版本,看到这个请报bug!!)")
                .setItems(new String[]{"创建项目限制", "复制时触发容量限制", "弹窗测试"},
                    (dialog, which) -> {
                        dialog.dismiss();
                        // which is the index into the three-item array above: 0 opens the upgrade
                        // page, 1 opens the forced upgrade page, and 2 shows the test dialog. Any
                        // other value does nothing.
                        switch (which) {
                            case 0:
                                RouterUtil.openUpgrade(getContext());
                                break;
                            case 1:
                                RouterUtil.openUpgradeForced(getContext());
                                break;
                            case 2:
                                showTestDialog();
                                break;
                        }
                    })
                .create().show()
            );

        }

        // A click on the row container only logs, and the switch inside keeps its own listener.
        mSwitchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.verboseWithTag(SettingFragment.class.getSimpleName(), "4g开关容器被点击");
            }
        });
        mMobileSwitchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires for user toggles and for any setChecked made while the listener is
                // attached, which is why setSwitchEnabled detaches it first.
                mPresenter.setUploadEnabled(isChecked);
            }
        };
        mMobileSwitch.setOnCheckedChangeListener(mMobileSwitchListener);
        // This listener is never detached, so showSwitchState calling setChecked with a changed
        // value also calls setProjectHidden on the presenter.
        mShowEaxmplePrjSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setProjectHidden(isChecked);
        });

        mAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.start(getContext());
            }
        });
    }

    private void setupTitleBar() {
        // The cast assumes the host is a HomeActivity; any other host throws ClassCastException
        // when the button is tapped.
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)getActivity()).toggleSlidingMenu();
            }
        });
        mCenterTitle.setText(R.string.setting_title);

    }

    private void injectDependencies() {
        SettingComponent.builder()
                .appComponent(getAppComponent())
                .module(new SettingFragmentComponent.SettingFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideInitialView() { }

    /**
     * Does nothing here; messages meant for the user go through showError, which uses the base
     * class toast.
     */
    @Override
    public void showToast(String text) { }

    @Override
    public void showError(String error) {
        super.showToast(error);
    }

    @Override
    public void showEmptyView() { }

    @Override
    public void showLoadingState() { }

    @Override
    public void hideLoadingState() { }

    @Override
    public SettingFragment getSettingFragment() {
        return this;
    }

    @Override
    public View getRedTipView() {
        return mSlideMenuTip;
    }

    /**
     * Nothing is written when the phone number is null, so the view keeps its layout text or the
     * previously shown number.
     */
    @Override
    public void showUserInfo(UserDTO userDTO) {
        String strPhone = userDTO.getUserTel();
        if (strPhone != null){
            mNumber.setText(strPhone);
        }
    }

    @Override
    public void showSwitchState(Boolean isHidden) {
        mShowEaxmplePrjSwitch.setChecked(isHidden);
    }

    @Override
    public void setSwitchEnabled(boolean enable) {
        // 避免将"set switch to false"视为一个警用请求
        mMobileSwitch.setOnCheckedChangeListener(null);
        mMobileSwitch.setChecked(enable);
        mMobileSwitch.setOnCheckedChangeListener(mMobileSwitchListener);
    }

    @Override
    public void showLogoutDialog() {
        // Despite the name, this only re-enables the mobile switch.
        mMobileSwitch.setEnabled(true);
    }

    @Override
    public void refreshSettings() {
        // Only disables the mobile switch so it cannot be toggled; it triggers no reload.
        mMobileSwitch.setEnabled(false);
    }

    @Override
    public void hideLogoutDialog() {
        // The fragment must be attached, because the activity is dereferenced. NEW_TASK together
        // with CLEAR_TASK clears the current task before login opens, and finish() also closes
        // this activity.
        Activity activity = getActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void showTestDialog() {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity can show dialog fragments here, so the test dialog is silently
        // skipped for any other host.
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        final BaseActivity baseActivity = (BaseActivity) activity;
        // Passes a factory rather than a dialog instance, with an empty tag; the activity decides
        // when to build and show it.
        baseActivity.showDialogFragment(()-> {
            return QuitPrjConfirmDialog.newInstance("hjfg", 3, new UserDTO(), new DialogActionListener() {
                @Override
                public void onConfirmed() {
                    showErrorView();
                }

                @Override
                public void onFailed(int extra1, String extra2) {
                    // On failure the initial view is restored, and then the failure message from
                    // extra2 is shown as a toast.
                    showInitialView();
                    showError(extra2);
                }

                @Override
                public void onCompleted() {

                }
            });
        }, "");
    }
}
