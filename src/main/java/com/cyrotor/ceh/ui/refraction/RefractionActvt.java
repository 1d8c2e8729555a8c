/*
 * Runs a refraction data-entry screen whose state lives in RefractionVm. A mode read from the
 * launching intent is passed to the view model. The activity observes four view-model flags, and
 * each one opens a dialog whose result is written back into view-model fields or starts one of its
 * submit methods. The current device from DevCenter decides the setup: a failure tip, input limits
 * on the entry fields, or a Bluetooth notify event posted through RxBusHelper. Leaving the screen
 * while data is entered asks for confirmation first.
 */
package com.cyrotor.ceh.ui.refraction;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.dlg.InputDsDlg;
import com.cyrotor.ceh.cmn.dlg.InputReasonDlg;
import com.cyrotor.ceh.cmn.dlg.RefractChooseDlg;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.cmn.dlg.ReminderTwoActionDlg;
import com.cyrotor.ceh.cmn.dlg.TaskDlg;
import com.cyrotor.ceh.cmn.view.GridGroup;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtRefractionBinding;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.core.kits.ScreenKits;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 电脑验光
 */
public class RefractionActvt extends CehBaseActvt<ActvtRefractionBinding, RefractionVm> {
    private QMUITipDialog loadingDialog;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_refraction;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        super.initData();
        // When the extra is absent the mode is -1; the view model receives the value in every
        // case, but only mode 1 changes the title and button text here.
        int eyeTestMode = getIntent().getIntExtra("DIOPTER_EYE_TEST_KEY", -1);
        viewModel.initData(eyeTestMode);
        if (eyeTestMode == 1) {
            binding.title.setTitle("模拟眼校验");
            binding.btnSubmit.setText("提交校验结果");
            // The test-number dialog opens before anything else, and cancelling it finishes the
            // activity.
            inputDsDialog();
        }
        // Zero means no dialog; any other value is passed on as the eye selector, which
        // showDsDialog treats as 1 for left and 2 for right.
        viewModel.getSelectDsFlag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                if (flag != 0) {
                    showDsDialog(flag);
                }
            }
        });

        viewModel.getShowInputReasonDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    inputReasonDialog();
                }
            }
        });
        viewModel.getNotStandardReason().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    inputNotStandardDialog();
                }
            }
        });
        viewModel.getShowSpotCheckDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    spotCheckDialog();
                }
            }
        });

        // The eye selector is wired only for D_WEIQING devices: both eyes are preselected, and
        // later picks set eyeStyle to 1 for left, 2 for right or 0 for both.
        DevInfoBean curDevice = DevCenter.getInstance().getCurDevice();
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_WEIQING) {
            // check() runs before the listener is attached, so this preselection does not itself
            // write eyeStyle.
            binding.eyeStyle.check(R.id.eyeTwo);
            binding.eyeStyle.setOnCheckedChangeListener(new GridGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(GridGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.eyeLeft:
                            viewModel.eyeStyle = 1;
                            break;
                        case R.id.eyeRight:
                            viewModel.eyeStyle = 2;
                            break;
                        case R.id.eyeTwo:
                            viewModel.eyeStyle = 0;
                            break;
                        default:break;
                    }
                }
            });
        }
        // The first matching branch wins, and device codes are tested before screen and connection
        // type. Both Bluetooth branches show the failure tip when no BLE device is connected. The
        // BT branch also clears the closed-by-diopter flag and uses the socket path with delay 0,
        // while the BLE branch uses the GATT path. Any other device gets no setup here.
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.NO_DEV) {
            ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_FAIL, getResources().getString(R.string.reminder_connect_close));
        } else if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_DIOPTER_HAND) {
            initFilter();
        } else if (curDevice.getScreenType() == DevsConfig.SCREEN_TYPE.DIOPTER && curDevice.getConnectType() == DevsConfig.CONNECT_TYPE.BT) {
            DatCenter.getInstance().setClosedByDiopter(false);
            if (BtCenter.getInstance().getConnectedBleDevice() == null) {
                ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_FAIL, getResources().getString(R.string.reminder_connect_close));
            } else {
                notifyBleDeviceBySocket(0);
            }
        } else if (curDevice.getScreenType() == DevsConfig.SCREEN_TYPE.DIOPTER && curDevice.getConnectType() == DevsConfig.CONNECT_TYPE.BLE) {
            if (BtCenter.getInstance().getConnectedBleDevice() == null) {
                ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_FAIL, getResources().getString(R.string.reminder_connect_close));
            } else {
                notifyBleDeviceByGatt();
            }
        }
        loadingDialog = ReminderDlg.getLoadingDialog(this, QMUITipDialog.Builder.ICON_TYPE_LOADING, getResources().getString(R.string.reminder_upload), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogKits.d("onDestroy()", this.toString());
        // The view model is told to release its work after the activity's own teardown.
        viewModel.onDestroy();
    }

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        // The title-bar back button and the system back key both come here, so entered data always
        // gets the confirm-exit dialog instead of closing at once.
        if (viewModel.isNotEmpty()) {
            showReminderUploadDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        leftClick();
    }


    /**
     * @param flag 1 - 左眼
     *             2 - 右眼
     */
    private void showDsDialog(final int flag) {
        Dialog dialog = new RefractChooseDlg(this, new RefractChooseDlg.ChooseCallBack() {
            @Override
            public void  getResult(RefractChooseDlg chooseDialog, String ds) {
                // The choice "无" is stored as an empty string.
                if (TextUtils.equals(ds, "无")) ds = "";
                switch (flag) {
                    case 1:
                        // The chosen value replaces the field inside the held object rather than
                        // setting a new object on the observable.
                        viewModel.diopterDataHand.get().dcLeft = ds;
                        break;
                    case 2:
                        viewModel.diopterDataHand.get().dcRight = ds;
                        break;
                    default:
                        break;
                }
                // The fields were changed inside the held object, so bound views refresh only
                // because of this explicit notification.
                viewModel.diopterDataHand.notifyChange();
                chooseDialog.dismiss();

            }
        });
        // The dialog is shown at the bottom of the screen, can be dismissed by tapping outside or
        // pressing back, and is stretched to full width after show().
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        ScreenKits.setDialogWidthMatchParent(this, dialog, 0);
    }

    /**
     * etPdV accepts up to two unsigned digits. tvLeftS1, tvRightS1, tvLeftC1 and tvRightC1 accept
     * up to five characters with a sign and a decimal point, for example "-1.25". tvLeftA1 and
     * tvRightA1 accept up to three unsigned digits, for example "180".
     */
    private void initFilter() {
        binding.etPdV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        binding.etPdV.setKeyListener(new DigitsKeyListener(false, false));
        binding.tvLeftS1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.tvLeftS1.setKeyListener(new DigitsKeyListener(true, true));
        binding.tvRightS1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.tvRightS1.setKeyListener(new DigitsKeyListener(true, true));
        binding.tvLeftC1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.tvLeftC1.setKeyListener(new DigitsKeyListener(true, true));
        binding.tvRightC1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.tvRightC1.setKeyListener(new DigitsKeyListener(true, true));

        binding.tvLeftA1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.tvLeftA1.setKeyListener(new DigitsKeyListener(false, false));
        binding.tvRightA1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.tvRightA1.setKeyListener(new DigitsKeyListener(false, false));
    }

    /**
     * 输入测试眼度数的Dialog
     */
    private void inputDsDialog() {
        // The entered number is stored in eyeTestNum. Cancelling finishes the activity, so mode 1
        // cannot go on without a number.
        InputDsDlg dlg = new InputDsDlg(this, new InputDsDlg.DialogEnsureListener() {
            @Override
            public void ensure(String testNumber) {
                viewModel.eyeTestNum.set(testNumber);
            }
        }, R.layout.dlg_input_ds);
        dlg.setCancelListener(new InputDsDlg.DialogCancelListener() {
            @Override
            public void cancel() {
                finish();
            }
        });
        dlg.show();
    }

    public void inputNotStandardDialog() {
        // The same dialog class is reused with a different layout. Confirming stores the text in
        // notStandardReason, and the empty cancel listener leaves any earlier reason as it was.
        InputDsDlg dlg = new InputDsDlg(this, new InputDsDlg.DialogEnsureListener() {
            @Override
            public void ensure(String reason) {
                viewModel.notStandardReason = reason;
            }
        }, R.layout.dlg_input_not_standard_reason);
        dlg.setCancelListener(new InputDsDlg.DialogCancelListener() {
            @Override
            public void cancel() {

            }
        });
        dlg.show();
    }

    /**
     * 显示未填写完整，是否退出的Dialog
     */
    private void showReminderUploadDialog() {
        // The callback ignores its argument and only finishes the activity.
        new TaskDlg(
                RefractionActvt.this,
                s -> finish(),
                R.layout.dlg_empty_data
        ).show();
    }


    /**
     * 不合格理由填写
     */
    private void inputReasonDialog() {
        // Confirming sends the typed reason together with viewModel.tempCmtDat to commitData2, so
        // tempCmtDat must already hold the pending data when the view-model flag opens this
        // dialog.
        InputReasonDlg dialog = new InputReasonDlg(this, new InputReasonDlg.EnsureListener() {
            @Override
            public void ensure(String result) {
                viewModel.commitData2(viewModel.tempCmtDat, result);
            }
        });
        dialog.show();
        // Unlike the lens-choice dialog, this one passes 60 instead of 0 when it is stretched to
        // full width.
        ScreenKits.setDialogWidthMatchParent(this, dialog, 60);
    }

    /**
     * 弹框提示
     *
     * @param content 内容
     */
    @Deprecated
    public void remindWillCheck3Times(String content) {
        // Confirming dismisses the dialog and then finishes the activity; showRemind below behaves
        // the same way.
        new ReminderTwoActionDlg(this,  new ReminderTwoActionDlg.DialogCallBack() {
            @Override
            public void getResult(ReminderTwoActionDlg dialog) {
                dialog.dismiss();
                finish();
            }
        }).setContent(content).show();
    }

    @Deprecated
    public void showRemind(String content) {
        new ReminderTwoActionDlg(this, new ReminderTwoActionDlg.DialogCallBack() {

            @Override
            public void getResult(ReminderTwoActionDlg dialog) {
                dialog.dismiss();
                finish();
            }
        }).setContent(content).show();
    }

    /**
     * The event carries whatever BLE device is connected at call time, so callers check for a
     * connected device first, as initData does.
     */
    public void notifyBleDeviceByGatt() {
        // The GATT path always sends 0 and 6. The socket path sends the caller's delay with 1.
        RxBusHelper.get().sendEvent(new BtOperateBean(0,
                BtOperateBean.NOTIFY_BLE_GATT,
                BtCenter.getInstance().getConnectedBleDevice()
        ));
    }

    /**
     * The caller's delay is passed through unchanged; initData passes 0.
     */
    public void notifyBleDeviceBySocket(int delay) {
        RxBusHelper.get().sendEvent(new BtOperateBean(
                delay,
                BtOperateBean.NOTIFY_BLE,
                BtCenter.getInstance().getConnectedBleDevice()
        ));
    }


    private void spotCheckDialog() {
        new TaskDlg(this, s -> viewModel.toDoSubmit(), R.layout.dlg_spot_check).show();
    }

}
