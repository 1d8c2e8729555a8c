/*
 * Sets up the whole process and reports connection state for the app. onCreate configures logging,
 * the Retrofit domain, crash handling, analytics, the chart library and the BLE manager, then
 * registers this object as listener on BtCenter and TcpErCenter. A bus subscription turns
 * BtStateEntity events into DatCenter stops, tip dialogs and a refresh of MainActvt. Activity
 * lifecycle callbacks keep a weak reference to the last resumed activity. They also tie the
 * LinkService binding, the broadcast receivers and the teardown of the BLE, TCP and data centers
 * to the creation and destruction of MainActvt. The socket callbacks post their dialogs to the UI
 * thread when they arrive on another thread.
 */
package com.cyrotor.ceh.base;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.cmn.bc.BtStateRcv;
import com.cyrotor.ceh.cmn.bc.NetStateRcv;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.cmn.kits.BtStateEntity;
import com.cyrotor.ceh.cmn.kits.LinkService;
import com.cyrotor.ceh.ui.link.LinkIpActvt;
import com.cyrotor.ceh.ui.login.LoginActvt;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.refraction.RefractionActvt;
import com.cyrotor.core.base.application.ActivityMgr;
import com.cyrotor.core.base.application.AppConfig;
import com.cyrotor.core.base.application.TheApplication;
import com.cyrotor.core.cmc.base.RetrofitMgr;
import com.cyrotor.core.kits.CrashHdlr;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.blankj.utilcode.util.ServiceUtils;
import com.boaite.visualchartcontrol.VccApp;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.koushikdutta.async.AsyncServerSocket;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.net.Socket;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Acts as the BLE-socket, TCP-status and heartbeat-close listener for the device centers; only
 * onListening, onCompleted, onHeartBeatClose and onBleSocketClose do work, the other callbacks are
 * empty.
 */
public class MyApplication extends TheApplication implements BtCenter.BleSocketConnectListener, TcpErCenter.SocketStatusListener, TcpErCenter.TcpSocketHeartBeatCloseListener {

    /**
     * A new receiver is created and registered each time a MainActvt is created;
     * onActivityDestroyed unregisters whichever receiver the field holds at that moment.
     */
    private BtStateRcv mBtStateRcv;
    /**
     * Registered at most once while non-null, on a LinkIpActvt start, and reset to null when
     * MainActvt is destroyed so a later LinkIpActvt start can register it again.
     */
    private NetStateRcv mNetStateRcv;
    /**
     * Handle of the BtStateEntity bus subscription; disposed when MainActvt is destroyed and
     * checked before resubscribing.
     */
    private Disposable btStateDisposable;
    public static  boolean isConnected;
    public static int visual_type;
    /**
     * 窗口的引用
     */
    private WeakReference<Activity> activityWeakReference = null;

