// Stand-in for the NOS upload SDK (com.netease.cloud.nos.android.core.WanAccelerator): sends the file's bytes by HTTP PUT to <upload address>/<bucket>/<object> with the upload token in the x-nos-token header, reporting progress and outcome to the callback; through the app's OkHttpClient when AcceleratorConf holds an OkApacheClient.
package com.netease.cloud.nos.android.core;

import android.content.Context;

import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.cloud.nos.android.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.apache.OkApacheClient;
import okio.BufferedSink;

public class WanAccelerator {

    private static final int CHUNK = 32 * 1024;
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static AcceleratorConf conf = new AcceleratorConf();

    public static AcceleratorConf getConf() {
        return conf;
    }

    public static void setConf(AcceleratorConf conf) {
        WanAccelerator.conf = conf;
    }

    /** Starts the upload on a worker thread, which also runs the callbacks. */
    public static UploadTaskExecutor putFileByHttp(Context context, final File file, final Object fileParam,
            final String uploadContext, final WanNOSObject obj, final Callback callback) throws InvalidParameterException {
        if (file == null || !file.isFile()) {
            throw new InvalidParameterException("no file to upload: " + file);
        }
        if (obj == null || isEmpty(obj.getNosBucketName()) || isEmpty(obj.getNosObjectName()) || isEmpty(obj.getUploadToken())) {
            throw new InvalidParameterException("bucket, object and upload token are required");
        }
        if (callback == null) {
            throw new InvalidParameterException("callback is required");
        }
        final UploadTaskExecutor task = new UploadTaskExecutor();
        final String uploadUrl = conf.getUploadUrl();
        final OkHttpClient client = conf.getHttpClient() instanceof OkApacheClient ? ((OkApacheClient) conf.getHttpClient()).getOkHttpClient() : null;
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                put(task, uploadUrl, client, file, fileParam, uploadContext, obj, callback);
            }
        });
        return task;
    }

    /** Sends through the HTTP client handed in by AcceleratorConf.setHttpClient when there is one, else with HttpURLConnection. */
    private static void put(final UploadTaskExecutor task, String uploadUrl, OkHttpClient client, final File file, Object fileParam, String oldContext,
            final WanNOSObject obj, final Callback callback) {
        String context = UUID.randomUUID().toString();
        callback.onUploadContextCreate(fileParam, oldContext, context);
        final long total = file.length();
        HttpURLConnection c = null;
        try {
            URL url = new URL(uploadUrl + "/" + encode(obj.getNosBucketName()) + "/" + encode(obj.getNosObjectName()));
            LogUtil.d("WanAccelerator", "PUT " + url + " (" + total + " bytes)");
            if (client != null) {
                RequestBody body = new RequestBody() {
                    public MediaType contentType() {
                        return obj.getContentType() == null ? null : MediaType.parse(obj.getContentType());
                    }

                    public long contentLength() {
                        return total;
                    }

                    public void writeTo(BufferedSink sink) throws IOException {
                        send(task, file, sink.outputStream(), fileParam, total, callback);
                    }
                };
                try (Response r = client.newCall(new Request.Builder().url(url).header("x-nos-token", obj.getUploadToken()).put(body).build()).execute()) {
                    finish(fileParam, context, r.code(), r.body().string(), callback);
                }
                return;
            }
            c = (HttpURLConnection) url.openConnection();
            task.connection = c;
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(total);
            c.setRequestProperty("x-nos-token", obj.getUploadToken());
            if (obj.getContentType() != null) {
                c.setRequestProperty("Content-Type", obj.getContentType());
            }
            send(task, file, c.getOutputStream(), fileParam, total, callback);
            int code = c.getResponseCode();
            finish(fileParam, context, code, read(code < 400 ? c.getInputStream() : c.getErrorStream()), callback);
        } catch (IOException e) {
            CallRet ret = new CallRet(fileParam, context, 0, null, e);
            if (task.isUpCancelled()) {
                callback.onCanceled(ret);
            } else {
                callback.onFailure(ret);
            }
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private static void send(UploadTaskExecutor task, File file, OutputStream to, Object fileParam, long total, Callback callback) throws IOException {
        try (InputStream in = new FileInputStream(file); OutputStream out = to) {
            byte[] buffer = new byte[CHUNK];
            long sent = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (task.isUpCancelled()) {
                    throw new InterruptedIOException("canceled");
                }
                out.write(buffer, 0, n);
                sent += n;
                callback.onProcess(fileParam, sent, total);
            }
        }
    }

    private static void finish(Object fileParam, String context, int code, String body, Callback callback) {
        CallRet ret = new CallRet(fileParam, context, code, body, null);
        if (code == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(ret);
        } else {
            callback.onFailure(ret);
        }
    }

    private static String encode(String segment) throws IOException {
        return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
