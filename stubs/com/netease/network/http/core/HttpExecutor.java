// Stands in for the NetEase network library's executor (not served): sends a request over HttpURLConnection.
package com.netease.network.http.core;

import com.netease.http.Header;
import com.netease.http.HttpConfig;
import com.netease.http.HttpMethod;
import com.netease.http.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class HttpExecutor {

    private HttpConfig config;
    private List<Header> headers;

    public HttpExecutor(HttpConfig config) {
        this.config = config == null ? new HttpConfig() : config;
    }

    public HttpConfig getConfig() {
        return config;
    }

    public void setConfig(HttpConfig config) {
        this.config = config;
    }

    /**
     * Replaces the headers sent with each later request.
     */
    public HttpExecutor setHeaders(List<Header> headers) {
        this.headers = headers;
        return this;
    }

    public HttpResponse execute(HttpRequest request) throws IOException {
        request.addHeaders(headers);
        HttpURLConnection conn = request.openConnection(config);
        if (request.getMethod() == HttpMethod.POST) {
            request.writeBody(conn.getOutputStream());
        }
        return new HttpResponse(conn);
    }
}
