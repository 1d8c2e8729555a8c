/*
 * Wraps one BleDevice with an integer connection status drawn from the STATUS_ constants, starting
 * at STATUS_PAIR. The device can be replaced through setDevice and may be null.
 * BtConvertKits.contains skips a null device, while compareSections dereferences it.
 */
package com.cyrotor.ceh.entity;

import com.clj.fastble.data.BleDevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DevSection {

    public final static int STATUS_UNKNOWN = -1;
    public final static int STATUS_PAIR = 0;        //  未连接，可以配对连接
    public final static int STATUS_CONNECTING =1;   //  连接中
    public final static int STATUS_CONNECTED =2;       // 已经连接


    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS_CONNECT {
    }

    /**
     * 设备
     */
    private BleDevice device;


    /**
     * 连接状态
     */
    private int statusConnect= STATUS_PAIR;

    public void setDevice(BleDevice device) {
        this.device = device;
    }


    public DevSection(BleDevice device) {
        this.device = device;
    }

    public BleDevice getDevice() {
        return device;
    }

    public int getStatusConnect() {
        return statusConnect;
    }

    /**
     * Stores any int as given, including STATUS_UNKNOWN or values outside the four constants; no
     * check is made.
     */
    public void setStatusConnect(int statusConnect) {
        this.statusConnect = statusConnect;
    }

    @Override
    public String toString() {
        return "DevSection{" +
                "device=" + device +
                ", statusConnect=" + statusConnect +
                '}';
    }
}
