/*
 * Builds the app-wide objects that the provider factories in this package request: the application
 * Context, an OkHttpClient with a disk cache, interceptors and certificate pinning, two Retrofit
 * instances on that client, and storage, encryption and task-queue objects. The HTTP chain runs
 * provideInternalCache, then provideOkHttpClient, then one of the two Retrofit methods.
 * BodyCallAdapterFactory lets service methods return a decoded body directly by running the call
 * synchronously.
 */
package com.netease.bimdesk.ui.base;

import android.content.Context;

import com.netease.bimdesk.util.AesEncryptor;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.AppConfig;
import com.netease.bimdesk.data.inject.repository.DbDataStore;
import com.netease.bimdesk.data.inject.repository.UserPrefs;
import com.netease.bimdesk.data.net.BimConverterFactory;
import com.netease.bimdesk.data.net.BimInterceptor;
import com.netease.bimdesk.data.net.BimOkHttpCache;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.backend.Cleaner;
import com.netease.bimdesk.ui.backend.TrafficInterceptor;

import java.lang.reflect.Method;
import java.net.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.internal.cache.InternalCache;

public class AppModule {
    /**
     * The field is read once, when the module is constructed, so BimApplication.getInstance() must
     * already return the running application at that point.
     */
    private final BimApplication application = BimApplication.getInstance();

    Context provideContext() {
        return this.application;
    }

    /**
     * Retrofit asks the call adapter factories in order and uses the first non-null answer. The
     * RxJava factory takes Observable, BodyCallAdapterFactory takes any other type except Call,
     * and Retrofit's default adapter handles Call.
     */
    public retrofit2.Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new retrofit2.Retrofit.Builder().baseUrl(AppConfig.apiUrl).addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).addCallAdapterFactory(new BodyCallAdapterFactory()).addConverterFactory(BimConverterFactory.create()).client(okHttpClient).build();
    }

    /**
     * This instance has neither BodyCallAdapterFactory nor BimConverterFactory, so its service
     * methods must return Call or Observable and can use only the body types that Retrofit's
     * built-in converters handle.
     */
    public retrofit2.Retrofit provideBasicRetrofit(OkHttpClient okHttpClient) {
        return new retrofit2.Retrofit.Builder().baseUrl(AppConfig.apiUrl).addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).client(okHttpClient).build();
    }

    public OkHttpClient provideOkHttpClient(InternalCache cache, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        enableInternalCache(builder, cache);
        // Both string checks always hold, so only DebugLog decides the outcome: with debug logging
        // off, the client ignores any system proxy and connects directly.
        if ("prod".equals("prod") && "release".equals("release") && !DebugLog.isDebugEnabled()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        // Each timeout is 15000 ms, which is 15 seconds. BimInterceptor runs once per call, cache
        // hits included, while TrafficInterceptor runs only for requests that reach the network.
        // Connections to the pinned host fail unless its certificate chain holds a key that
        // matches the SHA-256 pin.
        return builder.readTimeout(15000L, TimeUnit.MILLISECONDS).connectTimeout(15000L, TimeUnit.MILLISECONDS).writeTimeout(15000L, TimeUnit.MILLISECONDS).addInterceptor(new BimInterceptor()).addNetworkInterceptor(new TrafficInterceptor(context)).certificatePinner(new CertificatePinner.Builder().add("pinned-host.example", "sha256/jzqM6/58ozsPRvxUzg0hzjM+GcfwhTbU/G0TCDvL7hU=").build()).build();
    }

    public AesEncryptor provideSessionManager() {
        return new AesEncryptor(AesEncryptor.getCipher(), BimApplication.getInstance());
    }

    public UserPrefs provideStore() {
        return new UserPrefs();
    }

    public DbDataStore provideRepository() {
        return new DbDataStore();
    }

    // OkHttpClient.Builder.setInternalCache is not public, so it is called reflectively
    private void enableInternalCache(OkHttpClient.Builder builder, InternalCache internalCache) {
        try {
            Method declaredMethod = builder.getClass().getDeclaredMethod("setInternalCache", new Class[]{InternalCache.class});
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(builder, new Object[]{internalCache});
        } catch (Exception e) {
            // A failure is only printed, and the client is then built without this cache.
            e.printStackTrace();
        }
    }

    public InternalCache provideInternalCache() {
        // 10485760 bytes is 10 × 1024 × 1024, a limit of 10 MiB, stored under the application's
        // cache directory.
        return new BimOkHttpCache(BimApplication.getInstance().getCacheDir(), 10485760L);
    }

    public BlockingQueue<Cleaner.Job> provideTaskQueue() {
        return new LinkedBlockingDeque<>();
    }

    public Cleaner provideTaskExecutor(BlockingQueue<Cleaner.Job> blockingQueue) {
        // The Cleaner is built around this exact queue instance. provideTaskQueue returns a new
        // deque on each call, so two separate calls never share a queue.
        return new Cleaner(blockingQueue);
    }

    /** BimServerApi methods return the answer's body itself: the call is run on the caller's thread. */
    static final class BodyCallAdapterFactory extends retrofit2.CallAdapter.Factory {
        @Override
        public retrofit2.CallAdapter<?, ?> get(final java.lang.reflect.Type returnType, java.lang.annotation.Annotation[] annotations, retrofit2.Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if (raw == retrofit2.Call.class || raw == rx.Observable.class) {
                return null;
            }
            return new retrofit2.CallAdapter<Object, Object>() {
                @Override
                public java.lang.reflect.Type responseType() {
                    // Reporting the declared return type makes the converter decode the body
                    // straight into it; for example, a method declared to return User gets a User.
                    return returnType;
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    try {
                        // execute() blocks the calling thread until the answer arrives, so these
                        // methods must not run on Android's main thread.
                        retrofit2.Response<Object> response = call.execute();
                        if (!response.isSuccessful()) {
                            // A non-2xx answer becomes an HttpException that carries the Response,
                            // so callers can read its status code.
                            throw new retrofit2.adapter.rxjava.HttpException(response);
                        }
                        return response.body();
                    } catch (java.io.IOException e) {
                        // adapt cannot throw checked exceptions, so a network failure is rethrown
                        // unchecked with the original IOException as its cause.
                        throw new java.io.UncheckedIOException(e);
                    }
                }
            };
        }
    }
}
