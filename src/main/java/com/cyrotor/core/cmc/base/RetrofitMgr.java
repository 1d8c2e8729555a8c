/*
 * Singleton that assembles one OkHttp client and one Retrofit instance. The constructor fills a
 * builder with timeouts and fixed interceptors, the chainable setters add headers, cookies, TLS
 * and caching to that same builder, and init builds the client and Retrofit from it. Because the
 * client is built only in init, setters must run before init; anything added afterwards never
 * reaches the built client. Static fields hold the platform and token header values that the
 * interceptors read, and GtHeaderIntcpt refreshes the token from responses.
 */
package com.cyrotor.core.cmc.base;

import android.os.Environment;
import android.text.TextUtils;

import com.cyrotor.core.base.application.AppConfig;
import com.cyrotor.core.cmc.intcpts.AvoidRepeatIntcpt;
import com.cyrotor.core.cmc.intcpts.CacheIntcpt;
import com.cyrotor.core.cmc.intcpts.CookiesIntcpt;
import com.cyrotor.core.cmc.intcpts.GtHeaderIntcpt;
import com.cyrotor.core.cmc.intcpts.HeaderIntcpt;
import com.cyrotor.core.cmc.intcpts.HeadersIntcpt;
import com.cyrotor.core.cmc.intcpts.HttpLogIntcpt;
import com.cyrotor.core.cmc.intcpts.RcvCookiesIntcpt;
import com.cyrotor.core.cmc.intcpts.ReqIntcpt;
import com.cyrotor.core.kits.SPKits;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMgr {
    public static String PLATFORM_KEY = "platform";
    public static final String AUTHORIZATION_KEY = "Authorization";
    public static final String NO_TOKEN_KEY = "NO_TOKEN";
    /**
     * Header line in name:value form, "NO_TOKEN:True". GtHeaderIntcpt reads it with
     * Boolean.parseBoolean, which ignores case, so it counts as true.
     */
    public static final String NO_TOKEN = NO_TOKEN_KEY + ":True";
    public static String PLATFORM_VALUE = "X-APP";
    /**
     * In-memory copy of the token; it stays null until it is first read or set.
     */
    public static String AUTHORIZATION_VALUE;

    private OkHttpClient.Builder mOkHttpClientBuilder;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    private Class reLoginCls;//重新登录界面

    public Class getReLoginCls() {
        return reLoginCls;
    }

    public void setReLoginCls(Class reLoginCls) {
        this.reLoginCls = reLoginCls;
    }

    /**
     * Loads the token from SPKits on first use. If nothing is stored it stays null, and the lookup
     * repeats on every call.
     */
    public static String getAuthorization() {
        if (AUTHORIZATION_VALUE == null) {
            AUTHORIZATION_VALUE = SPKits.getInstance().getString(AUTHORIZATION_KEY, null);
        }
        return AUTHORIZATION_VALUE;
    }

    /**
     * Updates the in-memory copy and writes it to SPKits under the same key that getAuthorization
     * reads.
     */
    public static void setAuthorization(String token) {
        AUTHORIZATION_VALUE = token;
        SPKits.getInstance().put(AUTHORIZATION_KEY, token);
    }


    private static class NetWorkManagerHolder {
        private static final RetrofitMgr INSTANCE = new RetrofitMgr();
    }

    public static final RetrofitMgr getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    /**
     * Builds the client from the accumulated builder and adds Gson conversion and RxJava3 call
     * adapting. Before this runs, getOkHttpClient and getRetrofit return null.
     */
    public void init(String baseUrl) {
        mOkHttpClient = mOkHttpClientBuilder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)// 基础URL 建议以 / 结尾
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()) //RxJava3支持
                .addConverterFactory(GsonConverterFactory.create())//Gson 解析
                .client(mOkHttpClient)
                .build();

    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    private RetrofitMgr() {
        // Application interceptors run in the order added: ReqIntcpt rewrites the path,
        // HeaderIntcpt adds platform and token headers, and GtHeaderIntcpt captures a returned
        // token. Interceptors added later run after these. Network interceptors come afterwards,
        // with AvoidRepeatIntcpt before logging, which records bodies only when AppConfig.IS_LOG
        // is set.
        mOkHttpClientBuilder = RetrofitUrlManager.getInstance().with(
                new OkHttpClient.Builder()
        )
                .readTimeout(300L, TimeUnit.SECONDS)
                .writeTimeout(300L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new ReqIntcpt())
                .addInterceptor(new HeaderIntcpt())
                .addInterceptor(new GtHeaderIntcpt())
                .addNetworkInterceptor(new AvoidRepeatIntcpt())
                .addNetworkInterceptor(new HttpLogIntcpt().setLevel(AppConfig.IS_LOG ? HttpLogIntcpt.Level.BODY : HttpLogIntcpt.Level.NONE));
    }

    public RetrofitMgr setHeaders(Map<String, Object> headerMaps) {
        // Each call adds another HeadersIntcpt, so calling twice adds the headers from both maps.
        mOkHttpClientBuilder.addNetworkInterceptor(new HeadersIntcpt(headerMaps));
        return this;
    }

    public RetrofitMgr addInterceptor(Interceptor interceptor) {
        mOkHttpClientBuilder.addInterceptor(interceptor);
        return this;
    }

    public RetrofitMgr setSslSocketFactory() {
        SSLKits.SSLParams sslParams = SSLKits.getSslSocketFactory();
        mOkHttpClientBuilder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);
        return this;
    }

    public RetrofitMgr setSslSocketFactory(InputStream... certificates) {
        SSLKits.SSLParams sslParams = SSLKits.getSslSocketFactory(certificates);
        mOkHttpClientBuilder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);
        return this;
    }

    public RetrofitMgr setCookie(boolean isSaveCookie) {
        if (isSaveCookie) {
            // RcvCookiesIntcpt saves cookies from responses and CookiesIntcpt sends them back on
            // each request; passing false adds nothing.
            mOkHttpClientBuilder
                    .addInterceptor(new RcvCookiesIntcpt())
                    .addNetworkInterceptor(new CookiesIntcpt());
        }
        return this;
    }

    public RetrofitMgr setCache() {
        // Keeps up to 100 * 1024 * 1024 = 104857600 bytes in rxHttpCacheData under external
        // storage. The same CacheIntcpt instance is used at both interceptor levels.
        Cache cache = new Cache(new File(Environment.getExternalStorageDirectory().getPath() + "/rxHttpCacheData"), 100 * 1024 * 1024);
        CacheIntcpt cacheInterceptor = new CacheIntcpt();
        mOkHttpClientBuilder
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .cache(cache);
        return this;
    }

    public RetrofitMgr setCache(String cachePath, long cacheSize) {
        // An empty path or a size of zero or less leaves the builder unchanged without any error.
        if (TextUtils.isEmpty(cachePath) || cacheSize <= 0) {
            return this;
        }
        CacheIntcpt cacheInterceptor = new CacheIntcpt();
        Cache cache = new Cache(new File(cachePath), cacheSize);
        mOkHttpClientBuilder
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .cache(cache);
        return this;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
