/*
 * Shows screening progress per class. On start it asks ScreeningProgressRvModel for vision data.
 * Each tab pick then requests vision or refraction data from the same model, which keeps the
 * fetched results and swaps the header and list.
 */
package com.cyrotor.ceh.ui.me;

import android.os.Bundle;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtScreeningProgressBinding;
import com.cyrotor.core.kits.Kits;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ScreeningProgressActvt extends CehBaseActvt<ActvtScreeningProgressBinding, ScreeningProgressRvModel> {

    /**
     * 切换 视态 屈光
     */
    private String[] titles = {Kits.getStringRes(R.string.vision_1), Kits.getStringRes(R.string.diopter_1)};

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_screening_progress;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        super.initData();

        // The first request uses vision, the same mode that position 0 maps to in the listener
        // below.
        viewModel.updateProgramData(true);

        binding.tlVisRef.setTabData(titles);
        binding.tlVisRef.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 maps to vision, following the order of titles.
                viewModel.updateProgramData(position == 0);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }
}
