/*
 * Serialises any object to JSON with a new default-configured Gson on each call.
 */
package com.netease.bimdesk.util;

import com.google.gson.Gson;

/**
 * Function : object  转换为 json
 */
public class GsonUtil {
    public static String toJson(Object object){
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
