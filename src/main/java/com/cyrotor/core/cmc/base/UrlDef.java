/*
 * Constants that tie an API version code, sent in the ApiVersion request header, to the path
 * prefix that ReqIntcpt puts before each request path.
 */
package com.cyrotor.core.cmc.base;

public interface UrlDef {
    interface Header{
        String API_VERSION = "ApiVersion";
        /**
         * Complete header lines in name:value form; for example, API_VERSION_V1 is
         * "ApiVersion:V1".
         */
        String API_VERSION_EMPTY = API_VERSION + ":" + ApiVersionCode.EMPTY;
        String API_VERSION_V1 = API_VERSION + ":" + ApiVersionCode.V1;
        String API_VERSION_V2 = API_VERSION + ":" + ApiVersionCode.V2;
        String API_VERSION_V3 = API_VERSION + ":" + ApiVersionCode.V3;

        String AVOID_REPEAT_K = "AVOID_REPEAT";
        /**
         * "AVOID_REPEAT:true" turns on duplicate blocking in AvoidRepeatIntcpt, which matches the
         * value "true" exactly, case included.
         */
        String AVOID_REPEAT_KV = AVOID_REPEAT_K + ":true";
        String SPLIT_COLON =":" ;

    }

    interface ApiVersionCode{
        String EMPTY = "EMPTY";
        String V1 = "V1";
        String V2 = "V2";
        String V3 = "V3";
    }

    interface ApiVersionValue{
        String EMPTY = "";
        String V1 = "app/v1";
        String V2 = "app/v2";
        String V3 = "app/v3";
    }


    /**
     * Each constant pairs a code with its default prefix. UrlMgr seeds its map from these, so a
     * code must appear here to be usable.
     */
    enum Rest{
        EMPTY(ApiVersionCode.EMPTY,ApiVersionValue.EMPTY),
        V1(ApiVersionCode.V1,ApiVersionValue.V1),
        V2(ApiVersionCode.V2,ApiVersionValue.V2),
        V3(ApiVersionCode.V3,ApiVersionValue.V3);

        private String version;
        private String value;

        Rest(String version, String value){
            this.version=version;
            this.value=value;
        }

        public String getVersion() {
            return version;
        }

        public String getValue() {
            return value;
        }
    }
}
