// Stands in for the URS login SDK's URSAPICallback (not served).
package com.netease.loginapi.expose;

public interface URSAPICallback {

    void onSuccess(URSAPI api, Object data, Object tag);

    void onError(URSAPI api, int type, int code, Object message, Object tag);
}
