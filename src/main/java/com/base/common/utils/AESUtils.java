/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as hex text. The key string is the result of MethodUtils.decodeBase64 applied to
 * NativeMethodUtils.eieiesu(). encryptByKey turns UTF-8 bytes into lowercase hex through
 * byteToHexString, and decrypt reverses this by parsing the hex with hexStringToBytes before
 * running the cipher. Both methods build the key and the IV from the same key bytes, so their
 * output round-trips. generateKey is separate from this path and returns a random 16-character hex
 * string built by toHex.
 */
package com.base.common.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final String AES = "AES";
    private static final String UTF_8 = "UTF-8";
    private static final String SHA1PRNG = "SHA1PRNG";
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    private final static String HEX = "0123456789ABCDEF";

    /**
     * 生成密钥
     *
     * @return String
     */
    public static String generateKey() {
        try {
            // Draws 20 random bytes, which toHex turns into 40 hex characters and then cuts to the
            // first 16. If the SHA1PRNG provider is unavailable, the exception is caught and null
            // is returned.
            SecureRandom secureRandom = SecureRandom.getInstance(SHA1PRNG);
            byte[] bytes = new byte[20];
            secureRandom.nextBytes(bytes);
            return toHex(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密
     *
     * @param encrypted String
     * @return String
     */
    public static String decrypt(String encrypted) {
        // Null or empty input gives an empty string, and so does any failure below, such as bad
        // padding or a wrong key, so callers cannot tell these cases apart.
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            String key = MethodUtils.decodeBase64(NativeMethodUtils.eieiesu());
            byte[] bytes = hexStringToBytes(encrypted);
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(UTF_8), AES);
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            // CBC needs a 16-byte IV, so the key string must encode to exactly 16 UTF-8 bytes;
            // otherwise init throws and "" is returned.
            IvParameterSpec iv = new IvParameterSpec(key.getBytes(UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
            byte[] original = cipher.doFinal(bytes);
            return new String(original);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 加密
     *
     * @param data String
     * @return String
     */
    public static String encryptByKey(String data) {
        String key = MethodUtils.decodeBase64(NativeMethodUtils.eieiesu());
        try {
            // Empty data or an empty key returns null, while a cipher failure returns an empty
            // string.
            if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            byte[] dataBytes = data.getBytes(UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key), getIv(key));
            return byteToHexString(cipher.doFinal(dataBytes));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @param key String
     * @return SecretKeySpec
     */
    private static SecretKeySpec getSecretKey(final String key) {
        try {
            return new SecretKeySpec(key.getBytes(UTF_8), AES);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * 初始向量的方法, CBC模式需要
     *
     * @param key String
     * @return IvParameterSpec
     */
    private static IvParameterSpec getIv(String key) {
        try {
            return new IvParameterSpec(key.getBytes(UTF_8));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * @param buf byte[]
     * @return String
     */
    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        // Keeps only the first 16 characters, which come from the first 8 input bytes; an array
        // shorter than 8 bytes makes substring throw.
        return result.toString().substring(0, 16);
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The mask after the arithmetic shift drops the sign bits. For byte 0xA3 (-93), -93 >> 4
        // is -6 and -6 & 0x0f is 10, giving 'A'; then 0xA3 & 0x0f gives '3'.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * @param src byte[]
     * @return String
     */
    public static String byteToHexString(byte[] src) {
        StringBuilder result = new StringBuilder();
        String hv;
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xff keeps negative bytes in the range 0..255, and single-digit results
            // are left-padded, so 0x0A becomes "0a". The output is lowercase.
            hv = Integer.toHexString(src[i] & 0xff);
            if (hv.length() < 2) {
                result.append(0);
            }
            result.append(hv);
        }
        return result.toString();
    }

    /**
     * @param hexString String
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Uppercasing lets the lowercase output of byteToHexString be looked up in the uppercase
        // HEX table; with an odd length, the last character is ignored.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // Each pair of characters forms one byte, e.g. "3F" gives 3 << 4 | 15 = 0x3F.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * @param c char
     * @return byte
     */
    private static byte charToByte(char c) {
        // A character's position in HEX is its digit value; a character outside the table yields
        // -1.
        return (byte) AESUtils.HEX.indexOf(c);
    }
}
