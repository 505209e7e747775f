/*
 * Standalone contract for showing a message, refreshing, and a retry callback.
 */
package com.netease.bimdesk.ui.view.contract;

public interface HintView {

    /**
     * 提示信息
     */
    void showMessage(String msg);

    /**
     * 刷新
     */
    void refreshView();

    void onRetry();

}
