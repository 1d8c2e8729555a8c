/*
 * Collects a student's naked and corrected vision for both eyes into the view model's visionData,
 * either by hand through a picker dialog or from the connected device. initData registers the
 * view-model observers first and then picks the source by device code. The handheld device stays
 * manual. The AWS device goes to a web result screen, after a QR scan if no vision URL is set. The
 * LSJ device delivers values over the event bus, and a Bluetooth TCP device opens the chart
 * activity for a result. Results arrive through onActivityResult or observers, are written into
 * visionData in place and published with notifyChange.
 */
package com.cyrotor.ceh.ui.visual;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.dlg.InputReasonDlg;
import com.cyrotor.ceh.cmn.dlg.TaskDlg;
import com.cyrotor.ceh.cmn.dlg.VisualChooseDlg;
import com.cyrotor.ceh.cmn.kits.EditNoFilter;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtVisualResultBinding;
import com.cyrotor.ceh.entity.AwsVsnEntity;
import com.cyrotor.ceh.entity.VisualDat;
import com.cyrotor.ceh.ui.cmn.ScanQrActvt;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.ScreenKits;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.httper.lsj.LsjData;
import com.boaite.visualchartcontrol.ConfigModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisualResultActvt extends CehBaseActvt<ActvtVisualResultBinding, VisualResultVm> {


    /**
     * The web result screen uses VisualWebResultActvt.AWS_RESULT_CODE rather than these constants.
     */
    public static final int REQUEST_CODE_BAT = 1001;
    public static final int REQUEST_CODE_AWS = 1002;

    /**
     * One Gson instance parses every AWS result in onActivityResult.
     */
    private Gson gson = new Gson();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_visual_result;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        // The back press and the title bar's left button both land here. With entered data a
        // reminder dialog appears whose callback finishes the screen; otherwise the screen closes
        // at once.
        if (viewModel.isNotEmpty()) {
            showReminderUploadDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        this.leftClick();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData();

        // All four vision fields share the same EditNoFilter array instance.
        InputFilter[] filters = {new EditNoFilter()};
        binding.tvLeftNaked.setFilters(filters);
        binding.tvRightNaked.setFilters(filters);
        binding.tvLeftGlass.setFilters(filters);
        binding.tvRightGlass.setFilters(filters);
        LogKits.d("戴镜类型："+ DatCenter.getInstance().getGlassesType());
        // Glasses types 0 and 2 hide the corrected-vision fields; showDialog also refuses
        // corrected-field flags, but only for type 0.
        if(DatCenter.getInstance().getGlassesType()==0
                ||  DatCenter.getInstance().getGlassesType() == 2){
            binding.tvLeftGlass.setVisibility(View.GONE);
            binding.tvRightGlass.setVisibility(View.GONE);
            binding.tvGlass.setVisibility(View.GONE);
        }

        // Only a scan finished while this screen is open reopens the web flow; code 6 opens it below.
        LiveEventBus.get("SCAN_END_AWS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogKits.d("扫码完成，跳转爱唯视。");
                // isAiweishi checks the vision URL again, so if it is still empty after a scan,
                // the reminder and scan flow start over.
                isAiweishi();
            }
        });
        
        // These observers are registered before the device switch, so the early returns below
        // still leave the manual dialogs working.
        viewModel.getSelectVisionFlag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                // A flag of 0 is ignored; flags 1 to 4 pick which field the picker fills.
                if (flag != 0) {
                    showDialog(flag);
                }
            }
        });

        viewModel.getShowInputReasonDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag){
                    inputReasonDialog();
                }
            }
        });

        viewModel.getShowSpotCheckDialog().observe(this,new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean flag) {
                if(flag){
                    spotCheckDialog();
                }

            }
        });

        DevInfoBean curDev = DevCenter.getInstance().getCurDevice();
        // The handheld case leaves input manual. The AWS case always returns, because isAiweishi
        // returns true on both of its paths. The LSJ case only subscribes to device data. Other
        // codes fall through to the connection-type check.
        switch (curDev.getDevCode()) {
            case DevsConfig.DEV_CODE.V_VISION_HAND:
                return;
            case DevsConfig.DEV_CODE.V_AWS:
                if (isAiweishi()) {
                    return;
                }
                break;
            case DevsConfig.DEV_CODE.V_LSJ:
                getLsjData();
                return;
        }

        // Only Bluetooth TCP devices open the chart activity, which is given the glasses type and
        // told to hide its connect screen; its result comes back under REQUEST_CODE_BAT.
        if (curDev.getConnectType() == DevsConfig.CONNECT_TYPE.BT_TCP) {
            Intent intent = new Intent(VisualResultActvt.this, MyVisualActvt.class);
            intent.putExtra(MyVisualActvt.EYE_TYPE, DatCenter.getInstance().getGlassesType());
            intent.putExtra(MyVisualActvt.IS_SHOW_CONNECT, false);
            startActivityForResult(intent, REQUEST_CODE_BAT);
        }


    }

    private void getLsjData() {
        LiveEventBus.get("LSJ_DATA", LsjData.class).observe(this, new Observer<LsjData>() {
            @Override
            public void onChanged(LsjData lsjData) {
                VisualDat visualDat = viewModel.visionData.get();
                // Null data, or data arriving while visionData holds no object, is dropped.
                if (lsjData == null || visualDat == null)
                    return;

                // Appending an empty string turns each reading into text; the values without the r
                // prefix fill naked vision and the r-prefixed ones fill corrected vision.
                visualDat.nakedVisionRight = lsjData.getVaod() + "";
                visualDat.nakedVisionLeft = lsjData.getVaos() + "";
                visualDat.correctVisionRight = lsjData.getRvaod() + "";
                visualDat.correctVisionLeft = lsjData.getRvaos() + "";
                // notifyChange is needed because the fields change on the held object; setting the
                // same object again through ObservableField.set would not notify.
                viewModel.visionData.notifyChange();

            }
        });

    }

    private boolean isAiweishi() {
        // An empty vision URL shows the tip with scanOnDismiss, so the QR scan follows. Otherwise
        // the web result screen opens for a result.
        if (TextUtils.isEmpty(DatCenter.getInstance().getVisionUrl())) {
            remindGetAwsInfoAndQrCode(true);
            return true;
        }
        Intent intent = new Intent();
        intent.setClass(VisualResultActvt.this, VisualWebResultActvt.class);
        startActivityForResult(intent, VisualWebResultActvt.AWS_RESULT_CODE);
        return true;
    }

    /**
     * With scanOnDismiss, dismissing the tip in any way, including an outside touch, starts the
     * scan flow.
     */
    private void remindGetAwsInfoAndQrCode(boolean scanOnDismiss) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(getResources().getString(R.string.reminder_get_aws_info))
                .create(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (scanOnDismiss) {
            dialog.setOnDismissListener(di -> {
                toScanActivity();
            });
        }
        dialog.show();
    }

    /**
     * Both permissions must be granted. A denial shows the reminder again, and dismissing it asks
     * no more, so the user can leave the screen.
     */
    private void toScanActivity() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(hasPermission -> {
                    if (hasPermission) {
                        // The AWS scan mode is posted on the bus before the scan screen starts.
                        LiveEventBus.get("SCAN_QR_MODE_KEY").post("SCAN_QR_MODE_AWS");
                        startActivity(ScanQrActvt.class);
                    } else {
                        remindGetAwsInfoAndQrCode(false);
                        ToastKits.showShort("扫描二维码需要打开相机权限");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the opened screen being closed with back, leave
        // visionData unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == VisualWebResultActvt.AWS_RESULT_CODE && data != null) {
                String awsResult = data.getStringExtra(VisualWebResultActvt.AWS_RESULT);
                if (TextUtils.isEmpty(awsResult))
                    return;
                try {
                    // The result is a JSON array: element 0 holds naked vision and an optional
                    // element 1 holds corrected vision, each as right and left log values. An
                    // empty array makes get(0) throw, and, like malformed JSON, that is only
                    // logged.
                    List<AwsVsnEntity> rtsData = gson.fromJson(awsResult, new TypeToken<ArrayList<AwsVsnEntity>>() {
                    }.getType());
                    if (rtsData != null) {
                        AwsVsnEntity.DataEntity nakedVsn = rtsData.get(0).getData();
                        if (nakedVsn != null) {
                            viewModel.visionData.get().nakedVisionRight = nakedVsn.getRightVisionLogarithm() + "";
                            viewModel.visionData.get().nakedVisionLeft = nakedVsn.getLeftVisionLogarithm() + "";
                        }
                        if (rtsData.size() > 1) {
                            AwsVsnEntity.DataEntity correctVsn = rtsData.get(1).getData();
                            if (correctVsn != null) {
                                viewModel.visionData.get().correctVisionRight = correctVsn.getRightVisionLogarithm() + "";
                                viewModel.visionData.get().correctVisionLeft = correctVsn.getLeftVisionLogarithm() + "";
                            }
                        }
                        viewModel.visionData.notifyChange();
                    }
                } catch (Exception e) {
                    LogKits.d("AwsVsnEntity Exception e : " + e);
                }

            }


            if (requestCode == REQUEST_CODE_BAT) {
                Map<String, String> visResult = ConfigModel.getVisualResult(getApplicationContext());
                // Each of the four map entries is applied only when present, so a missing key
                // keeps the value already entered.
                if (visResult.get("right_luo_yan") != null) {
                    viewModel.visionData.get().nakedVisionRight = visResult.get("right_luo_yan");
                }
                if (visResult.get("left_luo_yan") != null) {
                    viewModel.visionData.get().nakedVisionLeft = visResult.get("left_luo_yan");
                }
                if (visResult.get("right_jiao_zheng") != null) {
                    viewModel.visionData.get().correctVisionRight = visResult.get("right_jiao_zheng");
                }
                if (visResult.get("left_jiao_zheng") != null) {
                    viewModel.visionData.get().correctVisionLeft = visResult.get("left_jiao_zheng");
                }


                viewModel.visionData.notifyChange();

            }
        }
    }

    /**
     * 显示视力选择框
     *
     * @param flag (视力输入框标签)
     */
    private void showDialog(Integer flag) {
        // With glasses type 0 the corrected fields, flags 3 and 4, open no picker.
        if(DatCenter.getInstance().getGlassesType() == 0 &&(flag ==3 || flag==4)){
            return;
        }
        Dialog dialog = new VisualChooseDlg(this, new VisualChooseDlg.ChooseCallBack() {
            @Override
            public void getResult(VisualChooseDlg eyesChooseDialog, String result) {
                // Choosing "无" clears the field to an empty string instead of storing the word.
                if(TextUtils.equals(result,"无")){
                    result = "";
                }
                switch (flag) {
                    case 1:
                        viewModel.visionData.get().nakedVisionLeft = result;
                        break;
                    case 2:
                        viewModel.visionData.get().nakedVisionRight = result;
                        break;
                    case 3:
                        viewModel.visionData.get().correctVisionLeft = result;
                        break;
                    case 4:
                        viewModel.visionData.get().correctVisionRight = result;
                        break;
                }
                viewModel.visionData.notifyChange();
                eyesChooseDialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The picker sits at the bottom of the screen and is widened to full width after it is
        // shown.
        ScreenKits.setDialogWidthMatchParent(this, dialog, 0);

    }


    /**
     * 提醒上传
     */
    private void showReminderUploadDialog() {
        // The callback finishes the screen whatever cancelFlag it receives.
        TaskDlg taskDlg = new TaskDlg(this, cancelFlag -> {
            finish();
        }, R.layout.dlg_empty_data);
        taskDlg.show();
    }



    /**
     * 输入理由弹窗
     */
    private void inputReasonDialog(){
        InputReasonDlg inputReasonDlg = new InputReasonDlg(this, new InputReasonDlg.EnsureListener(){
            @Override
            public void ensure(String reason) {
                // The pending commit held in tempCmtDat is sent with the typed reason.
                viewModel.commitData2(viewModel.tempCmtDat,reason);
            }
        });
        inputReasonDlg.show();
        ScreenKits.setDialogWidthMatchParent(this,inputReasonDlg,60);
    }

    private void spotCheckDialog(){
        TaskDlg taskDlg = new TaskDlg(this,cancelFlag->{
            viewModel.toDoSubmit();
        } ,R.layout.dlg_spot_check);
        taskDlg.show();
    }
}
