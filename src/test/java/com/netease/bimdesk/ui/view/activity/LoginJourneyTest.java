package com.netease.bimdesk.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.R;
import com.netease.loginapi.server.URSLocalServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS login, typed into the app's own login screen, against the local servers. */
@RunWith(RobolectricTestRunner.class)
public class LoginJourneyTest {
    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    private static Activity typeLogin(String phone, boolean askCode, String code) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LocalServers.idle();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(phone);
        if (askCode) {
            login.findViewById(R.id.tv_get_verify_code).performClick();
            LocalServers.idle();
        }
        ((EditText) login.findViewById(R.id.edt_verify_code))
                .setText(code != null ? code : URSLocalServer.sentCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        LocalServers.idle();
        return login;
    }

    @Test
    public void smsLoginTakesANewUserThroughHisInfoToHome() throws Exception {
        Activity login = typeLogin("13800000001", true, null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ImproveMyInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeKeepsTheUserOnTheLoginScreen() throws Exception {
        Activity login = typeLogin("13800000002", true, "000000x");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
