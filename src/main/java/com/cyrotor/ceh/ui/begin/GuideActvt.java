/*
 * Shows the guide screen with a hidden log view that opens on repeated title taps: each tap on the
 * title bar raises a counter, and from the third tap on the log view is made visible and refilled
 * with LogKits.LOG_TXT. The left title button closes the screen.
 */
package com.cyrotor.ceh.ui.begin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtGuideBinding;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.kits.LogKits;

public class GuideActvt extends CehBaseActvt<ActvtGuideBinding, BaseVm> {
    /**
     * Counts title taps for this activity instance and is never reset, so every tap after the
     * third refreshes the log text.
     */
    private int clickTimes = 0;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_guide;
    }

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTimes++;
                if (clickTimes>2){
                    findViewById(R.id.tv_log).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_log)).setText(LogKits.LOG_TXT);
                }
            }
        });
    }
}
