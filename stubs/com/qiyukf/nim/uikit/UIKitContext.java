// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nim.uikit.UIKitContext): the application context the SDK was set up with.
package com.qiyukf.nim.uikit;

import android.content.Context;

public class UIKitContext {
    private static Context context;

    public static void init(Context context) {
        UIKitContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
