/*
 * Base for download threads: it keeps the repository and resource record given at construction,
 * and leaves the call field and the work and cancel steps for subclasses to supply.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;

import okhttp3.ResponseBody;

public abstract class DownloadThread extends Thread {

    protected BimRepository fileRepository;

    public DownloadResInfoPO getResInfo() {
        return resInfo;
    }

    protected DownloadResInfoPO resInfo;

    protected retrofit2.Call<ResponseBody> call;


    protected abstract void doWork();

    protected abstract void onCancel();

    public DownloadThread(BimRepository fileRepository, DownloadResInfoPO resInfo) {
        this.fileRepository = fileRepository;
        this.resInfo = resInfo;
    }
}
