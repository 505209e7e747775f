/*
 * Request parameter model that is serialized into a request: the commonParams map becomes the
 * params field as one joined string, and id is sent beside it. Building an instance creates a
 * random tid, stores it as rtid and, by default, fills device, product, system and location
 * entries. The same tid is sent back as a device-info header, and an SDK_INIT result can replace
 * the id. Subclasses add entries with appendParameter and can keep constructor arguments for later
 * lookup with getArg.
 */
package com.netease.loginapi.library;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.netease.http.Header;
import com.netease.http.NameValuePair;
import com.netease.urs.android.http.basic.BasicHeader;
import com.netease.urs.android.http.basic.BasicNameValue;
import com.netease.json.serialize.SerializeNullsOption;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.RequestInfoProvider;
import com.netease.loginapi.http.TaskResultApplicable;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.MD5Util;
import com.netease.loginapi.util.Trace;
import com.netease.util.StringUtils;
import com.netease.util.serial.FieldValueOverride;
import com.netease.util.serial.SerializationListener;
import com.netease.util.serial.annotation.Exclude;
import com.netease.util.serial.annotation.SerializedName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 基础参数模型
 *
 */
public class URSBaseParam implements FieldValueOverride,
        SerializeNullsOption, SerializationListener, RequestInfoProvider, TaskResultApplicable {
    public static final String KEY_CURRENT_TIME = "ctt";
    public static final String KEY_SIGN = "sign";
    public static final String KEY_UUID = "uniqueID";
    public static final String KEY_UUID_CONFIRM = "uniqueID_cf";
    /**
     * A LinkedHashMap keeps insertion order, so the joined string lists rtid first, then the
     * common entries, then appended ones.
     */
    @SerializedName(value = "params")
    private Map<String, Object> commonParams = new LinkedHashMap<String, Object>();

    /**
     * When false, work no longer passes the id value to Commons.notEmpty during serialization.
     */
    private transient boolean checkId = true;
    public transient ArrayList<NameValuePair> paramsNameValuePair = new ArrayList<NameValuePair>();
    @SerializedName(value = "id")
    private String id = NEConfig.getId();

    private transient Object[] constructArgs;

    @Exclude
    private String tid = makeTid();

    private transient String aesKey;

    public URSBaseParam() {
        this(true);
    }

    public URSBaseParam(boolean addCommon) {
        // Put before the common entries, so rtid is kept by addCommonParams but is removed by
        // clearCommonParams.
        this.commonParams.put("rtid", tid);
        if (addCommon) {
            addCommonParams();
        }
    }

    protected void saveConstructArgs(Object... args) {
        this.constructArgs = args;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    protected void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    protected String getAesKey() {
        return this.aesKey;
    }

    public URSBaseParam appendParameter(String key, Object value) {
        this.commonParams.put(key, value);
        return this;
    }

    protected void addCommonParams() {
        Context context = URSdk.getContext();
        // Without a context the device-specific entries are skipped; the product, system and
        // emulator entries below are added either way.
        if (context != null) {
            this.commonParams.put("androidID", Devices.getAndroidId(context));
            this.commonParams.put("carrier", Devices.getSimOperatorName(context));
            this.commonParams.put("network", Devices.getNetType(context));
            this.commonParams.put("pdtVersion", Devices.getApplicationVersion(context));
            this.commonParams.put("mac", Devices.getMacAddr(context));
            this.commonParams.put("resolution", Devices.getResolution(context));
            this.commonParams.put(KEY_UUID, Devices.getUUID(context));
            this.commonParams.put(KEY_UUID_CONFIRM, Devices.getUUID(context));
            this.commonParams.put("imei", Devices.getIMEI(context));
        }
        this.commonParams.put("product", NEConfig.getProduct());
        this.commonParams.put("deviceType", Devices.getDeviceType());
        this.commonParams.put("systemName", Devices.getSystemName());
        this.commonParams.put("systemVersion", Devices.getSystemVersion());
        // Stored as 1 or 0 rather than as a boolean.
        this.commonParams.put("isEmulator", Devices.isEmulator() ? 1 : 0);
        Double longitude = NEConfig.getLongitude();
        Double latitude = NEConfig.getLatitude();
        // Configured coordinates take priority; the device location is tried only when either
        // configured value is missing.
        if (null == longitude || null == latitude) {
            Location location = Devices.tryGetLocation(context);
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                Trace.p(URSBaseParam.class, "Location:%s,%s", longitude, latitude);
            } else {
                Trace.p(URSBaseParam.class, "Can not get location");
            }
        }

        // Coordinates are added only as a pair; if either is still null, neither key is written.
        if (null != longitude && null != latitude) {
            this.commonParams.put("longitude", longitude);
            this.commonParams.put("latitude", latitude);
        }
    }

    protected URSBaseParam disableIDCheck() {
        this.checkId = false;
        return this;
    }

    @Override
    public String work(Field field, String s, Object o) {
        String paramsString = null;
        // For the params map the serializer gets the entries joined by StringUtils.joinMap with &;
        // every other field, including id, gets null back.
        if ("params".equals(s) && o instanceof Map) {
            paramsString = StringUtils.joinMap("&", (Map) o);
            if (logParams()) {
                Trace.p("BaseParam", paramsString);
            }
            return paramsString;
        }
        if (!checkId) {
            return paramsString;
        }
        if ("id".equals(s)) {
            Commons.notEmpty(o);
            return paramsString;
        }
        return paramsString;
    }

    protected boolean logParams() {
        return false;
    }


    public URSBaseParam clearCommonParams() {
        this.commonParams.clear();
        return this;
    }

    protected String queryParam(String key) {
        Object value = this.commonParams.get(key);
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    @SuppressWarnings("unchecked")
    protected <T> T getArg(int index) {
        // Returns null when no args were saved or the index is past the end, e.g. index 2 with two
        // saved args; a wrong T fails with ClassCastException where the result is used.
        return (this.constructArgs
                != null && this.constructArgs.length > index) ? (T) this.constructArgs[index] : null;
    }

    @Override
    public String toString() {
        // Only with SDK_DEBUG on does this list id and every param entry; otherwise the Object
        // default is returned.
        if (NEConfig.SDK_DEBUG) {
            final Set<Map.Entry<String, Object>> entries = this.commonParams.entrySet();
            StringBuilder sb = new StringBuilder();
            sb.append("\n").append("id:").append(id).append("\n").append("params").append("[");
            for (Map.Entry<String, Object> entry : entries) {
                sb.append(entry).append("\n");
            }
            sb.append("]");
            return sb.toString();
        }
        return super.toString();
    }

    protected void appendUsername() {
        String username = NEConfig.getUserName();
        // A missing user name is sent as an empty string rather than omitted.
        appendParameter("username", username == null ? "" : username);
    }

    protected final void tellInvalidParam(String message) {
        // Never returns normally: always throws an IO-type URSException with code 1003.
        throw URSException.ofIO(1003, message);
    }

    @Override
    public void onPreSerialize() {
    }

    @Override
    public List<NameValuePair> onSerialized(List<NameValuePair> fields) {
        return fields;
    }

    @Override
    public boolean addNullValue() {
        return false;
    }

    @Override
    public void applyTaskResult(URSAPI ursapi, Object response) {
        // Only the SDK_INIT result is used; it must be a Map of strings, and a map without an id
        // key sets id to null.
        if (ursapi == URSAPI.SDK_INIT) {
            if (null != response) {
                Map<String, String> result = (Map<String, String>) response;
                final String id = result.get("id");
                setId(id);
            }
        }
    }

    @Override
    public List<Header> getHeaders() {
        // The tid is sent under the local header name for LH_DeviceInfo; an empty tid gives an
        // empty list instead.
        if (!TextUtils.isEmpty(tid)) {
            final Header header = new BasicHeader(URSHttp.getLocalHeaderName("LH_DeviceInfo"), tid);
            return Arrays.asList(header);
        }
        return new ArrayList<Header>(0);
    }


    private static String makeTid() {
        //生成tid
        final String tid = UUID.randomUUID().toString().replace("-", "");
        // The UUID is stripped of hyphens; a result that is not 32 characters long is replaced by
        // its MD5 form.
        return tid.length() != 32 ? MD5Util.convertToMd5(tid) : tid;
    }


    public void addNameValuePair(String name, String value) {
        // Kept in a transient list separate from commonParams, so these pairs are not part of the
        // joined params string.
        paramsNameValuePair.add(new BasicNameValue(name, value));
    }

}
