/*
 * Encrypts a string with the server's RSA public key so the login password is not sent in plain
 * text. getPublicKey decodes the embedded Base64 X.509 key into a PublicKey. encryptByPublicKey
 * encrypts the UTF-8 bytes and returns single-line Base64.
 */
package com.cyrotor.ceh.cmn.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密 (登录密码), 公钥为后台的公钥
 */
public class RsaKit {
    private static final String ALGORITHM = "RSA";
    /**
     * PKCS#1 v1.5 padding is randomised, so the same password gives a different result on every
     * call. Input longer than the modulus length minus 11 bytes makes doFinal throw.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 后台公钥, X.509 编码后 Base64
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyJAuqnVQJrWCCA43L2mLEqsbRGMVW0gvHAKOlm2/UT9omnpBJT4ocCzAkjxKkD/5CqNLePLcRmrFmR2pm6pl0WObsRi3A8CA8bby+PaczTTY7okworDrfZyuNu+VRf44EXEXSP+WSNzV2xkoI6LEWkFfPMjufX0NDPlCFySy7drZ4FCE9BoPgFFEMAvn+AaCpB6SeMGKe5OekiSgp2QPpJ+E88vsmeYwWMzRJbJpTl2zA7lOxS71Km0LE2khFrUd080L31zRu42mOoPo0bcYmryxF3idrx4oT3M9OpOZF6tKzyKpmyfWDit8wGFtdfN2+DW0exw+1pS1B0QwMXJNbwIDAQAB";

    public static PublicKey getPublicKey() throws Exception {
        // The key is parsed again on each call. Decoding or key errors reach the caller as the
        // declared Exception.
        byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        return KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 公钥加密, 结果 Base64 (不换行)
     */
    public static String encryptByPublicKey(PublicKey publicKey, String data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output free of line breaks, so it can go into a JSON field unchanged.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
