/*
 * Builds request URLs by joining an action path onto the configured plain or HTTPS host.
 */
package com.netease.loginapi.http.impl;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.http.URLBuilder;

public class URSURLBuilder implements URLBuilder {

    @Override
    public String getURL(String action) {
        return link(NEConfig.HOST, action);
    }

    @Override
    public String getHttpsURL(String action) {
        return link(NEConfig.HTTPS_HOST, action);
    }

    public static String link(String host, String action) {
        // Joins with exactly one slash: ("h", "a") and ("h", "/a") both give "h/a". A null action
        // gives the host followed by "null".
        if (action == null || action.startsWith("/")) {
            return host + action;
        }
        return host + "/" + action;
    }
}
