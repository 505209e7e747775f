/*
 * Serves Cordova's HTTP resource loads through an injected OkHttp client, limited to URLs that
 * pass accept. The client field is set after construction by the members injector, so open must
 * not run before injection. The constructor only fills the shared prefix set that accept reads.
 */
package com.netease.bimdesk.ui.view.helper;

import android.net.Uri;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.HttpResourceLoader;

public class OkHttpResourceLoader implements HttpResourceLoader {

    OkHttpClient client;

    /**
     * Shared by all instances; HashSet drops repeated strings, so building several loaders still
     * leaves only the seven prefixes added below.
     */
    private static final Set<String> allowedPrefixes = new HashSet<String>();

    public OkHttpResourceLoader() {
        allowedPrefixes.add("https://dev.server.example/");
        allowedPrefixes.add("http://dev.server.example/");
        allowedPrefixes.add("https://pre.server.example/");
        allowedPrefixes.add("http://pre.server.example/");
        allowedPrefixes.add("https://test.server.example/");
        allowedPrefixes.add("http://test.server.example/");
        allowedPrefixes.add("https://www.server.example/");
    }

    @Override
    public CordovaResourceApi.OpenForReadResult open(String url) throws IOException {
        // The builder defaults to GET, and execute blocks the calling thread until the response
        // headers arrive.
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        Response response = call.execute();
        ResponseBody body = response.body();

        // A null content type becomes a null MIME string below; OkHttp reports an unknown length
        // as -1, which is passed on as is.
        MediaType contentType = body.contentType();
        long contentLength = body.contentLength();

        // The body stream is handed over unread, so the response stays open until whoever reads
        // the result consumes or closes that stream.
        CordovaResourceApi.OpenForReadResult result = new CordovaResourceApi.OpenForReadResult(
                Uri.parse(url),
                body.byteStream(),
                contentType == null ? null : contentType.toString(),
                contentLength,
                null
        );
        return result;
    }

    @Override
    public boolean accept(String url) {
        if (!url.contains("api")) {
            return false;
        }
        for (String allowedPrefix : allowedPrefixes) {
            if (url.startsWith(allowedPrefix)) {
                return true;
            }
        }
        return false;
    }
}
