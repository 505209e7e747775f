/*
 * Settings contract: user info, a switch's Boolean state and enabled flag, a logout dialog, and
 * access to the SettingFragment and an Android Context.
 */
package com.netease.bimdesk.ui.view.contract;

import android.content.Context;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.view.fragment.SettingFragment;

public interface SettingsView extends BaseView {

    void showUserInfo(UserDTO user);

    /**
     * state is a boxed Boolean, so it may be null.
     */
    void showSwitchState(Boolean state);

    void setSwitchEnabled(boolean enabled);

    SettingFragment getSettingFragment();

    void refreshSettings();

    void showLogoutDialog();

    void hideLogoutDialog();

    Context getHostContext();
}
