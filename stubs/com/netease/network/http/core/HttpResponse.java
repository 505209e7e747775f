// Stands in for the NetEase network library's response (not served): the http response with its status line.
package com.netease.network.http.core;

import com.netease.network.http.core.response.StatusLine;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpResponse extends com.netease.common.net.http.impl.HttpResponse {

    public HttpResponse(HttpURLConnection connection) throws IOException {
        super(connection);
    }

    @Override
    public StatusLine getStatusLine() {
        return new StatusLine(protocol, statusCode, reasonPhrase);
    }
}
