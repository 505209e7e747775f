/*
 * Runs HTTP POSTs on the looper it is given and reports each outcome back to the event handler as
 * an empty message. handleMessage picks the body and address from the message and post does the
 * upload. The boolean result then decides which reply code is sent.
 */
package com.netease.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.analytics.log.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends on the shared worker thread: message 0 posts the metrics json (Pair2 of json and address) and
 * answers the event handler with 6 on success or 7 on failure; message 1 posts the activation info and
 * answers 9 on success.
 */
class WorkerHandler extends Handler {

    private final EventHandler eventHandler;

    WorkerHandler(EventHandler eventHandler, Looper looper) {
        super(looper);
        this.eventHandler = eventHandler;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                DataTracker.Pair2 data = (DataTracker.Pair2) message.obj;
                // message.obj must be a Pair2 whose first and second are Strings. Any other object
                // fails with ClassCastException here, outside post's catch.
                boolean sent = post((String) data.first, (String) data.second);
                eventHandler.sendEmptyMessage(sent ? 6 : 7);
                break;
            }
            case 1:
                // A failed activation post sends no reply at all, so the event handler hears only
                // about success.
                if (post((String) message.obj, EventHandler.collectorUrl())) {
                    eventHandler.sendEmptyMessage(9);
                }
                break;
            default:
                break;
        }
    }

    private static boolean post(String body, String address) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            // The custom SSL socket factory is applied only to https connections, and only when
            // Config supplies one; otherwise the connection keeps its default factory.
            if (conn instanceof HttpsURLConnection && Config.getInstance().getSocketFactory() != null) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(Config.getInstance().getSocketFactory());
            }
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Only HTTP 200 counts as success; for example, a 201 or 204 answer returns false.
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Logger.debug(EventHandler.LOG_TAG, "Failed to send to " + address + ": " + e);
            return false;
        } finally {
            // The connection is released whether the post succeeded, failed or threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
