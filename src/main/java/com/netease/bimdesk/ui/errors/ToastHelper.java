/*
 * Shows toasts with the application context from any thread. Work from a background thread is
 * posted to the main looper.
 */
package com.netease.bimdesk.ui.errors;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.netease.bimdesk.ui.BimApplication;

public class ToastHelper {

    public static void showShortToast(CharSequence text) {
        // The application context keeps the toast independent of any one activity's lifetime.
        onMain(() -> Toast.makeText(BimApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showShortToast(@StringRes int resId) {
        onMain(() -> Toast.makeText(BimApplication.getInstance(), resId, Toast.LENGTH_SHORT).show());
    }

    public static void showLongToast(CharSequence text) {
        onMain(() -> Toast.makeText(BimApplication.getInstance(), text, Toast.LENGTH_LONG).show());
    }

    /** Download threads call these too; a toast can only be shown from the main thread. */
    private static void onMain(Runnable show) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // When posted, the toast appears only after the calling code returns and the main
            // thread reaches it.
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
