package com.cyrotor.dev.httper.wlbq;

import com.google.gson.annotations.SerializedName;

/**
 * 万灵 /auth 请求体（MLMCommunic.Data 里的 JSON）。
 * Keys follow the package's other wire types (TokenStr, Items, RDS): Name / Pwd; lower-case keys are
 * read as well.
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
