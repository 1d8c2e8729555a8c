/*
 * Gson model whose upper-case field names are the JSON keys; a list is null when its key is
 * absent.
 */
package com.cyrotor.dev.parser.bean;

import java.util.List;

/**
 * 美沃(60) 测量结果：OS 左眼、OD 右眼、BINO 双眼，每项为数值文本的列表（度数 x100）。
 */
public class MeiWoResult {
    private List<String> OS;
    private List<String> OD;
    private List<String> BINO;

    public List<String> getOS() {
        return OS;
    }

    public List<String> getOD() {
        return OD;
    }

    public List<String> getBINO() {
        return BINO;
    }
}
