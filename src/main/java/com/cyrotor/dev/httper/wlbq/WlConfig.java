/*
 * Groups the constants for the HTTP service: its port, the function names, the request paths with
 * the credential constants, and the status strings.
 */
package com.cyrotor.dev.httper.wlbq;

public interface WlConfig {
    //----------------URL-----------------
    int HTTP_PORT = 9988;// 服务端 端口号

    /**
     * Members of a nested interface are implicitly public static final, so these names can serve
     * as case labels in a switch.
     */
    interface FUNC {
        String FUNC_NEW = "new";// 新建
        String FUNC_UPDATE = "update";//更新
        String FUNC_QUERY = "query";//查询
        String FUNC_DEL = "delete";//删除
    }

    interface PATH {
        String AUTH = "/auth";
        String CLIENT = "/client";
        String DATA = "/data";
        String DATA_LIST = "/datalist";
        String IMAGE = "/image";

        //身份认证
        String NAME = "test";//用户名
        String PW = "YOUR_PASSWORD";//密码

        String SSI = "ssi";
    }

    interface STAT {
        String STAT_SUCC = "succ";
        String STAT_FAIL = "fail";
    }
}
