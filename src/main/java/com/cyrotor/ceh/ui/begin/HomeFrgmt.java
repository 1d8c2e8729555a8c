/*
 * Renders the home screen and gates entry into screening by checking the currently selected
 * device. The vision and refraction tiles pass through intentToActivity, which needs an accessed
 * task and granted permissions, then filterDevice, whose canGoVision or canGoDiopter checks the
 * device type and the matching link before storing the screen action in DatCenter and opening
 * SlctOrScnActvt. The refraction-test tile takes a separate path, onClickEyeTest, that skips the
 * task and permission checks and opens RefractionActvt directly. Failed link checks show the same
 * connection reminder dialog.
 */
package com.cyrotor.ceh.ui.begin;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseFrgmt;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.adpt.BannerData;
import com.cyrotor.ceh.cmn.adpt.ImageAdpt;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.databinding.FrgmtHomeBinding;
import com.cyrotor.ceh.ui.refraction.RefractionActvt;
import com.cyrotor.ceh.ui.sos.SlctOrScnActvt;
import com.cyrotor.core.kits.AppUtil;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.httper.MyHttpServer;
import com.cyrotor.dev.httper.welchallyn.WelHttpCenter;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;
import com.blankj.utilcode.util.LogUtils;
import com.boaite.visualchartcontrol.SPUtils;
import com.boaite.visualchartcontrol.client.MyBtClient;
import com.boaite.visualchartcontrol.client.MySocketClient;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.youth.banner.indicator.RectangleIndicator;

public class HomeFrgmt extends CehBaseFrgmt<FrgmtHomeBinding, HomeVm> implements View.OnClickListener {

