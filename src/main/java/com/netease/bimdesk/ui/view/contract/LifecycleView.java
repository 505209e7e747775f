/*
 * Single no-argument callback, extended by ResourceDownloadView.
 */
package com.netease.bimdesk.ui.view.contract;

public interface LifecycleView {

    void onReady();
}
