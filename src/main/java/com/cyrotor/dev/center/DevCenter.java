/*
 * Process-wide holder of the selected device and its connection housekeeping. setCurDevice stores
 * the chosen DevInfoBean, which the code and type getters read. Device types live in SPKits as a
 * JSON map from device name to type under DEVICE_TYPE, parsed with Gson and rewritten whole on
 * each change. connectControl takes the device being selected and stops a set of UDP, TCP, HTTP
 * and Bluetooth centres chosen by its code and connect type.
 */
package com.cyrotor.dev.center;

import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.httper.MyHttpServer;
import com.cyrotor.dev.httper.welchallyn.WelHttpCenter;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import obtatia.cn.eyetest.eyeonlinelib.view.BluetoothUtils;

public class DevCenter {

    public static final String DEVICE_TYPE = "DEVICE_TYPE";
    public static final String LSJ_DATA = "LSJ_DATA";
    public static final String WAN_LING_DATA = "WAN_LING_DATA";
    private Gson gson = new Gson();
    /**
     * Starts as an empty bean, so getCurDeviceCode gives 0 (DEV_CODE.NO_DEV) before any
     * setCurDevice; passing null to setCurDevice makes that getter and getDeviceType throw
     * NullPointerException.
     */
    private DevInfoBean curDevice = new DevInfoBean();
    private static DevCenter INSTANCE;
    // 标志是否是美沃自动进蓝牙界面的页面
    private boolean isMeiWoAutoBluetooth;

    public static DevCenter getInstance() {
        if (INSTANCE == null) {
            synchronized (DevCenter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DevCenter();
                }
            }
        }
        return INSTANCE;
    }

    private DevCenter() {

    }

    public void setCurDevice(DevInfoBean device) {
        curDevice = device;
    }

    public DevInfoBean getCurDevice() {
        return curDevice;
    }

    public int getCurDeviceCode() {
        return curDevice.getDevCode();
    }

    public String getDeviceType() {
        // Returns null when the current name has no saved entry; devices sharing a devName share
        // one type.
        return getMachineDeviceTypeHashMap().get(getCurDevice().getDevName());
    }

    private HashMap<String, String> getMachineDeviceTypeHashMap() {
        String machineDeviceJson = getMachineDeviceJson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // Gson gives null for null or empty JSON, which is what a first run reads, so the
        // empty-map fallback below keeps callers off null.
        HashMap<String, String> machineDeviceTypeHashMap = gson.fromJson(machineDeviceJson, type);
        if (machineDeviceTypeHashMap == null) {
            machineDeviceTypeHashMap = new HashMap<>();
        }
        return machineDeviceTypeHashMap;
    }

    private String getMachineDeviceJson() {
        String machineDeviceJson = SPKits.getInstance().getString(DEVICE_TYPE);
        if (TextUtils.isEmpty(machineDeviceJson)) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Seeds an empty JSON object for later reads, but this call still returns the empty
            // value it read.
            SPKits.getInstance().put(DEVICE_TYPE, gson.toJson(hashMap));
        }
        return machineDeviceJson;
    }

    public void setDeviceType(String deviceType) {
        HashMap<String, String> machineDeviceTypeHashMap = getMachineDeviceTypeHashMap();
        // Read-modify-write of the whole map: entries for other names are kept and this name's old
        // type is replaced.
        machineDeviceTypeHashMap.put(getCurDevice().getDevName(), deviceType);
        SPKits.getInstance().put(DEVICE_TYPE, gson.toJson(machineDeviceTypeHashMap));
    }

    public void connectControl(DevInfoBean selectMachine) {

        // Runs before the branches below, so every device except D_WSRMK800 stops the UDP center,
        // whichever branch it then takes.
        if (selectMachine.getDevCode() != DevsConfig.DEV_CODE.D_WSRMK800) {
            UdpErCenter.getInstance().stop();
        }
        // D_WANLING resets only the HTTP server and the connected flag here, leaving the TCP
        // servers and Bluetooth as they were.
        if (selectMachine.getDevCode() == DevsConfig.DEV_CODE.D_WANLING) {
            MyHttpServer.getInstance().stop();
            WelHttpCenter.getInstance().setConnectedState(false);
        } else if (selectMachine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN) {
            BtCenter.getInstance().destroy();
            TcpErCenter.getInstance().stopSuoweiServer();
            WelHttpCenter.getInstance().setConnectedState(false);
        } else if (selectMachine.getDevCode() == DevsConfig.DEV_CODE.D_SUOWEI) {
            BtCenter.getInstance().destroy();
            TcpErCenter.getInstance().stopWeilunServer();
            WelHttpCenter.getInstance().setConnectedState(false);
        } else if (selectMachine.getConnectType() == DevsConfig.CONNECT_TYPE.BT
                || selectMachine.getConnectType() == DevsConfig.CONNECT_TYPE.BLE) {
            TcpErCenter.getInstance().stopWeilunServer();
            TcpErCenter.getInstance().stopSuoweiServer();
            BtCenter.getInstance().stop();
            WelHttpCenter.getInstance().setConnectedState(false);
            // Except for V_VISION_YSY, the socket held by BluetoothUtils is closed, and a failed
            // close is only logged.
            if (selectMachine.getDevCode() != DevsConfig.DEV_CODE.V_VISION_YSY) {
                BluetoothSocket bluetoothSocket = BluetoothUtils.getBluetoothSocket();
                if (bluetoothSocket != null) {
                    try {
                        bluetoothSocket.close();
                    } catch (IOException e) {
                        LogKits.d("bluetoothSocket close e : " + e);
                    }
                }
            }
        } else {
            if (selectMachine.getConnectType() == DevsConfig.CONNECT_TYPE.BT_TCP) {
                TcpErCenter.getInstance().stopWeilunServer();
                TcpErCenter.getInstance().stopSuoweiServer();
                BtCenter.getInstance().stop();
                BluetoothUtils.setBluetoothSocket(null);
                WelHttpCenter.getInstance().setConnectedState(false);
            }
            // These stops run for every device reaching this else, such as AUTO, HTTP and UDP
            // ones, with or without the BT_TCP block above.
            TcpErCenter.getInstance().stopWeilunServer();
            TcpErCenter.getInstance().stopSuoweiServer();

            BluetoothUtils.setBluetoothSocket(null);
            BtCenter.getInstance().stop();
        }
    }

    public boolean isMeiWoAutoBluetooth() {
        return isMeiWoAutoBluetooth;
    }

    public void setMeiWoAutoBluetooth(boolean meiWoAutoBluetooth) {
        isMeiWoAutoBluetooth = meiWoAutoBluetooth;
    }
}
