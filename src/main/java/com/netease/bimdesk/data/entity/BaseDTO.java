/*
 * Wraps a typed server result with a status code, message, timestamp and debug message; Java
 * serialization of the whole object succeeds only if the result is Serializable too.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

public class BaseDTO<T> implements Serializable{
    public int code;
    public String msg;
    public long ts;
    public T result;
    public String debugMsg;

    public long getTs() {
        return ts;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
