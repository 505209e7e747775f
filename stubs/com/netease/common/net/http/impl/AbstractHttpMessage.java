// Stands in for the NetEase http library's message base (not served): keeps the headers of a message.
package com.netease.common.net.http.impl;

import com.netease.http.Header;
import com.netease.http.HttpMessage;
import com.netease.lib.http.client.header.BasicHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHttpMessage implements HttpMessage {

    private final List<Header> headers = new ArrayList<Header>();

    /**
     * A null header (an entity without content encoding, say) adds nothing.
     */
    public void addHeader(Header header) {
        if (header != null) {
            headers.add(header);
        }
    }

    @Override
    public void addHeader(String name, String value) {
        addHeader(new BasicHeader(name, value));
    }

    @Override
    public Header getFirstHeader(String name) {
        for (Header header : headers) {
            if (header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    @Override
    public List<Header> getAllHeaders() {
        return headers;
    }
}
