/*
 * Exposes the views of actvt_main as public final fields: the drawer root, the fragment container,
 * the bottom navigation and the device list. Each inflate overload ends in inflateInternal with
 * R.layout.actvt_main, and each bind overload ends in the base class bind for an already inflated
 * view. Overloads without a component pass DataBindingUtil's default component.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for R.layout.actvt_main: the drawer root, the fragment container, the bottom navigation
 * and the device list in the END drawer. The layout has no variables.
 */
public abstract class ActvtMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final BottomNavigationView nav;

  @NonNull
  public final RecyclerView rlDevList;

  /**
   * The generated implementation passes the views in this order, and each one goes into the field
   * of the same position.
   */
  protected ActvtMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, DrawerLayout drawer, BottomNavigationView nav, RecyclerView rlDevList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawer = drawer;
    this.nav = nav;
    this.rlDevList = rlDevList;
  }

  @NonNull
  public static ActvtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActvtMainBinding>inflateInternal(inflater, R.layout.actvt_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the root view to a container.
    return ViewDataBinding.<ActvtMainBinding>inflateInternal(inflater, R.layout.actvt_main, null, false, component);
  }

  public static ActvtMainBinding bind(@NonNull View view) {
    // Uses the default component, so any custom binding adapters come from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from actvt_main.
    return (ActvtMainBinding)bind(component, view, R.layout.actvt_main);
  }
}
