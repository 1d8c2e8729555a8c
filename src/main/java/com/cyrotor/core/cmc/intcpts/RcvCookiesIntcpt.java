/*
 * Application interceptor that runs after each response. It merges Set-Cookie headers into the
 * cookie set that CookiesIntcpt sends and saves the server's Date header as a millisecond
 * timestamp, writing both to SPKits.
 */
package com.cyrotor.core.cmc.intcpts;

import android.net.ParseException;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.SPKits;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RcvCookiesIntcpt implements Interceptor {
    public static final String SP_DATE = "date";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Charset charset = UTF8;
    private Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        //获取cookie
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // A new cookie replaces the stored one of the same name; the others are kept.
            HashSet<String> cookies = new HashSet<>(SPKits.getInstance().getStringSet(CookiesIntcpt.KEY_COOKIE, new HashSet<>()));
            for (String header : originalResponse.headers("Set-Cookie")) {
                LogKits.d("header : "+header);
                // The name is the text before the first '=' plus '='. For "sid=abc; Path=/" it is
                // "sid=", which removes a stored "sid=old; Path=/" before the new header is added.
                String name = header.split("=")[0] + "=";
                for (Iterator<String> stored = cookies.iterator(); stored.hasNext(); ) {
                    if (stored.next().startsWith(name)) {
                        stored.remove();
                    }
                }
                cookies.add(header);
            }
            SPKits.getInstance().put(CookiesIntcpt.KEY_COOKIE, cookies);
            LogKits.d("RcvCookiesIntcpt cookies : "+cookies);
        }
        //获取时间
        if (originalResponse.header("Date") != null && !originalResponse.header("Date").isEmpty()) {
            long remoteDate = dateToStamp(originalResponse.header("Date"));
            SPKits.getInstance().put(SP_DATE,remoteDate);
        }
        return originalResponse;
    }

    /**
     * Parses an HTTP date with the Date(String) constructor and returns epoch milliseconds. An
     * unparsable value makes that constructor throw IllegalArgumentException.
     */
    public static long dateToStamp(String timeHeader) throws ParseException {
        //转化成date类型
        Date d = new Date(timeHeader);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal.getTimeInMillis();
    }
}
