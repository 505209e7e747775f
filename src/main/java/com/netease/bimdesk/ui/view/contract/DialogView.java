/*
 * Single-call contract for a view that can hide its dialog.
 */
package com.netease.bimdesk.ui.view.contract;

public interface DialogView {

    /**
     * 隐藏弹窗
     */
    void hideDialog();
}
