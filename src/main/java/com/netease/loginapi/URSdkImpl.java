/*
 * Issues the SMS-code requests of the URS API. Each call starts an asynchronous POST through
 * URSHttp with a request-specific callback and this instance's URSAPIBuilder, which carries the
 * caller's callback and tag. It returns the API code at once, so later Handler events and
 * callbacks can be matched to the request. The Handler registry is inherited from AbstractURSSdk
 * and shared by all instances.
 */
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.impl.callback.SmsCodeAquireCallback;
import com.netease.loginapi.impl.callback.SmsCodeVertifyCallback;
import com.netease.loginapi.library.vo.PAquireSMSCode;
import com.netease.loginapi.library.vo.PVertifySmsCode;
import com.netease.loginapi.library.vo.RAquireSmsCode;
import com.netease.loginapi.library.vo.RMobileAccountWrap;

/**
 * URS SDK接口执行体
 */
public final class URSdkImpl extends AbstractURSSdk implements URSUrl {

    static final String TAG = "URSdk";

    private Context mAppContext;
    private URSAPIBuilder mApiBuilder;

    public URSdkImpl(Context context) {
        this(context, new URSAPIBuilder(null));
    }

    public URSdkImpl(Context context, final URSAPIBuilder apiBuilder) {
        // A null context falls back to the SDK-wide context; otherwise the application context of
        // the given one is kept.
        mAppContext = context == null ? URSdk.getContext() : context.getApplicationContext();
        this.mApiBuilder = apiBuilder;
    }

    @Override
    public Context getApplicationContext() {
        return mAppContext == null ? URSdk.getContext() : mAppContext;
    }

    private boolean isMobileAccount(String account) {
        // True only for accounts ending with this suffix; null gives false.
        return account != null && account.endsWith("@mobile.163.com");
    }

    @Override
    public int aquireSmsCode(String mobile) {
        return aquireSmsCode(1, mobile);
    }

    public int aquireSmsCode(int type, String mobile) {
        // Only type 1 is accepted; any other type throws a runtime URSException with code 2030
        // before any request is sent.
        if (type != 1) {
            throw URSException.ofRuntime(2030, "Intent code not allowed");
        }

        URSAPI api = URSAPI.AQUIRE_SMS_CODE;
        // The response is parsed as RAquireSmsCode and delivered to SmsCodeAquireCallback; the
        // returned code does not wait for it.
        URSHttp.async(api, new SmsCodeAquireCallback())
                .setAcceptCode(201, 0)
                .setURSAPIBuilder(mApiBuilder)
                .want(RAquireSmsCode.class)
                .post("/v1/api/m/login/sms", new PAquireSMSCode(mobile).paramsNameValuePair);

        return api.code;
    }

    @Override
    public int vertifySmsCode(String mobile, String smsCode, LoginOptions options) {
        URSAPI api = URSAPI.VERTIFY_SMS_CODE;

        URSHttp.async(api, new SmsCodeVertifyCallback())
                .setAcceptCode(201, 0)
                .setURSAPIBuilder(mApiBuilder)
                .want(RMobileAccountWrap.class)
                .post("/v1/api/m/login/smslogin", new PVertifySmsCode(smsCode, mobile, options).paramsNameValuePair);

        return api.code;
    }

    @SuppressWarnings("unchecked")
    private <T> T getArg(int index, Object... args) {
        // Returns null when args is null or the index is past the end; the cast is unchecked.
        return args == null || index >= args.length ? null : (T) args[index];
    }
}
