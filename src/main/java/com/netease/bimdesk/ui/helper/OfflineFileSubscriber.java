package com.netease.bimdesk.ui.helper;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

import d.c.a.b_2;

/**
 * Turns the result into calls on the two callbacks passed in by fetchOfflineFile.
 */
public final class OfflineFileSubscriber extends ErrorSubscriber<DownloadResInfoPO> {

    final b_2<? super DownloadResInfoPO, Integer> successCallback;
    final b_2<? super String, Integer> errorCallback;

    OfflineFileSubscriber(b_2<? super DownloadResInfoPO, Integer> success,
                          b_2<? super String, Integer> error) {
        this.successCallback = success;
        this.errorCallback = error;
    }

    @Override
    public void a(DownloadResInfoPO file) {
        super.a(file);
        // 未下载完成时回调 null
        if (file == null || file.isDownloadFinished()) {
            successCallback.a(file);
        } else {
            successCallback.a(null);
        }
    }

    @Override
    public void logDebug(String info) {
        super.logDebug(info);
        // Every logDebug message is also sent to the error callback.
        errorCallback.a(info);
    }

}
