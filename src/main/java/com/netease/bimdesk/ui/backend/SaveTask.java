/*
 * A Runnable that builds an upload item from one photo, stores it through the repository, and then
 * tells the uploader it has finished. A failure while storing is logged and does not stop that
 * notification.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.PhotoFilePO;
import com.netease.bimdesk.data.entity.UploadWrapperPO;
import com.netease.bimdesk.domain.repository.BimRepository;

class SaveTask implements Runnable {

    private static final String TAG = "Upload/Save";
    /**
     * Set by createUploadItem, which run calls before saveItem reads it.
     */
    private UploadWrapperPO uploadWrapper;
    private final UploadTaskCallback uploader;

    final BimRepository dataManager;

    final PhotoFilePO photo;

    public SaveTask(UploadTaskCallback uploader, BimRepository dataManager, PhotoFilePO photo) {
        this.dataManager = dataManager;
        this.photo = photo;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        DebugLog.debugWithTag(TAG, "SaveTaskThread#run");
        createUploadItem();
        try {
            saveItem();
        } catch (Exception e) {
            DebugLog.debugWithTag(TAG, "SaveTaskThread#run save failed: " + e);
        } finally {
            // The uploader is notified whether or not the save succeeds.
            uploader.notifyFinished();
        }
    }

    private void createUploadItem() {
        uploadWrapper = UploadWrapperPO.newItem(photo);
    }

    private void saveItem() {
        // Any exception thrown here is caught and logged by run.
        dataManager.addUploadTask(uploadWrapper);
    }

}
