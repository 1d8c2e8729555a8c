/*
 * Gives typed access to the views of the item_grade_progress_top layout and holds one bindable
 * ScreeningProgressEntity. The static inflate and bind factories build a concrete binding through
 * the data binding runtime, which picks the class from this layout's resource id. Subclasses must
 * implement setStdData. The getter only returns the stored field. The inflate overloads without a
 * component fall back to DataBindingUtil's default component and then call the overloads that take
 * one.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.entity.ScreeningProgressEntity;

public abstract class ItemGradeProgressTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar sbScreeningProgress;

  @NonNull
  public final TextView screeningTotal;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvIsScreening;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSpace;

  /**
   * Entity the subclass reads when it refreshes the views. It stays null until setStdData is
   * called.
   */
  @Bindable
  protected ScreeningProgressEntity mStdData;

  /**
   * The views arrive already resolved from the inflated layout, so each final field is assigned
   * once here. The local field count goes straight to ViewDataBinding.
   */
  protected ItemGradeProgressTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar sbScreeningProgress, TextView screeningTotal,
      TextView textView6, TextView textView8, TextView textView9, TextView tvClass,
      TextView tvIsScreening, View view, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.sbScreeningProgress = sbScreeningProgress;
    this.screeningTotal = screeningTotal;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvClass = tvClass;
    this.tvIsScreening = tvIsScreening;
    this.view = view;
    this.viewSpace = viewSpace;
  }

  public abstract void setStdData(@Nullable ScreeningProgressEntity stdData);

  @Nullable
  public ScreeningProgressEntity getStdData() {
    return mStdData;
  }

  @NonNull
  public static ItemGradeProgressTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a root and attachToRoot false, the inflated view gets
    // layout params from the parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeProgressTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeProgressTopBinding>inflateInternal(inflater, R.layout.item_grade_progress_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeProgressTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeProgressTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemGradeProgressTopBinding>inflateInternal(inflater, R.layout.item_grade_progress_top, null, false, component);
  }

  public static ItemGradeProgressTopBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeProgressTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_grade_progress_top, because the
    // runtime chooses the binding class by that layout id.
    return (ItemGradeProgressTopBinding)bind(component, view, R.layout.item_grade_progress_top);
  }
}
