package com.cyrotor.dev.parser.bean;

/**
 * 美沃(60) "addPatient" 指令，Gson 序列化为 {"cmd":"addPatient","body":{"pid":..,"firstname":..,"birthday":..}}
 */
public class MeiWoAddPatients {
    private String cmd;
    private BodyBean body;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String pid;
        private String firstname;
        private String birthday;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
