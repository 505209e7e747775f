/*
 * Single-call contract to show a confirm dialog with an inviter's avatar, name and real name.
 */
package com.netease.bimdesk.ui.view.contract;

public interface ConfirmDialogView {

    void showConfirmDialog(String inviterAvatar, String inviterName, String inviterRealname);
}
