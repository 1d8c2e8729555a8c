/*
 * Network interceptor that attaches the stored cookies to each outgoing request.
 */
package com.cyrotor.core.cmc.intcpts;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.SPKits;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookiesIntcpt implements Interceptor {
    public static final String KEY_COOKIE = "cookie";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Adds one Cookie request header for each value RcvCookiesIntcpt saved under
        // KEY_COOKIE. An empty or missing set adds nothing.
        Request.Builder builder = chain.request().newBuilder();
        // The stored set is cast to HashSet. The empty default means requests go out without
        // cookies until a response has supplied some.
        HashSet<String> cookies = (HashSet) SPKits.getInstance().getStringSet(KEY_COOKIE,new HashSet<>());
        LogKits.d("CookiesIntcpt cookies : "+cookies);
        if (cookies != null) {
            for (String cookie : cookies) {
                // addHeader keeps any Cookie header already on the request and adds one header per
                // stored value rather than joining them.
                builder.addHeader("Cookie", cookie );
                LogKits.d("Adding Header Cookie--->: " + cookie );
            }
        }
        return chain.proceed(builder.build());
    }
}
