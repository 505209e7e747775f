/*
 * Base callback that turns raw HTTP results of URS API calls into the public callback contract. On
 * success, unless the subclass intercepts, an event is posted to registered Handlers and the
 * caller's URSAPIBuilder callback gets the exposed data. Errors go to the same Handler event, then
 * to global error handlers, and to the builder callback if no handler claims them. On both paths,
 * a device-info header returned for the login and token APIs is handed to DeviceInfoUploader.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.SparseArray;

import com.netease.http.Header;
import com.netease.http.HttpMessage;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.PretaskException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.util.CodeMerge;
import com.netease.loginapi.util.Commons;

public abstract class URSdkCommsCallback implements AsyncHttpComms.AsyncCommsCallback {

    private static SparseArray<URSAPI[]> IGNORES = new SparseArray<URSAPI[]>();

    @Override
    public void onSuccess(Object result, URSHttp.AsyncCommsBuilder builder, int tag, Object extra) {
        URSAPI api = null;

        api = URSAPI.from(tag);
        URSAPIBuilder apiBuilder = builder.getURSAPIBuilder();

        // onIntercept lets a subclass consume the result; when it returns true, neither Handlers
        // nor the builder callback are notified.
        if (!onIntercept(result, apiBuilder, tag, extra)) {
            compatCallback(api, result);

            if (apiBuilder != null && apiBuilder.getCallback() != null) {
                Object data = result instanceof Exposed ? ((Exposed) result).getExposedData(false) : null;
                apiBuilder.getCallback().onSuccess(api, data, apiBuilder.getTag());
            }
        }

        // Done even when intercepted, so device info is uploaded regardless of subclass handling.
        if (result instanceof HttpMessage) {
            uploadDeviceInfo(SDKManager.obtain().getContext(), api, (HttpMessage) result);
        }
    }

    @Override
    public void onError(URSException e, URSHttp.AsyncCommsBuilder builder, int tag, Object extra) {
        URSAPI api = URSAPI.UNKNOWN;
        URSAPIBuilder apiBuilder = builder.getURSAPIBuilder();

        // A PretaskException carries its own API; any other error derives it from the tag.
        if (e instanceof PretaskException) {
            api = ((PretaskException) e).getAPI();
        } else {
            api = URSAPI.from(tag);
        }

        //先上传设备信息
        uploadDeviceInfo(SDKManager.obtain().getContext(), api, e);

        //Error信息里取消Header
        e.setHeaders(null);

        //兼容旧代码
        compatCallback(api, e);

        // Device info was read from e's headers before they were cleared above, because the upload
        // needs that header; the Handler event and callbacks below see e without headers.
        Context context = SDKManager.obtain().getContext();
        int what = e.getType();

        if (apiBuilder != null) {
            Object msg = e.getExposedErrorResponse() == null ?
                    e.getMessage() : e.getExposedErrorResponse();
            // Per-error-type list of APIs for which the global handlers are skipped.
            URSAPI[] ignoreAPIs = IGNORES.get(what, null);
            boolean hasHandled = false;

            // Global handler 7 is tried first for every error type, then the handler registered
            // for this error's type. Each is skipped when the builder disallows interrupting or
            // the API is ignored for this type. A true return from either stops further delivery.
            URSErrorHandler handler = URSdk.getGlobalErrorHandler(7);

            if (handler != null && !apiBuilder.isInterruptErrorDisallowed() && !Commons.inArray(api, ignoreAPIs)) {
                hasHandled = handler.handle(context, api, what, e.getCode(), msg);
            }

            handler = URSdk.getGlobalErrorHandler(what);
            if (!hasHandled && handler != null && !apiBuilder.isInterruptErrorDisallowed() && !Commons.inArray(api, ignoreAPIs)) {
                hasHandled = handler.handle(context, api, what, e.getCode(), msg);
            }

            // The builder callback gets the error only when no global handler returned true.
            if (!hasHandled && apiBuilder.getCallback() != null) {
                apiBuilder.getCallback().onError(api, what, e.getCode(), msg, apiBuilder.getTag());
            }
        }
    }

    protected abstract boolean onIntercept(Object data, URSAPIBuilder apiBuilder, int tag, Object extra);

    protected final void compatCallback(URSAPI api, Object data) {
        // The API code splits into high and low parts; only APIs with both parts nonzero are
        // reported to Handlers.
        final int ns = CodeMerge.getHighCode(api.code);
        int code = CodeMerge.getLowCode(api.code);

        if (ns != 0 && code != 0) {
            int event = ns;
            int type = 0;
            Object msg = null;
            // For an error, the Handler event is the low part and arg1 is the exception's code.
            // For a success, the event is the high part, arg1 is 0 and obj is the exposed data.
            // arg2 is always the full API code.
            if (data instanceof URSException) {
                URSException exception = (URSException) data;

                type = exception.getCode();
                msg = exception.getExposedErrorResponse() == null ? exception.getMessage() : exception.getExposedErrorResponse();
                event = code;
            } else {
                if (data instanceof Exposed) {
                    msg = ((Exposed) data).getExposedData(true);
                }
            }
            code = api.code;

            AbstractURSSdk.compatCallback(event, type, code, msg);
        }
    }

    private void uploadDeviceInfo(Context context, URSAPI api, HttpMessage message) {
        try {
            // The header name is resolved through URSHttp.getLocalHeaderName; without that header
            // nothing is uploaded.
            Header deviceToken = message.getFirstHeader(URSHttp.getLocalHeaderName("LH_DeviceInfo"));
            if (deviceToken == null) {
                return;
            }

            // Only the init, token-check, login and third-party auth APIs listed here trigger an
            // upload. Any error in this step is swallowed, so it cannot disturb the callbacks.
            switch (api) {
                case SDK_INIT:
                case CHECK_TOKEN:
                case CHECK_MOBILE_TOKEN:
                case LOGIN:
                case MOBILE_LOGIN:
                case AUTH_ALIPAY:
                case AUTH_ALIPY_V2:
                case AUTH_QQ:
                case AUTH_QQ_UNIONID:
                case AUTH_SINA_WEIBO:
                case AUTH_WX:
                    DeviceInfoUploader.INSTANCE.requestUpload(context.getApplicationContext(), deviceToken.getValue());
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            // ignore
        }
    }
}
