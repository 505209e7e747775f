package com.netease.bimdesk.ui.view.widget.dialog;

/**
 * 弹框操作监听接口.
 */
public interface DialogActionListener {

    /**
     * 点击确认操作时.
     */
    void onConfirmed();

    /**
     * 操作失败时.
     */
    void onFailed(int code, String error);

    /**
     * 操作完成时(成功).
     */
    void onCompleted();
}