    @Override
    public void onCreate() {
        super.onCreate();
        //设置Activity 设置sdk初始化入口
        ActivityMgr.getAppManager().setSplashCls(LoginActvt.class);
        LogKits.init(AppConfig.IS_LOG);
        // Points RetrofitMgr and RetrofitUrlManager at the domain from Api before Api.initService
        // builds the services; see initService.
        initService(Api.getDomain());
        CrashHdlr.getInstance().init(getApplicationContext());
        // 友盟 APPKEY
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","huaxia", UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MultiDex.install(MyApplication.this);
        VccApp.init(this);
        BleManager.getInstance().init(this);
        // FastBle options: one reconnect attempt 5000 ms after a drop, writes split into 20-byte
        // packets, a 10000 ms connect timeout and a 5000 ms operation timeout; they are applied
        // after BleManager.init above.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
        // Registers this Application as the receiver of the BtCenter and TcpErCenter callbacks
        // implemented further down.
        BtCenter.getInstance().setBleSocketConnectListener(this);
        TcpErCenter.getInstance().setSocketStatusListener(this);
        TcpErCenter.getInstance().setTcpSocketHeartBeatCloseListener(this);
        // The subscription is created here, and again when MainActvt is created after it was
        // disposed in onActivityDestroyed, because Application.onCreate runs once per process.
        final Consumer<BtStateEntity> btStateConsumer = new Consumer<BtStateEntity>() {
            @Override
            public void accept(BtStateEntity btStateEntity) throws Exception {
                // The target activity may be null if none has resumed yet or it was collected;
                // every branch below tolerates that, because the helpers and the state-3 branch
                // check for null or use instanceof.
                Activity activity = null;
                if (activityWeakReference != null) {
                    activity = activityWeakReference.get();
                }
                // Only states 0, 1 and 3 act; state 2 and any other value fall to default and are
                // ignored.
                switch (btStateEntity.getState()) {
                    case 0:
                        // 蓝牙已关闭
                        DatCenter.getInstance().bleStop();
                        if (DatCenter.getInstance().isBleConnect()) {
                            // State 0 shows this reminder over any unfinished activity, unlike
                            // state 1 below; it is raised only if DatCenter still reports a BLE
                            // connection after bleStop.
                            bleDisconnectReminder(R.string.reminder_ble_un_enable, 0);
                        }
                        mainChangeConnectState(activity);
                        break;
                    case 1:
                        // 连接已断开
                        DatCenter.getInstance().bleStop();
                        if (DatCenter.getInstance().isBleConnect()) {
                            // State 1 restricts the reminder to a RefractionActvt in front, so a
                            // dropped link seen from other screens only refreshes MainActvt.
                            bleDisconnectReminder(R.string.reminder_disconnect, 1);
                        }
                        mainChangeConnectState(activity);
                        break;
                    case 3:
                        LogKits.d("STATE_IP_CHANGE");
                        // An IP change matters only for the D_WEILUN device and only while
                        // TcpErCenter holds a Weilun server; the TCP side is then stopped and the
                        // server-complete tip shown.
                        if (DevCenter.getInstance().getCurDeviceCode() == DevsConfig.DEV_CODE.D_WEILUN) {
                            if (TcpErCenter.getInstance().getWeilunServer() != null) {
                                DatCenter.getInstance().tcpStop();
                                if (activity != null) {
                                    showDialog(activity, QMUITipDialog.Builder.ICON_TYPE_FAIL, R.string.reminder_server_complete);
                                }
                                mainChangeConnectState(activity);
                            }
                        }
                        break;
                    default:
                        break;

                }
            }
        };
        btStateDisposable = RxBusHelper.get().getEvent(BtStateEntity.class).subscribe(btStateConsumer);

        // The hooks key off the activity type: MainActvt owns the service binding, the Bluetooth
        // receiver and the subscription lifetime; LinkIpActvt triggers the network receiver; every
        // resumed activity becomes the dialog target.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MainActvt) {
                    // Binds LinkService with the activity's own connection object, which
                    // onActivityDestroyed unbinds with the same object.
                    ServiceUtils.bindService(LinkService.class, ((MainActvt) activity).conn, Context.BIND_AUTO_CREATE);
                    if (btStateDisposable == null || btStateDisposable.isDisposed()) {
                        btStateDisposable = RxBusHelper.get().getEvent(BtStateEntity.class).subscribe(btStateConsumer);
                    }
                    mBtStateRcv = new BtStateRcv();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                    filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                    registerReceiver(mBtStateRcv, filter);
                }
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                if (activity instanceof LinkIpActvt) {
                    // The null check keeps repeated starts of LinkIpActvt from registering a
                    // second receiver.
                    if (mNetStateRcv == null) {
                        mNetStateRcv = new NetStateRcv();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                        registerReceiver(mNetStateRcv, filter);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Overwritten on every resume, so dialogs and MainActvt refreshes go to the most
                // recently resumed activity; the weak reference does not keep that activity alive.
                activityWeakReference = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroying MainActvt stops the TCP, BLE and data centers and drops the receivers
                // and the subscription, so none of these are kept past a MainActvt.
                if (activity instanceof MainActvt) {
                    ServiceUtils.unbindService(((MainActvt) activity).conn);
                    TcpErCenter.getInstance().destroy();
                    BleManager.getInstance().destroy();
                    BtCenter.getInstance().destroy();
                    DatCenter.getInstance().destroy();
                    if (mBtStateRcv != null) {
                        unregisterReceiver(mBtStateRcv);
                    }
                    if (mNetStateRcv != null) {
                        unregisterReceiver(mNetStateRcv);
                        mNetStateRcv = null;
                    }
                    if (btStateDisposable != null && !btStateDisposable.isDisposed()) {
                        btStateDisposable.dispose();
                    }
                }
            }
        });
    }

    /**
     * Asks MainActvt to refresh its device state; does nothing for null, for other activity types
     * or for a finishing MainActvt.
     */
    private void mainChangeConnectState(Activity activity) {
        if (activity instanceof MainActvt) {
            if (!activity.isFinishing()) {
                ((MainActvt) activity).changeDeviceState();
            }
        }
    }


    /**
     * Shows the tip for string id over the last resumed activity if it exists and is not
     * finishing. State 1 is shown only when that activity is a RefractionActvt, while any other
     * state shows over any activity. On the main thread showDialog runs directly; otherwise it is
     * posted with runOnUiThread. Example: a state-1 call while MainActvt is in front returns
     * without a dialog.
     */
    private void bleDisconnectReminder(int id, int state) {
        LogKits.d("bleDisconnectReminder activityWeakReference");
        final Activity activity = activityWeakReference != null ? activityWeakReference.get() : null;
        if (activityWeakReference != null) {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (state == 1) {
                        if (!(activity instanceof RefractionActvt)) {
                            return;
                        }
                    }
                    if (getMainLooper() != Looper.myLooper()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(activity, QMUITipDialog.Builder.ICON_TYPE_FAIL, id);
                            }
                        });

                    } else {
                        showDialog(activity, QMUITipDialog.Builder.ICON_TYPE_FAIL, id);
                    }
                }
            }
        }
    }

    /**
     * Resolves the string resource through the activity and hands the text to ReminderDlg with the
     * given QMUI icon type.
     */
    private void showDialog(final Activity activity, int iconType, int id) {
        ReminderDlg.getTipRemindDialog(activity, iconType, activity.getResources().getString(id));
    }

    @Override
    public void onAccepted(Socket socket, int status) {

    }

    /**
     * When the TCP server starts listening, stores TcpErCenter's local IP in DatCenter, then shows
     * a success tip on the current activity, switching to the UI thread if needed.
     */
    @Override
    public void onListening(AsyncServerSocket serverSocket) {
        LogKits.d("SgApp onListening");
        DatCenter.getInstance().setCurrentLocalIp(TcpErCenter.getInstance().getLocalIp());
        final Activity activity = activityWeakReference.get();
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (getMainLooper() != Looper.myLooper()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialog(activity, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, R.string.reminder_server_accept);
                        }
                    });

                } else {
                    showDialog(activity, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, R.string.reminder_server_accept);
                }
            }
        }
    }

    /**
     * Ends a TCP session: only for the D_WEILUN device, an info tip is shown on the current
     * activity. The exception is never read, which lets onHeartBeatClose pass null.
     */
    @Override
    public void onCompleted(Exception ex) {
        if (DevCenter.getInstance().getCurDeviceCode() == DevsConfig.DEV_CODE.D_WEILUN) {
            final Activity activity = activityWeakReference.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (getMainLooper() != Looper.myLooper()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(activity, QMUITipDialog.Builder.ICON_TYPE_INFO, R.string.reminder_server_complete);
                            }
                        });

                    } else {
                        showDialog(activity, QMUITipDialog.Builder.ICON_TYPE_INFO, R.string.reminder_server_complete);
                    }
                }
            }
        }
    }

    /**
     * A lost heartbeat is reported the same way as a completed connection.
     */
    @Override
    public void onHeartBeatClose() {
        onCompleted(null);
    }

    @Override
    public void onBleSocketConnectStart() {

    }

    @Override
    public void onBleSocketConnectConnected(BluetoothSocket bluetoothSocket, BleDevice bleDevice) {

    }

    @Override
    public void onBleSocketConnectFailed(BluetoothSocket bluetoothSocket, BleDevice bleDevice, Throwable e) {

    }

    /**
     * A closed BLE socket uses state 1, so the disconnect tip appears only over RefractionActvt.
     */
    @Override
    public void onBleSocketClose(Exception exception) {
        bleDisconnectReminder(R.string.reminder_disconnect, 1);

    }
    /**
     * Sets the same domain on RetrofitMgr and as RetrofitUrlManager's global domain, and names
     * LoginActvt as the re-login target. Api.initService runs last, after that configuration is in
     * place.
     */
    public void initService(String appDomain) {
        RetrofitMgr.getInstance().init(appDomain);
        RetrofitMgr.getInstance().setReLoginCls(LoginActvt.class);
        RetrofitUrlManager.getInstance().setGlobalDomain(appDomain);
        RetrofitUrlManager.getInstance().setDebug(AppConfig.IS_DEBUG);
        Api.initService();
    }
}
