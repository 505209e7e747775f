/*
 * Runs one prepared Retrofit call synchronously on the calling thread. It reports to the listener
 * what the response headers say about ranged downloading and total size. A non-2xx status or any
 * thrown exception is reported as onError instead. The response body is closed after a response
 * has been received.
 */
package com.netease.bimdesk.ui.backend;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class DownloadTask implements Runnable {

    private Call<ResponseBody> call;

    private DownloadListener listener;

    /**
     * Package-private. The listener may be null; the call still runs, but nothing is reported.
     */
    DownloadTask(Call<ResponseBody> call, DownloadListener listener) {
        this.call = call;
        this.listener = listener;
    }

    @Override
    public void run() {

        Response<ResponseBody> r = null;
        try {
            r = call.execute();
            if (r.isSuccessful()) {
                if (listener != null) {
                    String range = r.headers().get("Content-Range");
                    boolean isRangeSupported = !TextUtils.isEmpty(range);
                    String length = r.headers().get("Content-Length");
                    // Range support needs both a Content-Range and a Content-Length header to be
                    // present.
                    isRangeSupported = isRangeSupported && !TextUtils.isEmpty(length);
                    // A 206 Partial Content status means only the requested range was returned;
                    // any other success code is treated as the full body.
                    boolean isFullContent = r.code() != 206;
                    // total size is the part after '/' in Content-Range, else the body length
                    long contentLength = !TextUtils.isEmpty(range) ? Long.parseLong(range.split("/")[1]) : r.body().contentLength();
                    // For example, Content-Range "bytes 0-99/5000" gives 5000. Without that
                    // header, OkHttp's body length is used, which is -1 when unknown. A malformed
                    // range falls into the generic catch below and is reported as onError.
                    listener.onSuccess(isRangeSupported, isFullContent, r.headers().get("Last-Modified"), contentLength);
                }
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError();
            }
        } finally {
            // r stays null if execute threw, so there is nothing to close in that case.
            if (r != null && r.body() != null) {
                r.body().close();
            }
        }
    }
}
