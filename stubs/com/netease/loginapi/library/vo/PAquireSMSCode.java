// Stands in for the URS login SDK's PAquireSMSCode (not served): the params of an SMS code request.
package com.netease.loginapi.library.vo;

import com.netease.loginapi.library.URSBaseParam;

public class PAquireSMSCode extends URSBaseParam {

    public PAquireSMSCode(String mobile) {
        super(false);
        addNameValuePair("mobile", mobile);
    }
}
