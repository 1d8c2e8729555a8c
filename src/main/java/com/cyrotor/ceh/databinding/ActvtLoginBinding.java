/*
 * Exposes the views of actvt_login as public final fields, together with the LoginVm variable that
 * the layout binds to. ActvtLoginBindingImpl fills these fields from its slot array and implements
 * setViewModel. Each inflate overload ends in inflateInternal with R.layout.actvt_login, and each
 * bind overload ends in the base class bind for an already inflated view. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.ui.login.LoginVm;

/**
 * Binding for R.layout.actvt_login: account and password fields bound both ways to LoginVm, the
 * password-eye and remember-password icons, the login button, the title bar and the version text.
 */
public abstract class ActvtLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivRemember;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final TextView tvVersionV;

  /**
   * Holds the model last passed to setViewModel, or null before any call.
   */
  @Bindable
  protected LoginVm mViewModel;

  /**
   * Subclasses must pass the views in this exact parameter order, because each argument is stored
   * in the field of the same position.
   */
  protected ActvtLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etAccount, EditText etPwd, ImageView ivPwd, ImageView ivRemember,
      MyTitleBar title, TextView tvVersionV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivPwd = ivPwd;
    this.ivRemember = ivRemember;
    this.title = title;
    this.tvVersionV = tvVersionV;
  }

  /**
   * The implementation stores the model, marks its dirty bit, notifies the change and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable LoginVm viewModel);

  @Nullable
  public LoginVm getViewModel() {
    // Returns whatever setViewModel last stored, which is null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ActvtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActvtLoginBinding>inflateInternal(inflater, R.layout.actvt_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the layout root's layout_ attributes have
    // no parent to resolve against.
    return ViewDataBinding.<ActvtLoginBinding>inflateInternal(inflater, R.layout.actvt_login, null, false, component);
  }

  public static ActvtLoginBinding bind(@NonNull View view) {
    // Uses the default component, so any custom binding adapters come from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from actvt_login.
    return (ActvtLoginBinding)bind(component, view, R.layout.actvt_login);
  }
}
