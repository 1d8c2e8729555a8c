/*
 * Gives typed, non-null access to a button, a MyTitleBar and a WebView from the
 * actvt_eyes_result_web layout, either by inflating that layout or by binding to a view already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, which hands the layout id to ViewDataBinding. The instance
 * that comes back has had its three final fields set once through the protected constructor.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;

public abstract class ActvtEyesResultWebBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVision;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final WebView wbContent;

  /**
   * Takes views a subclass has already located and stores them unchanged; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActvtEyesResultWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVision, MyTitleBar title, WebView wbContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVision = btnVision;
    this.title = title;
    this.wbContent = wbContent;
  }

  @NonNull
  public static ActvtEyesResultWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtEyesResultWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, though root may still supply its
    // layout params; root may be null.
    return ViewDataBinding.<ActvtEyesResultWebBinding>inflateInternal(inflater, R.layout.actvt_eyes_result_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtEyesResultWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtEyesResultWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and has no layout params taken
    // from a container.
    return ViewDataBinding.<ActvtEyesResultWebBinding>inflateInternal(inflater, R.layout.actvt_eyes_result_web, null, false, component);
  }

  public static ActvtEyesResultWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtEyesResultWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActvtEyesResultWebBinding)bind(component, view, R.layout.actvt_eyes_result_web);
  }
}
