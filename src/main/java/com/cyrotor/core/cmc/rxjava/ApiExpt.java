/*
 * Turns any Throwable raised by a request pipeline into an ApiExpt carrying a numeric code and a
 * message. handleException tests the Throwable against a chain of types and picks a code from the
 * nested ERROR constants. HTTP errors are the exception: their code is the HTTP status and their
 * message is read from the JSON error body. The constructor records the cause and a starting
 * message, then handleException overwrites that message field, which getMessage returns in place
 * of Throwable's own detail text. BaseObzv calls handleException from its onError.
 */
package com.cyrotor.core.cmc.rxjava;

import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.kits.LogKits;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiExpt extends Exception {
    private final int code;
    /**
     * Not final because handleException replaces it after construction; getMessage reads this
     * field, so the Throwable detail message is never consulted.
     */
    private String message;

    public ApiExpt(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        // Starting value only; every branch of handleException assigns a new message afterwards.
        message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * The order of the instanceof tests matters. SocketTimeoutException, ConnectException,
     * UnknownHostException, SSLHandshakeException and NotSerializableException all extend
     * IOException, so they must be tested before the IOException branch or they would be reported
     * as UNKNOWN or REPEAT_REQ.
     */
    public static ApiExpt handleException(Throwable e) {
        LogKits.d("ApiExpt handleException e : " + e);
        ApiExpt ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The code is the HTTP status, which lies in the 100–599 range and so cannot collide
            // with the 1000-series ERROR codes.
            ex = new ApiExpt(httpException, httpException.code());
            try {
                // Any failure in this chain lands in the catch, and the message falls back to that
                // exception's own message, which may be null. Such failures include a missing
                // error body, a body that is not JSON, or a parse that yields null.
                String string = httpException.response().errorBody().string();
                ex.message = new Gson().fromJson(string, BaseResp.class).message;
            } catch (Exception e1) {
                e1.printStackTrace();
                ex.message = e1.getMessage();
            }
        } else if (e instanceof SocketTimeoutException) {//均视为网络错误
            // All four connectivity failures below share TIMEOUT_ERROR; only the message text
            // differs between them.
            ex = new ApiExpt(e, ERROR.TIMEOUT_ERROR);
            ex.message = "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u6001\uff0c\u7a0d\u540e\u91cd\u8bd5\uff01";
        } else if (e instanceof ConnectException) {
            ex = new ApiExpt(e, ERROR.TIMEOUT_ERROR);
            ex.message = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u6001\uff0c\u7a0d\u540e\u91cd\u8bd5\uff01";
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ApiExpt(e, ERROR.TIMEOUT_ERROR);
            ex.message = "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u6001\uff0c\u7a0d\u540e\u91cd\u8bd5\uff01";
        } else if (e instanceof UnknownHostException) {
            ex = new ApiExpt(e, ERROR.TIMEOUT_ERROR);
            ex.message = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u6001\uff0c\u7a0d\u540e\u91cd\u8bd5\uff01";
        } else if (e instanceof NullPointerException) {
            ex = new ApiExpt(e, ERROR.NULL_POINTER_EXCEPTION);
            ex.message = "\u7a7a\u6307\u9488\u5f02\u5e38";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiExpt(e, ERROR.SSL_ERROR);
            ex.message = "\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25";
        } else if (e instanceof ClassCastException) {
            ex = new ApiExpt(e, ERROR.CAST_ERROR);
            ex.message = "\u7c7b\u578b\u8f6c\u6362\u9519\u8bef";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSyntaxException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException) {
            ex = new ApiExpt(e, ERROR.PARSE_ERROR);
            ex.message = "\u89e3\u6790\u9519\u8bef";
        } else if (e instanceof IllegalStateException) {
            ex = new ApiExpt(e, ERROR.ILLEGAL_STATE_ERROR);
            // Keeps the original detail message unchanged, so it may be null.
            ex.message = e.getMessage();
        } else if (e instanceof IOException) {
            String str = e.getMessage();
            // The null check comes first because IOException messages are optional. Only a message
            // containing the REPEAT_REQ marker gets that code; every other remaining IOException
            // is UNKNOWN.
            if (str != null && str.contains("REPEAT_REQ")) {
                ex = new ApiExpt(e, ERROR.REPEAT_REQ);
                ex.message = "\u91cd\u590d\u8bf7\u6c42";
            } else {
                ex = new ApiExpt(e, ERROR.UNKNOWN);
                ex.message = "\u672a\u77e5\u9519\u8bef";
            }
        } else {
            ex = new ApiExpt(e, ERROR.UNKNOWN);
            ex.message = "\u672a\u77e5\u9519\u8bef";
        }

        return ex;
    }

    /**
     * Codes run from 1000 to 1007 with no gaps; TIMEOUT_ERROR also covers refused connections and
     * unknown hosts.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1005;

        /**
         * 连接错误
         */
        public static final int TIMEOUT_ERROR = 1001;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1003;

        /**
         * 空指针
         */
        public static final int NULL_POINTER_EXCEPTION = 1002;
        /**
         * 类型转换错误
         */
        public static final int CAST_ERROR = 1004;
        /**
         * 相同请求
         */
        public static final int REPEAT_REQ = 1007;

        /**
         * Used for IllegalStateException, whose message is passed through unchanged.
         */
        public static final int ILLEGAL_STATE_ERROR = 1006;
    }
}
