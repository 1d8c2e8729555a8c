/*
 * Singleton map from API version code to path prefix, seeded from UrlDef.Rest. Prefixes can be
 * replaced at runtime, but no new codes can be added.
 */
package com.cyrotor.core.cmc.base;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class UrlMgr {
    private Map<String, String> apiVersionMap = new HashMap<>();

    private static class InstanceHolder {
        private static final UrlMgr INSTANCE = new UrlMgr();
    }

    public static UrlMgr getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UrlMgr(){
        UrlDef.Rest[] restArray =  UrlDef.Rest.values();
        for(UrlDef.Rest rest : restArray){
            apiVersionMap.put(rest.getVersion(),rest.getValue());
        }
    }

    public void setRest(String version,String value){
        // Only codes from UrlDef.Rest are accepted; any other code throws NoSuchElementException.
        if(apiVersionMap.containsKey(version)){
            apiVersionMap.put(version,value);
        }else{
            throw new NoSuchElementException("没有找到已经定义的api version:"+version);
        }
    }

    public String getRest(String version){
        // ReqIntcpt calls this for every request, so an unknown ApiVersion header value throws
        // here and that request fails.
        if(apiVersionMap.containsKey(version)){
            return apiVersionMap.get(version);
        }else{
            throw new NoSuchElementException("没有找到已经定义的api version:"+version);
        }
    }
}
