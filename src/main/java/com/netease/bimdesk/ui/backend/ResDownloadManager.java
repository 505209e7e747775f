/*
 * Starts resource downloads on a fixed pool of five threads and reports finished or partial
 * downloads to one listener. start sends a range request and DownloadCallback handles the outcome:
 * it records status through resourceRepository, maps the resource to a download record when needed
 * and calls notifyDownloaded, or resubmits the call on error. Every start overwrites listener and
 * resId, so reports from earlier downloads reach the latest listener with the latest resId.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.BimApplication;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

public class ResDownloadManager {
    DeleteDownloadedFileUseCase resourceRepository;
    BimRepository fileRepository;
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    public void start(DownloadListener v, ResourcesDTO m, DownloadResInfoPO resInfo, String resId) {
        this.listener = v;
        fileRepository =
                BimApplication.getInstance().getAppComponent()
                        .bimRepository();
        this.resId = resId;
        // The range header asks only for byte 0, so this request fetches a single byte rather than
        // the whole file.
        retrofit2.Call<ResponseBody> call = fileRepository.downloadPreview(resId, "bytes=0-0");
        enqueue(call, new DownloadCallback(m, resInfo, call));
    }

    /**
     * Each call is wrapped in a DownloadTask for the pool; this listener is the package-level
     * DownloadListener, not the nested interface of the same name.
     */
    private void enqueue(retrofit2.Call<ResponseBody> call, com.netease.bimdesk.ui.backend.DownloadListener listener) {
        DownloadTask task = new DownloadTask(call, listener);
        executor.submit(task);
    }

    public void notifyDownloaded(DownloadResInfoPO resInfo) {
        if (listener != null) {
            listener.onDownloaded(resInfo, resId);
        }
    }

    public void updateStatus(DownloadResInfoPO resInfo) {
        resourceRepository.setArguments(resInfo);
        resourceRepository.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void logDebug(String message) {
                super.logDebug(message);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
            }
        });
    }

    private class DownloadCallback implements com.netease.bimdesk.ui.backend.DownloadListener {
        private ResourcesDTO resource;
        private DownloadResInfoPO resInfo;
        private retrofit2.Call<ResponseBody> call;
        /**
         * Allows three resubmissions: repeated errors take the count from 3 to 2, 1 and 0, and the
         * fourth error is ignored.
         */
        int retryCount = 3;

        public DownloadCallback(ResourcesDTO resource, DownloadResInfoPO resInfo, retrofit2.Call<ResponseBody> call) {
            this.resource = resource;
            this.resInfo = resInfo;
            this.call = call;
        }

        @Override
        public void onSuccess(boolean multiThreadUsed, boolean completed, String start, Long end) {
            DownloadResInfoPO po;
            // With a stored record its end is updated in place; without one a new record is mapped
            // from resource, and nothing is reported when both are null.
            if (resInfo != null) {
                resInfo.setEnd(end);
                if (completed) {
                    updateStatus(resInfo);
                    po = DataMapper.toDownloadPO(resource);
                    po.setEnd(end);
                    notifyDownloaded(po);
                } else {
                    // An unfinished download with downed at 0 reports nothing.
                    if (resInfo.getDowned() > 0) {
                        // 本地文件已被删除时重置下载进度
                        File local = new File(resInfo.getLocalPath(), resInfo.getFileName());
                        // Example: downed is 4096 but the file under localPath is gone, so the
                        // status is updated and downed reset to 0 before the listener is told.
                        if (!local.exists()) {
                            updateStatus(resInfo);
                            resInfo.setDowned(0L);
                        }
                        notifyDownloaded(resInfo);
                    }

                }

            } else {
                if (resource == null) {
                    return;
                }
                po = DataMapper.toDownloadPO(resource);
                po.setEnd(end);
                notifyDownloaded(po);
            }
        }

        @Override
        public void onError() {
            if (retryCount <= 0) {
                return;
            }

            retryCount--;
            // The same callback object is reused, so retryCount carries across attempts.
            enqueue(call, this);
        }
    }

    private String resId;

    public interface DownloadListener {
        void onDownloaded(DownloadResInfoPO resInfo, String resId);
    }

    DownloadListener listener;
}
