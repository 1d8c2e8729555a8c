/*
 * Mutable holder grouping a machine name with a fastble BleDevice and an Android BluetoothSocket.
 * Any field may stay null, and toString prints all three.
 */
package com.cyrotor.dev.bt.entitiy;

import android.bluetooth.BluetoothSocket;

import com.clj.fastble.data.BleDevice;

public class BtDevInfo {

    private String currentMachine;
    private BleDevice bleDevice;
    /**
     * The socket is only held here; nothing in this class opens or closes it.
     */
    private BluetoothSocket bluetoothSocket;

    public BtDevInfo() {
    }

    public String getCurrentMachine() {
        return currentMachine;
    }

    /**
     * Each setter returns this, so a record can be filled in one chain, e.g. new
     * BtDevInfo().setCurrentMachine(name).setBluetoothSocket(socket).
     */
    public BtDevInfo setCurrentMachine(String currentMachine) {
        this.currentMachine = currentMachine;
        return this;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public BtDevInfo setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        return this;
    }

    public BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }

    public BtDevInfo setBluetoothSocket(BluetoothSocket bluetoothSocket) {
        this.bluetoothSocket = bluetoothSocket;
        return this;
    }

    @Override
    public String toString() {
        return "BtDevInfo{" +
                "currentMachine='" + currentMachine + '\'' +
                ", bleDevice=" + bleDevice +
                ", bluetoothSocket=" + bluetoothSocket +
                '}';
    }
}
