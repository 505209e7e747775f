// Stand-in for the Qiyu customer-service SDK's JSON helper (com.qiyukf.nimlib.util.JSONHelper, named com.qiyukf.nimlib.m.a_2 in the obfuscated callers): null-safe org.json reads and writes.
package com.qiyukf.nimlib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONHelper {

    /** Null when the text is null or not a JSON object. */
    public static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    public static long getLong(JSONObject object, String key) {
        return object == null ? 0L : object.optLong(key);
    }

    public static double getDouble(JSONObject object, String key) {
        return object == null ? 0d : object.optDouble(key, 0d);
    }

    /** Null when the object or the key is missing. */
    public static String getString(JSONObject object, String key) {
        return object == null || !object.has(key) ? null : object.optString(key);
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static JSONArray getJSONArray(JSONObject object, String key) {
        return object == null ? null : object.optJSONArray(key);
    }

    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
