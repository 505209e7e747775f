// Stands in for the URS login SDK's JSON helper (not served), on Gson.
package com.netease.loginapi.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class SJson {

    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static Object fromJson(String json, Class<?> clazz) throws com.netease.loginapi.util.json.JsonParseException {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            throw new com.netease.loginapi.util.json.JsonParseException(e.getMessage(), e);
        }
    }
}
