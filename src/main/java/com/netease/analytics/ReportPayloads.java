package com.netease.analytics;

import android.content.Context;
import android.os.Build;

import com.netease.analytics.util.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds each report as newline-terminated JSON text by string concatenation. Each field helper
 * adds a leading comma unless told it is first, so exactly one field per object passes true.
 */
public class ReportPayloads {
    /**
     * 构造Init包
     *
     * @param context    上下文
     * @param appKey     appKey
     * @param appVersion app版本号 如果没有填“default”
     * @param appChannel 渠道号 没有 填“default”
     * @return 数据包
     */
    public static String buildInitPayload(Context context, String appKey,
                                          String appVersion, String appChannel) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(jsonStringField("appKey", appKey, true));
        sb.append(jsonStringField("deviceOs", DeviceInfo.getOsName(), false));
        sb.append(jsonStringField("deviceOsVersion", Build.VERSION.RELEASE,
                false));
        sb.append(jsonStringField("deviceModel", DeviceInfo.getDeviceModel(),
                false));
        // Null or empty channel and version are sent as "default" in the init payload. The upload
        // payload passes them through unchanged.
        if (appChannel == null || appChannel.length() == 0) {
            appChannel = "default";
        }
        if (appVersion == null || appVersion.length() == 0) {
            appVersion = "default";
        }
        sb.append(jsonStringField("appChannel", appChannel, false));
        sb.append(jsonStringField("appVersion", appVersion, false));
        sb.append(jsonStringField("deviceResolution",
                DeviceInfo.getScreenResolution(context), false));
        // clientTime is in whole seconds: 1234567 ms / 1000 = 1234.
        sb.append(jsonLongField("clientTime", System.currentTimeMillis() / 1000, false));
        sb.append(jsonStringField("deviceUdid",
                DeviceInfo.getDeviceHash(context), false));
        // Every payload ends with "}\n", so joined payloads give one JSON object per line.
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 构造上传统计数据包
     *
     * @return 上传数据包
     */
    public static String buildUploadPayload(long uploadNum, long persistedTimeSec,
                                            long uploadTimeSec, String appKey,
                                            String appVersion, String appChannel,
                                            Context context) {
        StringBuilder report = new StringBuilder();
        report.append("{");
        report.append(jsonStringField("dataType", "h",
                true));
        report.append(jsonLongField("uploadNum", uploadNum, false));
        report.append(jsonLongField("uploadTime", uploadTimeSec, false));
        report.append(jsonLongField("persistedTime", persistedTimeSec, false));
        report.append(jsonStringField("appKey", appKey, false));
        report.append(jsonStringField("appVersion", appVersion, false));
        report.append(jsonStringField("appChannel", appChannel, false));
        report.append(jsonStringField("sdkVersion", DeviceInfo.getSdkVersion(), false));
        report.append(jsonStringField("sdkType", DeviceInfo.getPlatform(), false));
        report.append(jsonStringField("deviceUdid", DeviceInfo.getDeviceHash(context), false));
        report.append(jsonStringField("deviceAdid", DeviceInfo.getDefaultValue(), false));
        report.append(jsonStringField("devicePlatform", DeviceInfo.getDeviceType(context), false));
        report.append(jsonStringField("deviceOs", DeviceInfo.getOsName(), false));
        report.append(jsonStringField("deviceOsVersion", DeviceInfo.getUserAgent(), false));
        report.append(jsonStringField("deviceModel", DeviceInfo.getDeviceModel(), false));
        report.append(jsonStringField("deviceMacAddr", DeviceInfo.getMacAddress(context), false));
        report.append(jsonStringField("deviceResolution", DeviceInfo.getScreenResolution(context), false));
        report.append(jsonStringField("deviceCarrier", DeviceInfo.getNetworkOperator(context), false));
        report.append(jsonStringField("deviceNetwork", DeviceInfo.getNetworkType(context), false));
        report.append(jsonStringField("localeLanguage", DeviceInfo.getLanguage(), false));
        report.append(jsonStringField("localeCountry", DeviceInfo.getCountry(), false));
        report.append(jsonStringField("deviceIMEI", DeviceInfo.getImei(context), false));
        // Only the SSID is escaped here. The other device values are placed between quotes as
        // returned.
        report.append(jsonStringField("wifiSsid", escapeJson(DeviceInfo.getSsid(context)), false));
        report.append(jsonStringField("wifiBssid", DeviceInfo.getBssid(context), false));
        report.append("}\n");
        return report.toString();
    }

