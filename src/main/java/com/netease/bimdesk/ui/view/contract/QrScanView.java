/*
 * Scan screen contract that hands out its concrete QrScanActivity.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.ui.view.activity.QrScanActivity;

public interface QrScanView extends BaseView {

    /**
     * 获取扫码页面的Activity
     */
    QrScanActivity getQrScanActivity();
}
