/*
 * Constants holding the key and IV used by TripleDesKit.DesCurrentTime.
 */
package com.cyrotor.core.kits;

public class DesKits {
    /**
     * 密钥
     */
    public final static String SECRET_KEY = "YOUR_3DES_SECRET_KEY_PLACEHOLDER";
    /**
     * 加密向量
     */
    public final static String SECRET_IV = "87654321";
}
