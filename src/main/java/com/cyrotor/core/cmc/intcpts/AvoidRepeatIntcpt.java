/*
 * Network interceptor that drops a request, opted in with the AVOID_REPEAT:true header, while an
 * identical one is still in flight. Each such request is keyed by the upper-case MD5 of its
 * toString. The key is held in a shared map while the request runs and removed once it returns or
 * fails.
 */
package com.cyrotor.core.cmc.intcpts;

import android.text.TextUtils;

import com.cyrotor.core.cmc.base.UrlDef;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.MD5Kits;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class AvoidRepeatIntcpt implements Interceptor {

    /**
     * Maps each request key to the time it was first sent; it is static, so all instances and
     * threads share it.
     */
    public static Map<String, Long> requestIdsMap = Collections.synchronizedMap(new HashMap<String, Long>());

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 重复点击拦截
        String avoidRepeat = request.header(UrlDef.Header.AVOID_REPEAT_K);
        if ((avoidRepeat != null && TextUtils.equals(avoidRepeat, "true"))) {
            String requestKey = MD5Kits.getUpperMD5Str(request.toString());
            long requestTime = System.currentTimeMillis();
            Long existing;
            // The lookup and insert happen under one lock, so two identical requests arriving
            // together cannot both find the key absent.
            synchronized (requestIdsMap) {
                existing = requestIdsMap.get(requestKey);
                if (existing == null) {
                    requestIdsMap.put(requestKey, requestTime);
                }
            }
            // Example: a double tap sends the same request twice, and the second finds the first
            // one's key and makes no network call.
            if (existing != null) {
                LogKits.d("重复拦截，重复请求了，requestKey = " + requestKey);
                return new Response.Builder()
                        .protocol(Protocol.get("REPEAT_REQ"))
                        .request(request).build();
            } else {
                LogKits.d("重复拦截，添加进map：requestKey = " + requestKey + " , value = " + requestTime);
                try {
                    Response response = chain.proceed(request);
                    requestIdsMap.remove(requestKey);
                    LogKits.d("重复拦截，从map移除：requestKey = " + requestKey);
                    return response;
                } catch (Exception e) {
                    LogKits.e("重复拦截" + e.toString());
                    // Failures whose text mentions REPEAT_REQ keep the key. Any other failure
                    // removes it, so the same request can be sent again, and the exception is
                    // rethrown.
                    if (!TextUtils.isEmpty(e.toString()) && e.toString().contains("REPEAT_REQ")) {
                        LogKits.i("REPEAT-REQUEST, remove(requestKey)1     " + Thread.currentThread().getName());
                    } else {
                        requestIdsMap.remove(requestKey);
                    }
                    throw e;
                }
            }
        }
        return chain.proceed(request);
    }
}
