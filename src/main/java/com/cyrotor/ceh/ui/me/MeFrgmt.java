/*
 * Hosts the personal page. The fragment inflates frgmt_me and lets MeRvModel load the user and
 * task progress. It turns tab picks into vision or refraction recalculations on that model. A true
 * value on the model's moreHdl LiveData opens a two-button dialog whose buttons forward to the
 * sync or switch actions of the host MainActvt. Each time the fragment is shown again, the model
 * recomputes its counts.
 */
package com.cyrotor.ceh.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseFrgmt;
import com.cyrotor.ceh.cmn.dlg.TwoBtnDlg;
import com.cyrotor.ceh.databinding.FrgmtMeBinding;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.ScreenKits;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class MeFrgmt extends CehBaseFrgmt<FrgmtMeBinding, MeRvModel> {

    /**
     * 切换 视态 屈光
     */
    private String[] titles = {Kits.getStringRes(R.string.vision_1), Kits.getStringRes(R.string.diopter_1)};

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frgmt_me;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        // The model's initData runs before the tab listener is attached, so the first count uses
        // the model's remembered mode, which starts as vision.
        super.initData();
        // 个人资料展示
        viewModel.initData();
        // title
        binding.tlVisRef.setTabData(titles);
        binding.tlVisRef.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect( int position) {
                // Position 0 holds the vision title, so it maps to true and any other tab maps to
                // false.
                viewModel.updateScreeningStudent(position == 0);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        viewModel.getMoreHdl().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hdl) {
                // The value is never null here: it starts as false and is only changed through
                // setMoreHdl(boolean).
                if (hdl) {
                    // 点击更多
                    TwoBtnDlg dlg = new TwoBtnDlg(getContext(), R.string.task_more, R.string.sync_task, R.string.switch_task, new TwoBtnDlg.OnClickListener() {
                        // The cast requires the host activity to be MainActvt; the getActivity()
                        // null check skips the call once the fragment is detached.
                        @Override
                        public void onClickOne() {
                            // 同步工程
                            if(getActivity() != null) {
                                ((MainActvt)getActivity()).syncTask();
                            }
                        }

                        @Override
                        public void onClickTwo() {
                            // 切换工程
                            if(getActivity() != null) {
                                ((MainActvt)getActivity()).switchTask();
                            }
                        }
                    });
                    dlg.show();
                    // The width is adjusted after show(), so it acts on the dialog that is already
                    // displayed.
                    ScreenKits.setDialogWidthMatchParent(getContext(), dlg, 0);
                }
            }
        });



    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged runs on show and hide switches, not on first creation, so initData does
        // the first load and this branch only refreshes.
        if (!hidden) {
            // 刷新数据
            viewModel.getRefreshData();
        }
    }
}
