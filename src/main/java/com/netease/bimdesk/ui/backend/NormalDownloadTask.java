/*
 * run() lets DownloadThread do its own work first, then runs doWork on the same thread. doWork
 * streams the response into the target file, updating resInfo and broadcasting progress as bytes
 * arrive. onCancel may come from another thread: it sets the volatile flag that the read loop
 * checks, then cancels the in-flight call. Instances are made only through Builder, because the
 * constructor is private.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.DownloadTaskUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads one ordinary file from resInfo's url into localPath/fileName, resuming from the bytes
 * already on disk with a Range request. Status 1 while running, 4 when finished, 3 on failure.
 */
public class NormalDownloadTask extends DownloadThread {
    private static final String TAG = "DRS/Normal";
    private volatile boolean cancelled = false;

    private NormalDownloadTask(BimRepository fileRepository, DownloadResInfoPO resInfo) {
        super(fileRepository, resInfo);
    }

    @Override
    public void run() {
        super.run();
        doWork();
    }

    @Override
    protected void doWork() {
        File target = new File(resInfo.getLocalPath(), resInfo.getFileName());
        // A partial file on disk sets the resume offset. A missing file starts at 0.
        long downed = target.exists() ? target.length() : 0;
        resInfo.setDowned(downed);
        DownloadTaskUtils.updateStatus(1, resInfo, fileRepository);
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // An open-ended Range from the resume offset. For example, 3000 bytes on disk gives
            // "bytes=3000-".
            call = fileRepository.downloadPreview(resInfo.getUrl(), "bytes=" + downed + "-");
            Response<ResponseBody> resp = call.execute();
            if (!resp.isSuccessful()) {
                throw new IOException("HTTP " + resp.code());
            }
            // Anything but 206 is the whole file, so it is written from the start.
            if (resp.code() != 206) {
                downed = 0;
            }
            // When no range is known yet, end becomes offset plus body length. For example, 3000 +
            // 7000 = 10000.
            if (resInfo.getEnd() - resInfo.getStart() <= 0) {
                resInfo.setEnd(downed + resp.body().contentLength());
            }
            in = resp.body().byteStream();
            // Appends only when resuming. With downed reset to 0, the file is truncated and
            // written again.
            out = new FileOutputStream(target, downed > 0);
            byte[] buffer = new byte[64 * 1024];
            int count;
            // The flag is checked before each read, so a cancel stops the loop after at most one
            // more chunk is written.
            while (!cancelled && (count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                downed += count;
                resInfo.setDowned(downed);
                int progress = DownloadTaskUtils.getDownloadPercent(resInfo);
                // A broadcast is sent only when the whole-number percent rises, not on every 64 KB
                // chunk.
                if (progress > resInfo.getProgress()) {
                    resInfo.setProgress(progress);
                    DownloadTaskUtils.sendStatusBroadcast(resInfo.getPrimaryKey(), 1, resInfo);
                }
            }
            // A cancelled download keeps status 1 and leaves the partial file in place for a later
            // resume.
            if (cancelled) {
                return;
            }
            resInfo.setProgress(100);
            resInfo.setLocalFileCount(1);
            DownloadTaskUtils.updateStatus(4, resInfo, fileRepository);
        } catch (Exception e) {
            DebugLog.warnWithThrowable(TAG, "NormalDownloadTask#run", e);
            // Failures caused by cancelling are logged but do not mark the task as failed.
            if (!cancelled) {
                DownloadTaskUtils.updateStatus(3, resInfo, fileRepository);
            }
        } finally {
            // Both streams are closed on every path, including the cancel return. Close errors are
            // only printed.
            close(in);
            close(out);
        }
    }

    private void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCancel() {
        // The flag is set before the call is cancelled, so any exception the cancel triggers is
        // already treated as a cancellation in doWork.
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    public static class Builder {
        private BimRepository fileRepository;
        private DownloadResInfoPO resInfo;

        public Builder setParams(BimRepository fileRepository, DownloadResInfoPO resInfo) {
            this.fileRepository = fileRepository;
            this.resInfo = resInfo;
            return this;
        }

        /**
         * Parameters that were never set are passed on as null, and nothing is checked here.
         */
        public NormalDownloadTask build() {
            return new NormalDownloadTask(fileRepository, resInfo);
        }
    }
}
