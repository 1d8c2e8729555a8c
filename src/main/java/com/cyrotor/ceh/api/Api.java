package com.cyrotor.ceh.api;

import android.text.TextUtils;

import com.cyrotor.ceh.R;
import com.cyrotor.core.cmc.base.RetrofitMgr;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.SPKits;

public class Api {
    /**
     * 全局偏好中的后台地址, 有值时代替 R.string.api_domain
     */
    public static final String DOMAIN_KEY = "api_domain";

    private static ApiService apiService;

    /**
     * 后台地址, 以 / 结尾
     */
    public static String getDomain() {
        String domain = SPKits.getInstance().getString(DOMAIN_KEY, null);
        if (TextUtils.isEmpty(domain)) {
            domain = Kits.getContext().getString(R.string.api_domain);
        }
        return domain;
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
