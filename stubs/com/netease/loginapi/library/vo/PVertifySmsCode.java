// Stands in for the URS login SDK's PVertifySmsCode (not served): the params of an SMS code check.
package com.netease.loginapi.library.vo;

import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.library.URSBaseParam;

public class PVertifySmsCode extends URSBaseParam {

    public PVertifySmsCode(String smsCode, String mobile, LoginOptions options) {
        super(false);
        addNameValuePair("mobile", mobile);
        addNameValuePair("smsCode", smsCode);
        addNameValuePair("accountType", options.accountType.name());
    }
}
