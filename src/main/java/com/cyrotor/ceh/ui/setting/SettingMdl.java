/*
 * Model for the settings screen that adds nothing to BaseMdl.
 */
package com.cyrotor.ceh.ui.setting;

import com.cyrotor.core.base.mvvm.BaseMdl;

public class SettingMdl extends BaseMdl
{
    public SettingMdl(){super();}
}
