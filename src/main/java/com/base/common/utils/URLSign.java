/*
 * Appends an auth_key query parameter that makes a URL expire 180 seconds after signing.
 * getSignedUrl dash-joins the URL path, the expiry, a random token, UID and a value decoded from
 * NativeMethodUtils.getShell22(). It hashes that string through md5sum and bytesToHex. The
 * parameter carries every part except the decoded value.
 */
package com.base.common.utils;

import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;

public class URLSign {
    private static final long EXPIRED_TIME_SEC = 180; // Sign 签名保存时间
    private static final long UID = 1815589153;

    public static String getSignedUrl(String url_path) {
        try {
            URL url = new URL(url_path);
            // Expiry is in Unix seconds, not milliseconds.
            long exp = new Date().getTime() / 1000 + EXPIRED_TIME_SEC;
            String rand = UUID.randomUUID().toString().replaceAll("-", "");
            String unsigned = String.format(
                    "%s-%d-%s-%d-%s", url.getPath(),
                    exp, rand, UID, MethodUtils.decodeBase64(NativeMethodUtils.getShell22()));
            return url_path + "?auth_key="
                    + String.format("%d-%s-%d-", exp, rand, UID)
                    + md5sum(unsigned);
        } catch (Exception e) {
            // A malformed URL or any other exception yields an empty string instead of a URL.
            return "";
        }
    }

    private static String md5sum(String unsigned_str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(unsigned_str.getBytes());
            return bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String bytesToHex(byte[] val) {
        StringBuilder result = new StringBuilder();
        for (byte b : val) {
            // Bytes are signed, so -1 becomes 255 and prints as ff. Values under 16 get a leading
            // zero (10 → 0a), which makes the 16-byte MD5 digest exactly 32 hex characters.
            int ival = b;
            if (ival < 0) {
                ival += 256;
            }
            if (ival < 16) {
                result.append("0");
            }
            result.append(Integer.toHexString(ival));
        }
        return result.toString().toLowerCase();
    }

}
