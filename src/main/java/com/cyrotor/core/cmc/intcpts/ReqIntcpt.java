/*
 * Application interceptor that inserts an API version prefix before each request path, taking the
 * prefix that UrlMgr holds for the request's ApiVersion header.
 */
package com.cyrotor.core.cmc.intcpts;

import com.cyrotor.core.cmc.base.UrlDef;
import com.cyrotor.core.cmc.base.UrlMgr;
import com.cyrotor.core.kits.LogKits;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReqIntcpt implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        // The URL is rebuilt in this order: scheme, host and port, then the prefix segments, then
        // the original path, then credentials, query and fragment.
        HttpUrl.Builder httpBuilder = new HttpUrl.Builder()
                .scheme(httpUrl.scheme())
                .host(httpUrl.host())
                .port(httpUrl.port());

        String version = request.header(UrlDef.Header.API_VERSION);
        // A request without the header uses the EMPTY code.
        if(version==null){
            version=UrlDef.ApiVersionCode.EMPTY;
        }

        String rest = UrlMgr.getInstance().getRest(version);
        // Example: ApiVersion V1 maps to "app/v1", which is split into "app" and "v1", so a
        // request to /user/info goes to /app/v1/user/info.
        boolean splitFlag = rest.contains("/");
        if(splitFlag){
            String[] sections = rest.split("/");
            for(String segment : sections){
                httpBuilder.addEncodedPathSegment(segment);
            }
        }else {
            httpBuilder.addEncodedPathSegment(rest);
        }

        // The original segments are copied in their encoded form, so existing escapes are not
        // encoded a second time.
        for(int i=0;i<httpUrl.pathSegments().size();i++){
            httpBuilder.addEncodedPathSegment(httpUrl.encodedPathSegments().get(i));
        }

        httpBuilder.encodedPassword(httpUrl.encodedPassword())
                .encodedUsername(httpUrl.encodedUsername())
                .encodedQuery(httpUrl.encodedQuery())
                .encodedFragment(httpUrl.encodedFragment());
        HttpUrl finallyUrl = httpBuilder.build();
        LogKits.d("http request_url:"+finallyUrl.toString());
        Request.Builder builder = request.newBuilder().url(finallyUrl);
        return chain.proceed(builder.build());
    }
}
