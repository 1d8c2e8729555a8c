/*
 * Holds the app's single Retrofit ApiService and reads the server base address from string
 * resources. getApiService returns null until initService has run, which must happen after
 * RetrofitMgr is initialised.
 */
package com.cyrotor.ceh.api;

import com.cyrotor.ceh.R;
import com.cyrotor.core.cmc.base.RetrofitMgr;
import com.cyrotor.core.kits.Kits;

public class Api {
    private static ApiService apiService;

    /**
     * 后台地址, 以 / 结尾
     */
    public static String getDomain() {
        return Kits.getContext().getString(R.string.api_domain);
    }

    /**
     * RetrofitMgr.init 之后调用
     */
    public static void initService() {
        apiService = RetrofitMgr.getInstance().getRetrofit().create(ApiService.class);
    }

    public static ApiService getApiService() {
        return apiService;
    }
}
