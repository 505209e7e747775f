/*
 * An OkHttp interceptor that measures traffic for selected requests and records it through
 * NetTrafficService. Each request is classified first, and unclassified requests pass through
 * untouched. For the rest, an estimated request size is recorded before the call proceeds, and an
 * estimated response size after it. Both records carry the user ID, the prjId query parameter and
 * the URL path.
 */
package com.netease.bimdesk.ui.backend;

import android.content.Context;

import com.netease.bimdesk.common.PreviewExtensions;
import com.netease.bimdesk.data.entity.NetTrafficItemBO;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TrafficInterceptor implements Interceptor {

    Context context;

    /**
     * Value classifyRequest returns for requests that are not measured.
     */
    private static final int TYPE_IGNORE = -1;

    public TrafficInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int type = classifyRequest(request);
        if (type == TYPE_IGNORE) {
            return chain.proceed(request);
        }
        String userId = AppInfo.getInstance().getUserId();
        // Null when the URL has no prjId query parameter.
        String prjId = request.url().queryParameter("prjId");
        String url = request.url().encodedPath();

        long reqSize = 0;
        RequestBody body = request.body();

        if (null != body) {
            // contentLength is -1 when unknown, and Math.max counts that as zero.
            reqSize += Math.max(0, body.contentLength());
        }


        // The size adds the header text and the full URL to the body. For example, a 120-byte
        // body, 300 bytes of header text and a 60-byte URL record 480.
        reqSize += request.headers().toString().getBytes(PreviewExtensions.Encodings.CHARSET).length;
        reqSize += request.url().toString().getBytes().length;

        // The request is recorded before proceed, so it is logged even if the network call then
        // fails.
        recordRequest(prjId, userId, url, reqSize, type);

        Response response = chain.proceed(request);

        // Any failure while measuring the response is printed, and the response is still returned.
        try {
            long respSize = 0;
            ResponseBody respBody = response.body();
            if (respBody != null) {
                respSize += respBody.contentLength();
                if (respSize == -1) {
                    // unknown length: buffer the body and count what was read
                    BufferedSource source = respBody.source();
                    // The bytes stay in the source's buffer after being counted, so the caller can
                    // still read the whole body afterwards.
                    source.request(Integer.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    respSize = buffer.size();
                }
            }

            respSize += response.headers().toString().getBytes(PreviewExtensions.Encodings.CHARSET).length;

            recordResponse(prjId, userId, url, respSize, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    private int classifyRequest(Request request) {
        String url = request.url().toString();
        // A URL starting with the bimdesk.partner.url system property, or with its default prefix,
        // gets flow type 4.
        if (url.startsWith(System.getProperty("bimdesk.partner.url", "https://www.partner.example/"))) {
            return 4;
        }

        String host = request.url().host();

        // A host containing "nos", or either of the two header names below compared
        // case-insensitively, gets flow type 5.
        if (host.contains("nos")) {
            return 5;
        }

        for (String name : request.headers().names()) {
            if (name.toLowerCase().equals("x-nos-request-id")
                    || name.toLowerCase().equals("x-nos-token")) {
                return 5;
            }
        }

        return TYPE_IGNORE;
    }

    /**
     * Request records use transType 0 and carry the current wall-clock time.
     */
    private void recordRequest(String prjId, String userId , String url, long size, int type) {
        NetTrafficItemBO record = new NetTrafficItemBO();
        record.setPrjId(prjId);
        record.setApiUrl(url);
        record.setUserId(userId);
        record.setFlowType(type);
        record.setFlowSize(size);
        record.setTransType(0);
        record.setTimestamp(System.currentTimeMillis());

        NetTrafficService.saveRecord(context, record);
    }

    /**
     * Response records use transType 1; everything else matches recordRequest.
     */
    private void recordResponse(String prjId, String userId, String url, long size, int type) {
        NetTrafficItemBO record = new NetTrafficItemBO();
        record.setPrjId(prjId);
        record.setApiUrl(url);
        record.setUserId(userId);
        record.setFlowType(type);
        record.setFlowSize(size);
        record.setTransType(1);
        record.setTimestamp(System.currentTimeMillis());

        NetTrafficService.saveRecord(context, record);
    }

}
