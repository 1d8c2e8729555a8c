/*
 * Runs the main screen after login: it swaps two fragments under a bottom navigation bar, shows a
 * locked side drawer listing the configured devices with their connection state, and drives plan
 * dialogs and data uploads through the view model. Results come back as LiveEventBus events keyed
 * by string. The field uploadType is set just before each viewModel.updateVisionDiopter() call and
 * decides how a later result is reported. Device operations posted on RxBusHelper as BtOperateBean
 * are forwarded to a bound LinkService binder, which is bound first when absent. Tapping a device
 * makes it current in DevCenter, then opens the link screen that matches its connect type;
 * connection flags are recomputed on resume, when the drawer opens, and for AUTO devices.
 */
package com.cyrotor.ceh.ui.login;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.base.MyApplication;
import com.cyrotor.ceh.cmn.adpt.ChooseDevAdpt;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.cmn.dlg.TaskDlg;
import com.cyrotor.ceh.cmn.kits.GpsKit;
import com.cyrotor.ceh.cmn.kits.LinkService;
import com.cyrotor.ceh.databinding.ActvtMainBinding;
import com.cyrotor.ceh.db.GreenDao;
import com.cyrotor.ceh.ui.begin.HomeFrgmt;
import com.cyrotor.ceh.ui.cmn.ScanQrActvt;
import com.cyrotor.ceh.ui.link.LinkBleActvt;
import com.cyrotor.ceh.ui.link.LinkIpActvt;
import com.cyrotor.ceh.ui.link.LinkWsrmkActvt;
import com.cyrotor.ceh.ui.me.MeFrgmt;
import com.cyrotor.core.base.application.ActivityMgr;
import com.cyrotor.core.cmc.assist.NetWorkStateRcv;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.core.kits.ScreenKits;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.core.kits.ViewKits;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.httper.MyHttpServer;
import com.cyrotor.dev.httper.welchallyn.WelHttpCenter;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;
import com.blankj.utilcode.util.ServiceUtils;
import com.boaite.visualchartcontrol.ConnectActivity;
import com.boaite.visualchartcontrol.SPUtils;
import com.boaite.visualchartcontrol.client.MyBtClient;
import com.boaite.visualchartcontrol.client.MySocketClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 主页面
 */
