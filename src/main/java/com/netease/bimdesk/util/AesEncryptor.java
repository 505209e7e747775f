/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS5 padding, producing and
 * reading Base64 text. The 16-byte key is either passed in directly or derived per device from the
 * app's package name and the device's Android ID. Each constructor hands off to the next until one
 * stores a SecretKeySpec beside the Cipher. Every encrypt or decrypt call re-initialises that one
 * shared Cipher. The random IV travels as the first 16 bytes of each encoded result, so decrypt
 * can recover it.
 */
package com.netease.bimdesk.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("Assert")
public class AesEncryptor {
    private static final String TAG = AesEncryptor.class.getSimpleName();
    private static final Charset CHARSET = Charset.forName("UTF-8");
    private final Cipher cipher;
    private final SecretKeySpec key;

    /**
     * Gates the key-length checks in getDeviceKey; while it is true those checks never throw.
     */
    private static final boolean assertionsOff = true;

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @NonNull
    public static Cipher getCipher() {
        try {
            // Asks for the named AndroidOpenSSL provider. If the provider or the transformation is
            // missing, the checked exception becomes an AssertionError, so callers have nothing to
            // catch.
            return Cipher.getInstance("AES/CBC/PKCS5Padding", "AndroidOpenSSL");
        } catch (NoSuchProviderException | NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new AssertionError(e);
        }
    }

    @NonNull
    public static byte[] getDeviceKey(@NonNull Context context) {
        final Charset charset = CHARSET;

        final byte[] deviceSerial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes(charset); // 16bytes
        if (!assertionsOff && deviceSerial.length != 16) {
            throw new AssertionError();
        }

        final byte[] packageName = md5(context.getPackageName().getBytes(charset)); // 16bytes
        if (!assertionsOff && packageName.length != 16) {
            throw new AssertionError();
        }

        // XORs each Android ID byte into the 16-byte MD5 digest at the same index. The digest
        // array is changed in place and returned as the key, so the key differs per app and per
        // device.
        for (int i = 0; i < deviceSerial.length; i++) {
            packageName[i] ^= deviceSerial[i];
        }

        return packageName;
    }

    private static byte[] md5(byte[] input) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            final byte[] digest = messageDigest.digest(input);
            return digest;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    @NonNull
    private static SecretKeySpec createKeySpec(@NonNull Cipher cipher, @NonNull byte[] key) {
        // Only a 16-byte key gets past these two checks, so every key built here is AES-128.
        if (key.length < 16) {
            throw new IllegalArgumentException("private key is too short. Expected=16 but got=" + key.length);
        }
        if (key.length > 16) {
            throw new IllegalArgumentException("private key is too long. Expected=16 but got=" + key.length);
        }

        return new SecretKeySpec(key, cipher.getAlgorithm());
    }

    public AesEncryptor(@NonNull Cipher cipher, @NonNull Context context) {
        this(cipher, getDeviceKey(context));
    }

    public AesEncryptor(@NonNull Cipher cipher, @NonNull byte[] key) {
        this(cipher, createKeySpec(cipher, key));
    }

    public AesEncryptor(@NonNull Cipher cipher, @NonNull SecretKeySpec key) {
        this.cipher = cipher;
        this.key = key;
    }

    @NonNull
    public String encrypt(@NonNull String plaintext) {
        byte[] cipherBytes;

        try {
            // Init in encrypt mode without parameters makes the provider pick a fresh random IV.
            // Encrypting the same text twice therefore gives different output.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipherBytes = cipher.doFinal(plaintext.getBytes(CHARSET));
        } catch (Exception e) {
            throw new EncryptException(e);
        }

        byte[] iv = cipher.getIV(); // AESの場合, 16バイト

        // The output is the IV followed by the ciphertext. For example, "abc" is 3 bytes and pads
        // to one 16-byte block, so 16 + 16 = 32 bytes, which NO_WRAP Base64 turns into 44
        // characters with no line breaks.
        byte[] result = new byte[iv.length + cipherBytes.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(cipherBytes, 0, result, iv.length, cipherBytes.length);

        final String output = Base64.encodeToString(result, Base64.NO_WRAP);

        return output;
    }

    @NonNull
    public String decrypt(@NonNull String ciphertext) {
        // Malformed Base64 throws IllegalArgumentException here, outside the try, so it is not
        // wrapped in DecryptException.
        byte[] cipherBytes = Base64.decode(ciphertext.getBytes(CHARSET), Base64.NO_WRAP);

        byte[] plainBytes;

        try {
            // Mirrors encrypt: bytes 0 to 15 are the IV and the rest is the ciphertext. A wrong
            // key or altered data fails during init or doFinal and surfaces as DecryptException.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(cipherBytes, 0, 16));
            plainBytes = cipher.doFinal(cipherBytes, 16, cipherBytes.length - 16);
        } catch (Exception e) {
            throw new DecryptException(e);
        }

        return new String(plainBytes, CHARSET);
    }

    /**
     * These are non-static inner classes, so each instance is bound to an AesEncryptor; encrypt
     * and decrypt create them on this.
     */
    public class CryptoException extends RuntimeException {
        public CryptoException(Throwable cause) {
            super(cause);
        }
    }

    public class EncryptException extends CryptoException {
        public EncryptException(Throwable cause) {
            super(cause);
        }
    }

    public class DecryptException extends CryptoException {
        public DecryptException(Throwable cause) {
            super(cause);
        }
    }
}
