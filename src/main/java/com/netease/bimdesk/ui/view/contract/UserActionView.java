/*
 * Standalone user action contract: it shows a UserDTO, a UserActionPO and text, hides the
 * keyboard, and exposes its Activity.
 */
package com.netease.bimdesk.ui.view.contract;

import android.app.Activity;

import com.netease.bimdesk.data.entity.UserActionPO;
import com.netease.bimdesk.data.entity.UserDTO;

public interface UserActionView {

    void showUser(UserDTO user);

    void showUserAction(UserActionPO po);

    void showText(CharSequence contact);

    void hideKeyboard();

    Activity getActivity();
}
