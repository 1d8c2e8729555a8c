/*
 * Holds typed references to the LinearLayout root, a MyTitleBar and a TextView of the actvt_guide
 * layout, and builds them by inflating actvt_guide or by binding an existing view of it.
 * Default-component overloads delegate to deprecated ones that take an explicit component, so both
 * paths meet in ViewDataBinding with the same layout id.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;

public abstract class ActvtGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final TextView tvLog;

  /**
   * The fields are final, so a binding keeps the same three views for its whole lifetime; pointing
   * at different views needs a new binding.
   */
  protected ActvtGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MyTitleBar title, TextView tvLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.tvLog = tvLog;
  }

  @NonNull
  public static ActvtGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<ActvtGuideBinding>inflateInternal(inflater, R.layout.actvt_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root, for example through
    // setContentView.
    return ViewDataBinding.<ActvtGuideBinding>inflateInternal(inflater, R.layout.actvt_guide, null, false, component);
  }

  public static ActvtGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the actvt_guide layout id and casts it to this type.
    return (ActvtGuideBinding)bind(component, view, R.layout.actvt_guide);
  }
}
