// Stands in for the URS login SDK's RMobileAccountWrap (not served): a mobile login's answer, whose
// result is the URS token the app hands to its own server.
package com.netease.loginapi.library.vo;

import com.netease.loginapi.library.URSJsonResponse;

public class RMobileAccountWrap extends URSJsonResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
