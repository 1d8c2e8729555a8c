package com.cyrotor.dev.parser.bean;

/**
 * 美沃(60) addPatient 的回复，_id 为设备给病人分配的编号。
 */
public class MeiWoAddPatientsResult {
    private String _id;

    public String get_id() {
        return _id;
    }
}
