/*
 * Runs the login screen: it shows the app version, has the view model load saved values, and keeps
 * the password field's masking and eye icon in step with view-model state. A text watcher tells
 * the view model whether the password box has text, so it can choose the eye icon. An observer on
 * the cleartext LiveData switches the field between hidden and visible characters. On each window
 * focus change it also stores in a static ScreenKits field whether a navigation bar is present.
 */
package com.cyrotor.ceh.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.Observer;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtLoginBinding;
import com.cyrotor.core.kits.AppUtil;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.ScreenKits;

public class LoginActvt extends CehBaseActvt<ActvtLoginBinding, LoginVm> {

    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // TextUtils.isEmpty treats both null and "" as empty, so clearing the field resets the
            // icon to the no-content image.
            viewModel.setHasContent(!TextUtils.isEmpty(s));
        }
    };

    @Override
    public void initData() {
        super.initData();
        binding.tvVersionV.setText(getString(R.string.version_c, AppUtil.getVersionName(this)));
        viewModel.initData();
        binding.etPwd.addTextChangedListener(pwdWatcher);
        viewModel.getIsCleartextStyle().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The LiveData starts as false, so the first callback applies password masking;
                // aBoolean is unboxed here.
                if (aBoolean) {
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Put the caret back at the end of the text after switching transformation
                // methods, so typing continues after the existing characters.
                binding.etPwd.setSelection(binding.etPwd.length());
            }
        });
    }

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on both gaining and losing focus, and each time it overwrites the shared
        // static flag with a fresh check.
        ScreenKits.isNavigationBarExist = ScreenKits.isNavigationBarExist(this);
        LogKits.d("isNavigationBarExist : " + ScreenKits.isNavigationBarExist);
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_login;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

}
