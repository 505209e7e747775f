package com.netease.loginapi.impl.callback;

import com.netease.loginapi.URSdkCommsCallback;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.library.vo.RMobileAccountWrap;

/**
 * Login callback whose onIntercept returns false for every argument, whatever the type of
 * realArgs, so it intercepts no result.
 */
public class MobileLoginCallback extends URSdkCommsCallback {

    // 不拦截任何结果
    @Override
    protected boolean onIntercept(Object realArgs, URSAPIBuilder builder, int successHit,
            Object additions) {

        final boolean fit = realArgs instanceof RMobileAccountWrap;
        return false;
    }

}
