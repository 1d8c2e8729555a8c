/*
 * Gson model with getters only, so it is filled by deserializing the inner Data text.
 */
package com.cyrotor.dev.httper.wlbq;

import com.google.gson.annotations.SerializedName;

/**
 * 万灵 /auth 请求体（MLMCommunic.Data 里的 JSON）。
 * 键名与本包其他报文类型（TokenStr、Items、RDS）一致：Name / Pwd；小写键名也能读取。
 */
public class Auth {
    @SerializedName(value = "Name", alternate = {"name"})
    private String name;
    @SerializedName(value = "Pwd", alternate = {"pwd"})
    private String pwd;

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }
}
