/*
 * Stand-in for FastBLE's BleManager (library not usable here). It runs BLE over stand-in devices
 * whose bytes come from outside the app:
 * - The devices are named by the system property "fastble.devices":
 *   "NAME,MAC,PORT;NAME,MAC,PORT..." (MAC as AA:BB:CC:DD:EE:FF). scan() lists them (for 3 s);
 *   the adapter must be enabled.
 * - connect() opens a TCP connection to 127.0.0.1:PORT, where the tester (or a test) listens, e.g.
 *   "nc -l 127.0.0.1 7059". No listener there means the device is off: onConnectFail after the
 *   reconnect attempts. The connected device offers one GATT service 0000ffe0 with one
 *   characteristic 0000ffe1 (read, write, notify), which getBluetoothGatt(..).getServices() shows.
 * - Each chunk the tester sends (up to 512 bytes, one read) reaches the notify callback's
 *   onCharacteristicChanged; chunks that arrive before notify() is enabled are kept and delivered
 *   right after onNotifySuccess. write() sends the app's bytes to the tester in packets of
 *   setSplitWriteNum bytes, one onWriteSuccess(current, total, packet) each.
 * - When the tester closes the connection the device is lost: onDisConnected(false, ..). disconnect()
 *   closes it: onDisConnected(true, ..). Both also broadcast BluetoothDevice.ACTION_ACL_DISCONNECTED
 *   as the system would (ACTION_ACL_CONNECTED on connect).
 * Callbacks run on the main thread. Bonded (classic) devices come from the android BluetoothAdapter.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleManager {
    public static final String PROP_DEVICES = "fastble.devices";
    /**
     * The scan always ends after this fixed 3 s in this stub, unlike FastBLE, which takes the scan
     * time from its scan rule (10 s unless set).
     */
    private static final long SCAN_MILLIS = 3000;
    public static final String SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private static final String TAG = "FastBle";
    private static final int MAX_NOTIFY = 512;

    private Application context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean log;
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResult;
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            finishScan();
        }
    };

    /**
     * Connected stand-in devices by MAC (upper case), guarded by this manager's lock.
     */
    private final Map<String, Link> links = new LinkedHashMap<>();

    private BleManager() {
    }

    private static class BleManagerHolder {
        private static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return BleManagerHolder.INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, interval);
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        if (time > 0) {
            connectOverTime = time;
        }
        return this;
    }

    /** Nothing here waits on the device, so there is no operation to time out. */
    public BleManager setOperateTimeout(int timeout) {
        // The timeout is ignored in this stub, unlike FastBLE, which uses it as the limit for each
        // notify, write or read and then fails the callback with a timeout.
        return this;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public BleDevice convertBleDevice(BluetoothDevice bluetoothDevice) {
        return new BleDevice(bluetoothDevice);
    }

    /*********************************** scan ***********************************/

    public BleScanState getScanSate() {
        return scanState;
    }

    public synchronized void scan(final BleScanCallback callback) {
        // A null callback is silently ignored in this stub, unlike FastBLE, which throws
        // IllegalArgumentException.
        if (callback == null) {
            return;
        }
        if (scanState == BleScanState.STATE_SCANNING || !isBlueEnable()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanStarted(false);
                }
            });
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResult = new ArrayList<>();
        final List<BleDevice> found = new ArrayList<>();
        for (DeviceSpec spec : readDevices()) {
            found.add(new BleDevice(spec.name, spec.mac));
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(true);
            }
        });
        for (final BleDevice device : found) {
            post(new Runnable() {
                @Override
                public void run() {
                    synchronized (BleManager.this) {
                        if (scanCallback != callback) {
                            return;
                        }
                        scanResult.add(device);
                    }
                    callback.onScanning(device);
                }
            });
        }
        mainHandler.postDelayed(scanTimeout, SCAN_MILLIS);
    }

    public synchronized void cancelScan() {
        if (scanState == BleScanState.STATE_SCANNING) {
            mainHandler.removeCallbacks(scanTimeout);
            finishScan();
        }
    }

    private synchronized void finishScan() {
        final BleScanCallback callback = scanCallback;
        final List<BleDevice> result = scanResult;
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
        scanResult = null;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanFinished(result);
                }
            });
        }
    }

    /*********************************** connect ***********************************/

    public synchronized void connect(final BleDevice bleDevice, final BleGattCallback callback) {
        // A null callback returns silently in this stub, unlike FastBLE, which throws
        // IllegalArgumentException. FastBLE's connect also returns the BluetoothGatt, while this
        // one returns nothing.
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConnect();
            }
        });
        final DeviceSpec spec = bleDevice == null ? null : findDevice(bleDevice.getMac());
        if (spec == null || !isBlueEnable()) {
            fail(callback, bleDevice, new BleException(BleException.ERROR_CODE_OTHER,
                    spec == null ? "Not Found Device Exception Occurred!" : "Bluetooth not enable!"));
            return;
        }
        final Link old = links.get(spec.key());
        if (old != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectSuccess(old.device, old.gatt, BluetoothGatt.GATT_SUCCESS);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException last = null;
                for (int i = 0; i <= reConnectCount; i++) {
                    if (i > 0) {
                        try {
                            Thread.sleep(reConnectInterval);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                    Socket socket = new Socket();
                    try {
                        socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), spec.port), (int) connectOverTime);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                onLinked(bleDevice, spec, socket, callback);
                            }
                        });
                        return;
                    } catch (IOException e) {
                        last = e;
                        closeQuietly(socket);
                        log("connect " + spec + " failed : " + e);
                    }
                }
                fail(callback, bleDevice, new BleException(BleException.ERROR_CODE_GATT,
                        "Gatt Exception Occurred! " + last));
            }
        }, "fastble-connect-" + spec.mac).start();
    }

    private void fail(final BleGattCallback callback, final BleDevice bleDevice, final BleException exception) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onConnectFail(bleDevice, exception);
            }
        });
    }

    private synchronized void onLinked(BleDevice bleDevice, DeviceSpec spec, Socket socket, BleGattCallback callback) {
        BluetoothDevice remote = getBluetoothAdapter().getRemoteDevice(spec.mac);
        BluetoothGatt gatt = remote.connectGatt(context, false, new BluetoothGattCallback() {
        });
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        offerService(gatt, service);
        gatt.discoverServices();

        Link link = new Link(bleDevice, remote, gatt, socket, callback);
        links.put(spec.key(), link);
        link.startReading();
        log("connected " + spec);
        callback.onConnectSuccess(bleDevice, gatt, BluetoothGatt.GATT_SUCCESS);
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED, remote);
    }

    /**
     * The GATT here is Robolectric's; the services a peripheral offers are declared on its shadow,
     * and discoverServices() then lists them.
     */
    private void offerService(BluetoothGatt gatt, BluetoothGattService service) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
        } catch (Exception e) {
            log("services not offered : " + e);
        }
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Link link : links.values()) {
            devices.add(link.device);
        }
        return devices;
    }

    public synchronized BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Link link = getLink(bleDevice);
        return link == null ? null : link.gatt;
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        final Link link = getLink(bleDevice);
        if (link == null) {
            return;
        }
        links.remove(key(bleDevice.getMac()));
        link.close();
        post(new Runnable() {
            @Override
            public void run() {
                link.gattCallback.onDisConnected(true, link.device, link.gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED, link.remote);
    }

    /**
     * The tester closed the device's connection.
     */
    private synchronized void onLost(Link link) {
        if (links.get(key(link.device.getMac())) != link) {
            return;
        }
        links.remove(key(link.device.getMac()));
        link.close();
        log("lost " + link.device);
        link.gattCallback.onDisConnected(false, link.device, link.gatt, BluetoothGatt.GATT_SUCCESS);
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED, link.remote);
    }

    public synchronized void destroy() {
        cancelScan();
        for (Link link : links.values()) {
            link.close();
        }
        links.clear();
    }

    /*********************************** notify / write ***********************************/

    public synchronized void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        // A null callback is silently ignored in this stub, unlike FastBLE, which throws
        // IllegalArgumentException.
        if (callback == null) {
            return;
        }
        final Link link = getLink(bleDevice);
        final BleException error = link == null
                ? new BleException(BleException.ERROR_CODE_OTHER, "device not connected!")
                : !isOurCharacteristic(uuidService, uuidNotify)
                ? new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!")
                : null;
        if (error != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotifyFailure(error);
                }
            });
            return;
        }
        link.notifyCallback = null;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onNotifySuccess();
                link.notifyCallback = callback;
                List<byte[]> pending = new ArrayList<>(link.pending);
                link.pending.clear();
                for (byte[] data : pending) {
                    callback.onCharacteristicChanged(data);
                }
            }
        });
    }

    public synchronized void write(BleDevice bleDevice, String uuidService, String uuidWrite, final byte[] data, final BleWriteCallback callback) {
        final Link link = getLink(bleDevice);
        final BleException error = data == null
                ? new BleException(BleException.ERROR_CODE_OTHER, "data is Null!")
                : link == null
                ? new BleException(BleException.ERROR_CODE_OTHER, "device not connected!")
                : !isOurCharacteristic(uuidService, uuidWrite)
                ? new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!")
                : null;
        if (error != null) {
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onWriteFailure(error);
                    }
                });
            }
            return;
        }
        final int size = splitWriteNum;
        link.writer.execute(new Runnable() {
            @Override
            public void run() {
                int total = Math.max(1, (data.length + size - 1) / size);
                for (int i = 0; i < total; i++) {
                    final byte[] packet = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
                    final int current = i + 1;
                    try {
                        link.out.write(packet);
                        link.out.flush();
                    } catch (final IOException e) {
                        if (callback != null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write failed : " + e));
                                }
                            });
                        }
                        return;
                    }
                    if (callback != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onWriteSuccess(current, total, packet);
                            }
                        });
                    }
                }
            }
        });
    }

    /*********************************** helpers ***********************************/

    private static boolean isOurCharacteristic(String uuidService, String uuidCharacteristic) {
        return SERVICE_UUID.equalsIgnoreCase(uuidService) && CHARACTERISTIC_UUID.equalsIgnoreCase(uuidCharacteristic);
    }

    private Link getLink(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) {
            return null;
        }
        return links.get(key(bleDevice.getMac()));
    }

    private static String key(String mac) {
        return mac.toUpperCase(Locale.ROOT);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void broadcast(String action, BluetoothDevice device) {
        if (context != null) {
            context.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
    }

    private void log(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private DeviceSpec findDevice(String mac) {
        if (mac == null) {
            return null;
        }
        for (DeviceSpec spec : readDevices()) {
            if (spec.key().equals(key(mac))) {
                return spec;
            }
        }
        return null;
    }

    /**
     * "NAME,MAC,PORT;NAME,MAC,PORT" from the system property; malformed entries are skipped.
     */
    private List<DeviceSpec> readDevices() {
        List<DeviceSpec> specs = new ArrayList<>();
        String setting = System.getProperty(PROP_DEVICES, "");
        for (String entry : setting.split(";")) {
            String[] fields = entry.trim().split(",");
            if (fields.length != 3) {
                continue;
            }
            try {
                String mac = fields[1].trim().toUpperCase(Locale.ROOT);
                if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
                    log("bad MAC in " + entry);
                    continue;
                }
                specs.add(new DeviceSpec(fields[0].trim(), mac, Integer.parseInt(fields[2].trim())));
            } catch (NumberFormatException e) {
                log("bad port in " + entry);
            }
        }
        return specs;
    }

    private static class DeviceSpec {
        final String name;
        final String mac;
        final int port;

        DeviceSpec(String name, String mac, int port) {
            this.name = name;
            this.mac = mac;
            this.port = port;
        }

        String key() {
            return BleManager.key(mac);
        }

        @Override
        public String toString() {
            return name + "(" + mac + ") 127.0.0.1:" + port;
        }
    }

    /**
     * One connected stand-in device: its TCP connection, a reader thread feeding notify and a
     * single writer thread keeping packets in order.
     */
    private class Link {
        final BleDevice device;
        final BluetoothDevice remote;
        final BluetoothGatt gatt;
        final Socket socket;
        final BleGattCallback gattCallback;
        final OutputStream out;
        final ExecutorService writer = Executors.newSingleThreadExecutor();
        final List<byte[]> pending = new ArrayList<>();
        BleNotifyCallback notifyCallback;
        volatile boolean closed;

        Link(BleDevice device, BluetoothDevice remote, BluetoothGatt gatt, Socket socket, BleGattCallback gattCallback) {
            this.device = device;
            this.remote = remote;
            this.gatt = gatt;
            this.socket = socket;
            this.gattCallback = gattCallback;
            OutputStream stream = null;
            try {
                stream = socket.getOutputStream();
            } catch (IOException e) {
                log("no output : " + e);
            }
            this.out = stream;
        }

        void startReading() {
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] buffer = new byte[MAX_NOTIFY];
                    try {
                        InputStream in = socket.getInputStream();
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            final byte[] data = Arrays.copyOf(buffer, len);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (closed) {
                                        return;
                                    }
                                    if (notifyCallback != null) {
                                        notifyCallback.onCharacteristicChanged(data);
                                    } else {
                                        pending.add(data);
                                    }
                                }
                            });
                        }
                    } catch (IOException e) {
                        log("read end : " + e);
                    }
                    if (!closed) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                onLost(Link.this);
                            }
                        });
                    }
                }
            }, "fastble-notify-" + device.getMac());
            reader.setDaemon(true);
            reader.start();
        }

        void close() {
            closed = true;
            notifyCallback = null;
            writer.shutdown();
            closeQuietly(socket);
            gatt.disconnect();
            gatt.close();
        }
    }
}
