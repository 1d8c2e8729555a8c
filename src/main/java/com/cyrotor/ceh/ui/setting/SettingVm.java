/*
 * View model for the settings screen. It exposes the update red-dot flag, opens the vision
 * settings screen and handles logout. The flag starts from DatCenter's stored new-version state,
 * and initData keeps it current by observing the new-version event.
 */
package com.cyrotor.ceh.ui.setting;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.ui.cmn.CmnMdl;
import com.cyrotor.ceh.ui.cmn.CmnVm;
import com.cyrotor.ceh.ui.login.LoginActvt;
import com.cyrotor.core.base.application.ActivityMgr;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SettingVm extends CmnVm<CmnMdl>
{

    /**
     * Bound to the view; it is read once at construction and then changed only by the event
     * observer.
     */
    public ObservableField<Boolean> isShowRedUpdate = new ObservableField<>(DatCenter.getInstance().isHasNewVersion());

    public SettingVm(Application application, CmnMdl model) {
        super(application, model);
    }

    public void visionClick()
    {
        startActivity(SettingVisActvt.class);
    }

    public void logout()
    {
        // AppExit runs before the login screen is started.
        ActivityMgr.getAppManager().AppExit();
        startActivity(LoginActvt.class);
    }

    public void initData()
    {
        // The lifecycle provider is cast to LifecycleOwner, so the observer is bound to this
        // screen's lifecycle.
        LiveEventBus.get("EVENT_HAS_NEW_VERSION", Boolean.class).observe((LifecycleOwner) getLifecycleProvider(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s)
            {
                isShowRedUpdate.set(s);
            }
        });

    }


}
