/*
 * Gson model of a model-loading callback with a "status" flag, a percent value, a path, and error
 * and stack text.
 */
package com.netease.bimdesk.ui.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 处理unity loadingModel回调的数据
 * <b>注意</b>,因为是unity 的模型回调，所以如果是unity的前端修改相关的回调，请务必同步变更这个vo
 */
public class UnityLoadingModelRespEntity {
    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    /**
     * Named mSuccess but mapped from the JSON key "status", as in the other reply models here, so
     * the key must stay "status" for the flag to be filled.
     */
    @SerializedName("status")
    boolean mSuccess;

    public double getPercent() {
        return mPercent;
    }

    public void setPercent(double percent) {
        mPercent = percent;
    }

    @SerializedName("percent")
    double mPercent;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    @SerializedName("path")
    String mPath;

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

    @SerializedName("error")
    String mError;

    public String getStack() {
        return mStack;
    }

    public void setStack(String stack) {
        mStack = stack;
    }

    @SerializedName("stack")
    String mStack;

}
