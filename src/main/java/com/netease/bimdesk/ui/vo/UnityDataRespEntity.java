/*
 * Generic Gson reply envelope: a "status" boolean, a type name, error and stack text, and a
 * response payload of type T.
 */
package com.netease.bimdesk.ui.vo;

import com.google.gson.annotations.SerializedName;

public class UnityDataRespEntity<T> {
    @SerializedName("status")
    boolean mSuccess;
    @SerializedName("type")
    String mType;

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        this.mSuccess = success;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

    public String getStack() {
        return mStack;
    }

    public void setStack(String stack) {
        mStack = stack;
    }

    @SerializedName("error")
    String mError;
    @SerializedName("stack")
    String mStack;

    public T getResponse() {
        return mResponse;
    }

    public void setResponse(T response) {
        mResponse = response;
    }

    /**
     * Because T is erased at runtime, Gson can fill this with the intended class only when the
     * caller passes the full generic type, for instance through a TypeToken; otherwise it builds
     * Gson's default maps and lists.
     */
    @SerializedName("response")
    T mResponse;
}
