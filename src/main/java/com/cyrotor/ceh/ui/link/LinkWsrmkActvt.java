/*
 * Shows the phone's Wi-Fi IP and setup notes for a device that links over UDP, and asks over the
 * RxBus for a UDP server start when UdpErCenter reports no connection. The device-type field is
 * filled from DevCenter. Both back paths go to leftClick, which asks the user to confirm the type,
 * and onConfirm writes it back to DevCenter before finishing.
 */
package com.cyrotor.ceh.ui.link;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtLinkWsrmkBinding;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.udper.UdpErCenter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Wsrmk 链接界面
 */

public class LinkWsrmkActvt extends CehBaseActvt<ActvtLinkWsrmkBinding, BaseVm> implements ReminderDlg.DialogConfirmCallback {
    /**
     * Replaced in initData by DevCenter's current device.
     */
    private DevInfoBean machine = new DevInfoBean();

    TextView tvPhoneIp;
    TextView tvIpNotes;
    TextView btnIsDone;
    EditText etDeviceType;

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_link_wsrmk;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        tvPhoneIp = findViewById(R.id.tv_eqip);
        tvIpNotes = findViewById(R.id.tv_notes_ip);
        btnIsDone = findViewById(R.id.btn_isdone);
        etDeviceType = findViewById(R.id.et_device_type);
        machine = DevCenter.getInstance().getCurDevice();
        binding.tvCurDevV.setText(machine.getDevName());
        // Without Wi-Fi this returns early, leaving the IP, notes and device type unset and
        // sending no UDP start request.
        if (!NetworkUtils.isWifiConnected()) {
            ReminderDlg.getTipRemindDialog(LinkWsrmkActvt.this, QMUITipDialog.Builder.ICON_TYPE_FAIL, getResources().getString(R.string.reminder_connect_wifi_please));
            return;
        }
        String hostIp = NetworkUtils.getIpAddressByWifi();
        if(hostIp.equals("0.0.0.0")){
            ToastUtils.showShort("当前网络不稳定，请连接好可用网络后再进入该界面");
        }
        tvPhoneIp.setText(hostIp);
        etDeviceType.setText(DevCenter.getInstance().getDeviceType());
        tvIpNotes.setText(getResources().getString(R.string.txt_ip_wsrmk,hostIp));
        // The start event is skipped when a UDP connection already exists.
        if (!UdpErCenter.getInstance().isConnected()){
            RxBusHelper.get().sendEvent(new BtOperateBean(BtOperateBean.UDP_SERVER_START));
        }
    }


    @Override
    protected void leftClick() {
        // etDeviceType is null only before initData has run.
        if (etDeviceType != null) {
            /*需提醒用户机身ID的填写状态*/
            showRemindWithMachine();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The system back key is consumed and sent to leftClick.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                leftClick();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 提醒用户确认机身型号
     * */
    private void showRemindWithMachine() {
        // An empty device type shows only an info tip, not the confirm dialog whose callback
        // finishes the screen, so back stays on this screen until a type is entered.
        if (TextUtils.isEmpty(etDeviceType.getText().toString())) {
            ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_INFO, getResources().getString(R.string.text_remind_device_type));
        } else {
            ReminderDlg.getConfirmCancelDialog(this, getResources().getString(R.string.txt_ts), getResources().getString(R.string.text_remind_check_device_type), this);
        }
    }
    @Override
    public void onConfirm(QMUIDialog dialog, int index) {
        // Empty text is stored as null rather than an empty string, and the screen finishes after
        // either branch.
        String deviceType = etDeviceType.getText().toString();
        if (!TextUtils.isEmpty(deviceType)) {
            DevCenter.getInstance().setDeviceType(deviceType);
        } else {
            DevCenter.getInstance().setDeviceType(null);
        }
        finish();
    }
}
