/*
 * Generic envelope for an upload, written through setters only; nothing here reads its fields
 * back.
 */
package com.cyrotor.ceh.entity;

/**
 * 上传的数据包：data 为一条记录或批量上传时的记录列表，uniqueId 标识这次上传
 */
public class UploadDat<T> {
    private T data;
    private String uniqueId;

    public void setData(T data) {
        this.data = data;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
