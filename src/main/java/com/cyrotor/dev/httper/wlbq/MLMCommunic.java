/*
 * Gson model for the outer message; Data stays a string, so its JSON is parsed in a second step
 * into a type such as Auth. Stat can be set but has no getter.
 */
package com.cyrotor.dev.httper.wlbq;

import com.google.gson.annotations.SerializedName;

/**
 * 万灵设备通讯信封：Func 功能(WlConfig.FUNC)，Stat 状态(WlConfig.STAT)，Data 为内层 JSON 文本。
 * 以 Func / Stat / Data 为键写出；小写键名也能读取。
 */
public class MLMCommunic {
    @SerializedName(value = "Func", alternate = {"func"})
    private String func;
    @SerializedName(value = "Stat", alternate = {"stat"})
    private String stat;
    @SerializedName(value = "Data", alternate = {"data"})
    private String data;

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
