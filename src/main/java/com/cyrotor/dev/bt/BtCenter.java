/*
 * Manages Bluetooth connections for the app through one shared instance that drives both BLE
 * (scan, GATT connect, notify and write through the BleManager library) and classic RFCOMM serial
 * sockets. Library callbacks and socket events are passed on to the registered listener lists, or
 * to the single socket notify listener. mConnectedBtDevInfo holds the connected BleDevice, the
 * socket and the name of the device selected in DevCenter. setConfigOnDeviceConnected fills it
 * after a successful connect; the getters, write, notifyBle and notifyBySocket read it;
 * disconnectOtherDevices and destroy clear it. A socket session needs connectBySocket first, then
 * notifyBySocket, which opens the mOut stream that send writes to.
 */
package com.cyrotor.dev.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.bt.entitiy.BtDevInfo;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.parser.kits.HexStringKit;
import com.blankj.utilcode.util.ServiceUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * @Description:     Ble和经典蓝牙的管理者
 */
public class BtCenter {
    /**
     * Busy flag for send: while it is true, a new message is dropped rather than queued. It is set
     * before writing and cleared on both success and failure.
     */
    private boolean isSending = false;
    /**
     * 单例持有者
     */
    private static class BleCenterHolder {
        /**
         * The JVM initialises this holder class on the first getInstance call, so the single
         * instance is created lazily and exactly once.
         */
        private static BtCenter btCenter = new BtCenter();
    }

    private BtCenter() {
    }

    public static BtCenter getInstance() {
        return BleCenterHolder.btCenter;
    }

    public static String currentMachine;
    /**
     * write uses the fixed FLA UUIDs for DEVICE_FLA; any other value makes it look up a writable
     * characteristic on the connected GATT instead.
     */
    public final static int DEVICE_OTHER = 0;
    public final static int DEVICE_FLA = 1;

    /**
     * Fla 固定Service 和 Characteristic
     */
    public final static String FLA_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    /**
     * Read and write use the same characteristic UUID. notifyBle falls back to the read one and
     * write uses the write one, both under FLA_SERVICE_UUID.
     */
    public final static String FLA_READ_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public final static String FLA_WRITE_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";



    /**
     * Created on the first successful connect and then reused. Its fields are overwritten or set
     * to null rather than the object being replaced, so getters must check both the object and its
     * fields.
     */
    private BtDevInfo mConnectedBtDevInfo;



    /**
     * Each list is appended to by the matching set method, so registering the same listener twice
     * makes it receive every callback twice. The remove methods take out one occurrence.
     */
    private List<BleScanListener> mBleScanListeners = new ArrayList<>();
    private List<BleGattConnectListener> mBleGattConnectListeners = new ArrayList<>();
    private List<BleNotifyListener> mBleNotifyListeners = new ArrayList<>();


    /**
     * connectBySocket calls these listeners on connect success or failure; notifyBySocket calls
     * them when a reconnect or a read fails.
     */
    private List<BleSocketConnectListener> mBleSocketConnectListeners = new ArrayList<>();







    /**********************************Ble***********************************/

