// Stands in for the NetEase network library's status line (not served).
package com.netease.network.http.core.response;

import com.netease.http.status.NamedOffset;

public class StatusLine extends NamedOffset {

    public StatusLine(String protocol, int statusCode, String reasonPhrase) {
        super(protocol, statusCode, reasonPhrase);
    }

    public int getStatusCode() {
        return getOffset();
    }

    public String getReasonPhrase() {
        return getAlias();
    }
}
