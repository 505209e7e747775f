/*
 * Registers under the provider name "AndroidOpenSSL" a single cipher, AES/CBC/PKCS5Padding, served
 * by AesCbc. LocalServers.start adds it to the JVM's Security providers before the app runs. Each
 * AesCbc wraps its own SunJCE cipher and forwards every engine call to it. The key is first
 * re-wrapped as a plain AES key, so a key whose algorithm name is the whole transformation string
 * still initialises the JDK cipher.
 */
package com.netease.bimdesk;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's "AndroidOpenSSL" provider, which AesEncryptor asks for, served by the JDK's AES. Like
 * the device's, it takes a key named after the whole transformation ("AES/CBC/PKCS5Padding").
 */
public final class AndroidOpenSslProvider extends Provider {
    public AndroidOpenSslProvider() {
        // Cipher.getInstance(..., "AndroidOpenSSL") looks providers up by this name; 1.0 is the
        // provider version and the last argument its info text.
        super("AndroidOpenSSL", 1.0, "AES/CBC/PKCS5Padding on the JDK");
        // The JCA builds the class named here by reflection for each getInstance of this
        // transformation. It is the only entry, so any other algorithm asked of this provider is
        // not found.
        put("Cipher.AES/CBC/PKCS5Padding", AesCbc.class.getName());
    }

    /**
     * Must stay public and static with a public no-argument constructor, or the provider framework
     * cannot instantiate it.
     */
    public static final class AesCbc extends CipherSpi {
        private final Cipher cipher;

        public AesCbc() throws Exception {
            // Each instance owns its own delegate, so two ciphers from this provider never share
            // mode, key or IV. The constructor fails if SunJCE is not installed.
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
        }

        private static Key aes(Key key) {
            // Keeps only the raw key bytes: for example, a 16-byte key named
            // "AES/CBC/PKCS5Padding" becomes a 16-byte key named "AES", which SunJCE accepts.
            return new SecretKeySpec(key.getEncoded(), "AES");
        }

        /**
         * The delegate's transformation already fixes CBC mode and PKCS5 padding, so requests to
         * change them are ignored.
         */
        @Override protected void engineSetMode(String mode) {
        }

        @Override protected void engineSetPadding(String padding) {
        }

        @Override protected int engineGetBlockSize() {
            return cipher.getBlockSize();
        }

        @Override protected int engineGetOutputSize(int inputLen) {
            return cipher.getOutputSize(inputLen);
        }

        @Override protected byte[] engineGetIV() {
            return cipher.getIV();
        }

        @Override protected AlgorithmParameters engineGetParameters() {
            return cipher.getParameters();
        }

        /**
         * All three init forms re-key the same way and leave IV handling to SunJCE; when
         * encrypting without parameters, SunJCE picks a random IV, which engineGetIV then returns.
         */
        @Override protected void engineInit(int mode, Key key, SecureRandom random) throws java.security.InvalidKeyException {
            cipher.init(mode, aes(key), random);
        }

        @Override protected void engineInit(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
            cipher.init(mode, aes(key), params, random);
        }

        @Override protected void engineInit(int mode, Key key, AlgorithmParameters params, SecureRandom random)
                throws java.security.InvalidKeyException, java.security.InvalidAlgorithmParameterException {
            cipher.init(mode, aes(key), params, random);
        }

        /**
         * The delegate buffers any partial block between update calls, and doFinal adds or strips
         * the padding.
         */
        @Override protected byte[] engineUpdate(byte[] input, int offset, int len) {
            return cipher.update(input, offset, len);
        }

        @Override protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException {
            return cipher.update(input, offset, len, output, outputOffset);
        }

        @Override protected byte[] engineDoFinal(byte[] input, int offset, int len)
                throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
            return cipher.doFinal(input, offset, len);
        }

        @Override protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
            return cipher.doFinal(input, offset, len, output, outputOffset);
        }
    }
}
