/*
 * Thin wrapper over PrefsCache for the tokens, a guide flag, the mobile-network switch and the
 * last traffic sync time, each stored under a fixed key.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.cache.PrefsCache;

import rx.Observable;

public class UserPrefs {
    private static final String LAST_NET_TRAFFIC_SYNC_TIME = "key_last_net_traffic_sync_time";

    public void saveAccessToken(String token) {
        PrefsCache.putString("access-token", token);
    }

    public void saveRefreshToken(String token) {
        PrefsCache.putString("refresh-token", token);
    }

    public String getRefreshToken() {
        return PrefsCache.getString("refresh-token");
    }

    public int getUnityUserGuide() {
        // Returns -1 until setUnityUserGuide has stored its fixed value.
        return PrefsCache.getInt("key_unity_user_guide", -1);
    }

    public void setUnityUserGuide() {
        PrefsCache.putInt("key_unity_user_guide", 1564668857);
    }

    /**
     * Writes synchronously and always emits true; the Observable carries no result from the write.
     */
    public Observable<Boolean> setUseMobileNet(boolean mobileNetEnable) {
        PrefsCache.putBoolean("key_use_mobile_net", mobileNetEnable);
        return Observable.just(true);
    }

    public Observable<Boolean> isUseMobileNet() {
        // Observable.just reads the preference when this method is called, not on subscription, so
        // a later subscriber sees the old value; the default is false.
        return Observable.just(PrefsCache.getBoolean("key_use_mobile_net", false));
    }

    public Observable<Long> getLastNetTrafficSyncTime() {
        return Observable.just(PrefsCache.getLong(LAST_NET_TRAFFIC_SYNC_TIME, -1L));
    }

    public void setLastNetTrafficSyncTime(long timestamp) {
        PrefsCache.putLong(LAST_NET_TRAFFIC_SYNC_TIME, timestamp);
    }
}
