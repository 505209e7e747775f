/*
 * Builds AlertDialogs whose button listeners are attached once the dialog is shown. The most
 * recently created dialog is kept in a static field, so dismissDialog can close it. The info
 * dialogs build on createDialog with a single button that closes its own dialog.
 */
package com.netease.bimdesk.ui.errors;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.netease.bimdesk.R;

/**
 * Button listeners get the button view and do not close the dialog themselves; dismissDialog
 * closes the dialog created last.
 */
public class DialogHelper {

    /**
     * Only the last created dialog is kept. Creating another one replaces it, so earlier dialogs
     * can no longer be reached through dismissDialog.
     */
    private static AlertDialog lastDialog;

    public static AlertDialog createDialog(Context context, String title, String message,
                                           String positiveText, final View.OnClickListener positiveListener,
                                           String negativeText, final View.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        final AlertDialog dialog = builder.create();
        // Button views exist only after the dialog is shown. Replacing their click listener here
        // bypasses AlertDialog's own handler, which is why a click does not close the dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
                bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
            }
        });
        // This also applies to dialogs made by showInfo.
        lastDialog = dialog;
        return dialog;
    }

    private static void bind(View button, View.OnClickListener listener) {
        // A button that was never added is null here. A null listener leaves the dialog's default
        // handling in place, which closes the dialog on click.
        if (button != null && listener != null) {
            button.setOnClickListener(listener);
        }
    }

    public static void dismissDialog() {
        if (lastDialog != null && lastDialog.isShowing()) {
            lastDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing.
        lastDialog = null;
    }

    public static void showApplyDialog(Activity activity, String message) {
        showInfo(activity, message);
    }

    public static void showNoEnterpriseDialog(Activity activity) {
        showInfo(activity, activity.getString(R.string.user_has_no_enterprise));
    }

    private static void showInfo(Activity activity, String message) {
        // A finishing activity is skipped, since a dialog cannot be shown over it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A one-element array lets the anonymous listener reach the dialog that is assigned only
        // after the listener is built.
        final AlertDialog[] info = new AlertDialog[1];
        info[0] = createDialog(activity, null, message, activity.getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info[0].dismiss();
            }
        }, null, null);
        info[0].show();
    }
}
