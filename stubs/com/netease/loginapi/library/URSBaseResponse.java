// Stands in for the URS login SDK's URSBaseResponse (not served): the code and message of a service answer.
package com.netease.loginapi.library;

import com.netease.http.Header;

import java.util.List;

public class URSBaseResponse implements Exposed {

    private int code;
    private String msg;
    private transient List<Header> responseHeaders;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseHeaders(List<Header> headers) {
        this.responseHeaders = headers;
    }

    public void onResponseDecoded() {
    }

    @Override
    public Object getExposedData(boolean compat) {
        return this;
    }
}