public class MainActvt extends CehBaseActvt<ActvtMainBinding, MainVm> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 双击退出
     */
    private long exitTime = 0;
    /**
     * 主界面Fragment
     */
    private static final String SELECT_ITEM = "BOTTOM_NAVIGATION_SELECT_ITEM";
    /**
     * Bundle key for the shown fragment index, while SELECT_ITEM holds the bottom navigation item
     * id; both are written in onSaveInstanceState and read back in onCreate.
     */
    private static final String POSITION = "CURRENT_POSITION";
    /**
     * Indexes accepted by showFragment; any other value still commits a transaction, but it only
     * hides whichever fragments exist.
     */
    private static final int FRAGMENT_HOME = 0, FRAGMENT_MINE = 1;
    private BottomNavigationView bottom_navigation;
    private HomeFrgmt homeFragment;
    private MeFrgmt mineFragment;
    /**
     * Last index passed to showFragment, saved so that a recreated activity shows the same tab
     * again.
     */
    private int position;
    private DrawerLayout mDrawerLayout;
    private ChooseDevAdpt chooseDevAdpt;
    /**
     * The same list the adapter holds; changeDeviceState rewrites each entry's connected flag in
     * place and then hands the list back to the adapter.
     */
    private ArrayList<DevInfoBean> deviceList;
    /**
     * Selects which branch handles event codes 7 and 8 on event_task_status; it is set to one of
     * the four UPLOAD_ values right before each updateVisionDiopter call and stays 0 until the
     * first of them.
     */
    private int uploadType;
    /**
     * One value per caller: the end-plan dialog confirm, uploadClick, syncTask and switchTask.
     */
    public static final int UPLOAD_END_TASK = 1;
    public static final int UPLOAD_MANUAL = 2;
    public static final int UPLOAD_MY_SYNC_TASK = 3;
    public static final int UPLOAD_AND_SWITCH_TASK = 4;
    /**
     * Current plan dialog; text posted on SCAN_QR_MODE_TASK is written into it, and event codes 3
     * and 4 dismiss it.
     */
    private TaskDlg taskDlg;
    private TaskDlg endDialog;
    /**
     * Built anew on each uploadClick and closed by cancelUploadDialog from the code 7 and 8
     * handlers.
     */
    private QMUITipDialog uploadDialog;
    /**
     * Built once in initView and shared by the plan selection, sync and switch flows; event codes
     * 8 to 10 and 1000 close it.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Binder received through conn; while it is null, an incoming BtOperateBean only triggers a
     * bind and is otherwise dropped.
     */
    private LinkService.ConnectBinder mConnectService;
    /**
     * Kept so that onDestroy can end the RxBusHelper subscription made in connectForBleAndTcp.
     */
    private Disposable mBtOperateDisposable;
    /**
     * Created lazily by addNetWorkStateReceiver and registered for connectivity change broadcasts.
     */
    private NetWorkStateRcv netWorkStateRcv;

    /**
     * Returns false to the base activity, together with the transparent status bar colour below;
     * onCreate adds the system navigation bar height to the bottom navigation itself.
     */
    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_main;
    }

    /**
     * No binding variable id is given; views are reached through binding and findViewById
     * directly.
     */
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes any open login screen once the main screen has been created.
        ActivityMgr.getAppManager().finishActivity(LoginActvt.class);

        // Grows the bottom bar by the system navigation bar height. For example, a 48 px
        // navigation bar plus 50 dp at density 3 (150 px) gives a 198 px bar with 48 px of bottom
        // padding, which keeps the items above the system bar.
        if (ScreenKits.isNavigationBarExist) {
            int navigationBarH = ScreenKits.getNavigationBarHeight(this);
            int _50dp = ScreenKits.getPxByDp(this, 50);
            int navH = navigationBarH + _50dp;
            LogKits.d("导航栏高度：" + navigationBarH);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.nav.getLayoutParams();
            layoutParams.height = navH;
            binding.nav.setLayoutParams(layoutParams);
            binding.nav.setPadding(0, 0, 0, navigationBarH);
        }
        // Must run before the fragment restore below and before the event observers, because it
        // sets bottom_navigation and loadingDialog, which both of them use.
        initView();
        // After recreation the fragment manager has already re-added the fragments, so they are
        // found through the class-name tags given in showFragment rather than created a second
        // time.
        if (savedInstanceState != null) {
            homeFragment = (HomeFrgmt) getSupportFragmentManager().findFragmentByTag(HomeFrgmt.class.getName());
            mineFragment = (MeFrgmt) getSupportFragmentManager().findFragmentByTag(MeFrgmt.class.getName());
            showFragment(savedInstanceState.getInt(POSITION));
            // Selecting an item id behaves like a tap, so the listener runs showFragment again;
            // for the mine item it also posts EVENT_REQUEST_TASK_STATUS.
            bottom_navigation.setSelectedItemId(savedInstanceState.getInt(SELECT_ITEM));
        } else {
            showFragment(FRAGMENT_HOME);
        }
        addNetWorkStateReceiver();
        connectForBleAndTcp();
        initDataBase();
        getLiveEvent();
        viewModel.getTaskStatus();
    }

    /**
     * Each observer is bound to this activity's lifecycle, so it stops receiving events when the
     * activity is destroyed.
     */
    private void getLiveEvent() {
        LiveEventBus.get("event_task_status", Integer.class).observe(this, integer -> {
            // Integer codes arriving on event_task_status; any value not listed here is ignored by
            // this observer.
            switch (integer) {
                case 1:
                    showTaskDialog();
                    break;
                case 3:
                case 4:
                    ViewKits.dismissDialog(taskDlg);
                    break;
                case 5:
                    showEndTaskDialog();
                    break;
                case 7:
                    // Code 7 is reported according to the flow that started the upload, as
                    // recorded in uploadType.
                    if (uploadType == UPLOAD_END_TASK) {
                        if (endDialog != null) {
                            // Clears the per-user task_state flag, so initDataBase skips opening
                            // the plan database on the next start, then posts 6 on the same
                            // channel before closing the end dialog.
                            SPKits.getInstanceWithUser().put("task_state", false);
                            LiveEventBus.get("event_task_status").post(6);
                            endDialog.cancel();
                            ToastKits.showShort("结束计划成功");
                        }
                    } else if (uploadType == UPLOAD_MANUAL) {
                        cancelUploadDialog();
                        ToastKits.showShort("数据上传成功");
                    } else if (uploadType == UPLOAD_MY_SYNC_TASK) {
                        // For a sync, the plan stored under task_name is fetched again with the
                        // flag set to true; loadingDialog stays open here and is closed by code 9
                        // or 10.
                        viewModel.getTask(SPKits.getInstanceWithUser().getString("task_name"), true);
                    } else if (uploadType == UPLOAD_AND_SWITCH_TASK) {
                        // For a switch, the loading dialog closes and the plan dialog opens, so
                        // that a new plan can be chosen.
                        loadingDialog.cancel();
                        showTaskDialog();
                    }
                    break;
                case 8:
                    // Code 8 closes whichever dialog the current flow opened and shows a failure
                    // toast; both sync and switch leave the current plan as it is.
                    if (uploadType == UPLOAD_END_TASK) {
                        if (endDialog != null) endDialog.cancel();
                        ToastKits.showShort("结束计划失败");
                    } else if (uploadType == UPLOAD_MANUAL) {
                        cancelUploadDialog();
                        ToastKits.showShort("数据上传失败");
                    } else if (uploadType == UPLOAD_MY_SYNC_TASK) {
                        ToastKits.showShort("同步计划失败：本地数据还有未上传！");
                        loadingDialog.cancel();
                    } else if (uploadType == UPLOAD_AND_SWITCH_TASK) {
                        ToastKits.showShort("切换计划失败：本地数据还有未上传！");
                        loadingDialog.cancel();
                    }
                    break;
                // Codes 9 and 10 end the plan fetch that was started from the plan dialog or from
                // a sync, closing loadingDialog with a success or failure toast.
                case 9:
                    ToastKits.showShort("同步计划成功");
                    loadingDialog.cancel();
                    break;
                case 10:
                    ToastKits.showShort("同步计划失败");
                    loadingDialog.cancel();
                    break;
            }
        });
        // Any string posted on EVENT_REQUEST_TASK_STATUS asks the view model for the plan status
        // again; the bottom navigation posts it when the mine tab is chosen.
        LiveEventBus.get("EVENT_REQUEST_TASK_STATUS", String.class).observe(this, s -> viewModel.getTaskStatus());
        // A second observer on the same channel receives every value alongside the first one, but
        // it only acts on 1000, a value the first observer ignores.
        LiveEventBus.get("event_task_status", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1000) {
                    loadingDialog.dismiss();
                }
            }
        });
        // Text posted under this key is written into the open plan dialog's input; toQrScan posts
        // this key as the scan mode before starting the scanner.
        LiveEventBus.get("SCAN_QR_MODE_TASK", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (taskDlg != null) taskDlg.setEt(s);
            }
        });
    }

    /**
     * 结束计划dialog
     */
    private void showEndTaskDialog() {
        // A new dialog is built on every call; its confirm callback marks the flow as
        // UPLOAD_END_TASK, so that code 7 or 8 closes this dialog.
        endDialog = new TaskDlg(this, () -> {
            uploadType = UPLOAD_END_TASK;
            viewModel.updateVisionDiopter();
        });
        endDialog.show();
    }

    /**
     * 计划dialog
     */
    private void showTaskDialog() {
        // On confirm, the plan dialog closes, the loading dialog opens and the plan is fetched by
        // the entered name with the flag set to false, whereas a sync passes true.
        taskDlg = new TaskDlg(this, new TaskDlg.DialogEnsureOtherListener() {
            @Override
            public void ensure(String name) {
                taskDlg.cancel();
                loadingDialog.show();
                viewModel.getTask(name, false);
            }

            @Override
            public void scan() {
                // The scan button leads to the permission request and the scanner; the result
                // comes back through the SCAN_QR_MODE_TASK observer.
                toQrScan();
            }
        });
        taskDlg.show();
    }

    /**
     * 二维码扫描
     */
    public void toQrScan() {
        // RxPermissions emits one combined boolean, which is true only when both camera and
        // storage are granted; the mode key is posted before ScanQrActvt starts.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                LiveEventBus.get("SCAN_QR_MODE_KEY").post("SCAN_QR_MODE_TASK");
                startActivity(ScanQrActvt.class);
            } else {
                ToastKits.showShort("扫描二维码需要打开相机权限");
            }
        });
    }

    /**
     * Opens the GreenDao database named after the stored task_name only while task_state is true;
     * a successful end-plan upload clears that flag.
     */
    private void initDataBase() {
        if (SPKits.getInstanceWithUser().getBoolean("task_state")) {
            GreenDao.get().initGreenDao(Kits.getContext(), SPKits.getInstanceWithUser().getString("task_name"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, position);
        // Stores the menu item id rather than the index, because setSelectedItemId in onCreate
        // expects an id.
        outState.putInt(SELECT_ITEM, bottom_navigation.getSelectedItemId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the drawer's connection flags every time the screen returns, for example after
        // a link screen closes.
        changeDeviceState();
    }

    public void initView() {
        // 加载中的Dialog
        loadingDialog = ReminderDlg.getLoadingDialog(this, QMUITipDialog.Builder.ICON_TYPE_LOADING, getResources().getString(R.string.loading), false);
        bottom_navigation = findViewById(R.id.nav);
        // A null tint list keeps the icons in their own colours instead of applying a tint.
        bottom_navigation.setItemIconTintList(null);
        bottom_navigation.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.action_home) {
                showFragment(FRAGMENT_HOME);
            } else if (itemId == R.id.action_me) {
                // Choosing the mine tab first asks for fresh plan status and then shows the
                // fragment.
                LiveEventBus.get("EVENT_REQUEST_TASK_STATUS").post("EVENT_REQUEST_TASK_STATUS");
                showFragment(FRAGMENT_MINE);
            }
            // Returning true lets the bar mark the tapped item as selected.
            return true;
        });

        // BLE设备列表侧边栏
        mDrawerLayout = binding.drawer;
        // Locked closed so that a swipe cannot open it; only a post on event_open_drawer opens it,
        // from the end side.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        LiveEventBus.get("event_open_drawer", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Opening the drawer recomputes every device's connected flag, so the list
                // reflects the current links.
                changeDeviceState();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        deviceList = DevsConfig.getDeviceList();
        chooseDevAdpt = new ChooseDevAdpt(R.layout.item_toconnect, deviceList);
        // The header is inflated without a parent and added above the device rows.
        View headerView = getLayoutInflater().inflate(R.layout.view_device_header, null);
        chooseDevAdpt.addHeaderView(headerView);

        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        RecyclerView rlDevList = binding.rlDevList;
        rlDevList.setLayoutManager(linearManager);
        rlDevList.setAdapter(chooseDevAdpt);
        chooseDevAdpt.setOnItemClickListener(this);// 设置点击事件
    }

    /**
     * Hides both fragments and then shows or adds the requested one inside a single transaction,
     * so each fragment is created once and kept across tab switches under its class-name tag.
     */
    private void showFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        position = i;
        switch (i) {
            case FRAGMENT_HOME:
                if (homeFragment == null) {
                    homeFragment = new HomeFrgmt();
                    transaction.add(R.id.container, homeFragment, HomeFrgmt.class.getName());
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case FRAGMENT_MINE:
                if (mineFragment == null) {
                    mineFragment = new MeFrgmt();
                    transaction.add(R.id.container, mineFragment, MeFrgmt.class.getName());
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Exits only when two presses fall within 2000 ms. Starting with exitTime at 0, a first
        // press at t=10000 shows the toast and stores 10000; a press at 11500 (1500 ms later)
        // exits, while one at 12500 would show the toast again.
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
        } else {
            ToastKits.showShort(R.string.double_click_exit);
            exitTime = currentTime;
        }
    }

    @Override
    public void initData() {
        viewModel.initData();
    }

    /**
     * Passed to ServiceUtils.bindService when the first operation arrives; on connection the
     * binder is stored and given this activity.
     */
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogKits.d("onServiceConnected service : " + service);
            mConnectService = (LinkService.ConnectBinder) service;
            mConnectService.setActivity(MainActvt.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogKits.d("onServiceDisconnected ComponentName : " + name);
        }
    };

    /**
     * 针对不同的 BLE 和 TCP ，进行连接 和 通知
     */
    public void connectForBleAndTcp() {

        // Each BtOperateBean posted on RxBusHelper is routed by its operation value to one
        // LinkService call.
        mBtOperateDisposable = RxBusHelper.get().getEvent(BtOperateBean.class).subscribe(new Consumer<BtOperateBean>() {
            @Override
            public void accept(@NonNull BtOperateBean btOperateBean) throws Exception {
                LogKits.d("notifyBySocket btOperateBean : " + mConnectService + " isServiceRunning : " + ServiceUtils.isServiceRunning(LinkService.class));
                // If the binder is missing or the service is not running, this event only starts a
                // bind and is not executed; later events run once conn has stored the binder.
                if (mConnectService == null || !ServiceUtils.isServiceRunning(LinkService.class)) {
                    ServiceUtils.bindService(LinkService.class, conn, Context.BIND_AUTO_CREATE);
                    return;
                }
                switch (btOperateBean.getOperation()) {
                    case BtOperateBean.CONNECT_BLE:
                        BleDevice connectBleDevice = btOperateBean.getBleDevice();
                        if (connectBleDevice != null) {
                            mConnectService.connectBle(connectBleDevice);
                        }
                        break;
                    case BtOperateBean.NOTIFY_BLE:
                        // Waits getDelay() seconds before asking the service to notify; RxJava's
                        // delay runs on its computation scheduler, so the call happens off the
                        // main thread.
                        Observable.just("").delay(btOperateBean.getDelay(), TimeUnit.SECONDS)
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        mConnectService.notifyBleBySocket();
                                    }
                                });
                        break;
                    case BtOperateBean.HTTP_SERVER_START:
                        // Starts the HTTP server only while TcpErCenter reports it as not
                        // connected, so repeated events do not start it a second time.
                        if(!TcpErCenter.getInstance().httpServerIsConnect()){
                            mConnectService.httpServerStart();
                        }
                        break;
                    case BtOperateBean.TCP_CLIENT_WRITE_TO_SERVER:
                        LogKits.d("writeTo get TCP_CLIENT_WRITE_TO_SERVER mConnectService : " + mConnectService);
                        // The TCP write is posted to the UI thread rather than run on the thread
                        // that delivered the event.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mConnectService.tcpClientWriteToServer();
                            }
                        });
                        break;
                    case BtOperateBean.TCP_WEILUN_SERVER_START:
                    case BtOperateBean.TCP_SUOWEI_SERVER_START:
                        // Both server kinds go through one service call, which tells them apart by
                        // the operation value passed to it.
                        mConnectService.socketServerStart(btOperateBean.getOperation());
                        break;
                    case BtOperateBean.NOTIFY_BLE_GATT:
                        // The current device code D_FKR710 uses its own notify call; every other
                        // device uses notifyBle.
                        if (DevCenter.getInstance().getCurDeviceCode() == DevsConfig.DEV_CODE.D_FKR710) {
                            mConnectService.notifyFLABle();
                        } else {
                            mConnectService.notifyBle();
                        }
                        break;
                    case BtOperateBean.UDP_SERVER_START:
                        mConnectService.startUdpSocket();
                        break;
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen made anew subscribes again, so this one must stop handling the operations.
        if (mBtOperateDisposable != null && !mBtOperateDisposable.isDisposed()) {
            mBtOperateDisposable.dispose();
        }
    }

    /**
     * 监听网络状态
     */
    private void addNetWorkStateReceiver() {
        // The receiver is created only once, but this method registers it on each call.
        if (netWorkStateRcv == null) {
            netWorkStateRcv = new NetWorkStateRcv();
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(netWorkStateRcv, filter);
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DevInfoBean entity = (DevInfoBean) adapter.getData().get(position);
        // Choosing a device other than the current one first drops the visual-chart link, over the
        // socket client or over Bluetooth depending on IS_WIFI_MODE.
        if (!entity.equals(DevCenter.getInstance().getCurDevice())) {
            disconnectVisualChart();
        }
        // The chosen device becomes current in DevCenter before any link screen opens, and
        // isConnectMachine compares against it.
        DevCenter.getInstance().setCurDevice(entity);
        DevCenter.getInstance().connectControl(entity);
        // Bluetooth types go through the permission checks, TCP and HTTP open the IP link screen,
        // and UDP opens its own screen.
        switch (entity.getConnectType()) {
            case DevsConfig.CONNECT_TYPE.BT:
            case DevsConfig.CONNECT_TYPE.BLE:
                requestPermAndToBle();
                break;
            case DevsConfig.CONNECT_TYPE.TCP:
            case DevsConfig.CONNECT_TYPE.HTTP:
                startActivity(LinkIpActvt.class);
                break;
            case DevsConfig.CONNECT_TYPE.UDP:
                startActivity(LinkWsrmkActvt.class);
                break;
            case DevsConfig.CONNECT_TYPE.BT_TCP:
                // 按设备编号选择视力表的 PAD_WIDTH
                int padWidth = -1;
                // V_VISION_BAT passes 0, which startConnectActivity turns into an intent without
                // PAD_WIDTH; each sized variant passes its own value.
                switch (entity.getDevCode()) {
                    case DevsConfig.DEV_CODE.V_VISION_BAT:
                        padWidth = 0;
                        break;
                    case DevsConfig.DEV_CODE.V_VISION_BAT_156:
                        padWidth = 345;
                        break;
                    case DevsConfig.DEV_CODE.V_VISION_BAT_133:
                        padWidth = 294;
                        break;
                    case DevsConfig.DEV_CODE.V_VISION_BAT_101:
                        padWidth = 223;
                        break;
                }
                // Device codes other than 1 to 4 leave padWidth at -1 and start nothing.
                if (padWidth != -1) startConnectActivity(padWidth);
                break;
            case DevsConfig.CONNECT_TYPE.AUTO:
                // AUTO opens no screen and only refreshes the connection flags in the drawer.
                changeDeviceState();
                break;
        }
    }

    /**
     * 请求权限 和 去蓝牙
     */
    private void requestPermAndToBle() {
        // Checks run in order: Bluetooth enabled, location services on, then runtime location
        // permission; the first failure shows a toast and stops.
        if (!BleManager.getInstance().isBlueEnable()) {
            ToastKits.showShort(R.string.reminder_ble_un_enable);
            return;
        }
        if (!GpsKit.isOpen(this)) {
            ToastKits.showLong("需要打开位置权限，才可以搜索到BLE蓝牙设备");
            return;
        }
        new RxPermissions(MainActvt.this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(LinkBleActvt.class);
                    } else {
                        ToastKits.showShort("请先打开蓝牙相关权限");
                    }
                });
    }

    /**
     * 改变连接状态
     */
    public void changeDeviceState() {
        // Nothing is updated until initView has built the adapter.
        if (chooseDevAdpt == null) {
            return;
        }
        // Every entry is recomputed; because isConnectMachine rejects codes that differ from the
        // current device, at most the entries sharing that code can be true.
        for (DevInfoBean entity : deviceList) {
            entity.setConnected(isConnectMachine(entity));
        }
        // The adapter receives the same list object it already shows, and is then told to redraw
        // all rows.
        chooseDevAdpt.replaceData(deviceList);
        chooseDevAdpt.notifyDataSetChanged();
    }

    /**
     * 是否在连接设备
     *
     * @return true 连接设备
     */
    public boolean isConnectMachine(DevInfoBean entity) {
        // For example, if the current device code is D_WEILUN and the entry is D_SUOWEI, the
        // method returns false before any transport is checked.
        int curDeviceCode = DevCenter.getInstance().getCurDeviceCode();
        int devCode = entity.getDevCode();
        if (devCode != curDeviceCode) {
            return false;
        }
        // Except for V_VISION_HAND, D_DIOPTER_HAND and V_AWS, a device also needs a non-empty
        // device type in DevCenter to count as connected.
        if (entity.getDevCode() != DevsConfig.DEV_CODE.V_VISION_HAND
                && entity.getDevCode() != DevsConfig.DEV_CODE.D_DIOPTER_HAND
                && entity.getDevCode() != DevsConfig.DEV_CODE.V_AWS) {
            if (TextUtils.isEmpty(DevCenter.getInstance().getDeviceType())) {
                return false;
            }
        }
        // Each listed code checks its own transport; when that check fails, the break leads to the
        // final false.
        switch (devCode) {
            case DevsConfig.DEV_CODE.V_AWS:
            case DevsConfig.DEV_CODE.D_DIOPTER_HAND:
            case DevsConfig.DEV_CODE.V_VISION_HAND:
                return true;
            case DevsConfig.DEV_CODE.V_LSJ:
            case DevsConfig.DEV_CODE.D_WANLING:
                if (MyHttpServer.getInstance().isAlive()) {
                    return true;
                }
                break;
            case DevsConfig.DEV_CODE.D_SUOWEI:
                if (TcpErCenter.getInstance().getSuoweiServer() != null) {
                    return true;
                }
                break;
            case DevsConfig.DEV_CODE.D_WEILUN_NEW:
                if (WelHttpCenter.getInstance().isConnected()) {
                    return true;
                }
                break;
            case DevsConfig.DEV_CODE.D_WEILUN:
                if (TcpErCenter.getInstance().getWeilunServer() != null) {
                    return true;
                }
                break;
            case DevsConfig.DEV_CODE.D_WSRMK800:
                if (UdpErCenter.getInstance().isConnected()) {
                    return true;
                }
                break;
            // Other codes are judged by connect type: BT and BLE need a connected BLE device in
            // BtCenter, and BT_TCP reads the status of its client.
            default:
                if (entity.getConnectType() == DevsConfig.CONNECT_TYPE.BT
                        || entity.getConnectType() == DevsConfig.CONNECT_TYPE.BLE) {
                    if (BtCenter.getInstance().getConnectedBleDevice() != null) {
                        return true;
                    }
                } else if (entity.getConnectType() == DevsConfig.CONNECT_TYPE.BT_TCP) {
                    // IS_WIFI_MODE selects the socket client or the Bluetooth client, and only a
                    // status of 1 returns true.
                    if (SPUtils.getInstance().getBoolean("IS_WIFI_MODE")) {
                        return MySocketClient.getInstance().getConnectStatus() == 1;
                    } else {
                        return MyBtClient.getInstance().getConnectStatus() == 1;
                    }
                }
        }
        return false;
    }

    /**
     * 切换到其他设备时，断开视力表的连接
     */
    private void disconnectVisualChart() {
        // Disconnects only the client that matches the stored IS_WIFI_MODE flag.
        if (SPUtils.getInstance().getBoolean("IS_WIFI_MODE")) {
            MySocketClient.getInstance().disconnect();
        } else {
            MyBtClient.getInstance().disconnect();
        }
    }

    private void startConnectActivity(int padWidth) {
        // The intent always carries visual_type and device_type, and PAD_WIDTH is left out when
        // padWidth is 0; 201 is the request code that onActivityResult matches.
        Intent intent = new Intent(this, ConnectActivity.class);
        if (padWidth != 0)
            intent.putExtra("PAD_WIDTH", padWidth);
        intent.putExtra("visual_type", MyApplication.visual_type);
        intent.putExtra("device_type", DevCenter.getInstance().getDeviceType());
        startActivityForResult(intent, 201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code are 201; a non-null device_type
        // extra then replaces DevCenter's device type, which isConnectMachine requires for most
        // devices.
        if (resultCode == 201 && requestCode == 201) {
            if(data != null && data.getStringExtra("device_type") != null) {
                DevCenter.getInstance().setDeviceType(data.getStringExtra("device_type"));
            }
        }
    }

    /**
     * 手动上传
     *
     * @param view
     */
    public void uploadClick(View view) {
        // uploadType is set before the upload starts, so that code 7 or 8 closes this dialog
        // through cancelUploadDialog.
        uploadType = UPLOAD_MANUAL;
        uploadDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getResources().getString(R.string.upload_tip))
                .create(true);
        // Touching outside the dialog does not close it; only the code 7 or 8 handler closes it.
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
        viewModel.updateVisionDiopter();
    }

    public void cancelUploadDialog() {
        // Does nothing unless an upload dialog exists and is currently showing.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.cancel();
        }
    }

    /**
     * 同步计划
     */
    public void syncTask() {
        // Uploads local data first; code 7 then fetches the stored task_name plan again, while
        // code 8 reports that local data is still unsent.
        loadingDialog.show();
        uploadType = UPLOAD_MY_SYNC_TASK;
        viewModel.updateVisionDiopter();
    }

    /**
     * 切换计划:先上传再切换
     */
    public void switchTask() {
        // Uploads local data first; code 7 then opens the plan dialog so another plan can be
        // picked, while code 8 refuses the switch.
        loadingDialog.show();
        uploadType = UPLOAD_AND_SWITCH_TASK;
        viewModel.updateVisionDiopter();
    }
}
