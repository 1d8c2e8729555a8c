/*
 * Describes one pending operation as an int code from the constants below, an optional BleDevice
 * target and an optional delay. The class only carries these values, and callers branch on
 * getOperation.
 */
package com.cyrotor.dev.bt.entitiy;

import com.clj.fastble.data.BleDevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BtOperateBean {
    public static final int CONNECT_BLE = 0;
    public static final int NOTIFY_BLE = 1;
    public static final int HTTP_SERVER_START = 2;
    public static final int TCP_CLIENT_WRITE_TO_SERVER = 3;
    public static final int TCP_WEILUN_SERVER_START = 4;
    public static final int TCP_SUOWEI_SERVER_START = 5;
    public static final int NOTIFY_BLE_GATT = 6;
    public static final int UDP_SERVER_START = 7;
    private int operation;
    private BleDevice bleDevice;
    /**
     * Stays 0 unless the three-argument constructor or setDelay sets it; this class does not fix
     * its unit.
     */
    private int delay;

    public BtOperateBean(int operation, BleDevice bleDevice) {
        this.operation = operation;
        this.bleDevice = bleDevice;
    }

    /**
     * bleDevice stays null and delay stays 0.
     */
    public BtOperateBean(int operation) {
        this.operation = operation;
    }

    /**
     * delay comes before operation here, so swapping the two int arguments gives a wrong operation
     * code with no error.
     */
    public BtOperateBean(int delay, int operation, BleDevice bleDevice) {
        this.delay = delay;
        this.operation = operation;
        this.bleDevice = bleDevice;
    }

    public int getOperation() {
        return operation;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot read it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CONNECT {
    }

}
