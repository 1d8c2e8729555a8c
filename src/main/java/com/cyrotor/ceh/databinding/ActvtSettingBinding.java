/*
 * Typed holder for the actvt_setting layout: the Button btLogout, a title bar, four TextViews and
 * a SettingVm model. inflate creates the tree from R.layout.actvt_setting and bind wraps an
 * existing one. Both go through ViewDataBinding, which builds the concrete subclass and passes the
 * six views to the protected constructor. That subclass also implements setViewModel.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.ui.setting.SettingVm;

public abstract class ActvtSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final TextView tvServiceProtocol;

  @NonNull
  public final TextView tvVersionUpdate;

  @NonNull
  public final TextView tvVisionSetting;

  @Bindable
  protected SettingVm mViewModel;

  /**
   * The argument order btLogout, privacyPolicy, title, tvServiceProtocol, tvVersionUpdate,
   * tvVisionSetting must match the subclass call. The four TextView parameters are interchangeable
   * to the compiler, so a swap would only show at run time.
   */
  protected ActvtSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogout, TextView privacyPolicy, MyTitleBar title, TextView tvServiceProtocol,
      TextView tvVersionUpdate, TextView tvVisionSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogout = btLogout;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
    this.tvServiceProtocol = tvServiceProtocol;
    this.tvVersionUpdate = tvVersionUpdate;
    this.tvVisionSetting = tvVisionSetting;
  }

  public abstract void setViewModel(@Nullable SettingVm viewModel);

  @Nullable
  public SettingVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActvtSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever is registered app-wide with DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActvtSettingBinding>inflateInternal(inflater, R.layout.actvt_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and without
    // parent-supplied layout parameters.
    return ViewDataBinding.<ActvtSettingBinding>inflateInternal(inflater, R.layout.actvt_setting, null, false, component);
  }

  public static ActvtSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActvtSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an actvt_setting tree; the cast narrows the inherited return
    // type.
    return (ActvtSettingBinding) bind(component, view, R.layout.actvt_setting);
  }
}
