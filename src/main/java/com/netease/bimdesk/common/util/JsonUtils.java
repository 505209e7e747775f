/*
 * Serializes any object to a JSON string, building a fresh Gson for each call.
 */
package com.netease.bimdesk.common.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
