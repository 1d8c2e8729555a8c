/*
 * Edits four vision settings kept in DatCenter: mode, end row, distance and the down-4 flag.
 * initData copies the stored values into fields and checks the matching radio buttons, and only
 * then attaches listeners. Each set method maps a checked button id to a field value. The save
 * button writes all four fields back to DatCenter and finishes the screen, so leaving any other
 * way discards the edits.
 */
package com.cyrotor.ceh.ui.setting;

import android.os.Bundle;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtSettingVisBinding;
import com.cyrotor.core.base.mvvm.BaseVm;

public class SettingVisActvt extends CehBaseActvt<ActvtSettingVisBinding, BaseVm>
{
    /**
     * 1 when rbNormal is checked, 0 when rdFast is checked.
     */
    int mode;
    /**
     * Holds 2, 3 or 5 for rb25m, rb30m and rb50m.
     */
    int visionDistance;
    boolean isDown4;
    /**
     * Holds 50 to 53, matching buttons rb50 to rb53.
     */
    int visionEnd;

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }


    @Override
    public void initData()
    {
        super.initData();
        // Start from the stored values so that saving without changes keeps them
        mode = DatCenter.getInstance().getModelType();
        // Every stored value other than 1, including 0, checks the fast button.
        if(DatCenter.getInstance().getModelType() == 1)
        {
            binding.grVisionMode.check(R.id.rbNormal);
        }
        else
        {
            binding.grVisionMode.check(R.id.rdFast);
        }
        visionEnd = DatCenter.getInstance().getVisionEnd();
        // A stored value with no case checks no button but stays in the field, so saving writes it
        // back unchanged.
        switch (visionEnd)
        {
            case 50:binding.grVisionEndRow.check(R.id.rb50);break;
            case 51:binding.grVisionEndRow.check(R.id.rb51);break;
            case 52:binding.grVisionEndRow.check(R.id.rb52);break;
            case 53:binding.grVisionEndRow.check(R.id.rb53);break;
        }
        visionDistance = DatCenter.getInstance().getVisionDistance();
        switch (visionDistance)
        {
            case 2: binding.grVisionDistance.check(R.id.rb25m);break;
            case 3: binding.grVisionDistance.check(R.id.rb30m);break;
            case 5: binding.grVisionDistance.check(R.id.rb50m);break;
        }

        isDown4 = DatCenter.getInstance().isVisionTypeDown4();
        if(DatCenter.getInstance().isVisionTypeDown4())
        {
            binding.grVisionLess.check(R.id.rbYes);
        }
        else
        {
            binding.grVisionLess.check(R.id.rbNo);
        }


        // Listeners are attached after the initial checks, so those checks do not run the set
        // methods.
        binding.grVisionMode.setOnCheckedChangeListener((group, checkedId) ->{
            setMode(checkedId);
        });
        binding.grVisionEndRow.setOnCheckedChangeListener((group, checkedId) ->{
            setEnd(checkedId);
        });
        binding.grVisionDistance.setOnCheckedChangeListener((group, checkedId) ->{
            setDistance(checkedId);
        });
        binding.grVisionLess.setOnCheckedChangeListener((group, checkedId) ->{
            setDown4(checkedId);
        });
        // Nothing reaches DatCenter until this click; all four values are written together, then
        // the screen closes.
        binding.btSave.setOnClickListener(v -> {

            DatCenter.getInstance().setModelType(mode);
            DatCenter.getInstance().setVisionEnd(visionEnd);
            DatCenter.getInstance().setVisionDistance(visionDistance);
            DatCenter.getInstance().setVisionTypeIsDown4(isDown4);

            finish();
        });

    }

    public void setMode(int id)
    {
        // An id with no case leaves mode as it was.
        switch (id)
        {
            case R.id.rbNormal:mode = 1;    break;
            case R.id.rdFast:mode = 0;      break;
        }
    }
    public void setDistance(int id)
    {
        // For example, checking rb30m sets visionDistance to 3, which initData maps back to rb30m
        // on the next open.
        switch (id)
        {
            case R.id.rb25m:visionDistance = 2;  break;
            case R.id.rb30m:visionDistance = 3;  break;
            case R.id.rb50m:visionDistance = 5;  break;
        }
    }
    public void setDown4(int id)
    {
        switch (id)
        {
            case R.id.rbNo:isDown4 = false;  break;
            case R.id.rbYes:isDown4 = true;  break;
        }
    }
    public void setEnd(int id)
    {
        switch (id)
        {
            case R.id.rb50: visionEnd = 50;  break;
            case R.id.rb51: visionEnd = 51;  break;
            case R.id.rb52: visionEnd = 52;  break;
            case R.id.rb53: visionEnd = 53;  break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState)
    {
        return R.layout.actvt_setting_vis;
    }

    @Override
    public int initVariableId()
    {
        return 6;
    }
}
