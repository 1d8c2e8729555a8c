/*
 * Typed holder for the actvt_screening_progress layout: a RecyclerView, a title bar and a
 * SegmentTabLayout, plus a ScreeningProgressRvModel that feeds the list. inflate builds the tree
 * from R.layout.actvt_screening_progress and bind wraps an existing one. Either way
 * ViewDataBinding produces ActvtScreeningProgressBindingImpl, which receives the three views
 * through the protected constructor and implements setViewModel to update the list.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.ui.me.ScreeningProgressRvModel;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActvtScreeningProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyScreeningProgress;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final SegmentTabLayout tlVisRef;

  /**
   * Last model stored by setViewModel; while it is null, the list binding receives null adapter
   * values.
   */
  @Bindable
  protected ScreeningProgressRvModel mViewModel;

  /**
   * The subclass takes these views from binding slots 1, 2 and 3, in this parameter order.
   */
  protected ActvtScreeningProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyScreeningProgress, MyTitleBar title,
      SegmentTabLayout tlVisRef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyScreeningProgress = rcyScreeningProgress;
    this.title = title;
    this.tlVisRef = tlVisRef;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ScreeningProgressRvModel viewModel);

  @Nullable
  public ScreeningProgressRvModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActvtScreeningProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtScreeningProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, so the runtime type is the Impl subclass.
    return ViewDataBinding.<ActvtScreeningProgressBinding>inflateInternal(inflater, R.layout.actvt_screening_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtScreeningProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtScreeningProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActvtScreeningProgressBinding>inflateInternal(inflater, R.layout.actvt_screening_progress, null, false, component);
  }

  public static ActvtScreeningProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActvtScreeningProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an actvt_screening_progress tree; the cast narrows the
    // inherited return type.
    return (ActvtScreeningProgressBinding) bind(component, view, R.layout.actvt_screening_progress);
  }
}
