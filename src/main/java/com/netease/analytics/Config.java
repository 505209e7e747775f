/*
 * Holds process-wide SDK settings fixed at construction: a session timeout of 15 seconds stored as
 * milliseconds, a batch size of 100, debug and editor modes off, tracking on, and a default TLS
 * socket factory. The single instance is built lazily on the first getInstance call through the
 * holder class. Every getter only reads a field and nothing here writes one after construction, so
 * the values are constant for the life of the process.
 */
package com.netease.analytics;

import com.netease.analytics.log.Logger;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class Config {

    private long sessionTimeout;
    private int batchSize;
    private boolean debugMode;
    private boolean editorEnabled;
    private boolean trackingEnabled;
    private SSLSocketFactory socketFactory;

    public static final String EMPTY_STRING = "";

    private Config() {

        sessionTimeout = 15*1000;
        batchSize = 100;
        debugMode = false;
        editorEnabled = false;
        trackingEnabled = true;

        // If TLS setup throws, the factory stays null after the error is logged, so callers of
        // getSocketFactory must handle a null result.
        SSLSocketFactory factory = null;
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, null, null);
            factory = ctx.getSocketFactory();
        } catch (GeneralSecurityException e) {
            Logger.error("DAConfig.Conf", "System has no SSL support. Built-in events editor will not be available", e);
        }
        socketFactory = factory;
    }

    /**
     * The JVM initializes this holder class on its first access, which gives lazy, thread-safe
     * creation of the instance without explicit locking.
     */
    private static class ConfigHolder {

        private static final Config INSTANCE = new Config();
    }

    public static Config getInstance() {

        return ConfigHolder.INSTANCE;
    }

    public SSLSocketFactory getSocketFactory() {

        return socketFactory;
    }

    public long getSessionTimeout() {

        return sessionTimeout;
    }

    public int getBatchSize() {

        return batchSize;
    }

    public boolean isTrackingEnabled() {

        return trackingEnabled;
    }

    public boolean isDebugMode() {

        return debugMode;
    }

    public boolean isEditorEnabled() {

        return editorEnabled;
    }
}
