/*
 * Shows the Bluetooth devices the current machine can link to and connects to the one tapped. Four
 * device codes fill the list from a live scan through the BtCenter listener, while all others fill
 * it from bonded devices merged with the connected ones. Taps go to BleLinkPresenter, whose status
 * callbacks update the row at clickPosition, and preClickPosition remembers the earlier row so a
 * later state event can reset it. Bluetooth state events subscribed in onResume re-run the refresh
 * or scan, and leaving with a device connected first asks for a device type to be confirmed.
 */
package com.cyrotor.ceh.ui.link;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.cmn.adpt.DevBleCanLinkAdpt;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.cmn.kits.BtStateEntity;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtLinkBleBinding;
import com.cyrotor.ceh.entity.BtConvertKits;
import com.cyrotor.ceh.entity.DevSection;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LinkBleActvt extends CehBaseActvt<ActvtLinkBleBinding, LinkBleVm> implements BaseQuickAdapter.OnItemClickListener,
        IBleLink, ReminderDlg.DialogConfirmCallback, View.OnClickListener {
    /**
     * Set once in onInit from the machine's device code; it chooses scan mode or bonded-list mode
     * for state events and taps as well.
     */
    private boolean isDoScan = false;
    /**
     * Row of the earlier tap, or the already connected row placed by onScanStarted; state event 1
     * in scan mode resets that row to UNKNOWN, and -1 means there is none yet.
     */
    private int preClickPosition = -1;
    /**
     * Row of the most recent tap, which onConnectStatusCallback updates; it is -1 before any tap
     * and after each scan start.
     */
    private int clickPosition = -1;

    private BleLinkPresenter mBleLinkPresenter;

    private DevBleCanLinkAdpt mDevBleCanLinkAdpt;
    TextView              btnScan;
    RecyclerView          rlDevices;
    EditText              etDeviceType;
    TextView              tvDeviceConnectDesc;
    /**
     * Device of the last tapped row that was not already connected; the state-1 handler connects
     * to it when onItemClick had to disconnect first.
     */
    private BleDevice mConnectDevice;
    private BtCenter.BleScanListener bleScanListener;
    private Disposable mBtStateDisposable;


    @Override
    public void initData() {
        super.initData();
        onInit();
    }

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        // Routes the title bar's back button through onKeyDown so it gets the same device-type
        // check as the hardware back key.
        onKeyDown(KeyEvent.KEYCODE_BACK,null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_link_ble;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    public void onInit() {
        // Only a toast is shown when Bluetooth is off; the screen is still built.
        if (!BleManager.getInstance().isBlueEnable()) {
            ToastKits.showShort(R.string.reminder_ble_un_enable);
        }
        binding.tvCurDevV.setText(DevCenter.getInstance().getCurDevice().getDevName());

        rlDevices = findViewById(R.id.rl_devices);
        btnScan = findViewById(R.id.btn_scan_device);
        tvDeviceConnectDesc = binding.tvExpValue;
        etDeviceType = binding.etDeviceType;

        mDevBleCanLinkAdpt = new DevBleCanLinkAdpt(R.layout.item_device_can_connect, new ArrayList<>());
        rlDevices.setLayoutManager(new LinearLayoutManager(this));
        rlDevices.setAdapter(mDevBleCanLinkAdpt);
        mDevBleCanLinkAdpt.setOnItemClickListener(this);
        mBleLinkPresenter = new BleLinkPresenter(this, this);
        DevInfoBean machine = DevCenter.getInstance().getCurDevice();
        // These device codes are found by scanning instead of the paired list
        isDoScan = machine.getDevCode() == DevsConfig.DEV_CODE.D_SUOWEI_BLE ||
                machine.getDevCode() == DevsConfig.DEV_CODE.D_MOCULAR ||
                machine.getDevCode() == DevsConfig.DEV_CODE.D_MEIWO_BLE ||
                machine.getDevCode() == DevsConfig.DEV_CODE.D_FKR710;
        // The listener is registered before the scan is requested so onScanStarted and onScanning
        // reach this adapter from the first callback.
        if (isDoScan) {
            btnScan.setVisibility(View.VISIBLE);
            setScanListener();
            requestPermAndDoScan();
        } else {
            refreshPairDevices();
        }

        LogKits.d("BleConnectActivity machine : " + machine);
        // Generic label by default; each listed code swaps in its own string, with D_JIALEPU_BOX
        // and D_HUVICZ_BOX sharing one, and any other code keeps the default.
        String devTypeName = Kits.getStringRes(R.string.txt_ble);
        if (machine.getDevCode() == DevsConfig.DEV_CODE.D_NIDEK) {
            devTypeName = getResources().getString(R.string.txt_ble_nidek);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_SUOWEI_BLE) {
            devTypeName = getResources().getString(R.string.txt_ble_suowei);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_MOCULAR) {
            devTypeName = getResources().getString(R.string.txt_ble_mocular);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_MEIWO_BLE) {
            devTypeName = getResources().getString(R.string.txt_ble_meiwo);
        } else if(machine.getDevCode() == DevsConfig.DEV_CODE.D_FKR710){
            devTypeName = getResources().getString(R.string.txt_ble_fkr_ble);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.V_VISION_YSY) {
            devTypeName = getResources().getString(R.string.txt_ble_daan);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_TOPCON) {
            devTypeName = getResources().getString(R.string.txt_ble_topcon);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_FKR8900_BOX) {
            devTypeName = getResources().getString(R.string.txt_ble_fkr);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_JIALEPU_BOX || machine.getDevCode() == DevsConfig.DEV_CODE.D_HUVICZ_BOX) {
            devTypeName = getResources().getString(R.string.txt_ble_jialepu);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEIQING) {
            devTypeName = getResources().getString(R.string.txt_ble_weiqing);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_TIANLE_BOX) {
            devTypeName = getResources().getString(R.string.txt_ble_tianle);
        }
        tvDeviceConnectDesc.setText(devTypeName);
        // Prefills the field that onKeyDown checks and onConfirm writes back to DevCenter.
        etDeviceType.setText(DevCenter.getInstance().getDeviceType());
    }

    private void startRotate() {

    }

    private void requestPermAndDoScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("");
        // Both location permissions are requested together; the subscriber gets a single true only
        // when all are granted, and otherwise a toast is shown and no scan starts.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,//定位权限
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(granted -> {
                    if (granted) {
                        // 权限全部被授予
                        doScan();
                    } else {
                        // 权限被拒绝
                        ToastKits.showShort("需要使用蓝牙功能，请同意授权");
                    }
                });
    }


    /**
     * Rebuilds the whole adapter list for bonded-list mode; it runs on first load and again on
     * state events 1 and 2.
     */
    private void refreshPairDevices() {
        startRotate();
        List<BleDevice> bondDevices = BtCenter.getInstance().getBondedDevices();
        List<BleDevice> bondedDevices = new ArrayList<>();
        DevInfoBean machine = DevCenter.getInstance().getCurDevice();
        for (BleDevice bondDevice : bondDevices) {
            // The test is on the current machine, not on each bonded device, so a NO_DEV machine
            // yields an empty list and any other machine keeps every bonded device.
            if (machine.getDevCode() == DevsConfig.DEV_CODE.NO_DEV) {
                continue;
            }
            bondedDevices.add(bondDevice);
        }
        List allConnectedDevice = BtCenter.getInstance().getAllConnectDevice();
        LogKits.d("allConnectDevice : " + allConnectedDevice);
        List<DevSection> list = BtConvertKits.convertSection(bondedDevices);
        // Each merge step replaces list with its result, so the sections from bonded devices are
        // first compared with all connected devices, when there are any, and then with the single
        // connected BLE device, when present.
        if (allConnectedDevice != null && allConnectedDevice.size() > 0) {
            list = BtConvertKits.compareListSections(list, allConnectedDevice);
        }
        BleDevice connectedDevice = BtCenter.getInstance().getConnectedBleDevice();
        if (connectedDevice != null) {
            list = BtConvertKits.compareSections(list, connectedDevice);
        }
        mDevBleCanLinkAdpt.replaceData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any earlier subscription is disposed first so repeated onResume calls do not stack
        // handlers; it is not disposed on pause, so events still arrive while the screen is in the
        // background.
        if (mBtStateDisposable != null && !mBtStateDisposable.isDisposed()) {
            mBtStateDisposable.dispose();
        }
        mBtStateDisposable = RxBusHelper.get().getEvent(BtStateEntity.class).subscribe(new Consumer<BtStateEntity>() {
            @Override
            public void accept(BtStateEntity entity) throws Exception {
                // State 2 re-runs the scan or bonded refresh, state 1 resets the earlier row and
                // reconnects in scan mode or refreshes otherwise, and state 0 empties the list.
                switch (entity.getState()) {
                    case 2:
                        if (isDoScan) {
                            requestPermAndDoScan();
                        } else {
                            refreshPairDevices();
                        }
                        break;
                    case 1:
                        if (isDoScan) {
                            // onItemClick does not connect when it has to disconnect first, so in
                            // scan mode this branch connects the stored mConnectDevice; any
                            // exception from the reset or the connect is printed and swallowed.
                            try {
                                //1.  清除原来的被点击状态
                                LogKits.d("断开： "+preClickPosition);
                                List<DevSection> list = mDevBleCanLinkAdpt.getData();

                                // preClickPosition may still be -1, or a new scan may have
                                // shortened the list, so it is range-checked before use.
                                if(preClickPosition >= 0 && preClickPosition < list.size()){

                                    DevSection section = list.get(preClickPosition);
                                    //更新状态
                                    section.setStatusConnect(DevSection.STATUS_UNKNOWN);
                                    //2.  刷新列表
                                    mDevBleCanLinkAdpt.notifyDataSetChanged();
                                }
                                //3.  开始连接
                                mBleLinkPresenter.toConnectByGatt(mConnectDevice);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            refreshPairDevices();
                        }
                        break;
                    case 0:
                        mDevBleCanLinkAdpt.replaceData(new ArrayList<>());
                        break;
                    default:
                        break;
                }

            }
        });

    }


    /**
     * Starts a scan whose results arrive through bleScanListener; requestPermAndDoScan calls it
     * once location permissions are granted.
     */
    public void doScan() {
        BtCenter.getInstance().scan();
    }


    private void setScanListener() {
        bleScanListener = new BtCenter.BleScanListener() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Resetting the button text also ends the scanning state that onClick reads from
                // this text.
                btnScan.setText(getResources().getString(R.string.scan_ble));
            }

            @Override
            public void onScanStarted(boolean success) {
                // A new scan rebuilds the list. An already connected device goes back in at row 0
                // with status 2, which is why preClickPosition becomes 0. clickPosition is
                // cleared because old row indexes no longer match.
                btnScan.setText(getResources().getString(R.string.scan_ble_ing));
                mDevBleCanLinkAdpt.setNewData(new ArrayList<>());
                BleDevice connectedDev = BtCenter.getInstance().getConnectedBleDevice();
                if (connectedDev != null) {
                    DevSection connectedSection = new DevSection(connectedDev);
                    connectedSection.setStatusConnect(DevSection.STATUS_CONNECTED);
                    mDevBleCanLinkAdpt.addData(connectedSection);
                    preClickPosition = 0;
                }
                clickPosition = -1;
            }

            @Override
            public void onScanning(BleDevice result) {
                // Every result is appended with UNKNOWN status and no duplicate check, unlike
                // equalDeviceAndAddData.
                DevSection ds = new DevSection(result);
                ds.setStatusConnect(DevSection.STATUS_UNKNOWN);
                mDevBleCanLinkAdpt.addData(ds);
                mDevBleCanLinkAdpt.notifyDataSetChanged();
            }
        };
        BtCenter.getInstance().setBleScanListener(bleScanListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_scan_device) {
            // The button text doubles as the scanning flag: onScanStarted sets it and
            // onScanFinished resets it, so taps during a scan are ignored.
            if (TextUtils.equals(btnScan.getText(), getResources().getString(R.string.scan_ble_ing))) {
                //正在扫描
            } else {
                //重新开始扫码
                requestPermAndDoScan();
            }
        }
    }


    /**
     * Example: a scan starts with a device connected, so row 0 is CONNECTED, preClickPosition 0
     * and clickPosition -1. Tapping row 3 with a non-BT connect type keeps preClickPosition 0,
     * sets clickPosition 3, disconnects the current device and marks row 3 CONNECTING; state event
     * 1 then resets row 0 to UNKNOWN and connects row 3's device, and status callbacks update row
     * 3. A next tap on row 5 makes preClickPosition 3.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogKits.d("onItemClick position : " + position);
        // preClickPosition is overwritten only after a first tap. Before that it keeps the value
        // set in onScanStarted, which is 0 when a device was already connected.
        if(clickPosition != -1){
            preClickPosition = clickPosition;
        }
        clickPosition = position;
        DevSection ds = mDevBleCanLinkAdpt.getData().get(position);
        int status = ds.getStatusConnect();
        // A tap on a connected row only shows a tip and leaves mConnectDevice unchanged, though
        // clickPosition and preClickPosition have already moved.
        if (status == DevSection.STATUS_CONNECTED) {
            //已经连接的情况，点击弹窗
            ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_INFO,"已连接");
            return;
        }

        mConnectDevice = ds.getDevice();
        // BT connect type goes through toConnectBleDevice; every other type uses a GATT
        // connection, except in scan mode when a device is already connected, where that device is
        // disconnected and the row only marked CONNECTING.
        if (DevCenter.getInstance().getCurDevice().getConnectType() == DevsConfig.CONNECT_TYPE.BT) {
            mBleLinkPresenter.toConnectBleDevice(mConnectDevice);
        } else {
            if (isDoScan) {
                //如果已有连接的蓝牙设备，需要先断开
                BleDevice curBtDev = BtCenter.getInstance().getConnectedBleDevice();
                if(curBtDev != null){
                    //断开前一个扫码设备
                    BleManager.getInstance().disconnect(curBtDev);
                    //更新页面
                    ds.setStatusConnect(DevSection.STATUS_CONNECTING);
                    mDevBleCanLinkAdpt.notifyDataSetChanged();
                }else {
                    //扫描设备，点击一个直接连接即可
                    mBleLinkPresenter.toConnectByGatt(mConnectDevice);
                }

            } else {
                mBleLinkPresenter.toConnectByGatt(mConnectDevice);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBleLinkPresenter.onDestroy();
        // Cancelling the scan and removing the listener stop the BtCenter singleton from
        // delivering scan callbacks to this destroyed activity.
        BtCenter.getInstance().cancelScan();
        BtCenter.getInstance().removeBleScanListener(bleScanListener);
        // The bus subscription is released here as well, since onResume only disposes it before
        // subscribing again.
        if (mBtStateDisposable != null && !mBtStateDisposable.isDisposed()) {
            mBtStateDisposable.dispose();
        }
    }



    /**
     * An empty result drops the last row, if any; otherwise each device goes through
     * equalDeviceAndAddData. For example, three rows and an empty result leave two rows.
     */
    private void suppleDeviceData(List<BleDevice> result) {
        if (result.size() == 0) {
            if (mDevBleCanLinkAdpt.getData().size() > 0) {
                mDevBleCanLinkAdpt.remove(mDevBleCanLinkAdpt.getData().size() - 1);
            }
        } else {
            //这里需要进行比对， 获取是不是不再扫描列表中
            for (BleDevice device : result) {
                equalDeviceAndAddData(device);
            }
        }
    }

    /**
     * Interface callback, separate from bleScanListener's onScanFinished; it merges the results
     * into the list instead of replacing it.
     */
    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        //获取全部扫码到的设备
        suppleDeviceData(scanResultList);
    }

    @Override
    public void equalDeviceAndAddData(BleDevice device) {
        List<DevSection> datas = mDevBleCanLinkAdpt.getData();
        // A device is appended only when the list already has at least one row and
        // BtConvertKits.contains finds no match, so on an empty list nothing is added; the log
        // name falls back to the MAC when the name is blank.
        if (!BtConvertKits.contains(datas, device) && datas.size() > 0) {
            LogKits.d("DevicesBleCanConnectFragment -- onScanning contains : " + (TextUtils.isEmpty(device.getName()) ? device.getMac() : device.getName()));
            DevSection section = new DevSection(device);
            mDevBleCanLinkAdpt.addData(section);
        }
    }


    @Override
    public void onConnectStatusCallback(int statusCode) {
        //状态码回调
        /**
         * private static final int INITIALIZED = 0;
         * private static final int CONN_SUCCESS = 1;
         * private static final int CONN_FAIL = 2;
         */
        LogKits.d("连接状态回调：" + statusCode);
        // Appends a line to the shared LOG_TXT buffer; any code other than init or success is
        // labelled as failure there.
        LogKits.LOG_TXT.append("\n").append(DevCenter.getInstance().getCurDevice().getDevName()).append(":连接状态码回调:").append(statusCode).append(":").append(statusCode == BleLinkPresenter.STATUS_INIT ? "初始化" : statusCode == BleLinkPresenter.STATUS_SUCCESS ? "连接成功" : "连接失败");

        if (mDevBleCanLinkAdpt == null && clickPosition == -1) {
            return;
        }
        List<DevSection> datas = mDevBleCanLinkAdpt.getData();
        // The range check covers clickPosition -1 and a list shortened by a new scan; codes other
        // than the three presenter constants leave the row as it is, but the list is redrawn
        // either way.
        if (clickPosition >= 0 && clickPosition < datas.size()) {
            DevSection ds = datas.get(clickPosition);
            if (statusCode == BleLinkPresenter.STATUS_INIT) {
                ds.setStatusConnect(DevSection.STATUS_CONNECTING);
            } else if (statusCode == BleLinkPresenter.STATUS_SUCCESS) {
                ds.setStatusConnect(DevSection.STATUS_CONNECTED);
            } else if (statusCode == BleLinkPresenter.STATUS_FAIL) {
                ds.setStatusConnect(DevSection.STATUS_PAIR);
            }
        }

        mDevBleCanLinkAdpt.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        startRotate();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The etDeviceType null check covers a back key before onInit has run. With a device
            // connected, an empty type only shows a tip, a filled one asks for confirmation, and
            // true consumes the key; otherwise the screen finishes and false is returned.
            if (etDeviceType != null && BtCenter.getInstance().getConnectedBleDevice() != null) {
                if (TextUtils.isEmpty(etDeviceType.getText().toString())) {
                    ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_INFO, getResources().getString(R.string.text_remind_device_type));
                } else {
                    ReminderDlg.getConfirmCancelDialog(this, getResources().getString(R.string.txt_ts),
                            getResources().getString(R.string.text_remind_check_device_type), this);
                }
                return true;
            }
            finish();
        }
        return false;
    }

    @Override
    public void onConfirm(QMUIDialog dialog, int code) {
        // Reached from the confirmation dialog in onKeyDown; stores the edited device type in
        // DevCenter before closing.
        String devText = etDeviceType.getText().toString();
        LogKits.d("onConfirm deviceType : " + devText);
        DevCenter.getInstance().setDeviceType(devText);
        finish();
    }
}
