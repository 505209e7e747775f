/*
 * Supplies the local key for the SDK. The key starts as a native constant. When create finds an
 * encrypted value stored under KEY in the config preferences, that value is decrypted with AES and
 * replaces the key; the AES key is a hex digest of the server public key. With nothing stored, the
 * native default stays.
 */
package com.netease.loginapi;

import android.content.Context;
import android.text.TextUtils;

import com.netease.loginapi.expose.SDKInitException;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.NELoginJni;
import com.netease.loginapi.util.Trace;

import java.security.MessageDigest;

class KeyManager {

    private String mKey;

    static final String KEY = "URSRSK_0";

    KeyManager() throws SDKInitException {
        mKey = NELoginJni.getConsts(2);
    }

    void create(Context context, String publicKey) throws SDKInitException {
        try {
            String ekeyPair = NEConfig.getConfigSharedPreferences().getString(KEY, null);

            if (!TextUtils.isEmpty(ekeyPair)) {
                String ekey = md5key(publicKey);

                if (TextUtils.isEmpty(ekey)) {
                    throw new SDKInitException("KM init failed with ekey exist (MDLE_" + (ekey == null ? "NULL" : ekey.length()) + ")");
                }
                String key = AESUtil.decrypt(ekeyPair, ekey);

                if (TextUtils.isEmpty(key)) {
                    throw new SDKInitException("KM init failed (INVALID EKEY)");
                }

                mKey = key;
                Trace.p(this.getClass(), "RAK");
            } else {
                Trace.p(this.getClass(), "FAK");
            }
        } catch (Exception e) {
            // The SDKInitExceptions thrown above land here too and are rewrapped as "KM init
            // failed", with the specific exception kept as the cause.
            throw new SDKInitException("KM init failed", e);
        }
    }

    private String md5key(String ekey) {
        String md5sum = null;

        try {
            // The digest algorithm name comes from native constant 6; any failure, including a
            // null input, makes md5key return null.
            MessageDigest digest = MessageDigest.getInstance(NELoginJni.getConsts(6));
            byte[] data = digest.digest(ekey.getBytes());
            StringBuffer sb = new StringBuffer();

            // Each byte becomes two lowercase hex digits: byte -1 becomes 255, written "ff", and
            // byte 10 is padded to "0a".
            for (int i = 0; i < data.length; i++) {
                int v = data[i];
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            md5sum = sb.toString();
        } catch (Exception e) {
            // ignore this
        }

        return md5sum;
    }

    String key() {
        return mKey;
    }
}
