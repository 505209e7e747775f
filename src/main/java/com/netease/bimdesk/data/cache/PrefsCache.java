/*
 * Stores small key-value settings through one static Tray AppPreferences instance, which is built
 * from the BimApplication application context when the class first loads. Each public getter and
 * putter rejects a key that StringUtils.isEmpty flags by throwing NullPointerException. It then
 * hands off to a private read or write helper, which repeats the check and calls tray. Strings are
 * the only values transformed: putString encrypts them with the AesEncryptor that
 * BimApplication.getConfigStore returns, and getString decrypts them on the way out. Ints, longs
 * and booleans are stored as given.
 */
package com.netease.bimdesk.data.cache;

import android.content.Context;

import com.netease.bimdesk.util.AesEncryptor;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.ui.BimApplication;

import net.grandcentrix.tray.AppPreferences;

/**
 * 基于Tray封装的用于记录轻量型数据的缓存，字符串值加密存储
 */
public class PrefsCache {

  /**
   * Every method shares this instance, and initTray replaces it, so all later reads and writes go
   * to the newest one.
   */
  private static AppPreferences tray;

  static {
    // Runs once when the class first loads, so tray is already set before any method runs; this
    // depends on BimApplication.getInstance() being ready at that moment.
    initTray();
  }

  /**
   * Public so callers can rebuild tray. It always uses the application context, so the preferences
   * object holds no activity-scoped context.
   */
  public static void initTray() {
    Context context = BimApplication.getInstance().getApplicationContext();
    tray = new AppPreferences(context);
  }

  private static int readInt(Context context, String key, int defaultValue) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    return tray.getInt(key, defaultValue);
  }

  public static int getInt(String key, int value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    Context context = BimApplication.getInstance().getApplicationContext();
    return readInt(context, key, value);
  }

  private static long readLong(Context context, String key, long defaultValue) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    return tray.getLong(key, defaultValue);
  }

  public static long getLong(String key, long value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    Context context = BimApplication.getInstance().getApplicationContext();
    return readLong(context, key, value);
  }

  /**
   * This is the only synchronized reader, so concurrent string reads take the class lock while the
   * other reads and writes do not. A non-empty value is decrypted and a null or empty one comes
   * back unchanged. If decrypt throws, the stack trace is printed and defaultValue is returned, so
   * a caller cannot tell a bad stored string from an absent one.
   */
  private static synchronized String readString(Context context, String key,
      String defaultValue) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    String value = tray.getString(key, defaultValue);
    String decrypt = null;
    try {
      decrypt = !StringUtils.isEmpty(value) ? getCipher().decrypt(value) : value;
    } catch (Exception e) {
      e.printStackTrace();
      decrypt = defaultValue;
    }
    return decrypt;
  }

  public static String getString(String key, String value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    Context context = BimApplication.getInstance().getApplicationContext();
    return readString(context, key, value);
  }

  /**
   * Uses a null default, so an absent key or a failed decryption yields null.
   */
  public static String getString(String key) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    return getString(key, null);
  }

  private static boolean readBoolean(Context context, String key,
      boolean defaultValue) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    return tray.getBoolean(key, defaultValue);
  }

  public static boolean getBoolean(String key, boolean value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    Context context = BimApplication.getInstance().getApplicationContext();
    return readBoolean(context, key, value);
  }

  private static void writeInt(Context context, String key, int value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }

    tray.put(key, value);
  }

  public static void putInt(String key, int value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    Context context = BimApplication.getInstance().getApplicationContext();
    writeInt(context, key, value);
  }

  private static void writeLong(Context context, String key, long value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }

    tray.put(key, value);
  }

  public static void putLong(String key, long value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    Context context = BimApplication.getInstance().getApplicationContext();
    writeLong(context, key, value);
  }

  private static void writeString(Context context, String key, String value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }

    tray.put(key, value);
  }

  /**
   * Looked up on BimApplication on every call rather than cached, so encrypt and decrypt always
   * use whatever config store the application holds right then.
   */
  private static AesEncryptor getCipher() {
    AesEncryptor encryptor = BimApplication.getInstance().getConfigStore();

    return encryptor;
  }

  /**
   * The value is encrypted before writeString, so tray holds ciphertext under this key. It reads
   * back as plain text only through getString.
   */
  public static void putString(String key, String value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }

    Context context = BimApplication.getInstance().getApplicationContext();
    value = getCipher().encrypt(value);
    writeString(context, key, value);
  }

  private static void writeBoolean(Context context, String key, boolean value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }

    tray.put(key, value);
  }

  public static void putBoolean(String key, boolean value) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }
    Context context = BimApplication.getInstance().getApplicationContext();
    writeBoolean(context, key, value);
  }

  /**
   * Removes the key whatever type it was stored as, including encrypted strings.
   */
  public static void remove(String key) {
    if (StringUtils.isEmpty(key)) {
      throw new NullPointerException("key Can not be null !");
    }

    tray.remove(key);
  }
}
