/*
 * Adds the platform header to each request and, when a token exists, the Authorization header as
 * well.
 */
package com.cyrotor.core.cmc.intcpts;

import android.text.TextUtils;

import com.cyrotor.core.cmc.base.RetrofitMgr;
import com.cyrotor.core.kits.LogKits;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderIntcpt implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        LogKits.d("HeaderIntcpt");
        // addHeader appends, so a request that already carries these names gets a second value.
        builder.addHeader(RetrofitMgr.PLATFORM_KEY, RetrofitMgr.PLATFORM_VALUE);
        // An empty or null token skips the Authorization header.
        if(!TextUtils.isEmpty(RetrofitMgr.getAuthorization())) {
            builder.addHeader(RetrofitMgr.AUTHORIZATION_KEY, RetrofitMgr.getAuthorization());
        }
        return chain.proceed(builder.build());
    }
}
