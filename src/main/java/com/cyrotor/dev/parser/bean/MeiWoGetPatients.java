/*
 * Command object built with setters; BodyBean and SearchBean nest to match the JSON layers, and
 * Gson writes each private field under its own name.
 */
package com.cyrotor.dev.parser.bean;

/**
 * 美沃(60) "getPatients" 指令，Gson 序列化为 {"cmd":"getPatients","body":{"search":{"_id":..}}}
 */
public class MeiWoGetPatients {
    private String cmd;
    private BodyBean body;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private SearchBean search;

        public void setSearch(SearchBean search) {
            this.search = search;
        }

        public static class SearchBean {
            private String _id;

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
