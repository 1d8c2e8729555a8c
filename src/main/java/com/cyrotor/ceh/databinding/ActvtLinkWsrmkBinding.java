/*
 * Provides typed references to thirteen views of the actvt_link_wsrmk layout, including a
 * MyTitleBar, an EditText and two ImageViews, and has no data variable. Inflation and binding both
 * go through ViewDataBinding with R.layout.actvt_link_wsrmk, and overloads without a component use
 * DataBindingUtil's default. The instance created stores each view once in a final field through
 * the protected constructor.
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

public abstract class ActvtLinkWsrmkBinding extends ViewDataBinding {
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
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView tvEqip;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNotesIp;

  /**
   * Parameter order fixes which located view lands in which field; passing two TextViews in
   * swapped positions compiles but assigns each to the other's field.
   */
  protected ActvtLinkWsrmkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnIsdone, EditText etDeviceType, ImageView ivLeft, ImageView ivRight,
      MyTitleBar title, TextView tvConnectStyle, TextView tvCurDev, TextView tvCurDevV,
      TextView tvDevNo, TextView tvEqip, TextView tvExp, TextView tvIp, TextView tvNotesIp) {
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
  public static ActvtLinkWsrmkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLinkWsrmkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.actvt_link_wsrmk under the given component; root may be null, and
    // attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ActvtLinkWsrmkBinding>inflateInternal(inflater, R.layout.actvt_link_wsrmk, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtLinkWsrmkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtLinkWsrmkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActvtLinkWsrmkBinding>inflateInternal(inflater, R.layout.actvt_link_wsrmk, null, false, component);
  }

  public static ActvtLinkWsrmkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtLinkWsrmkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy whose root came from actvt_link_wsrmk and casts the result to
    // this type.
    return (ActvtLinkWsrmkBinding)bind(component, view, R.layout.actvt_link_wsrmk);
  }
}
