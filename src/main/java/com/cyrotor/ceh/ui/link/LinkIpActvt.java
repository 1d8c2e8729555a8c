/*
 * Shows the network link screen for the device currently chosen in DevCenter and prepares that
 * device's connection path. onInit checks Wi-Fi and then, by device code, starts MyHttpServer,
 * asks over the RxBus for a TCP server to start, or registers callbackUI with WelHttpCenter. For
 * D_WEILUN_NEW the IP field is editable: the done button saves a device IP, points WelHttpCenter
 * at it and, after a storage permission check, asks it for CSV data. For other codes the field
 * shows the phone's own Wi-Fi IP read-only. Both back paths go through leftClick, whose confirm
 * dialog leads to onConfirm, which stores the device-type text before finishing.
 */
package com.cyrotor.ceh.ui.link;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.cmn.kits.IpAddrKit;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtLinkIpBinding;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.httper.MyHttpServer;
import com.cyrotor.dev.httper.welchallyn.WelHttpCenter;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Ip 连接界面
 */

public class LinkIpActvt extends CehBaseActvt<ActvtLinkIpBinding, BaseVm> implements ReminderDlg.DialogConfirmCallback, View.OnClickListener {
    /**
     * Starts as an empty bean so it is never null before onInit replaces it with DevCenter's
     * current device; leftClick, saveIp and onDestroy all branch on its device code.
     */
    private DevInfoBean machine = new DevInfoBean();

    /**
     * Holds the trimmed IP text from the last saveIp call, including input that later fails
     * validation.
     */
    private String machineIp;
    EditText tvPhoneIp;
    TextView tvIpTitle;
    TextView tvIpNotes;
    TextView btnIsDone;
    EditText etDeviceType;

