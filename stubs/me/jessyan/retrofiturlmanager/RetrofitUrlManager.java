/*
 * Stand-in for me.jessyan:retrofit-url-manager (library not usable here): only the members the app
 * calls. with() adds an interceptor that sends every request to the global domain (scheme, host
 * and port replaced; path, query and headers kept).
 */
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    private static final String TAG = "RetrofitUrlManager";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;
    private boolean debug;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(redirect(chain.request()));
            }
        });
    }

    private Request redirect(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        if (debug) {
            Log.d(TAG, request.url() + " -> " + url);
        }
        return request.newBuilder().url(url).build();
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = globalDomain == null ? null : HttpUrl.get(globalDomain);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
