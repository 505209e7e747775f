/*
 * Process-wide holder of SDK state: the application Context, the KeyManager and a map of installed
 * capabilities keyed by name. initSdk validates its arguments, stores product and keys in
 * NEConfig, loads the native library and then builds the key manager; any failure surfaces as
 * SDKInitException. destroy releases every capability and clears the singleton. After that, obtain
 * throws until a successful initSdk clears the destroyed flag.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.Log;

import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.ReLinker;
import com.netease.loginapi.util.SdkLogger;
import com.netease.loginapi.util.Trace;

import java.util.HashMap;

class SDKManager {

    private Context mAppContext;
    public static final String JNI_LIB = "ursandroidcore";
    private final HashMap<String, URSdkCapability> mCapabilities = new HashMap<String, URSdkCapability>();
    private KeyManager mKeyManager;
    private static boolean IS_DESTORY = false;
    private static SDKManager sSdkManager = new SDKManager();

    public static SDKManager obtain() {
        // Checked before the null test, so after destroy even a fresh instance cannot be obtained
        // while the flag is set.
        if (IS_DESTORY) {
            throw new RuntimeException("SDK已被销毁，请重新对SDK进行初始化操作。若APP未完全退出则建议调用SDK的quit()方法");
        }
        if (sSdkManager == null) {
            return sSdkManager = new SDKManager();
        } else {
            return sSdkManager;
        }
    }

    /**
     * 初始化SDK
     *
     * @param context   Context
     * @param product   产品名称
     * @param serverKey 服务端公钥
     * @param clientKey 客户端私钥
     * @throws com.netease.loginapi.expose.SDKInitException
     */
    public void initSdk(Context context, String product, String serverKey, String clientKey) throws SDKInitException {
        if (context == null) {
            throw new SDKInitException("无法创建SDK[Context为空]");
        }

        if (!Commons.notEmpty(product, serverKey, clientKey)) {
            throw new SDKInitException(
                String.format(
                    "无法创建SDK[关键参数为空 product:%s, serverPubKey:%s, clientPrivateKey:%s]",
                    product, serverKey, clientKey)
            );
        }

        try {
            mAppContext = context.getApplicationContext();

            NEConfig.setProduct(product);
            NEConfig.setURSServerPublicKey(serverKey);
            NEConfig.setURSClientPrivateKey(clientKey);

            // The native library is loaded before KeyManager is built, since its constructor reads
            // a constant through NELoginJni.
            ReLinker.loadLibrary(context, JNI_LIB);

            mKeyManager = new KeyManager();
            mKeyManager.create(context, serverKey);

            Trace.p(SDKManager.class, "SDK Init done.\nProduct:%s\npk:%s", NEConfig.getProduct(), NEConfig.getURSServerPublicKey());
        } catch (Throwable t) {
            SdkLogger.e(SDKManager.class, -15, t.getMessage());

            if (t instanceof SDKInitException) {
                throw (SDKInitException) t;
            }
            throw new SDKInitException("Sdk init failed:" + t.getMessage(), t);
        }
        // Reached only when init succeeds, so a failed init leaves the destroyed flag as it was.
        IS_DESTORY = false;
    }

    public Context getContext() {
        return mAppContext;
    }

    /**
     * mKeyManager is set only by initSdk; calling this before that point throws
     * NullPointerException.
     */
    String localKey() {
        return mKeyManager.key();
    }

    /**
     * 应用模块的能力
     *
     * @param declare sdk的能力描述
     */
    void setup(URSdkCapability declare) {
        URSdkEnv env = new URSdkEnv(this.getContext());

        if (declare != null) {
            checkMinSdkVersion(declare.getName(), declare.requiredMinSdkVersion());
            declare.setup(env);
            // Capabilities are keyed by name, so a later one with the same name replaces the
            // earlier entry in the map.
            mCapabilities.put(declare.getName(), declare);
        }
    }

    /**
     * 检查最小支持版本，不满足时输出日志
     *
     * @param currentSdkName 当前sdk名称
     * @param minSdkVersion  最小支持的版本
     */
    private static void checkMinSdkVersion(String currentSdkName, String minSdkVersion) {
        try {
            // The running SDK version is fixed at "1.0.0", which converts to 1.0. A capability
            // declaring "1.0.1" converts to 1.01 and triggers the log. Parse errors, including a
            // null version, are swallowed.
            double currentVer = versionToDouble("1.0.0");
            double minVer = versionToDouble(minSdkVersion);

            if (currentVer < minVer) {
                String tipstr = currentSdkName + " 需要最低为" + minSdkVersion + "版本的sdk，请升级。";
                Log.e(URSdkImpl.TAG, tipstr);
                Log.w(URSdkImpl.TAG, tipstr);
            }
        } catch (Exception e) {

        }
    }

    private static double versionToDouble(String version) {
        // Keeps the first dot and drops the rest: "1.2.3" gives idx 2, then "1." + "23" parses as
        // 1.23. A version with no dot gives idx 0, so "123" parses whole as 123.
        int idx = version.indexOf(".") + 1;
        return Double.valueOf(version.substring(0, idx) + version.substring(idx, version.length()).replace(".", ""));
    }

    void destroy() {
        uninstallCapability();
        IS_DESTORY = true;
        sSdkManager = null;
    }

    private void uninstallCapability() {
        for (URSdkCapability declare : mCapabilities.values()) {
            try {
                declare.release();
            } catch (URSdkCapability.URSCapabilityException e) {
                // ignore this
            }
        }
    }

    <T> T getCapability(String name) {
        // Unchecked cast: an unknown name returns null, and a wrong T fails with
        // ClassCastException at the caller's assignment.
        return (T) mCapabilities.get(name);
    }
}
