/*
 * Holds one version record: creation time, id, version string, url, description and status, all
 * set through the constructor and left public.
 */
package com.cyrotor.ceh.entity;

public class VersionInfo {

    public String createTime;
    public Integer id;
    public String version;
    public String url;
    public String description;
    public Integer status;

    public VersionInfo(String createTime, Integer id, String version, String url, String description, Integer status) {
        this.createTime = createTime;
        this.id = id;
        this.version = version;
        this.url = url;
        this.description = description;
        this.status = status;
    }

}
