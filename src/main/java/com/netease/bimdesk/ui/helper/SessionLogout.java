/*
 * Signs the user out of the NIM client's AuthService first and then out of Unicorn.
 */
package com.netease.bimdesk.ui.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qiyukf.unicorn.api.Unicorn;

public final class SessionLogout {

    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        Unicorn.logout();
    }

}
