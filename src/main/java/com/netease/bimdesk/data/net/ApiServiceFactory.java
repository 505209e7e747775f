package com.netease.bimdesk.data.net;

/**
 * Builds the Retrofit services of the app's server and holds the auth token they carry.
 */
public interface ApiServiceFactory {

    <T> T create(Class<T> service);

    void setAuthToken(String authToken);

    void clearAuthToken();
}
