package com.netease.bimdesk.ui.errors;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

public class CustomerServiceHelper {

    public static YSFOptions createOptions() {
        return new YSFOptions();
    }

    /**
     * Opens the customer-service chat; sourceUrl and sourceTitle tell the agent where it started.
     */
    public static void openServiceChat(Context context, String sourceUrl, String sourceTitle, String custom) {
        Unicorn.openServiceActivity(context, sourceTitle, new ConsultSource(sourceUrl, sourceTitle, custom));
    }
}
