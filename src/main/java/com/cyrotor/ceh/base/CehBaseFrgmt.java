package com.cyrotor.ceh.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cyrotor.core.base.mvvm.BaseFrgmt;
import com.cyrotor.core.base.mvvm.BaseVm;

/**
 * App base fragment over BaseFrgmt. Its screens sit in MainActvt, which draws under a transparent
 * status bar; setImmersionBar() keeps the title view clear of it.
 */
public abstract class CehBaseFrgmt<V extends ViewDataBinding, VM extends BaseVm> extends BaseFrgmt<V, VM> {

    private boolean isTitlePadded;

    /**
     * @return the view at the top of the screen that the status bar overlaps, or null
     */
    protected View getTitleView() {
        return null;
    }

    /**
     * 沉浸式状态栏：标题栏加上状态栏的高度 (once)
     */
    protected void setImmersionBar() {
        View titleView = getTitleView();
        if (titleView == null || isTitlePadded) {
            return;
        }
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams lp = titleView.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleView.setLayoutParams(lp);
        }
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
        isTitlePadded = true;
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }
}
