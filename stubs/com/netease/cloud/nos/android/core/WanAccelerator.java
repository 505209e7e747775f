// Stand-in for the NOS upload SDK (com.netease.cloud.nos.android.core.WanAccelerator): sends the file's bytes by HTTP PUT to <upload address>/<bucket>/<object> with the upload token in the x-nos-token header, reporting progress and outcome to the callback.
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
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                put(task, uploadUrl, file, fileParam, uploadContext, obj, callback);
            }
        });
        return task;
    }

    private static void put(UploadTaskExecutor task, String uploadUrl, File file, Object fileParam, String oldContext,
            WanNOSObject obj, Callback callback) {
        String context = UUID.randomUUID().toString();
        callback.onUploadContextCreate(fileParam, oldContext, context);
        long total = file.length();
        HttpURLConnection c = null;
        try {
            URL url = new URL(uploadUrl + "/" + encode(obj.getNosBucketName()) + "/" + encode(obj.getNosObjectName()));
            LogUtil.d("WanAccelerator", "PUT " + url + " (" + total + " bytes)");
            c = (HttpURLConnection) url.openConnection();
            task.connection = c;
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(total);
            c.setRequestProperty("x-nos-token", obj.getUploadToken());
            if (obj.getContentType() != null) {
                c.setRequestProperty("Content-Type", obj.getContentType());
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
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
            int code = c.getResponseCode();
            String body = read(code < 400 ? c.getInputStream() : c.getErrorStream());
            CallRet ret = new CallRet(fileParam, context, code, body, null);
            if (code == HttpURLConnection.HTTP_OK) {
                callback.onSuccess(ret);
            } else {
                callback.onFailure(ret);
            }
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
