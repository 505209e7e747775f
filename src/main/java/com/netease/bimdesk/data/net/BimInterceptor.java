/*
 * Rewrites each outgoing request by adding an access-token header and a device-info header, then
 * passes it down the OkHttp chain.
 */
package com.netease.bimdesk.data.net;

import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the stored access token and the app's common query (device info) on each request.
 */
public class BimInterceptor implements Interceptor {
    static final String TOKEN_HEADER = "access-token";
    static final String DEVICE_HEADER = "device-info";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = PrefsCache.getString(TOKEN_HEADER);
        // When no token is stored in the preferences, the request goes out without this header.
        if (!StringUtils.isEmpty(token)) {
            // header() replaces any value the request already has under this name rather than
            // adding a second one.
            builder.header(TOKEN_HEADER, token);
        }
        String commonQuery = BimApplication.getInstance().getCommonQuery();
        // Unlike the token, an empty common query is still sent; only null is skipped.
        if (commonQuery != null) {
            builder.header(DEVICE_HEADER, commonQuery);
        }
        return chain.proceed(builder.build());
    }
}
