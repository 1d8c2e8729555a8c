/*
 * Static holder for a single Bluetooth socket, null until set. The field is volatile, so a socket
 * set on one thread is seen by readers on another.
 */
package obtatia.cn.eyetest.eyeonlinelib.view;

import android.bluetooth.BluetoothSocket;

/**
 * 保存已连接的视力表蓝牙 socket，供 ClientActivity 和设备中心共用。
 */
public class BluetoothUtils {
    private static volatile BluetoothSocket bluetoothSocket;

    public static BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }

    public static void setBluetoothSocket(BluetoothSocket socket) {
        bluetoothSocket = socket;
    }
}
