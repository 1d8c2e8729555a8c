/*
 * Typed holder for the actvt_scan layout, exposing its title bar and its ZXingView; no view model
 * is declared, so this binding carries views only. inflate builds the tree from
 * R.layout.actvt_scan and bind wraps one already inflated. Both routes go through ViewDataBinding,
 * which returns ActvtScanBindingImpl for that layout id.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;

public abstract class ActvtScanBinding extends ViewDataBinding {
  @NonNull
  public final MyTitleBar myTitleBar;

  @NonNull
  public final ZXingView zxingview;

  /**
   * ActvtScanBindingImpl passes myTitleBar from binding slot 2 and zxingview from slot 1, in this
   * parameter order.
   */
  protected ActvtScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleBar myTitleBar, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTitleBar = myTitleBar;
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActvtScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is created, so the result is the concrete subclass.
    return ViewDataBinding.<ActvtScanBinding>inflateInternal(inflater, R.layout.actvt_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ActvtScanBinding>inflateInternal(inflater, R.layout.actvt_scan, null, false, component);
  }

  /**
   * The view must be the root of an actvt_scan tree for the layout-id lookup to match.
   */
  public static ActvtScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActvtScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is narrowed here.
    return (ActvtScanBinding) bind(component, view, R.layout.actvt_scan);
  }
}
