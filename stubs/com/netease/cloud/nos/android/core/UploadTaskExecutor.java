// Stand-in for the NOS upload SDK (com.netease.cloud.nos.android.core.UploadTaskExecutor): a running upload that can be cancelled.
package com.netease.cloud.nos.android.core;

import java.net.HttpURLConnection;

public class UploadTaskExecutor {

    private volatile boolean canceled;
    volatile HttpURLConnection connection;

    /** Stops the upload; the callback then hears onCanceled. */
    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    public boolean isUpCancelled() {
        return canceled;
    }
}
