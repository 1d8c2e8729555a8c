package com.cyrotor.ceh.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.core.base.mvvm.BaseActvt;
import com.cyrotor.core.base.mvvm.BaseVm;

/**
 * App base activity: status bar and title bar over BaseActvt. Both are set up in onCreate after
 * initData(), so they work whether or not a screen's initData calls super.
 */
public abstract class CehBaseActvt<V extends ViewDataBinding, VM extends BaseVm> extends BaseActvt<V, VM> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        initTitleBar();
    }

    /**
     * The content is laid out under the status bar, which shows getStatusBarColor(); with
     * getFitsSystemWindows() the layout root keeps clear of it.
     */
    private void initStatusBar() {
        Window window = getWindow();
        int color = getStatusBarColor();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // 浅色状态栏用深色图标
        if (Color.alpha(color) > 0x7F && ColorUtils.calculateLuminance(color) > 0.5) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(getFitsSystemWindows());
            root.requestApplyInsets();
        }
    }

    private void initTitleBar() {
        MyTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setClickListener(new MyTitleBar.OnTitleBarClickListener() {
                @Override
                public void onLeftClicked() {
                    leftClick();
                }
            });
        }
    }

    /**
     * @return the screen's title bar, or null when it has none
     */
    protected MyTitleBar getTitleBar() {
        return null;
    }

    /**
     * 标题栏左侧返回
     */
    protected void leftClick() {
        finish();
    }

    protected boolean getFitsSystemWindows() {
        return true;
    }

    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }
}
