/*
 * Rewrites OkHttp caching according to connectivity. Offline requests are forced onto the cache,
 * and responses get Cache-Control headers that decide how the cache treats them.
 */
package com.cyrotor.core.cmc.intcpts;

import com.cyrotor.core.cmc.assist.NetWorkStateKit;
import com.cyrotor.core.kits.Kits;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截：有网时不用缓存，无网时读缓存（最长 4 周）。同时作为应用拦截器和网络拦截器添加。
 */
public class CacheIntcpt implements Interceptor {

    /**
     * 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
     */
    private static final int MAX_STALE = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = NetWorkStateKit.getState(Kits.getContext());
        if (!online) {
            // With FORCE_CACHE, OkHttp answers from the cache only; when nothing is cached it
            // returns a 504 instead of going to the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (online) {
            return response.newBuilder()
                    .header("Cache-Control", "public, max-age=0")
                    .removeHeader("Pragma")
                    .build();
        }
        return response.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE)
                .removeHeader("Pragma")
                .build();
    }
}
