/*
 * Hosts a web page that runs the vision test and hands its results back to the caller as JSON. The
 * page at DatCenter's vision URL gets start() once it has loaded. Pressing back, or the title's
 * left button, reads the page's getResult() value, validates it and appends it to
 * awsVisionEntities. After the first accepted result the user is asked whether to test with
 * glasses; doing so switches the title to glasses mode and resets the page. The next accepted
 * result then closes the screen with RESULT_OK and the results under AWS_RESULT.
 */
package com.cyrotor.ceh.ui.visual;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtEyesResultWebBinding;
import com.cyrotor.ceh.entity.AwsVsnEntity;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.kits.AppUtil;
import com.cyrotor.core.kits.LogKits;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;

public class VisualWebResultActvt extends CehBaseActvt<ActvtEyesResultWebBinding, BaseVm> {

    /**
     * Intent extra key holding the JSON array of accepted results.
     */
    public static final String AWS_RESULT = "aws_result";
    public static final int AWS_RESULT_CODE = 2;

    WebView wbContent;

    private Gson gson = new Gson();
    /**
     * Accepted results in order: the first comes from the initial test and a second from the
     * glasses test.
     */
    private ArrayList<AwsVsnEntity> awsVisionEntities = new ArrayList<>();

    /**
     * Set by vision() when no result exists yet, so that the next accepted result triggers the
     * glasses switch instead of the prompt. It is cleared on a rejected result or after the
     * switch.
     */
    private boolean isClickCheckGlass = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_eyes_result_web;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        onInit();
    }

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        // The title bar's back button takes the same read-and-check path as the system back key.
        getValueAndCheckResult();
    }

    public void onInit() {
        wbContent = binding.wbContent;
        WebSettings settings = wbContent.getSettings();
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        String visionUrl = DatCenter.getInstance().getVisionUrl();
        LogKits.d("visionUrl : " + visionUrl);
        wbContent.loadUrl(visionUrl);
        wbContent.setWebChromeClient(new WebChromeClient());
        // start() is called after every finished page load, so each load restarts the page's test.
        wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogKits.d("onPageFinished : " + url);
                if (wbContent != null) {
                    wbContent.loadUrl("javascript:start()");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never closes the screen; closing happens only through
        // the result handling in getAwsValue.
        getValueAndCheckResult();
    }

    private void getValueAndCheckResult() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getAwsValue();
            }
        });
    }

    /**
     * Rejected results are not stored, and the flow stays on the page.
     */
    private void checkAwsEntityAndRemindGlassTest(AwsVsnEntity awsEntity) {
        if (checkResult(awsEntity)) {
            awsVisionEntities.add(awsEntity);
            if (isClickCheckGlass) {
                resetResult();
                remindSwitchGlassModel();
                isClickCheckGlass = false;
            } else {
                remindGlassTest();
            }
        }
    }

    /**
     * Fewer than two results means only the first test has run, so the glasses test is offered.
     * Cancel returns the single result. Confirm calls vision(null), which, with one stored result
     * and the title not yet switched, changes to glasses mode.
     */
    private void remindGlassTest() {
        if (awsVisionEntities.size() < 2) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.txt_ts))
                    .setMessage("是否测试带镜视力")
                    .addAction(new QMUIDialogAction(this, Utils.getApp().getResources().getString(R.string.cancel), (dialog, index) -> {
                        if (AppUtil.isCantAttache(this)) {
                            return;
                        }
                        dialog.dismiss();
                        finishAndSetResult();
                    }))
                    .addAction(new QMUIDialogAction(this, getResources().getString(R.string.confirm), (dialog, index) -> {
                        vision(null);
                        if (AppUtil.isCantAttache(this)) {
                            return;
                        }
                        dialog.dismiss();
                    })).show();
        } else {
            finishAndSetResult();
        }
    }

    /**
     * Serializes every accepted result, tells the page to reset, then closes with RESULT_OK.
     */
    private void finishAndSetResult() {
        Intent intent = new Intent();
        intent.putExtra(AWS_RESULT, gson.toJson(awsVisionEntities));
        resetResult();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getAwsValue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wbContent.evaluateJavascript("javascript:getResult()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                    try {
                        // The callback gets a JSON-encoded string. For example, "{\"code\":3}"
                        // wrapped in quotes loses its backslashes, then its leading and trailing
                        // quote, to become {"code":3}.
                        value = value.replaceAll("\\\\", "");
                        if (!value.substring(0, 1).equals("{")) {
                            value = value.substring(1, value.length() - 1);
                        }

                        LogKits.d("onReceiveValue value : " + value);

                        AwsVsnEntity awsEntity = gson.fromJson(value, AwsVsnEntity.class);

                        LogKits.d("awsVisionEntities size : " + awsVisionEntities.size());

                        checkAwsEntityAndRemindGlassTest(awsEntity);

                    } catch (Exception e) {
                        // Any parse failure closes the screen, returning any result already
                        // accepted.
                        if (awsVisionEntities.isEmpty()) {
                            finish();
                        } else {
                            finishAndSetResult();
                        }
                    }

                }
            });
        }

    }

    //校验结果,眼睛结果为空时提示
    private boolean checkResult(AwsVsnEntity awsVsnEntity) {
        boolean result = false;
        String errorTip = null;
        if (awsVsnEntity != null) {
            result = true;
            // Codes 0, 1 and 2 mean one or both eyes are empty and are rejected with a tip, and
            // any other code is accepted. A null entity is rejected without a tip.
            switch (awsVsnEntity.getCode()) {
                case 0:
                    //左右眼结果为空
                    result = false;
                    errorTip = "左右眼结果不能空";
                    break;
                case 1:
                    //左眼结果为空
                    result = false;
                    errorTip = "左眼结果不能空";
                    break;
                case 2:
                    //右眼结果为空
                    result = false;
                    errorTip = "右眼结果不能空";
                    break;

            }
            if (!result) {
                isClickCheckGlass = false;
                ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_INFO, errorTip);
            }
        }
        return result;
    }

    public void vision(View view) {
        // The title text serves as the mode flag: once it reads test_glass, pressing the button
        // ends the test with the stored results.
        if (TextUtils.equals(binding.title.getTitle(), getResources().getString(R.string.test_glass))) {
            finishAndSetResult();
        } else {
            if (awsVisionEntities.size() >= 1) {
                remindSwitchGlassModel();
                resetResult();
            } else {
                // With no result yet, the current page result is read first, and the switch
                // happens only after it is accepted.
                isClickCheckGlass = true;
                onBackPressed();
            }
        }
    }

    private void remindSwitchGlassModel() {
        ReminderDlg.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_INFO, getResources().getString(R.string.reminder_switch_glass_model));
        // This title is what vision() later checks to detect glasses mode.
        binding.title.setTitle(R.string.test_glass);
    }

    public void resetResult() {
        wbContent.loadUrl("javascript:resetResult()");
    }

}
