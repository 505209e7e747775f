// Stands in for the URS login SDK's URSException (not served): an error with its type, code and headers.
package com.netease.loginapi.expose;

import com.netease.http.Header;
import com.netease.http.HttpMessage;
import com.netease.lib.http.client.header.BasicHeader;
import com.netease.loginapi.http.HttpCommsException;

import java.util.ArrayList;
import java.util.List;

public class URSException extends RuntimeException implements HttpMessage {

    public static final int IO = 536870912;
    public static final int RUNTIME = 1073741824;
    public static final int BUSINESS = 1610612736;

    private final int type;
    private final int code;
    private Object tag;
    private List<Header> headers;

    public URSException(int type, int code, String message) {
        super(message);
        this.type = type;
        this.code = code;
    }

    public URSException(int type, int code, Throwable cause) {
        super(cause);
        this.type = type;
        this.code = code;
    }

    public static URSException ofIO(int code, String message) {
        return new URSException(IO, code, message);
    }

    public static URSException ofRuntime(int code, String message) {
        return new URSException(RUNTIME, code, message);
    }

    public static URSException ofBusiness(int code, String message, List<Header> headers) {
        URSException e = new URSException(BUSINESS, code, message);
        e.setHeaders(headers);
        return e;
    }

    /**
     * Other throwables become IO errors with the code the SDK's HttpCommsException gives them.
     */
    public static URSException from(Throwable e) {
        if (e instanceof URSException) {
            return (URSException) e;
        }
        return new URSException(IO, HttpCommsException.from(e).getCode(), e);
    }

    public static void throwError(Throwable e) throws URSException {
        throw from(e);
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public URSException setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * No response object travels with an error here; callers fall back to the message.
     */
    public Object getExposedErrorResponse() {
        return null;
    }

    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    @Override
    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new ArrayList<Header>();
        }
        headers.add(new BasicHeader(name, value));
    }

    @Override
    public Header getFirstHeader(String name) {
        if (headers != null) {
            for (Header h : headers) {
                if (name.equalsIgnoreCase(h.getName())) {
                    return h;
                }
            }
        }
        return null;
    }

    @Override
    public List<Header> getAllHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "[" + type + "/" + code + "]" + getMessage() + (tag == null ? "" : " Tag:" + tag);
    }
}