    /**
     * 掉线包的数据
     *
     * @param sessionUUID      会话唯一标识
     * @param sessionStartTime 会话开始时间
     * @param sessionCloseTime 会话结束时间
     * @param userID           运行时userId
     * @param latitude         纬度
     * @param longitude        经度
     * @return 掉线包数据
     */
    public static String buildSessionPayload(String sessionUUID,
                                             long sessionStartTime, long sessionCloseTime, String userID,
                                             double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(jsonStringField("dataType", "c", true));
        sb.append(jsonStringField("sessionUuid", sessionUUID, false));
        sb.append(jsonLongField("sessionStartTime", sessionStartTime, false));
        sb.append(jsonLongField("sessionCloseTime", sessionCloseTime, false));
        // The length is close minus start, in the units of the inputs; for example, 1000 and 1600
        // give 600.
        sb.append(jsonLongField("sessionTotalLength", sessionCloseTime
                - sessionStartTime, false));
        sb.append(jsonStringField("userId", userID, false));
        // Coordinates are written only when both are non-zero. A position with either value
        // exactly 0.0 is left out entirely.
        if (latitude != 0.0 && longitude != 0.0) {
            sb.append(jsonDoubleField("latitude", latitude, false));
            sb.append(jsonDoubleField("longitude", longitude, false));
        }
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 会话数据包
     *
     * @param uuid                会话uuid
     * @param userID              用户当前userID
     * @param sessionStartTimeSec 本次session启动时间
     * @param sessionNum          session序号
     * @param sessionInterval     session间隔
     * @param latitude            纬度
     * @param longitude           经度
     * @return session数据包
     */
    public static String buildSessionSummaryPayload(String uuid, String userID,
                                                    long sessionStartTimeSec, long sessionNum, long sessionInterval,
                                                    double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(jsonStringField("dataType", "s", true));
        sb.append(jsonStringField("sessionUuid", uuid, false));
        sb.append(jsonStringField("userId", userID, false));
        sb.append(jsonLongField("sessionStartTime", sessionStartTimeSec, false));
        sb.append(jsonLongField("sessionNum", sessionNum, false));
        sb.append(jsonLongField("sessionInterval", sessionInterval, false));
        if (latitude != 0.0 && longitude != 0.0) {
            sb.append(jsonDoubleField("latitude", latitude, false));
            sb.append(jsonDoubleField("longitude", longitude, false));
        }
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 事件包数据
     *
     * @param dataType   数据类型
     * @param eventId    唯一事件标识 或者上下线包Id
     * @param uuid       session uuid
     * @param timeMillis 生成毫秒数
     * @param costTime   事件耗时
     * @param userId     当前userId
     * @param latitude   纬度
     * @param longitude  经度
     * @param category   事件所属类别 可以为""
     * @param label      事件标签 没有传 ""
     * @param attributes 事件属性
     * @return 事件数据包
     */
    public static String buildEventPayload(String dataType, String eventId,
                                           String uuid, long timeMillis, long costTime, String userId,
                                           double latitude, double longitude, String category, String label,
                                           Map<String, String> attributes) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(jsonStringField("dataType", dataType, true));
        sb.append(jsonStringField("sessionUuid", uuid, false));
        sb.append(jsonStringField("eventId", escapeJson(eventId), false));
        // occurTime is in seconds and time stays in milliseconds: 12345678 ms gives occurTime
        // 12345.
        sb.append(jsonLongField("occurTime", timeMillis / 1000, false));
        sb.append(jsonLongField("time", timeMillis, false));
        sb.append(jsonLongField("costTime", costTime, false));
        sb.append(jsonStringField("userId", userId, false));
        if (latitude != 0.0 && longitude != 0.0) {
            sb.append(jsonDoubleField("latitude", latitude, false));
            sb.append(jsonDoubleField("longitude", longitude, false));
        }
        sb.append(jsonStringField("category", category, false));
        sb.append(jsonStringField("label", label, false));
        if (TimeZone.getDefault() != null) {
            sb.append(jsonStringField("timeZone", TimeZone.getDefault().getID(), false));
        }
        // A null map leaves out the attributes object. An empty map writes "attributes":{}.
        if (attributes != null) {
            sb.append(String.format(",\"%s\":{", "attributes"));
            int index = 0;
            for (String key : attributes.keySet()) {
                // After the replacement, the value is looked up under the string "null", not under
                // the null key.
                if (key == null) {
                    key = "null";
                }
                String value = attributes.get(key);
                if (value == null) {
                    value = "null";
                }
                // 用户信息按原始JSON写入，不加引号也不转义
                if (key.equals("$userProfile")) {
                    // The value must already be valid JSON text, or the whole payload stops
                    // parsing. index == 0 keeps the first entry free of a leading comma.
                    sb.append(jsonRawField(key, value, index == 0));
                } else {
                    sb.append(jsonStringField(escapeJson(key), escapeJson(value), index == 0));
                }
                index++;
            }
            sb.append("}");
        }
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * json hash 转string
     *
     * @param hash json
     * @return string
     */
    public static String mapToJson(Map<String, String> hash) {
        // A null map gives "{}\n". Keys and values are escaped, and null keys or values become the
        // string "null".
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (hash != null) {
            int index = 0;
            for (String key : hash.keySet()) {
                if (key == null) {
                    key = "null";
                }
                String value = hash.get(key);
                if (value == null) {
                    value = "null";
                }
                sb.append(jsonStringField(escapeJson(key), escapeJson(value), index == 0));
                index++;
            }
        }
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * string 转 hash
     *
     * @param json 字符串
     * @param hash hash
     */
    public static void jsonToMap(String json, Map<String, String> hash) {
        // Null or empty input leaves the map untouched. A parse failure is only logged and adds
        // nothing. optString stores nested objects and numbers as their text form.
        if (json == null || hash == null) {
            return;
        }
        if (json.equals("")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                hash.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            Logger.log(ReportPayloads.class.getSimpleName(), "sth is wrong when transfering map to josn: " + e.getLocalizedMessage());
        }
    }

    /**
     * 把hash1合并到hash2 覆盖与否 true：覆盖 否则不覆盖
     *
     * @param hash1     原hash
     * @param hash2     被合并hash
     * @param overwrite 是否覆盖
     */
    public static void mergeMaps(Map<String, String> hash1,
                                 Map<String, String> hash2, boolean overwrite) {
        // Copies hash1 into hash2, and hash2 must be non-null. When overwrite is false, an
        // existing key in hash2 keeps its value.
        if (hash1 == null)
            return;
        for (String key : hash1.keySet()) {
            if (key == null) {
                key = "null";
            }
            // The check runs after the null-key replacement, so a null key in hash1 matches a
            // "null" key already in hash2.
            if (hash2.containsKey(key) && !overwrite) {
                continue;
            }
            String value = hash1.get(key);
            if (value == null) {
                value = "null";
            }
            hash2.put(key, value);
        }
    }

    // 转义JSON字符串中的特殊字符
    static String escapeJson(String value) {
        // Backslash is replaced first. If it came later, it would double the backslashes the other
        // replacements insert; for example, a"b must become a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("'", "\\u0027").replace("\n", "\\n")
                .replace("\t", "\\t").replace("\b", "\\b").replace("\r", "\\r")
                .replace("\f", "\\f");
    }

    /**
     * Writes "name":value, with a leading comma unless first. The name is quoted but not escaped,
     * and the value is inserted as given.
     */
    static String jsonField(String name, String value, boolean first) {
        StringBuilder sb = new StringBuilder();
        if (!first) {
            sb.append(",");
        }
        sb.append(String.format("%s:%s", String.format("\"%s\"", name), value));
        return sb.toString();
    }

    static String jsonStringField(String name, String value, boolean first) {
        // Null becomes the bare JSON literal null. Any other value is wrapped in quotes without
        // escaping, so callers escape it themselves.
        return jsonField(name, value == null ? "null" : String.format("\"%s\"", value), first);
    }

    static String jsonRawField(String name, String value, boolean first) {
        // The value is inserted verbatim, so it must already be JSON.
        return jsonField(name, value == null ? "null" : String.format("%s", value), first);
    }

    static String jsonLongField(String name, long value, boolean first) {
        return jsonField(name, Long.toString(value), first);
    }

    static String jsonDoubleField(String name, double value, boolean first) {
        // Double.toString may use exponent form: 1.0E7 is still a valid JSON number.
        return jsonField(name, Double.toString(value), first);
    }
}
