/*
 * Settings screen that inflates the setting layout and uses its title view as the title bar. After
 * the base setup in initData, it has SettingVm subscribe to new-version events.
 */
package com.cyrotor.ceh.ui.setting;

import android.os.Bundle;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtSettingBinding;

public class SettingActvt extends CehBaseActvt<ActvtSettingBinding,SettingVm>
{
    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void initData()
    {
        super.initData();
        // SettingVm.initData subscribes against this screen's lifecycle, so it is called from the
        // screen's own setup.
        viewModel.initData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState)
    {
        return R.layout.actvt_setting;
    }

    @Override
    public int initVariableId()
    {
        return 6;
    }
}
