/*
 * Declares the typed view references and the HomeVm variable for the frgmt_home layout, with
 * static factories that either inflate the layout or attach to a view already inflated from it.
 * Each factory goes through ViewDataBinding, which returns a concrete subclass that supplies
 * setViewModel and the binding logic. This class only stores the views handed to its constructor
 * and the model that the subclass sets.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.ui.begin.HomeVm;
import com.xx.roundprogressbar.RoundProgressBar;
import com.youth.banner.Banner;

public abstract class FrgmtHomeBinding extends ViewDataBinding {
  /**
   * Views from the layout, assigned once in the constructor and exposed as final fields so callers
   * can reach them directly.
   */
  public final Banner banner;

  public final ImageView ivConnect;

  public final ImageView ivDiopterTest;

  public final ImageView ivGuide;

  public final ImageView ivNoTask;

  public final LinearLayout llDiopterTest;

  public final RoundProgressBar progressBar;

  public final RelativeLayout rlConnect;

  public final RelativeLayout rlDiopter;

  public final RelativeLayout rlGuide;

  public final RelativeLayout rlTask;

  public final RelativeLayout rlVision;

  public final MyTitleBar title;

  public final TextView tvConnect;

  public final TextView tvCurTask;

  public final TextView tvDiopter;

  public final TextView tvDiopterTest;

  public final TextView tvGetTask;

  public final TextView tvGuide;

  public final TextView tvProgressName;

  public final TextView tvProgressV;

  public final TextView tvTaskHint;

  public final TextView tvTaskNo;

  public final TextView tvUpload;

  public final TextView tvUploadNo;

  public final TextView tvVersionV;

  public final TextView tvVision;

  @Bindable
  protected HomeVm mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass may watch. The view arguments arrive in this fixed order and are stored without any
   * checks.
   */
  protected FrgmtHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivConnect, ImageView ivDiopterTest, ImageView ivGuide,
      ImageView ivNoTask, LinearLayout llDiopterTest, RoundProgressBar progressBar,
      RelativeLayout rlConnect, RelativeLayout rlDiopter, RelativeLayout rlGuide,
      RelativeLayout rlTask, RelativeLayout rlVision, MyTitleBar title, TextView tvConnect,
      TextView tvCurTask, TextView tvDiopter, TextView tvDiopterTest, TextView tvGetTask,
      TextView tvGuide, TextView tvProgressName, TextView tvProgressV, TextView tvTaskHint,
      TextView tvTaskNo, TextView tvUpload, TextView tvUploadNo, TextView tvVersionV,
      TextView tvVision) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivConnect = ivConnect;
    this.ivDiopterTest = ivDiopterTest;
    this.ivGuide = ivGuide;
    this.ivNoTask = ivNoTask;
    this.llDiopterTest = llDiopterTest;
    this.progressBar = progressBar;
    this.rlConnect = rlConnect;
    this.rlDiopter = rlDiopter;
    this.rlGuide = rlGuide;
    this.rlTask = rlTask;
    this.rlVision = rlVision;
    this.title = title;
    this.tvConnect = tvConnect;
    this.tvCurTask = tvCurTask;
    this.tvDiopter = tvDiopter;
    this.tvDiopterTest = tvDiopterTest;
    this.tvGetTask = tvGetTask;
    this.tvGuide = tvGuide;
    this.tvProgressName = tvProgressName;
    this.tvProgressV = tvProgressV;
    this.tvTaskHint = tvTaskHint;
    this.tvTaskNo = tvTaskNo;
    this.tvUpload = tvUpload;
    this.tvUploadNo = tvUploadNo;
    this.tvVersionV = tvVersionV;
    this.tvVision = tvVision;
  }

  public abstract void setViewModel(@Nullable HomeVm viewModel);

  public HomeVm getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true, the
   * inflated layout is added to root.
   */
  public static FrgmtHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmtHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FrgmtHomeBinding>inflateInternal(inflater, R.layout.frgmt_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container.
   */
  public static FrgmtHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmtHomeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FrgmtHomeBinding>inflateInternal(inflater, R.layout.frgmt_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from frgmt_home, using the default component.
   */
  public static FrgmtHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmtHomeBinding bind(View view, Object component) {
    return (FrgmtHomeBinding)bind(component, view, R.layout.frgmt_home);
  }
}
