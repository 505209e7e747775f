/*
 * Static helpers that build a dialog from a horizontal row of a spinner and a message, show it at
 * once and return it. The caller later passes the returned dialog to dismiss. The three public
 * show methods differ only in their message text.
 */
package com.netease.bimdesk.ui.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a non-cancelable progress dialog with a short message, and dismisses it.
 */
public final class LoadingDialogs {

    /**
     * Private constructor, since the class holds only static methods.
     */
    private LoadingDialogs() {
    }

    public static AlertDialog show(Context context) {
        return show(context, "加载中...");
    }

    public static AlertDialog showRequesting(Context context) {
        return show(context, "请求中...");
    }

    public static AlertDialog showUploading(Context context) {
        return show(context, "上传中...");
    }

    private static AlertDialog show(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp converted to pixels; at density 2.0 this is 32 px. It serves as the outer padding
        // and as the gap before the text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        // Not cancelable, so back presses and outside taps leave it open; only dismiss closes it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    public static void dismiss(Dialog dialog) {
        // Accepts null and already closed dialogs, so callers can call it unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
