/*
 * Interface through which an upload worker reads a task's upload status, reports errors, uploads
 * and completion, hands over the latch it waits on, and asks for the next pass.
 */
package com.netease.bimdesk.ui.backend;

import android.content.Context;

import com.netease.bimdesk.util.NosUploader;

import java.util.concurrent.CountDownLatch;

public interface UploadTaskCallback extends NosUploader.UploadListener {
    Context getContext();
    int getUploadStatus(String id);
    void markUploaded(String id);
    void notifyFinished();
    void updateError(String id, int errorCode);
    void registerLatch(CountDownLatch latch);
    void runNext();
    void onNoTaskFound();
}
