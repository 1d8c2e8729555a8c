/*
 * Logs each HTTP exchange in an OkHttp chain at debug level under one tag, leaving the request and
 * response as they are. At NONE the call goes straight through. Otherwise intercept writes the
 * request line, headers and a text body, then proceeds. It then writes the status line with
 * elapsed milliseconds, the headers and a text body. Bodies are copied rather than consumed: the
 * request body is written into a separate buffer, and the response body is buffered in its source
 * and read through clones. isEncoded, isPlaintext and charsetOf decide whether a body is printed
 * and how it is decoded.
 */
package com.cyrotor.core.cmc.intcpts;

import com.cyrotor.core.kits.LogKits;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * 网络请求日志（LogKits.d, tag "HttpLog"）
 */
public class HttpLogIntcpt implements Interceptor {

    private static final String TAG = "HttpLog";

    public enum Level {
        /** 不输出 */
        NONE,
        /** 请求行、头与体，响应行、头与体 */
        BODY
    }

    /**
     * volatile so a level set on one thread is seen by calls made later on OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLogIntcpt setLevel(Level level) {
        // A null level is stored as NONE, so intercept never compares against null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The field is read once so a whole exchange is logged at one level, even if setLevel runs
        // meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        RequestBody requestBody = request.body();
        Connection connection = chain.connection();
        // chain.connection() is null for an application interceptor, so the protocol is appended
        // only when one is known.
        log("--> " + request.method() + ' ' + request.url() + (connection != null ? " " + connection.protocol() : ""));
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                log("Content-Type: " + requestBody.contentType());
            }
            if (requestBody.contentLength() != -1) {
                log("Content-Length: " + requestBody.contentLength());
            }
        }
        Headers requestHeaders = request.headers();
        for (int i = 0; i < requestHeaders.size(); i++) {
            String name = requestHeaders.name(i);
            // Content-Type and Content-Length were already printed from the body itself, so they
            // are skipped here rather than printed twice.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                log(name + ": " + requestHeaders.value(i));
            }
        }
        if (requestBody == null) {
            log("--> END " + request.method());
        } else if (isEncoded(requestHeaders)) {
            log("--> END " + request.method() + " (encoded body omitted)");
        } else {
            // Writing into a separate Buffer leaves the RequestBody for proceed to write again;
            // readString below drains only this copy.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            if (isPlaintext(buffer)) {
                log(buffer.readString(charsetOf(requestBody.contentType())));
                log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
            } else {
                log("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and rethrown unchanged, so callers still receive the
            // IOException.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        log("<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message())
                + ' ' + response.request().url() + " (" + tookMs + "ms)");
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
        // gzip is the only Content-Encoding decoded for printing; any other non-identity encoding
        // is omitted.
        boolean gzipped = "gzip".equalsIgnoreCase(headers.get("Content-Encoding"));
        // hasBody is false, for example, for a HEAD request or a 204 or 304 status, so nothing is
        // read.
        if (responseBody == null || !HttpHeaders.hasBody(response)) {
            log("<-- END HTTP");
        } else if (isEncoded(headers) && !gzipped) {
            log("<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // 缓冲整个响应体
            // This is the same buffer the caller will read the body from, so it must not be
            // drained here.
            Buffer buffer = source.buffer();
            long gzippedLength = buffer.size();
            if (gzipped) {
                // Unzipping a clone keeps the compressed bytes in the source for the caller;
                // buffer then refers to a new decoded copy.
                try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
            }
            if (!isPlaintext(buffer)) {
                log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                return response;
            }
            // A declared length of zero skips the text; an unknown length of -1 still prints it.
            if (responseBody.contentLength() != 0) {
                // Read through a clone because, when not gzipped, buffer is the response source's
                // own buffer.
                log(buffer.clone().readString(charsetOf(responseBody.contentType())));
            }
            // Example: 120 compressed bytes decoding to 480 log "<-- END HTTP (480-byte,
            // 120-gzipped-byte body)".
            log("<-- END HTTP (" + buffer.size() + "-byte" + (gzipped ? ", " + gzippedLength + "-gzipped-byte" : "") + " body)");
        }
        return response;
    }

    private static void log(String message) {
        LogKits.d(TAG, message);
    }

    private static Charset charsetOf(MediaType contentType) {
        // The media type's charset wins; a null media type or one without a charset gives UTF-8.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
        return charset != null ? charset : StandardCharsets.UTF_8;
    }

    private static boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !"identity".equalsIgnoreCase(contentEncoding);
    }

    /**
     * True when the first 64 code points hold no control characters other than whitespace.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes are copied; copyTo leaves the source buffer unconsumed.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Only up to 16 code points are checked; an empty buffer ends the loop at once and
            // counts as text.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control such as NUL marks the body binary, while tab, newline and carriage
                // return pass as whitespace.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
