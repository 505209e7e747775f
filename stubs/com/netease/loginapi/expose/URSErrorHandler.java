// Stands in for the URS login SDK's URSErrorHandler (not served).
package com.netease.loginapi.expose;

import android.content.Context;

public interface URSErrorHandler {

    boolean handle(Context context, URSAPI api, int type, int code, Object message);
}
