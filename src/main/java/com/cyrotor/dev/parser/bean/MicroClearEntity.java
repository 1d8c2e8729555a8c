/*
 * Models a response with a msg status, a reason, and a Data block of per-eye string values
 * suffixed OS and OD, plus pupil distance.
 */
package com.cyrotor.dev.parser.bean;

import android.text.TextUtils;

public class MicroClearEntity {

    public String msg;

    public String reason;

    public Data data;

    public final String MSG_SUCCESS = "success";
    public final String MSG_FAIL = "fail";

    /**
     * True only when msg equals fail exactly. A null msg or any other text, including success,
     * returns false.
     */
    public boolean isFail(){
        return TextUtils.equals(msg, MSG_FAIL);
    }

    public static class Data{
        public String L_OS;
        public String DS_OS;
        public String DC_OS;
        public String Axis_OS;
        public String V_OS;
        public String SE_OS;
        public String L_OD;
        public String DS_OD;
        public String DC_OD;
        public String Axis_OD;
        public String V_OD;
        public String SE_OD;
        public String Pupil_Distance;

        public String Pupil_Size_OS;
        public String Degree_Y_OS;
        public String Degree_X_OS;

        public String Pupil_Size_OD;
        public String Degree_Y_OD;
        public String Degree_X_OD;

    }
}
