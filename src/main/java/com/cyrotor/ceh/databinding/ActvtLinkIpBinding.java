/*
 * Wraps the actvt_link_ip layout in typed, final view references, among them two EditText fields
 * (etDeviceType and tvEqip) and a MyTitleBar, with no data variable. Every static inflate and bind
 * entry point ends in a ViewDataBinding call keyed by R.layout.actvt_link_ip. DataBindingUtil's
 * default component is used unless one is passed in. The resulting instance receives its views
 * through the protected constructor.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;

public abstract class ActvtLinkIpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnIsdone;

  @NonNull
  public final EditText etDeviceType;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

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

  /**
   * An EditText, so the user can change its text and code reads it back with getText.
   */
  @NonNull
  public final EditText tvEqip;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNotesIp;

  /**
   * The root layout is not among these parameters; the thirteen arguments cover only views with
   * ids, and their order fixes which argument becomes which field.
   */
  protected ActvtLinkIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnIsdone, EditText etDeviceType, ImageView ivLeft, ImageView ivRight,
      MyTitleBar title, TextView tvConnectStyle, TextView tvCurDev, TextView tvCurDevV,
      TextView tvDevNo, EditText tvEqip, TextView tvExp, TextView tvIp, TextView tvNotesIp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIsdone = btnIsdone;
    this.etDeviceType = etDeviceType;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.title = title;
    this.tvConnectStyle = tvConnectStyle;
    this.tvCurDev = tvCurDev;
    this.tvCurDevV = tvCurDevV;
    this.tvDevNo = tvDevNo;
    this.tvEqip = tvEqip;
    this.tvExp = tvExp;
    this.tvIp = tvIp;
    this.tvNotesIp = tvNotesIp;
  }

  @NonNull
  public static ActvtLinkIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLinkIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<ActvtLinkIpBinding>inflateInternal(inflater, R.layout.actvt_link_ip, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtLinkIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLinkIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate for callers that attach the root themselves.
    return ViewDataBinding.<ActvtLinkIpBinding>inflateInternal(inflater, R.layout.actvt_link_ip, null, false, component);
  }

  public static ActvtLinkIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtLinkIpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from actvt_link_ip.
    return (ActvtLinkIpBinding)bind(component, view, R.layout.actvt_link_ip);
  }
}
