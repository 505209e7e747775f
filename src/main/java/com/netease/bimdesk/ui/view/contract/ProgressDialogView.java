/*
 * Dialog contract: show a message, dismiss the dialog, and retry.
 */
package com.netease.bimdesk.ui.view.contract;

public interface ProgressDialogView {

    void showMessage(String message);

    void dismissDialog();

    void onRetry();
}
