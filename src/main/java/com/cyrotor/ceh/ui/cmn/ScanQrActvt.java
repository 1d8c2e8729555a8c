/*
 * Full-screen QR scanner that hands the decoded text back through LiveEventBus. In initData the
 * last mode string posted on the SCAN_QR_MODE_KEY channel is read, and that mode decides where a
 * result goes. In the AWS mode an http or https result is stored in DatCenter as the vision url
 * and SCAN_END_AWS is posted. Otherwise the raw text is posted on a channel named by the mode
 * itself. The camera runs between onStart and onStop, and the scanner view is destroyed with the
 * activity.
 */
package com.cyrotor.ceh.ui.cmn;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtScanBinding;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.kits.LogKits;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ScanQrActvt extends CehBaseActvt<ActvtScanBinding, BaseVm> implements QRCodeView.Delegate {
    private ZXingView mZXingView;
    /**
     * Null until the sticky mode arrives, and read again when each result is handled.
     */
    private String SCAN_QR_MODE;


    @Override
    public void initData() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        // 获取缓存的mode变量
        LiveEventBus.get("SCAN_QR_MODE_KEY", String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String mode) {
                SCAN_QR_MODE = mode;
                // Only the task mode changes the title; other modes keep the layout's title.
                if (TextUtils.equals(SCAN_QR_MODE, "SCAN_QR_MODE_TASK")) {
                    binding.myTitleBar.setTitle(R.string.scan_qr_task);
                }
            }
        });
    }


    @Override
    protected MyTitleBar getTitleBar() {
        return binding.myTitleBar;
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogKits.d("扫描二维码 result:" + result);
        // Empty decodes are ignored and scanning keeps going.
        if (!TextUtils.isEmpty(result)) {
            // The result is handled 300 ms later on a Handler for the current thread's looper, and
            // the activity then finishes whatever the mode.
            new Handler().postDelayed(() -> {
                        if (TextUtils.equals(SCAN_QR_MODE, "SCAN_QR_MODE_AWS")) {
                            // In AWS mode a result that is not an http or https URL is dropped,
                            // but the screen still closes.
                            if (URLUtil.isHttpUrl(result) || URLUtil.isHttpsUrl(result)) {
                                DatCenter.getInstance().setVisionUrl(result);
                                LiveEventBus.get("SCAN_END_AWS").post("SCAN_END_AWS");
                            }
                        } else {
                            // The channel key is the mode string itself, so a caller listens on
                            // the same key it sent as the mode.
                            LiveEventBus.get(SCAN_QR_MODE).post(result);
                        }
                        finish();
                    }, 300);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The low-light hint is appended once when it is dark and removed when it is bright again.
        // The contains checks stop it from stacking up on repeated dark callbacks.
        String tipText = mZXingView.getScanBoxView().getTipText();
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                tipText = tipText + "\n环境过暗，请打开闪光灯";
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Cutting at the hint's start restores the tip text as it was before the hint was
                // added.
                int index = tipText.indexOf("\n环境过暗，请打开闪光灯");
                tipText = tipText.substring(0, index);
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogKits.d("打开相机出错");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_scan;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