    @Override
    public void initData() {
        // These views are looked up before onInit runs, because onInit writes into them.
        tvPhoneIp = findViewById(R.id.tv_eqip);
        tvIpTitle = findViewById(R.id.tvIp);
        tvIpNotes = findViewById(R.id.tv_notes_ip);
        btnIsDone = findViewById(R.id.btn_isdone);
        etDeviceType = findViewById(R.id.et_device_type);
        btnIsDone.setOnClickListener(this);
        onInit();
    }
    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_link_ip;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Without Wi-Fi this returns right after the tip dialog, so no server is started, the notes
     * stay unset and etDeviceType is not filled from DevCenter.
     */
    public void onInit() {
        machine = DevCenter.getInstance().getCurDevice();
        binding.tvCurDevV.setText(machine.getDevName());
        if (!NetworkUtils.isWifiConnected()) {
            ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_FAIL, getResources().getString(R.string.reminder_connect_wifi_please));
            return;
        }
        // Stays empty for device codes not matched below, so the notes view then shows empty text.
        String ipNotes = "";
        if (machine.getDevCode() == DevsConfig.DEV_CODE.V_LSJ) {//蓝时济
            String mobileip = NetworkUtils.getIpAddressByWifi();
            ipNotes = getResources().getString(R.string.txt_http_lsj,mobileip);
            // Starts MyHttpServer with this device code; the notes show the phone's Wi-Fi IP that
            // the device is told to reach.
            MyHttpServer.getInstance().start(DevsConfig.DEV_CODE.V_LSJ);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WANLING) { //宛铃
            ipNotes = getResources().getString(R.string.txt_ip_wanling);
            MyHttpServer.getInstance().start(DevsConfig.DEV_CODE.D_WANLING);
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_SUOWEI) { //苏州索威
            ipNotes = getResources().getString(R.string.txt_ip_suowei, NetworkUtils.getIpAddressByWifi(), ":9000");
            // The start event is sent only when TcpErCenter reports no existing connection, so an
            // already running link gets no second start request.
            if (!TcpErCenter.getInstance().isConnectBySuoweiServer()) {
                RxBusHelper.get().sendEvent(new BtOperateBean(BtOperateBean.TCP_SUOWEI_SERVER_START));
            }
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN) { //威伦 "9100"
            ipNotes = getResources().getString(R.string.txt_ipnotes, NetworkUtils.getIpAddressByWifi(), "9100");
            if (!TcpErCenter.getInstance().isConnectByWeilunServer()) {
                RxBusHelper.get().sendEvent(new BtOperateBean(BtOperateBean.TCP_WEILUN_SERVER_START));
            }
        } else if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) { //威伦 "new"
            ipNotes = getResources().getString(R.string.txt_ip_weilun_new);
            // No server is started for this code; connection results come back through callbackUI
            // until onDestroy removes it.
            WelHttpCenter.getInstance().setCallback(callbackUI);
        }
        //ip输入
        if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) {
            tvIpTitle.setText(R.string.ip_device);
            btnIsDone.setVisibility(View.VISIBLE);
            tvPhoneIp.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The key listener, set after the input type, limits accepted characters to digits and
            // dots.
            tvPhoneIp.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            tvPhoneIp.setText(SPKits.getInstance().getString("MACHINE_IP"));
        } else {//手机Ip输入 不可编辑
            tvPhoneIp.setEnabled(false);
            tvPhoneIp.setText(NetworkUtils.getIpAddressByWifi());
        }
        LogKits.d("notes : " + ipNotes);
        // The two-argument fromHtml overload exists only from API 24, so older systems use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvIpNotes.setText(Html.fromHtml(ipNotes, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvIpNotes.setText(Html.fromHtml(ipNotes));
        }
        etDeviceType.setText(DevCenter.getInstance().getDeviceType());
    }

    /**
     * For the five listed codes the reminder dialog always opens; for any other code it opens only
     * when a MACHINE_IP has been saved, otherwise the screen finishes at once. When the dialog
     * opens, the screen closes only through onConfirm.
     */
    @Override
    protected void leftClick() {
        String ip = SPKits.getInstance().getString("MACHINE_IP");
        // etDeviceType is null only if initData has not run yet, and then the screen simply
        // finishes.
        if (etDeviceType != null) {
            /*需提醒用户机身ID的填写状态*/
            if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN || machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW
                    || machine.getDevCode() == DevsConfig.DEV_CODE.D_SUOWEI || machine.getDevCode() == DevsConfig.DEV_CODE.V_LSJ ||
                    machine.getDevCode() == DevsConfig.DEV_CODE.D_WANLING) {
                showRemindWithMachine();

            } else {
                if(!TextUtils.isEmpty(ip)){
                    showRemindWithMachine();
                }else{
                    finish();
                }

            }
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_isdone:
                saveIp();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only for D_WEILUN_NEW and does nothing, with no dialog, if either the entered IP or the
     * phone's Wi-Fi IP is empty. The entered IP must pass IpAddrKit.isIp and share its first three
     * dot-separated parts with the phone's IP: with the phone at a.b.c.20, a.b.c.55 is saved, but
     * a.b.d.55 gets the failure tip.
     */
    void saveIp() {
        if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) {
            String hostIp = NetworkUtils.getIpAddressByWifi();
            machineIp = tvPhoneIp.getText().toString().trim();
            if (!StringUtils.isEmpty(machineIp) && !StringUtils.isEmpty(hostIp)) {
                if (IpAddrKit.isIp(machineIp)) {
                    if (hostIp.split("\\.")[0].equals(machineIp.split("\\.")[0]) &&
                            hostIp.split("\\.")[1].equals(machineIp.split("\\.")[1]) &&
                            hostIp.split("\\.")[2].equals(machineIp.split("\\.")[2])) {
                        SPKits.getInstance().put("MACHINE_IP", machineIp);
                        ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, getResources().getString(R.string.ip_save));
                        // 查询文件列表
                        if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) {
                            // The server IP is set before the fetch so the CSV request targets the
                            // address just saved.
                            WelHttpCenter.getInstance().setServerIp(machineIp);
                            toGetCsvData();
                        }
                    } else {
                        ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_FAIL, getResources().getString(R.string.txt_show_inconent));
                    }
                } else {
                    ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_FAIL, getResources().getString(R.string.txt_show_correctconent));
                }

            }
        }
    }

    /**
     * From API 23 storage is a runtime permission. If it is not yet granted, the request is sent
     * with code 101 and the fetch continues in onRequestPermissionsResult; otherwise the fetch
     * runs at once. Older systems grant it at install and fetch directly.
     */
    public void toGetCsvData() {
        //判读版本是否在6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限 WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(LinkIpActvt.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(LinkIpActvt.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            } else {
                getCsvData();
            }
        }else {
            getCsvData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 101: //WRITE_EXTERNAL_STORAGE
                // An empty result array, as when the request is cancelled, counts as denied.
                boolean storageAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (storageAccepted) {
                    getCsvData();
                } else {
                    ToastUtils.showShort("权限已被禁止,请在“系统设置—应用—权限管理”中打开存储权限");
                }
                break;
            default:
                break;
        }
    }
    public void getCsvData(){
        WelHttpCenter.getInstance().getCsvData();
    }

    /**
     * Records the connection state in WelHttpCenter and reports it with a tip dialog. Because the
     * callback can run off the main thread, the dialog is posted through runOnUiThread whenever
     * the current looper is not the main one. Dioptric results are ignored on this screen.
     */
    private WelHttpCenter.CallbackUI callbackUI = new WelHttpCenter.CallbackUI() {
        @Override
        public void onFailure(Exception e) {
            WelHttpCenter.getInstance().setConnectedState(false);
            // Looper.myLooper() is null on threads without a looper; that also differs from the
            // main looper, so those calls go through runOnUiThread as well.
            if (LinkIpActvt.this.getMainLooper() != Looper.myLooper()) {
                LinkIpActvt.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_FAIL, e.getMessage());
                    }
                });
            } else {
                ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_FAIL, e.getMessage());
            }
        }

        @Override
        public void onResponse() {
            WelHttpCenter.getInstance().setConnectedState(true);
            if (LinkIpActvt.this.getMainLooper() != Looper.myLooper()) {
                LinkIpActvt.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "连接成功");
                    }
                });
            } else {
                ReminderDlg.getTipRemindDialog(LinkIpActvt.this, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "连接成功");
            }
        }

        @Override
        public void onResponse(DioptricBean bean) {
        }
    };

    /**
     * 提醒用户确认机身型号
     */
    private void showRemindWithMachine() {
        // Both branches open the same confirm/cancel dialog with this activity as its callback;
        // only the message differs between an empty and a filled device type.
        if (TextUtils.isEmpty(etDeviceType.getText().toString())) {
            ReminderDlg.getConfirmCancelDialog(this, getResources().getString(R.string.txt_ts), getResources().getString(R.string.text_remind_check_empty_device_type), this);
        } else {
            ReminderDlg.getConfirmCancelDialog(this, getResources().getString(R.string.txt_ts), getResources().getString(R.string.text_remind_check_device_type), this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The system back key is consumed and routed to leftClick, so it follows the same confirm
        // flow as the title bar.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                leftClick();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal is limited to the one device code whose onInit registered callbackUI.
        if (machine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) {
            WelHttpCenter.getInstance().removeCallback();
        }
    }

    @Override
    public void onConfirm(QMUIDialog dialog, int index) {
        // The dialog index is not used; empty text is stored as null rather than an empty string,
        // and the screen finishes either way.
        String deviceType = etDeviceType.getText().toString();
        if (!TextUtils.isEmpty(deviceType)) {
            LogKits.d("onConfirm deviceType : " + deviceType);
            DevCenter.getInstance().setDeviceType(deviceType);
        } else {
            DevCenter.getInstance().setDeviceType(null);
        }
        finish();
    }
}
