/*
 * Hashes a string with MD5 and returns the digest as upper-case hexadecimal.
 */
package com.cyrotor.core.kits;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Kits {

    /**
     * MD5 of the UTF-8 bytes, 32 upper-case hex digits.
     */
    public static String getUpperMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // & 0xFF stops sign extension, so the 16 digest bytes give exactly 32 digits.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
