/*
 * Builds one Retrofit at construction and creates every service from it. The Retrofit runs over a
 * copy of the given client that has an extra interceptor to inject the current auth token.
 * setAuthToken and clearAuthToken only change a volatile field that this interceptor reads on each
 * request, so they take effect for services already created.
 */
package com.netease.bimdesk.data.net;

import com.netease.bimdesk.data.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * ApiServiceFactory over one Retrofit on AppConfig.apiUrl. A token set here replaces, on each
 * request, the one BimInterceptor puts from the preferences.
 */
public class NetConfig implements ApiServiceFactory {

    private final Retrofit retrofit;
    /**
     * volatile, so a token set on one thread is seen by requests running on OkHttp's threads;
     * setAuthToken(null) has the same effect as clearAuthToken.
     */
    private volatile String authToken;

    public NetConfig(OkHttpClient client) {
        OkHttpClient tokenClient = client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read once into a local, so the null check and the header use the
                // same value even if the token changes concurrently.
                String token = authToken;
                Request request = chain.request();
                // A null token leaves the request exactly as it arrived.
                if (token != null) {
                    request = request.newBuilder().header(BimInterceptor.TOKEN_HEADER, token).build();
                }
                return chain.proceed(request);
            }
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(AppConfig.apiUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(BimConverterFactory.create())
                .client(tokenClient).build();
    }

    @Override
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    @Override
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public void clearAuthToken() {
        this.authToken = null;
    }
}
