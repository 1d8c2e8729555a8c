/*
 * Stand-in for FastBLE's BleDevice (library not usable here): a device by name and MAC. It wraps the
 * android BluetoothDevice when one is known (bonded devices, BleManager.convertBleDevice); the
 * stand-in BLE devices that BleManager.scan lists carry only the name and MAC of their setting.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private BluetoothDevice mDevice;
    private String mName;
    private String mMac;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
        if (device != null) {
            mName = device.getName();
            mMac = device.getAddress();
        }
    }

    public BleDevice(String name, String mac) {
        mName = name;
        mMac = mac;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + mName + ", mac=" + mMac + "}";
    }
}
