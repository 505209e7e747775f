/*
 * Keeps the BimApplication passed to its constructor in a private final field and has no other
 * behavior.
 */
package com.netease.bimdesk.ui.base;

import com.netease.bimdesk.ui.BimApplication;

public final class ApplicationHolder {
    private final BimApplication application;

    public ApplicationHolder(BimApplication application) {
        this.application = application;
    }
}