    /**
     * Ble  取消扫描
     */
    public void cancelScan() {
        // Only cancels while the library reports an active scan.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * Ble 扫描
     */
    public void scan() {
        // Stops any running scan first, so a second call restarts scanning instead of running two
        // scans at once.
        cancelScan();

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogKits.d("scan -- onScanStarted");
                for (BleScanListener mBleScanListener : mBleScanListeners) {
                    mBleScanListener.onScanStarted(success);
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Logs the MAC when the advertised name is empty.
                LogKits.d("scan -- onScanning : "+(TextUtils.isEmpty(bleDevice.getName()) ? bleDevice.getMac() : bleDevice.getName()));

                for (BleScanListener mBleScanListener : mBleScanListeners) {
                    mBleScanListener.onScanning(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                for (BleScanListener mBleScanListener : mBleScanListeners) {
                    mBleScanListener.onScanFinished(scanResultList);
                }
            }
        });
    }

    /**
     * Ble 连接
     *
     * @param bleDevice
     */
    public void connect(BleDevice bleDevice) {
        // Each GATT state is relayed to every registered connect listener, skipping null entries.
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                //状态回调需判空
                for (BleGattConnectListener mBleGattConnectListener : mBleGattConnectListeners) {
                    if (null != mBleGattConnectListener) {
                        mBleGattConnectListener.onStartConnect();
                    }
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                //状态回调需判空
                for (BleGattConnectListener mBleGattConnectListener : mBleGattConnectListeners) {
                    if (null != mBleGattConnectListener) {
                        mBleGattConnectListener.onConnectFail(bleDevice, exception);
                    }
                }

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Records the device before the listeners run, so getConnectedBleDevice already
                // returns it inside onConnectSuccess. The socket is recorded as null, so
                // disconnectOtherDevices will later take its BLE disconnect path for this device.
                setConfigOnDeviceConnected(null,bleDevice);
                //状态回调需判空
                for (BleGattConnectListener mBleGattConnectListener : mBleGattConnectListeners) {
                    if (null != mBleGattConnectListener) {
                        mBleGattConnectListener.onConnectSuccess(bleDevice, gatt, status);
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogKits.d("onDisConnected");
                //状态回调需判空
                for (BleGattConnectListener mBleGattConnectListener : mBleGattConnectListeners) {
                    if (null != mBleGattConnectListener) {
                        mBleGattConnectListener.onDisConnected(isActiveDisConnected, device, gatt, status);
                    }
                }

            }
        });
    }


    /**
     * Posts a CONNECT_BLE operation on the RxBus instead of connecting here. Whichever component
     * subscribes to BtOperateBean events does the connect.
     */
    public void connectByService(BleDevice bleDevice){
        BtOperateBean btOperateBean = new BtOperateBean(BtOperateBean.CONNECT_BLE,bleDevice);
        RxBusHelper.get().sendEvent(btOperateBean);
    }

    public void startService(Class clazz){
        // Starts the service only when it is not already running, so repeated calls do not start
        // it again.
        if (!ServiceUtils.isServiceRunning(clazz)){
            ServiceUtils.startService(clazz);
        }
    }


    public BluetoothSocket getCurrentBluetoothSocket(){
        // Returns null both when nothing has connected yet and when the recorded connection has no
        // socket, such as after a BLE-only connect.
        return null == mConnectedBtDevInfo ? null : mConnectedBtDevInfo.getBluetoothSocket();
    }

    public BleDevice getConnectedBleDevice(){
        return null == mConnectedBtDevInfo ? null : mConnectedBtDevInfo.getBleDevice();
    }

    public List<BleDevice> getAllConnectDevice(){
        // Asks the library directly, so it can list devices other than the one recorded in
        // mConnectedBtDevInfo.
        return BleManager.getInstance().getAllConnectedDevice();
    }


    /**********************************************************************/

    /**
     * 是否绑定过
     * isBondedDevice
     */

    public boolean isBondedDevice(BleDevice device){
        // Matches by MAC against the adapter's bonded set, skipping null entries. The device
        // argument must be non-null because its MAC is read for every comparison.
        List<BleDevice> bleDeviceList = getBondedDevices();
        for (BleDevice dev : bleDeviceList) {
            if (dev == null)
                continue;
            if (TextUtils.equals(dev.getMac(),device.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过socket来Notify
     */

    private InputStream inputStream;
    /**
     * Shared by connectBySocket and the reconnect path of notifyBySocket; the connect error
     * handler closes whatever socket this field holds at that moment.
     */
    private BluetoothSocket socket;
    private DataOutputStream mOut;
    /**
     * True while the socket read loop runs. notifyBySocket checks it so that a second loop is not
     * started, and the loop's finally block resets it.
     */
    private boolean isNotify = false;

    public void notifyBySocket() {
        BtDevInfo currentBtDevInfo = getConnectedBleDeviceInfo();
        // Nothing has connected yet, so there is no device or socket to read from.
        if (currentBtDevInfo == null){
            return;
        }

        // Needs a recorded socket. After a BLE-only connect the socket is null and the method does
        // nothing.
        if (currentBtDevInfo.getBluetoothSocket() != null
                && !isNotify) {
            BluetoothSocket bluetoothSocket = currentBtDevInfo.getBluetoothSocket();

            LogKits.d("notifyBySocket bluetoothSocket : " + bluetoothSocket);
            // Reconnect path: opens a new RFCOMM socket to the recorded MAC and connects it on the
            // calling thread, which blocks. The new socket is then recorded so
            // getCurrentBluetoothSocket returns it below. On failure it closes the socket, tells
            // the connect listeners and does not start the read loop.
            if (!bluetoothSocket.isConnected()) {
                BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(getConnectedBleDevice().getMac());
                try {
                    //蓝牙串口服务对应的UUID。如使用其他的，另行更改
                    socket = remoteDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_SERVICE_CLASS_UUID);
                    socket.connect();
                    setConfigOnDeviceConnected(socket,BleManager.getInstance().convertBleDevice(remoteDevice));
                } catch (IOException e) {
                    LogKits.e("bt socket onBleSocketClose IOException e : " + e);
                    if (null != socket) {
                        try {
                            socket.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    for (BleSocketConnectListener mBleSocketConnectListener : mBleSocketConnectListeners) {
                        if (null != mBleSocketConnectListener) {
                            LogKits.LOG_TXT.append("/n bt-close").append("/n");
                            mBleSocketConnectListener.onBleSocketClose(e);
                        }
                    }
                    return;
                }
            }

            // subscribeOn(Schedulers.io()) with no observeOn means both the emission and the
            // Consumer run on an IO thread. The blocking read loop below therefore never runs on
            // the caller's thread.
            Observable.create(new ObservableOnSubscribe<BluetoothSocket>() {
                @Override
                public void subscribe(ObservableEmitter<BluetoothSocket> emitter) throws Exception {
                    BluetoothSocket currentSocket = getCurrentBluetoothSocket();
                    // The notify listener is told before the streams are opened, so it sees the
                    // socket before any data arrives.
                    if (null != mBleSocketNotifyListener) {
                        mBleSocketNotifyListener.onSocketNotifyConnected(currentSocket);
                    }
                    emitter.onNext(currentSocket);
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BluetoothSocket>() {
                        @Override
                        public void accept(BluetoothSocket socket) {

                            try {
                                inputStream = socket.getInputStream();
                                // send writes through mOut, so send can only reach the device
                                // after this line has run.
                                mOut = new DataOutputStream(socket.getOutputStream());

                                // Each read fills at most 1024 bytes. Longer data arrives over
                                // later passes, and bytes past len are leftovers from earlier
                                // reads.
                                byte[] dataBuffer = new byte[1024];
                                // Running total of bytes read in this session; it is only logged.
                                long byteSize = 0l;
                                int len = 0;
                                boolean keepReading = true;
                                LogKits.d("notifyBySocket pre while true");
                                // Counts chunks that contain the byte 0x2a on Topcon devices. For
                                // example, the first such chunk takes count from 0 to 1, and the
                                // second, with count > 0, ends the session. If the notify listener
                                // is null, the end branch is never taken and count keeps growing.
                                int count = 0;
                                while (keepReading) {

                                    isNotify = true;
                                    // read blocks until bytes arrive. Chunk boundaries follow what
                                    // read returns, not message boundaries, so one reply may
                                    // arrive over several passes. Only the terminator branch
                                    // clears keepReading.
                                    while ((len = inputStream.read(dataBuffer)) != -1) {
                                        byteSize += len;

                                        LogKits.d("notifyBySocket notifyBySocket len : " + len);
                                        // Decodes only this chunk; the text is not joined with
                                        // earlier chunks.
                                        String body = new String(dataBuffer, 0, len, "UTF-8");
                                        String bodyHex = HexStringKit.formatHexString(dataBuffer, len, false);
                                        LogKits.d("notifyBySocket notifyBySocket bodyString : " + body);
                                        LogKits.reset();
                                        LogKits.LOG_TXT.append("\n").append(getNowDate()).append("socket:").append("len").append(len).append("[a]").append(LogKits.comb(dataBuffer, len)).append("[s]").append(body);

                                        if (null != mBleSocketNotifyListener) {
                                            // The listener gets the shared buffer plus len. The
                                            // next read overwrites dataBuffer, so it must copy any
                                            // bytes it keeps before returning.
                                            mBleSocketNotifyListener.onSocketNotifyDataChange(body, bodyHex, dataBuffer, len);
                                        }

                                        /**
                                         * 标定最后一个指令时，操作停止。
                                         */
                                        if (bodyHex == null) {
                                            continue;
                                        }
                                        // Only the two Topcon device codes can end the loop this
                                        // way; other devices keep reading until the stream throws.
                                        if (DevCenter.getInstance().getCurDeviceCode() == DevsConfig.DEV_CODE.D_TOPCON
                                                || DevCenter.getInstance().getCurDeviceCode() == DevsConfig.DEV_CODE.D_TOPCON_BOX) {
                                            if (containsByte(dataBuffer, len, (byte) 0x2a)) {

                                                LogKits.LOG_TXT.append("/n bt-topcon-count1:").append(count).append("/n");

                                                if (null != mBleSocketNotifyListener && count > 0) {
                                                    LogKits.d("byteSize : " + byteSize);
                                                    mBleSocketNotifyListener.onSocketNotifyEnd();
                                                    count = -1;
                                                    keepReading = false;
                                                    LogKits.LOG_TXT.append("/n bt-topcon-count2:").append(count).append("/n");
                                                    // break leaves the inner read loop; keepReading = false
                                                    // stops the outer loop, and finally then resets
                                                    // isNotify.
                                                    break;
                                                }
                                                count++;
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // A read failure, such as the remote side closing, is reported to
                                // every connect listener through onBleSocketClose rather than to
                                // the notify listener.
                                LogKits.d("bt socket onBleSocketClose");
                                for (BleSocketConnectListener mBleSocketConnectListener : mBleSocketConnectListeners) {
                                    if (null != mBleSocketConnectListener) {
                                        LogKits.LOG_TXT.append("/n bt-close").append("/n");
                                        mBleSocketConnectListener.onBleSocketClose(e);
                                    }
                                }
                            } finally {
                                LogKits.e("notifyBySocket finally");
                                // Clears the flag on every exit, so a later notifyBySocket call
                                // can start a new loop.
                                isNotify = false;
                            }
                        }
                    });
        }
    }

    /**
     * Empty or null messages are ignored. String.getBytes() with no argument encodes in the
     * platform default charset.
     */
    public void send(String sendMsg){
        if (TextUtils.isEmpty(sendMsg)){
            return;
        }
        if (isSending) {
            return;
        }
        isSending = true;

        try {
            mOut.write(sendMsg.getBytes());
            mOut.flush();
            isSending = false;
            // Records the outcome in MicroClearStatus: true after a flushed write, false on
            // failure.
            MicroClearStatus.setStatus(true);
            LogKits.d("发送指令"+sendMsg);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            isSending = false;
            MicroClearStatus.setStatus(false);
            if (null != mBleSocketNotifyListener) {
                mBleSocketNotifyListener.onSocketNotifyClose(new Exception("发送失败"));
            }
            LogKits.d("发送失败");
        }

    }


    //蓝牙串口服务(SPP)的UUID
    public final static UUID SERIAL_PORT_SERVICE_CLASS_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * A null device returns without notifying any listener.
     */
    public void connectBySocket(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<BluetoothSocket>() {
            @Override
            public void subscribe(ObservableEmitter<BluetoothSocket> emitter){
                // Looks up the classic device by the BLE device's MAC, so both transports share
                // one address. socket.connect() blocks until it connects or throws; the threads
                // are chosen by RxUtils.io_main().
                BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(bleDevice.getMac());
                try {
                    //蓝牙串口服务对应的UUID。如使用其他的，另行更改
                    socket = remoteDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_SERVICE_CLASS_UUID);

                    socket.connect();
                    emitter.onNext(socket);
                } catch (IOException e) {
                    emitter.onError(e);
                }
            }
        }).delay(1,TimeUnit.SECONDS)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<BluetoothSocket>() {
                    @Override
                    public void accept(BluetoothSocket socket) throws Exception {
                        // Records the socket and device before the listeners run, so
                        // notifyBySocket, called from a listener, finds the new socket.
                        setConfigOnDeviceConnected(socket,bleDevice);
                        LogKits.e("bt socket onBleSocketConnectConnected");
                        for (BleSocketConnectListener mBleSocketConnectListener : mBleSocketConnectListeners) {
                            if (null != mBleSocketConnectListener) {
                                LogKits.LOG_TXT.append("/n bt-connected").append("/n");
                                mBleSocketConnectListener.onBleSocketConnectConnected(socket, bleDevice);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Closes the shared inputStream and socket fields before reporting. The
                        // socket given to onBleSocketConnectFailed is this closed field.
                        if (null != inputStream) {
                            inputStream.close();
                        }
                        if (null != socket) {
                            socket.close();
                        }

                        LogKits.e("bt socket onBleSocketConnectFailed throwable : " + throwable);
                        for (BleSocketConnectListener mBleSocketConnectListener : mBleSocketConnectListeners) {
                            if (null != mBleSocketConnectListener) {
                                LogKits.LOG_TXT.append("/n bt-connect-fail").append("/n");
                                mBleSocketConnectListener.onBleSocketConnectFailed(socket, bleDevice, throwable);
                            }
                        }
                    }
                });


    }

    /**
     * 断开除当前设备外的其他设备，即在设备切换时候
     */
    private void disconnectOtherDevices() {

        // Nothing recorded means nothing to disconnect.
        if (null == mConnectedBtDevInfo) {
            return;
        }

        //先判断用户操作所选设备
        if (!TextUtils.equals(mConnectedBtDevInfo.getCurrentMachine(), DevCenter.getInstance().getCurDevice().getDevName())) {
            BluetoothSocket recordedSocket = mConnectedBtDevInfo.getBluetoothSocket();
            BleDevice recordedBleDevice = mConnectedBtDevInfo.getBleDevice();

            // A recorded socket takes priority: it is closed and both fields are cleared only if
            // close succeeds. The BLE device is disconnected only when no socket is recorded.
            if (null != recordedSocket) {
                try {
                    recordedSocket.close();
                    mConnectedBtDevInfo.setBleDevice(null);
                    mConnectedBtDevInfo.setBluetoothSocket(null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                if (null != recordedBleDevice) {
                    BleManager.getInstance().disconnect(recordedBleDevice);

                    mConnectedBtDevInfo.setBleDevice(null);
                    mConnectedBtDevInfo.setBluetoothSocket(null);
                }

            }
        }
    }


    /**
     * Overwrites all three fields each time, so a BLE connect, which passes a null socket, drops
     * any socket recorded before it.
     */
    private void setConfigOnDeviceConnected(BluetoothSocket socket,BleDevice device) {
        // The selected device name at connect time; disconnectOtherDevices later compares against
        // it.
        String currentMachine = DevCenter.getInstance().getCurDevice().getDevName();

        if (null == mConnectedBtDevInfo) {
            mConnectedBtDevInfo = new BtDevInfo();
        }
        mConnectedBtDevInfo
                .setBleDevice(device)
                .setBluetoothSocket(socket)
                .setCurrentMachine(currentMachine);
    }

    /**
     * 获取已绑定的蓝牙设备
     *
     * @return
     */
    public List<BleDevice> getBondedDevices() {
        //获取已经绑定的蓝牙设备
        List<BleDevice> bleDevices = new ArrayList<>();
        // Converts each bonded classic device into a BleDevice so it can be compared and connected
        // like a scan result. An empty set gives an empty list.
        Set<BluetoothDevice> devices = BleManager.getInstance().getBluetoothAdapter().getBondedDevices();
        if (devices.size() > 0) {
            for (BluetoothDevice bluetoothDevice : devices) {
                bleDevices.add(BleManager.getInstance().convertBleDevice(bluetoothDevice));
            }
        }
        return bleDevices;
    }

    /**
     * 设置/移除 扫描回调
     */
    public void setBleScanListener(BleScanListener mBleScanListener) {
        // Adds rather than replaces; pair each call with removeBleScanListener to stop callbacks.
        mBleScanListeners.add(mBleScanListener);
    }

    public void removeBleScanListener(BleScanListener listener) {
        mBleScanListeners.remove(listener);
    }

    /**
     * 设置/移除 Gatt连接回调
     */
    public void setBleGattConnectListener(BleGattConnectListener bleConnectListener) {
        // Adds to the list; every registered listener gets each GATT callback from connect.
        mBleGattConnectListeners.add(bleConnectListener);
    }

    public void removeBleGattConnectListener(BleGattConnectListener listener) {
        mBleGattConnectListeners.remove(listener);
    }

    /**
     * 设备是否已连接，已连接时弹窗提示
     *
     * @param context
     */
    public boolean isConnectedBle(Context context,BleDevice device) {

        // Compares the MAC with the recorded BLE device. If they match, it shows a dialog naming
        // the device, or its MAC when the name is empty, and returns true so the caller can skip
        // connecting.
        boolean alreadyConnected = getConnectedBleDevice() != null && (TextUtils.equals(device.getMac(), getConnectedBleDevice().getMac()));
        if (alreadyConnected) {
            new QMUIDialog.MessageDialogBuilder(context)
                    .setMessage(String.format("该设备(%1$s)已连接", TextUtils.isEmpty(device.getName()) ? device.getMac() : device.getName()))
                    .addAction(new QMUIDialogAction(Kits.getContext(), "确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })).show();
        }

        return alreadyConnected;
    }

    /**
     * Ble发送
     */
    public void write(byte[] data,int deviceType,BleWriteListener listener) {
        String uuidService = "", uuidCharacteristic = "";

        // Looked up even for DEVICE_FLA, but used only on the other branch.
        BluetoothGattCharacteristic characteristic = BtCenter.getInstance().getWriteCharacteristic();

        if (deviceType == BtCenter.DEVICE_FLA) { //获取Fla写的特征值
            uuidService = FLA_SERVICE_UUID;
            uuidCharacteristic = FLA_WRITE_UUID;
        } else { //获取其他写的特征值
            // With no writable characteristic found, the write is dropped and the listener is not
            // called.
            if (null == characteristic) {
                return;
            }
            uuidService = characteristic.getService().getUuid().toString();
            uuidCharacteristic = characteristic.getUuid().toString();
        }

        // Writes to the recorded BLE device; results go only to the listener given here, not to
        // any list.
        BleManager.getInstance().write(
                getConnectedBleDevice(),
                uuidService,
                uuidCharacteristic,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogKits.d("onWriteSuccess ...");


                            if (null != listener) {
                                listener.onWriteSuccess(current, total, justWrite);
                            }

                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {

                        LogKits.d("onWriteFailure ..." + exception.toString());

                            if (null != listener) {
                                listener.onWriteFailure(exception);
                            }


                    }
                });
    }

    /**
     * Returns the first characteristic, in service order and then characteristic order, that has
     * any bit of property set. It returns null when there is no GATT for the recorded device or no
     * characteristic matches.
     */
    private BluetoothGattCharacteristic getBluetoothGattCharacteristic(int property) {


        LogKits.d("characteristic getConnectedBleDevice : " + getConnectedBleDevice());
        // The library returns null here when the recorded device has no GATT connection.
        BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(getConnectedBleDevice());

        if (bluetoothGatt == null) {
            return null;
        }


        List<BluetoothGattService> services = bluetoothGatt.getServices();
        LogKits.d("characteristic services : " + services);


        for (BluetoothGattService service : services) {
            LogKits.d("characteristic services: " + service.getUuid());


            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                LogKits.d("characteristic : " + characteristic.getUuid() + " \n (characteristic.getProperties() & property) > 0 : " + ((characteristic.getProperties() & property) > 0));
                // Matches if any bit of property is set. For example, PROPERTY_WRITE is 0x08, so
                // properties 0x0A (read | write) match, but 0x04 (write without response) alone
                // does not.
                if ((characteristic.getProperties() & property) > 0) {
                    return characteristic;
                }
            }
        }

        return null;
    }

    /**
     * Ble Notify
     *
     */
    public void notifyBle(BluetoothGattCharacteristic characteristic) {
        // A non-null characteristic supplies both UUIDs; a null one falls back to the fixed FLA
        // service and read UUIDs.
        String uuidService = "", uuidCharacteristic = "";

        if (null != characteristic) {
            LogKits.d("device name : " + getConnectedBleDevice().getName());
            LogKits.d("device mac : " + getConnectedBleDevice().getMac());
            LogKits.d("service uuid : " + characteristic.getService().getUuid().toString());

            uuidService = characteristic.getService().getUuid().toString();
            uuidCharacteristic = characteristic.getUuid().toString();
        } else { //如果外界没提供特征值，则这边用Fla的UUID吧...
            uuidService = FLA_SERVICE_UUID;
            uuidCharacteristic = FLA_READ_UUID;
        }


        // Success, failure and data callbacks are relayed to every registered notify listener.
        BleManager.getInstance().notify(
                getConnectedBleDevice(),
                uuidService,
                uuidCharacteristic,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {

                            for (BleNotifyListener mBleNotifyListener : mBleNotifyListeners) {
                                mBleNotifyListener.onNotifySuccess();
                            }
                        LogKits.d("onNotifySuccess 通知打开成功 : ");

                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {

                            for (BleNotifyListener mBleNotifyListener : mBleNotifyListeners) {
                                mBleNotifyListener.onNotifyFailure(exception);
                            }
                        LogKits.d("onNotifyFailure 通知打开失败 : ");

                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        // Null or empty payloads are dropped before logging, so listeners never
                        // receive an empty array.
                        if (data == null || data.length == 0) {
                            return;
                        }

                        LogKits.d("onCharacteristicChanged  : " + new String(data));
                        LogKits.reset();
                        // Appends a timestamped entry with the length, the bytes formatted by
                        // LogKits.comb and the text to LOG_TXT, using the same layout as the
                        // socket reader.
                        LogKits.LOG_TXT.append("\n").append(getNowDate()).append("ble:").append("len").append(data.length).append("[a]").append(LogKits.comb(data, data.length)).append("[s]").append(new String(data));

                            for (BleNotifyListener mBleNotifyListener : mBleNotifyListeners) {
                                mBleNotifyListener.onCharacteristicChanged(data);
                            }
                    }
                });

    }

    /**
     * Adds to the list, so several screens can receive notify data at once.
     */
    public void setBleNotifyListener(BleNotifyListener mBleNotifyListener) {
        mBleNotifyListeners.add(mBleNotifyListener);
    }

    public void removeBleNotifyListener(BleNotifyListener listener) {
        mBleNotifyListeners.remove(listener);
    }


    /**
     * Unlike the lists, only one socket notify listener exists at a time; setting a new one
     * replaces the old.
     */
    private BleSocketNotifyListener mBleSocketNotifyListener;

    public void setBleSocketNotifyListener(BleSocketNotifyListener mBleSocketNotifyListener) {
        this.mBleSocketNotifyListener = mBleSocketNotifyListener;
    }

    public void removeBleSocketNotifyListener() {
        this.mBleSocketNotifyListener = null;
    }


    public void setBleSocketConnectListener(BleSocketConnectListener mBleSocketConnectListener) {
        // Adds to the list used by connectBySocket and notifyBySocket.
        mBleSocketConnectListeners.add(mBleSocketConnectListener);
    }

    public void removeBleSocketConnectListener(BleSocketConnectListener listener) {
        mBleSocketConnectListeners.remove(listener);
    }


    /**********************************************************************/

    /**
     * Get Specify  Characteristic
     *
     * @return
     */
    public BluetoothGattCharacteristic getNotifyCharacteristic() {

        // Finds the first characteristic with the platform PROPERTY_NOTIFY bit set, to pass to
        // notifyBle.
        return getBluetoothGattCharacteristic(BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    }

    public BluetoothGattCharacteristic getWriteCharacteristic() {

        // Finds the first characteristic with PROPERTY_WRITE set; write uses it for every type
        // except DEVICE_FLA.
        return getBluetoothGattCharacteristic(BluetoothGattCharacteristic.PROPERTY_WRITE);
    }

    /**
     * 清空当前设备记录并断开连接
     */
    public void destroy() {

        // The BLE device is cleared after disconnectOtherDevices runs, so that call closes a
        // recorded socket or, when none is recorded, disconnects the BLE device.
        // Clearing the machine name makes the name check differ from any non-empty selected device
        // name.
        if (null != mConnectedBtDevInfo)
        {
            mConnectedBtDevInfo.setCurrentMachine("");
            disconnectOtherDevices();
            mConnectedBtDevInfo.setBleDevice(null);

        }
    }

    public void stop() {
        // Disconnects only if the selected device name has changed since the connect was recorded;
        // otherwise the link stays open.
        disconnectOtherDevices();
    }

    public boolean isNotify() {
        return isNotify;
    }

    /**
     * Lets callers set the flag directly; setting it to false lets notifyBySocket start another
     * read loop.
     */
    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public BtDevInfo getConnectedBleDeviceInfo() {
        // Returns the shared record itself, so changes made through it affect this class.
        return mConnectedBtDevInfo;
    }

    public static String getNowDate(){
        Date currentTime = new Date();
        // Time only, at millisecond precision, for log entries such as 09:05:03.042. A new
        // formatter is built on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * Scans only the first len bytes. For example, with len 3, a 0x2a at index 5 left over from an
     * earlier longer read is not found.
     */
    private static boolean containsByte(byte[] data, int len, byte value) {
        for (int i = 0; i < len; i++) {
            if (data[i] == value) {
                return true;
            }
        }
        return false;
    }


    /**********************************************************************/

    /**
     * Ble扫描
     */
    public interface BleScanListener {
        /**
         * Relayed from scan for every registered listener; onScanning is called once for each
         * device the library reports.
         */
        void onScanStarted(boolean success);

        void onScanning(BleDevice result);

        void onScanFinished(List<BleDevice> scanResultList);
    }

    /**
     * Ble连接
     */
    public interface BleGattConnectListener {
        /**
         * Relayed from connect; onConnectSuccess runs after the device has been recorded in
         * mConnectedBtDevInfo.
         */
        void onStartConnect();

        void onConnectFail(BleDevice bleDevice, BleException exception);

        void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

        void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
    }


    /**
     * Ble Notify
     */
    public interface BleNotifyListener {

        /**
         * Relayed from notifyBle; onCharacteristicChanged is called only with non-empty data.
         */
        void onNotifySuccess();

        void onNotifyFailure(final BleException exception);

        void onCharacteristicChanged(final byte[] data);
    }

    /**
     * Ble
     */
    public interface BleWriteListener {

        /**
         * Called by write for the one listener passed to it, on each write success or failure
         * reported by the library.
         */
        void onWriteSuccess(final int current, final int total, final byte[] justWrite);

        void onWriteFailure(final BleException exception);
    }

    /**
     * Ble Socket
     */
    public interface BleSocketNotifyListener {
        /**
         * Called from the read-loop thread before the streams open. onSocketNotifyDataChange
         * follows for each chunk read, onSocketNotifyEnd follows when a Topcon session ends, and
         * onSocketNotifyClose is called when send fails.
         */
        void onSocketNotifyConnected(BluetoothSocket socket);

        void onSocketNotifyDataChange(String data,String dataHex,byte[] dataBytes,int size);

        void onSocketNotifyClose(Exception e);

        void onSocketNotifyEnd();
    }

    public interface BleSocketConnectListener {

        /**
         * Connected and Failed are called by connectBySocket; Close is called when a reconnect or
         * read in notifyBySocket fails.
         */
        void onBleSocketConnectStart();

        void onBleSocketConnectConnected(BluetoothSocket socket, BleDevice bleDevice);


        void onBleSocketConnectFailed(BluetoothSocket socket, BleDevice bleDevice, Throwable t);

        void onBleSocketClose(Exception e);
    }

}
