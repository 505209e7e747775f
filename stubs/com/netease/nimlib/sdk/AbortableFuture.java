// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.AbortableFuture): a pending request whose callback is set later.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
