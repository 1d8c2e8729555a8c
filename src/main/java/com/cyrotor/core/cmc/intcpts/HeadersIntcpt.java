/*
 * Network interceptor that adds a fixed set of caller-supplied headers to every request.
 */
package com.cyrotor.core.cmc.intcpts;

import com.cyrotor.core.kits.LogKits;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersIntcpt implements Interceptor {
    private Map<String, Object> headerMaps = new TreeMap<>();

    public HeadersIntcpt(Map<String, Object> headerMaps) {
        // Keeps the caller's map itself, so later changes to that map apply to later requests.
        this.headerMaps = headerMaps;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        LogKits.d("HeadersIntcpt : "+headerMaps);
        Request.Builder builder = chain.request().newBuilder();
        if (headerMaps != null && headerMaps.size() > 0) {
            for (Map.Entry<String, Object> entry : headerMaps.entrySet()) {
                // Each value is cast to String, so a value of any other type throws
                // ClassCastException while the request runs.
                builder.addHeader(entry.getKey(), (String) entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
