/*
 * Adapts a download-record lookup for ResourceOpener.fetchOfflineFile: onNext passes the record to
 * the success callback only when its download has finished, and logDebug forwards error text to
 * the error callback. Both callbacks return an Integer, and nothing here reads it.
 */
package com.netease.bimdesk.ui.helper;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

import kotlin.jvm.functions.Function1;

public final class OfflineFileSubscriber extends ErrorSubscriber<DownloadResInfoPO> {

    final Function1<? super DownloadResInfoPO, Integer> successCallback;
    final Function1<? super String, Integer> errorCallback;

    OfflineFileSubscriber(Function1<? super DownloadResInfoPO, Integer> success,
                          Function1<? super String, Integer> error) {
        this.successCallback = success;
        this.errorCallback = error;
    }

    @Override
    public void onNext(DownloadResInfoPO file) {
        super.onNext(file);
        // 未下载完成时回调 null
        if (file == null || file.isDownloadFinished()) {
            // A null record is passed through unchanged, so the success callback receives null
            // both when no record exists and when the record is still downloading.
            successCallback.invoke(file);
        } else {
            successCallback.invoke(null);
        }
    }

    @Override
    public void logDebug(String info) {
        super.logDebug(info);
        errorCallback.invoke(info);
    }

}
