/*
 * Static helpers for building request URLs: joining name-value pairs into a query string,
 * appending that string to a URL with the right separator, and choosing the HTTPS or plain base
 * URL for a host from NEConfig.
 */
package com.netease.loginapi.http.tool;

import com.netease.http.HttpRequest;
import com.netease.http.NameValuePair;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.http.impl.URSURLBuilder;
import com.netease.util.StringUtils;

import java.util.Collection;

public class HttpUtils {

    public static void setupParameters(HttpRequest request, String key, Object object) {
        switch (request.getMethod()){
            case GET:

                break;
            case POST:
                break;
            default:break;
        }
    }

    public static String appendGetURL(String url, Collection<NameValuePair> pairs) {
        final String params = getURLParameter(pairs);
        if(!StringUtils.isEmpty(params)){
            if(url.contains("&")) {
                url += "&";
            } else if(url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += params;
        }
        return url;
    }

    /**
     * 将参数拼接为 name=value&name=value 形式
     */
    public static String getURLParameter(Collection<NameValuePair> params) {
        // Stays null for a null collection; names and values are concatenated as their string
        // forms with no encoding here, so a null value appears as null in the text.
        String paramString = null;
        if (params != null) {
            String[] pairs = new String[params.size()];
            int index = 0;
            for (NameValuePair pair : params) {
                pairs[index++] = pair.getName() + "=" + pair.getValue();
            }
            paramString = StringUtils.join("&", pairs);
        }
        return paramString;
    }

    /**
     * 获取请求链接
     */
    public static String getURL(String host) {
        String url;
        // NEConfig.https() decides which URSURLBuilder method forms the URL for the host.
        if(NEConfig.https()) {
            url = new URSURLBuilder().getHttpsURL(host);
        } else {
            url = new URSURLBuilder().getURL(host);
        }
        return url;
    }


}
