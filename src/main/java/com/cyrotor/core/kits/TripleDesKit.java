/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, carrying the
 * ciphertext as Base64 text. encode and decode build the key and IV from the given strings the
 * same way, so text from encode returns through decode with the same key and iv. DesCurrentTime
 * encrypts the current millisecond timestamp with the DesKits constants.
 */
package com.cyrotor.core.kits;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesKit {
    private static final String encoding = "utf-8";

    public static String encode(String source, String key, String iv) throws Exception {
        // DESedeKeySpec needs at least 24 key bytes and uses the first 24; key.getBytes uses the
        // platform default charset.
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());// 创建一个密钥工厂,然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // The IV must be 8 bytes, the DES block size, or cipher.init fails.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] sourceBytes = cipher.doFinal(source.getBytes(encoding));
        String encode = Base64.encodeToString(sourceBytes, Base64.DEFAULT);
        // Base64.DEFAULT adds line breaks and a trailing newline; trim removes only the trailing
        // one.
        return encode.trim();
    }

    /**
     * 解密
     *
     * @param source 被解码密码
     */
    public static String decode(String source, String key, String iv) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());// 创建一个密钥工厂,然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        // Base64.decode accepts the line breaks that encode leaves inside; a wrong key or IV
        // usually ends in a padding exception.
        byte[] bytesResult = cipher.doFinal(Base64.decode(source, Base64.DEFAULT));
        String result = new String(bytesResult, encoding);
        return result;
    }

    public static String DesCurrentTime() {
        // Stays an empty string if encryption throws.
        String desResultTime = "";
        try {
            desResultTime = encode(String.valueOf(System.currentTimeMillis()),
                    DesKits.SECRET_KEY, DesKits.SECRET_IV);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desResultTime;
    }
}
