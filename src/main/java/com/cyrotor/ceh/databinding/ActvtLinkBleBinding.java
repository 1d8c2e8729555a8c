/*
 * Exposes the named views of the actvt_link_ble layout together with its LinearLayout root, plus a
 * LinkBleVm slot for data binding. Inflate and bind overloads resolve to a binding for
 * R.layout.actvt_link_ble, whose protected constructor receives every view already located. The
 * view model is then supplied through the abstract setViewModel and read back with getViewModel.
 * Callers that pass no component get DataBindingUtil's default one.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.ui.link.LinkBleVm;

public abstract class ActvtLinkBleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnScanDevice;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etDeviceType;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rlDevices;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final TextView tvConnectStyle;

  @NonNull
  public final TextView tvCurDev;

  @NonNull
  public final TextView tvCurDevV;

  @NonNull
  public final TextView tvDevNo;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpValue;

  @Bindable
  protected LinkBleVm mViewModel;

  /**
   * Argument order differs from layout order: btnScanDevice comes first and the LinearLayout root
   * second, so a caller must pass the views in exactly this sequence.
   */
  protected ActvtLinkBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnScanDevice, LinearLayout container, EditText etDeviceType, ImageView ivLeft,
      ImageView ivRight, RecyclerView rlDevices, MyTitleBar title, TextView tvConnectStyle,
      TextView tvCurDev, TextView tvCurDevV, TextView tvDevNo, TextView tvExp, TextView tvExpValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanDevice = btnScanDevice;
    this.container = container;
    this.etDeviceType = etDeviceType;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlDevices = rlDevices;
    this.title = title;
    this.tvConnectStyle = tvConnectStyle;
    this.tvCurDev = tvCurDev;
    this.tvCurDevV = tvCurDevV;
    this.tvDevNo = tvDevNo;
    this.tvExp = tvExp;
    this.tvExpValue = tvExpValue;
  }

  /**
   * Implementations decide whether assigning a model also schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable LinkBleVm viewModel);

  @Nullable
  public LinkBleVm getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActvtLinkBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLinkBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate ends here with the default component.
    return ViewDataBinding.<ActvtLinkBleBinding>inflateInternal(inflater, R.layout.actvt_link_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtLinkBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLinkBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the result has no layout params from a container until the caller
    // attaches it.
    return ViewDataBinding.<ActvtLinkBleBinding>inflateInternal(inflater, R.layout.actvt_link_ble, null, false, component);
  }

  public static ActvtLinkBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtLinkBleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an actvt_link_ble hierarchy and casts the binding found for
    // that layout.
    return (ActvtLinkBleBinding)bind(component, view, R.layout.actvt_link_ble);
  }
}
