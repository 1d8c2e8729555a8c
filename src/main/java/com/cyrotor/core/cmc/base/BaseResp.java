/*
 * Generic envelope for a server reply: a success flag, message, code, timestamp and a typed
 * result, with succeed() returning the flag alone.
 */
package com.cyrotor.core.cmc.base;

public class BaseResp<T> {
    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public T result;

    public boolean succeed(){
        return success;
    }

    @Override
    public String toString() {
        return "BaseResp{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }
}
