/*
 * Keeps a process-wide map from hostname to the last IP address resolved for it, so request code
 * can record an address after a successful call and read it back later. recordIp resolves a host
 * again only when its entry is empty or older than sixty seconds. getIp and allSupportIps read
 * entries and fall back to the fixed default address when an entry is stale. getCache creates
 * entries on first use, so even a lookup inserts an empty entry for an unseen host.
 */
package com.netease.loginapi.http;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.loginapi.util.Commons;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class UrsSdkDnsCache {
    private static final String DEFAULT_IP = "203.0.113.10";
    private static final String EMPTY_IP = "";

    private static final long DEFAULT_EXPIRATION = TimeUnit.SECONDS.toMillis(60) /*milliseconds*/;

    private static ConcurrentHashMap<String, Cache> sDnsCache = new ConcurrentHashMap<String, Cache>();

    public static void recordIp(String hostname) {
        Cache cache = getCache(hostname);
        // Resolution is skipped while a fresh entry exists. If the lookup yields null or empty,
        // the entry becomes invalid and the next call resolves again.
        if (!cache.isValid(DEFAULT_EXPIRATION)) {
            cache.update(Commons.getHostIP(hostname, 500L));
        }
    }

    public static String getIp(String hostname) {
        Cache cache = getCache(hostname);
        if (cache.isValid(DEFAULT_EXPIRATION)) {
            return cache.ip;
        }

        return DEFAULT_IP;
    }

    public static Collection<String> allSupportIps() {
        // The default address is always included, so the result is never empty even when no entry
        // is fresh.
        Set<String> set = new HashSet<String>(12);
        set.add(DEFAULT_IP);
        for (Cache c : sDnsCache.values()) {
            if (c.isValid(DEFAULT_EXPIRATION)) {
                set.add(c.ip);
            }
        }

        return set;
    }

    private static Cache getCache(String hostname) {
        // putIfAbsent followed by get leaves concurrent callers sharing one entry; the spare Cache
        // built when the host is already present is discarded.
        sDnsCache.putIfAbsent(hostname, new Cache(hostname, EMPTY_IP));
        return sDnsCache.get(hostname);
    }

    private static class Cache {
        private String ip;
        private long recordTime;
        private String hostname;

        public Cache(String hostname, String ip) {
            this.hostname = hostname;
            update(ip);

        }

        public void update(String ip) {
            // the record time changes whenever a non-empty ip is stored
            if (!TextUtils.isEmpty(ip)) {
                this.recordTime = SystemClock.elapsedRealtime();
            }
            this.ip = ip;
        }

        public boolean isValid(long expiration) {
            // Example: an address stored at elapsed time 1,000 ms stays valid through 61,000 ms
            // and is stale at 61,001 ms. An empty address is never valid, whatever its time.
            return !TextUtils.isEmpty(ip)
                    && SystemClock.elapsedRealtime() - recordTime <= expiration;
        }
    }
}
