/*
 * Holds fixed intent extra key strings and one request code, each exposed through a static getter
 * that returns the same compile-time constant on every call, so callers on both sides of an
 * activity result read identical values.
 */
package com.netease.bimdesk.ui.view.activity;

/**
 * 公共的extra key及请求码
 */
public final class ActivityExtraKeys {
    private static final String titleKey = "title";
    public static final String getTitleKey() {
        return titleKey;
    }

    public static final String getOldContentKey() {
        return oldContentKey;
    }
    private static final String oldContentKey = "oldContent";

    public static final String getContentKey() {
        return contentKey;
    }
    private static final String contentKey = "content";

    public static final int getRequestCode() {
        return requestCode;
    }
    private static final int requestCode = 5678;
}
