package com.netease.bimdesk.ui.errors;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.netease.bimdesk.ui.BimApplication;

public class ToastHelper {

    public static void showShortToast(CharSequence text) {
        Toast.makeText(BimApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(@StringRes int resId) {
        Toast.makeText(BimApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(CharSequence text) {
        Toast.makeText(BimApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
