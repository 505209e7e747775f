// Stands in for the URS login SDK's URSAPI (not served): the SDK's calls, each with a code whose high
// half is its success event and low half its error event.
package com.netease.loginapi.expose;

public enum URSAPI {
    UNKNOWN(0, 0),
    SDK_INIT(1, 2),
    LOGIN(3, 4),
    MOBILE_LOGIN(5, 6),
    CHECK_TOKEN(7, 8),
    CHECK_MOBILE_TOKEN(9, 10),
    AQUIRE_SMS_CODE(11, 12),
    VERTIFY_SMS_CODE(13, 14),
    AUTH_ALIPAY(15, 16),
    AUTH_ALIPY_V2(17, 18),
    AUTH_QQ(19, 20),
    AUTH_QQ_UNIONID(21, 22),
    AUTH_SINA_WEIBO(23, 24),
    AUTH_WX(25, 26);

    public final int code;

    URSAPI(int successEvent, int errorEvent) {
        this.code = successEvent << 16 | errorEvent;
    }

    public static URSAPI from(int code) {
        for (URSAPI api : values()) {
            if (api.code == code) {
                return api;
            }
        }
        return UNKNOWN;
    }
}
