/*
 * Base callback for SDK-internal requests: success is a no-op and errors are only traced, so
 * subclasses override what they need and read the application Context captured at construction.
 */
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.util.Trace;

/**
 * 内部使用的回调，做各种通用处理
 */
public abstract class InnerURSCommsCallback implements AsyncHttpComms.AsyncCommsCallback {

    private Context mContext;

    protected InnerURSCommsCallback() {
        // Construction goes through SDKManager.obtain(), which throws a RuntimeException once the
        // SDK has been destroyed.
        mContext = SDKManager.obtain().getContext();
    }

    @Override
    public void onSuccess(Object result, URSHttp.AsyncCommsBuilder builder, int tag, Object extra) {
        // nothing ..
    }

    @Override
    public void onError(URSException e, URSHttp.AsyncCommsBuilder builder, int tag, Object extra) {
        Trace.p(getClass(), "Error:%s", e);
    }

    protected Context getContext() {
        return mContext;
    }
}
