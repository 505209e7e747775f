/*
 * Download screen contract: it shows resource info, a file name and a download path, starts the
 * download, and shows progress and errors from a DownloadResInfoPO. It can also switch the
 * download control on or off.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;

public interface DownloadTaskView extends BaseView {

    void showResourceInfo(ResourcesDTO resource);

    void showDownloadInfo(DownloadResInfoPO infoPO);

    void showFileName(String fileName);

    void showDownloadPath(String downloadPath);

    void startDownload();

    void showDownloadProgress(DownloadResInfoPO info);

    void showDownloadError(DownloadResInfoPO info);

    void setDownloadEnabled(boolean enabled);
}
