// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn): no chat service is reachable, so there is no session, no chat screen and nothing unread.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nim.uikit.UIKitContext;

public class Unicorn {

    /** Keeps the application context for the SDK's helpers; true once set up. */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
        UIKitContext.init(context);
        return true;
    }

    public static void logout() {
    }

    /** Unread service messages: none arrive without the chat service. */
    public static int getUnreadCount() {
        return 0;
    }

    /** The chat screen is the service's own UI, absent here: nothing opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
