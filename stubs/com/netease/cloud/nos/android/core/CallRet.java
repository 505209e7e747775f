// Stand-in for the NOS upload SDK (com.netease.cloud.nos.android.core.CallRet): the outcome of an upload request.
package com.netease.cloud.nos.android.core;

public class CallRet {
    private final Object fileParam;
    private final String uploadContext;
    private final int httpCode;
    private final String response;
    private final Exception exception;

    public CallRet(Object fileParam, String uploadContext, int httpCode, String response, Exception exception) {
        this.fileParam = fileParam;
        this.uploadContext = uploadContext;
        this.httpCode = httpCode;
        this.response = response;
        this.exception = exception;
    }

    public Object getFileParam() {
        return fileParam;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getResponse() {
        return response;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "CallRet{fileParam=" + fileParam + ", uploadContext=" + uploadContext + ", httpCode=" + httpCode
                + ", response=" + response + ", exception=" + exception + "}";
    }
}
