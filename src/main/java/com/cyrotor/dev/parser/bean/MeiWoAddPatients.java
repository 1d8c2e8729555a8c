/*
 * Command object built through setters and written by Gson, which reads the private fields
 * directly, so the field names of this class and BodyBean are the JSON keys.
 */
package com.cyrotor.dev.parser.bean;

/**
 * 美沃(60) "addPatient" 指令，Gson 序列化为 {"cmd":"addPatient","body":{"pid":..,"firstname":..,"birthday":..}}
 */
public class MeiWoAddPatients {
    private String cmd;
    private BodyBean body;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String pid;
        private String firstname;
        private String birthday;

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
