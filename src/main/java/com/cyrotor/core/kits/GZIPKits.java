/*
 * Decodes Base64 text carrying gzip-compressed data back into a UTF-8 string.
 */
package com.cyrotor.core.kits;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class GZIPKits {

    /**
     * Base64 (DEFAULT) → gunzip → UTF-8 text. Returns null when the data can't be read.
     */
    public static String uncompress(String str) {
        if (TextUtils.isEmpty(str)) {
            // Null and empty input come back unchanged, without decoding.
            return str;
        }
        // Malformed Base64 raises IllegalArgumentException and data without a gzip header raises
        // IOException; both end in the null return below.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream; each chunk of up to 4096 bytes is appended.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            LogKits.e("GZIPKits uncompress : " + e);
            return null;
        }
    }
}
