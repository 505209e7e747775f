// Stands in for the URS login SDK's SmsCodeAquireCallback (not served): hands the send result on unchanged.
package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;

public class SmsCodeAquireCallback extends URSdkCommsCallback {

    @Override
    protected boolean onIntercept(Object data, URSAPIBuilder apiBuilder, int tag, Object extra) {
        return false;
    }
}
