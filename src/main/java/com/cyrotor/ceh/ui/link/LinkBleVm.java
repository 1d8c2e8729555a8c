/*
 * View model for LinkBleActvt holding a bindable taskName string; initData, getFromLiveEvent and
 * toScanActivity have empty bodies, so it adds no behaviour beyond BaseVm.
 */
package com.cyrotor.ceh.ui.link;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.base.mvvm.BaseVm;

public class LinkBleVm extends BaseVm<BaseMdl> {
    public ObservableField<String> taskName = new ObservableField<>();

    public LinkBleVm(@NonNull Application application) {
        super(application);
    }

    public LinkBleVm(@NonNull Application application, BaseMdl model) {
        super(application, model);
    }

    protected void initData() {
        getFromLiveEvent();
    }

    private void getFromLiveEvent() {

    }

    public void toScanActivity(){

    }
}
