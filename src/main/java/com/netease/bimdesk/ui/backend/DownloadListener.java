/*
 * Callback that receives a download request's header details on success, or an error.
 */
package com.netease.bimdesk.ui.backend;

public interface DownloadListener {

    void onSuccess(boolean isRangeSupported, boolean isFullContent, String lastModified, Long contentLength);

    void onError();
}