    @Override
    protected View getTitleView() {
        return binding.title;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frgmt_home;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        super.initData();

        binding.tvVersionV.setText(getString(R.string.version, AppUtil.getVersionName(getContext())));

        //广告轮播
        binding.banner.setAdapter(new ImageAdpt(BannerData.getDrawableData()))
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getActivity()))
                .setOnBannerListener((data, position) -> LogUtils.d("banner position：" + position));

        // Must run before getUnUpdateData below: it registers the task-status observer and loads
        // isGetTask from preferences, and getUnUpdateData counts nothing while isGetTask is still
        // false.
        viewModel.initData();

        binding.rlConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts event_open_drawer on the event bus; this fragment opens nothing
                // itself.
                LiveEventBus.get("event_open_drawer").post("event_open_drawer");
            }
        });
        setImmersionBar();

        binding.rlVision.setOnClickListener(this);
        binding.rlDiopter.setOnClickListener(this);
        binding.llDiopterTest.setOnClickListener(this);

        viewModel.getUnUpdateData();
    }

    @Override
    public void onClick(View v) {
        // The vision tile maps to action 0 and the diopter tile to action 1; that value goes
        // through filterDevice and is stored as the screen action.
        switch (v.getId()) {
            case R.id.rlVision:
                intentToActivity(0);
                break;
            case R.id.rlDiopter:
                intentToActivity(1);
                break;
            case R.id.llDiopterTest:
                onClickEyeTest();
                break;
        }
    }

    void intentToActivity(int act) {
        // Stops here with a toast until a task has been accessed, so no permission prompt appears
        // without a task.
        if (!DatCenter.getInstance().isTaskAccessed()) {
            ToastKits.showShort(R.string.get_task_first);
            return;
        }

        // Posted before the permission request, so it goes out even when permissions are then
        // denied.
        LiveEventBus.get("EVENT_REQUEST_TASK_STATUS").post("EVENT_REQUEST_TASK_STATUS");

        // The request emits once: true only when every listed permission is granted, so denying
        // any one of them, such as location, shows the toast and stops.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(b -> {
            if (b) {
                filterDevice(act);
            } else {
                ToastKits.showShort("请先打开相机、存储等权限");
            }
        });
    }

    /**
     * act 0 runs the vision checks and act 1 the refraction checks; any other value skips both and
     * still proceeds.
     */
    private void filterDevice(int act) {
        //判断连接状态
        DevInfoBean currentScreenMachine = DevCenter.getInstance().getCurDevice();
        if (act == 0) {  //*******************************************************************   远方
            if (!canGoVision(currentScreenMachine)) {
                return;
            }
        } else if (act == 1) { //*******************************************************************   验光
            if (!canGoDiopter(currentScreenMachine)) {
                return;
            }
        }
        // Stored only after the checks pass, so a refused device leaves the previous screen action
        // in DatCenter.
        DatCenter.getInstance().setScreenAction(act);
        startActivity(SlctOrScnActvt.class);
    }

    /**
     * @return true 进行跳转
     */
    private boolean canGoVision(DevInfoBean currentScreenMachine) {
        // Checks run in order and the first failure returns false: screen type, then device type,
        // then the HTTP server for V_LSJ, then the link for the connect type.
        if (currentScreenMachine.getScreenType() != DevsConfig.SCREEN_TYPE.VISION) {
            showRemind();
            return false;
        }
        // Hand-held and V_AWS devices pass with an empty device type; a V_LSJ device with no
        // device type set fails here before its HTTP server is checked.
        if (currentScreenMachine.getDevCode() != DevsConfig.DEV_CODE.V_VISION_HAND && currentScreenMachine.getDevCode() != DevsConfig.DEV_CODE.V_AWS &&
                TextUtils.isEmpty(DevCenter.getInstance().getDeviceType())) {
            showRemind();
            return false;
        }

        if (currentScreenMachine.getDevCode() == DevsConfig.DEV_CODE.V_LSJ && !MyHttpServer.getInstance().isAlive()) {
            showRemind();
            return false;
        }

        // BT_TCP is tested before the V_VISION_YSY code, so a BT_TCP device never reaches the
        // direct BLE check.
        if (currentScreenMachine.getConnectType() == DevsConfig.CONNECT_TYPE.BT_TCP) {

            boolean isConnect = false;
            // The stored IS_WIFI_MODE flag picks which client to ask; status 1 counts as connected
            // and any other value as not.
            if (SPUtils.getInstance().getBoolean("IS_WIFI_MODE")) {
                MySocketClient device = MySocketClient.getInstance();
                if (device.getConnectStatus() == 1) {
                    isConnect = true;
                }
            } else {
                MyBtClient device = MyBtClient.getInstance();
                if (device.getConnectStatus() == 1) {
                    isConnect = true;
                }
            }


            // Shows the dialog directly rather than through showRemind, with the same message.
            if (!isConnect) {
                ReminderDlg.getTipRemindDialog(getActivity(), QMUITipDialog.Builder.ICON_TYPE_INFO,
                        getResources().getString(R.string.reminder_connect_close));
                return false;
            }

        } else if (currentScreenMachine.getDevCode() == DevsConfig.DEV_CODE.V_VISION_YSY) { //需要直连蓝牙
            // V_VISION_YSY with any other connect type needs a connected BLE device.
            if (BtCenter.getInstance().getConnectedBleDevice() == null) {
                ReminderDlg.getTipRemindDialog(getActivity(), QMUITipDialog.Builder.ICON_TYPE_INFO,
                        getResources().getString(R.string.reminder_connect_close));
                return false;
            }
        }
        return true;
    }

    /**
     * @return true 进行跳转
     */
    private boolean canGoDiopter(DevInfoBean currentScreenMachine) {
        // Same first-failure order: screen type, then, for any device except D_DIOPTER_HAND,
        // device type and the link chosen by connect type or device code.
        if (currentScreenMachine.getScreenType() != DevsConfig.SCREEN_TYPE.DIOPTER) {
            showRemind();
            return false;
        }
        // The hand-held code skips every remaining check and returns true.
        if (currentScreenMachine.getDevCode() != DevsConfig.DEV_CODE.D_DIOPTER_HAND) {
            if (TextUtils.isEmpty(DevCenter.getInstance().getDeviceType())) {
                showRemind();
                return false;
            }
            // Connect type is tested first: a BT or BLE device takes this branch whatever its
            // code, and only the rest fall through to the per-code link checks.
            if (currentScreenMachine.getConnectType() == DevsConfig.CONNECT_TYPE.BT || currentScreenMachine.getConnectType() == DevsConfig.CONNECT_TYPE.BLE) {
                if (BtCenter.getInstance().getConnectedBleDevice() == null) {  //判断蓝牙连接状态
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DevsConfig.DEV_CODE.D_WANLING) {
                if (!MyHttpServer.getInstance().isAlive()) {  //HTTP服务是否开启
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN) {  //TCP
                if (TcpErCenter.getInstance().getWeilunServer() == null) {  //判断威伦的客户端是否连接上
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) {
                // Unlike D_WEILUN, this code is checked through an HTTP client's state, not a TCP
                // server.
                if (!WelHttpCenter.getInstance().isConnected()) {
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DevsConfig.DEV_CODE.D_SUOWEI) {
                if (TcpErCenter.getInstance().getSuoweiServer() == null) {  //判断索为的客户端是否连接上
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DevsConfig.DEV_CODE.D_WSRMK800) {
                // 不需要额外检查
            } else {
                // Any code not listed above is refused, so a new refraction device needs its own
                // branch here to get through.
                showRemind();
                return false;
            }
        }
        return true;
    }

    /**
     * 点击进入验光
     */
    public void onClickEyeTest() {
        // Decides by device code alone; screen type, task and permissions are not checked on this
        // path, and the listed box and table devices all share the BLE check.
        int devCode = DevCenter.getInstance().getCurDeviceCode();
        //蓝牙设备
        if (devCode == DevsConfig.DEV_CODE.D_TOPCON
                || devCode == DevsConfig.DEV_CODE.D_TOPCON_BOX
                || devCode == DevsConfig.DEV_CODE.D_NIDEK
                || devCode == DevsConfig.DEV_CODE.D_FKR710
                || devCode == DevsConfig.DEV_CODE.D_FKR8900_BOX
                || devCode == DevsConfig.DEV_CODE.D_NIDEK_BOX
                || devCode == DevsConfig.DEV_CODE.D_WEIQING
                || devCode == DevsConfig.DEV_CODE.D_JIALEPU_BOX
                || devCode == DevsConfig.DEV_CODE.D_HUVICZ_BOX
                || devCode == DevsConfig.DEV_CODE.D_TIANLE_BOX) {

            if (BtCenter.getInstance().getConnectedBleDevice() == null) {  //判断蓝牙设备连接状态
                showRemind();
            } else {
                startDiopterTest();
            }
        } else if (devCode == DevsConfig.DEV_CODE.D_WSRMK800) {
            // D_WSRMK800 needs the UDP center to report a connection before refraction opens.
            if (UdpErCenter.getInstance().isConnected()) {
                startDiopterTest();
            } else { //UDP客户端没有创建连接
                showRemind();
            }
        } else {
            // Every other code, including vision devices, only shows the reminder.
            showRemind();
        }
    }

    /**
     * DIOPTER_EYE_TEST_KEY = 1 is the only extra set on the intent.
     */
    private void startDiopterTest() {
        Intent intent = new Intent(getContext(), RefractionActvt.class);
        intent.putExtra("DIOPTER_EYE_TEST_KEY", 1);
        startActivity(intent);
    }

    /**
     * Shared reminder for the failed device checks; the message is always reminder_connect_close.
     */
    public void showRemind() {
        ReminderDlg.getTipRemindDialog(getActivity(), QMUITipDialog.Builder.ICON_TYPE_INFO,
                getResources().getString(R.string.reminder_connect_close));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
