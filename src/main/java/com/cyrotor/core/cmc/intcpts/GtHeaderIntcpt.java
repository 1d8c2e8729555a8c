/*
 * Captures a refreshed token from the Authorization response header and stores it through
 * RetrofitMgr.setAuthorization.
 */
package com.cyrotor.core.cmc.intcpts;

import com.cyrotor.core.cmc.base.RetrofitMgr;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GtHeaderIntcpt implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A missing NO_TOKEN header parses as false, so token capture is on by default; a value of
        // "True" turns it off.
        boolean isNoToken = Boolean.parseBoolean(request.header(RetrofitMgr.NO_TOKEN_KEY));
        Response response = chain.proceed(request);
        //无token就不需要返回token
        if(!isNoToken){
            if(response.header(RetrofitMgr.AUTHORIZATION_KEY)!=null){
                RetrofitMgr.setAuthorization(response.header(RetrofitMgr.AUTHORIZATION_KEY));
            }
        }
        return response;
    }
}
