package com.netease.bimdesk.data.net;

import java.net.URLStreamHandler;

import okhttp3.OkHttpClient;

/**
 * UrlStreamHandlerFactory built on the app's OkHttpClient. It supplies no handler of its own for
 * any protocol (null), so java.net.URL keeps its built-in handlers.
 */
public class ApiService implements UrlStreamHandlerFactory {
    private final OkHttpClient client;

    public ApiService(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return null;
    }
}
