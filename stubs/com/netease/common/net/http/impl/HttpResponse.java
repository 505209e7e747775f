// Stands in for the NetEase http library's response (not served): status, headers and body of an HttpURLConnection.
package com.netease.common.net.http.impl;

import com.netease.http.Header;
import com.netease.http.HttpResponseMessage;
import com.netease.http.status.NamedOffset;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class HttpResponse extends AbstractHttpMessage implements HttpResponseMessage {

    private final HttpURLConnection connection;
    protected final String protocol;
    protected final int statusCode;
    protected final String reasonPhrase;

    public HttpResponse(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        this.statusCode = connection.getResponseCode();
        this.reasonPhrase = connection.getResponseMessage();
        this.protocol = connection.getHeaderField(0);
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    addHeader(entry.getKey(), value);
                }
            }
        }
    }

    @Override
    public NamedOffset getStatusLine() {
        return new NamedOffset(protocol, statusCode, reasonPhrase);
    }

    @Override
    public String getHeaderValue(String name) throws IOException {
        Header header = getFirstHeader(name);
        return header == null ? null : header.getValue();
    }

    public String getContentAsString(String charset) throws IOException {
        InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString(charset);
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
