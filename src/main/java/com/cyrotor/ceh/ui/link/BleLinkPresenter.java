/*
 * Drives a Bluetooth connection to one BleDevice and reports progress to an IBleLink view, both as
 * a short tip dialog and as status codes. It registers itself with the BtCenter singleton for GATT
 * and socket connection events. toConnectBleDevice starts a socket connection and toConnectByGatt
 * starts a GATT one, and each skips the call when BtCenter already reports that MAC as connected.
 * Success and failure callbacks from either path go through onConnectCallback, which shows a tip
 * that closes itself after one second, and then forward the status to the view. View and activity
 * are held weakly, and onDestroy must be called to unregister from BtCenter.
 */
package com.cyrotor.ceh.ui.link;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.cyrotor.ceh.R;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.bt.BtCenter;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class BleLinkPresenter implements BtCenter.BleGattConnectListener, BtCenter.BleSocketConnectListener {

    /**
     * These codes go to IBleLink.onConnectStatusCallback, and onConnectCallback uses them to pick
     * the tip icon and text.
     */
    public static final int STATUS_INIT = 0;//开始连接
    public static final int STATUS_SUCCESS = 1;//连接成功
    public static final int STATUS_FAIL = 2;//连接失败

    /**
     * Weak references let the view and activity be garbage-collected; each get() is null-checked
     * before use.
     */
    private WeakReference<IBleLink> mRootView = null;
    private WeakReference<LinkBleActvt> activityReference = null;
    /**
     * Remembers the device of the latest connection attempt.
     */
    private BleDevice mConnectDevice;
    private QMUITipDialog mQmuiTipDialog;
    private QMUITipDialog.Builder mQmuiTipDialogBuilder;
    /**
     * The pending one-second auto-dismiss, replaced for each new tip and disposed in onDestroy.
     */
    private Disposable mDismissDisposable;

    public BleLinkPresenter(IBleLink rootView, LinkBleActvt activity) {
        this.mRootView = new WeakReference<>(rootView);
        this.activityReference = new WeakReference<>(activity);
        // BtCenter is a singleton, so its connection callbacks reach this presenter until
        // onDestroy removes both listeners.
        BtCenter.getInstance().setBleGattConnectListener(this);
        BtCenter.getInstance().setBleSocketConnectListener(this);
    }

    //---------------------------扫描BLE连接回调接口方法--------------------------------------------
    public void onStartConnect() {
        LogKits.d("DevicesBleCanConnectFragment -- onStartConnect");
    }

    /**
     * A GATT failure first shows the fail tip and then tells the view.
     */
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        LogKits.d("DevicesBleCanConnectFragment -- onConnectFail exception : " + exception);
        onConnectCallback(STATUS_FAIL);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_FAIL);
        }
    }

    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        LogKits.d("DevicesBleCanConnectFragment -- onConnectSuccess");
        onConnectCallback(STATUS_SUCCESS);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_SUCCESS);
        }
    }

    /**
     * A disconnect only closes any open tip; the view gets no status.
     */
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        LogKits.d("DevicesBleCanConnectFragment -- onDisConnected");
        if (mQmuiTipDialog != null) {
            mQmuiTipDialog.dismiss();
        }
    }

    /**
     * 通过socket连接蓝牙设备
     */
    public void toConnectBleDevice(BleDevice device) {
        try {
            // A connection starts unless BtCenter has at least one connected device and its
            // connected device has this MAC. With nothing connected, the first two checks already
            // let it through. Any exception from these checks or from the connect call is printed
            // and the attempt is dropped.
            if (BtCenter.getInstance().getAllConnectDevice() == null || BtCenter.getInstance().getAllConnectDevice().size() < 1 || !TextUtils.equals(BtCenter.getInstance().getConnectedBleDevice().getMac(), device.getMac())) {
                mConnectDevice = device;
                if (mRootView != null && mRootView.get() != null) {
                    // The view gets STATUS_INIT and the connection starts only while the view is
                    // still reachable; otherwise nothing is attempted.
                    mRootView.get().onConnectStatusCallback(STATUS_INIT);
                    // 开始链接蓝牙
                    BtCenter.getInstance().connectBySocket(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接回调
     */
    private void onConnectCallback(int status) {
        // Any previous tip is closed first so that only one is on screen.
        if (mQmuiTipDialog != null) {
            mQmuiTipDialog.dismiss();
        }
        String connectStateWord = null;
        // An unknown status still shows a dialog, with no icon and null text.
        int iconType = QMUITipDialog.Builder.ICON_TYPE_NOTHING;
        switch (status) {
            case STATUS_INIT:
                iconType = QMUITipDialog.Builder.ICON_TYPE_LOADING;
                if (activityReference != null && activityReference.get() != null) {
                    connectStateWord = activityReference.get().getResources().getString(R.string.reminder_connecting);
                }
                break;
            case STATUS_SUCCESS:
                iconType = QMUITipDialog.Builder.ICON_TYPE_SUCCESS;
                if (activityReference != null && activityReference.get() != null) {
                    connectStateWord = activityReference.get().getResources().getString(R.string.reminder_connect_success);
                }
                break;
            case STATUS_FAIL:
                iconType = QMUITipDialog.Builder.ICON_TYPE_FAIL;
                if (activityReference != null && activityReference.get() != null) {
                    connectStateWord = activityReference.get().getResources().getString(R.string.reminder_connect_fail);
                }
                break;
            default:
                break;
        }
        // No dialog is built for a missing, finishing or destroyed activity, so no window is added
        // to a screen that is going away.
        if (activityReference != null && activityReference.get() != null && !isCantTouch(activityReference.get())) {
            mQmuiTipDialogBuilder = new QMUITipDialog.Builder(activityReference.get());
            mQmuiTipDialog = mQmuiTipDialogBuilder.setIconType(iconType).setTipWord(connectStateWord).create();
            mQmuiTipDialog.setCanceledOnTouchOutside(true);
            mQmuiTipDialog.show();
            // Every tip shown here closes itself after one second.
            dismissTipDialog();
        }
    }

    /**
     * A null activity also counts as unusable.
     */
    private boolean isCantTouch(Activity activity) {
        if (null == activity) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * dismiss提示的dialog
     */
    private void dismissTipDialog() {
        // Captures the current dialog so the delayed dismiss closes this one, even if
        // mQmuiTipDialog is replaced in the meantime.
        final QMUITipDialog dialog = mQmuiTipDialog;
        // Cancels the earlier timer; its dialog was already dismissed at the top of
        // onConnectCallback.
        if (mDismissDisposable != null) {
            mDismissDisposable.dispose();
        }
        // Emits once after one second and dismisses the captured dialog; errors are only logged.
        mDismissDisposable = Observable.just("").delay(1, TimeUnit.SECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                dialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogKits.e("throwable : " + throwable);
            }
        });
    }

    /**
     * Unregisters both BtCenter listeners, cancels any pending dismiss and clears the weak
     * references.
     */
    public void onDestroy() {
        //取消监听
        BtCenter.getInstance().removeBleGattConnectListener(this);
        BtCenter.getInstance().removeBleSocketConnectListener(this);
        if (mDismissDisposable != null) {
            mDismissDisposable.dispose();
        }
        // After clearing, get() returns null, so any late callback skips both the view and the
        // dialog.
        mRootView.clear();
        activityReference.clear();
    }

    //---------------------------SOCKET连接回调接口方法--------------------------------------------
    public void onBleSocketConnectStart() {
        LogKits.d("DevicesBleCanConnectFragment -- onBleSocketConnectStart");
    }

    public void onBleSocketConnectConnected(BluetoothSocket socket, BleDevice bleDevice) {
        LogKits.d("DevicesBleCanConnectFragment -- onBleSocketConnectConnected");
        onConnectCallback(STATUS_SUCCESS);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_SUCCESS);
        }
    }

    public void onBleSocketConnectFailed(BluetoothSocket socket, BleDevice bleDevice, Throwable e) {
        LogKits.d("DevicesBleCanConnectFragment -- onBleSocketConnectFailed exception : " + e);
        onConnectCallback(STATUS_FAIL);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_FAIL);
        }
    }

    /**
     * A closed socket is reported to the view as a failure.
     */
    public void onBleSocketClose(Exception e) {//连接失败
        LogKits.d("DevicesBleCanConnectFragment -- onSocketNotifyClose exception : " + e);
        onConnectCallback(STATUS_FAIL);
        if (mRootView != null && mRootView.get() != null) {
            mRootView.get().onConnectStatusCallback(STATUS_FAIL);
        }
    }

    /**
     * Works like toConnectBleDevice but connects over GATT, and returns at once for a null device.
     */
    public void toConnectByGatt(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        try {
            if (BtCenter.getInstance().getAllConnectDevice() == null || BtCenter.getInstance().getAllConnectDevice().size() < 1 || !TextUtils.equals(BtCenter.getInstance().getConnectedBleDevice().getMac(), bleDevice.getMac())) {
                mConnectDevice = bleDevice;
                if (mRootView != null && mRootView.get() != null) {
                    mRootView.get().onConnectStatusCallback(STATUS_INIT);
                    // 开始链接蓝牙
                    BtCenter.getInstance().connect(bleDevice);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
