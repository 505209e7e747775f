/*
 * Returns a fixed JSON cache setting (loadPageSize 2000, loadConcurrentCount 4, writeCache true),
 * whatever its arguments.
 */
package com.netease.bimdesk.ui.view.unitybridge;

public abstract class CacheConfig {
    public static String getCacheConfig(UnityBridge.Callback2 listener, String param1) {
        String config = "{\"loadPageSize\":2000,\"loadConcurrentCount\":4,\"writeCache\":true}";
        return config;
    }
}
