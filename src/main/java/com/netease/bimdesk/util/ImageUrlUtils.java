/*
 * Appends query parameters to url strings, choosing "?" for the first parameter and "&" once the
 * url already contains "?"; getResizedUrl and appendParam only delegate.
 */
package com.netease.bimdesk.util;

/**
 * Query parameters on image urls: the NOS image service resizes with "imageView&thumbnail=WzH".
 */
public class ImageUrlUtils {

    public static String getResizedUrl(String url, int width, int height) {
        return buildResizedUrl(url, width, height);
    }

    public static String buildResizedUrl(String url, int width, int height) {
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        // Example: "a.jpg?x=1" with 200 and 100 gives "a.jpg?x=1&imageView&thumbnail=200z100"; a
        // null or empty url comes back unchanged.
        return url + (url.contains("?") ? "&" : "?") + "imageView&thumbnail=" + width + "z" + height;
    }

    public static String appendParam(String url, String key, String value) {
        return addQueryParameter(url, key, value);
    }

    public static String addQueryParameter(String url, String key, String value) {
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        // Example: "p?a=1" with key "b" and value "2" gives "p?a=1&b=2"; key and value are
        // concatenated as given.
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }
}
