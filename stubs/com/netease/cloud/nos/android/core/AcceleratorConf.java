// Stand-in for the NOS upload SDK (com.netease.cloud.nos.android.core.AcceleratorConf): upload settings: the store's address and the HTTP client handed in.
package com.netease.cloud.nos.android.core;

import org.apache.http.client.HttpClient;

public class AcceleratorConf {

    /** System property naming the upload store's address; uploads go to {@code <address>/<bucket>/<object>}. */
    public static final String UPLOAD_URL_PROPERTY = "nos.upload.url";
    /** The local server's upload store on its default port. */
    public static final String DEFAULT_UPLOAD_URL = "http://127.0.0.1:8080/nos";

    /** The client uploads go through (WanAccelerator uses an OkApacheClient's OkHttpClient); none: HttpURLConnection. */
    private HttpClient httpClient;

    public void setHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public String getUploadUrl() {
        return System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL);
    }
}
