/*
 * Holds typed references to the views of the item_grade_progress_one layout and to the
 * ScreeningProgressEntity they show, with static inflate and bind methods that create a binding
 * for that layout. Subclasses implement setStdData to store the entity and update the views. The
 * overloads without a component hand DataBindingUtil's default component to the deprecated
 * overloads that accept one.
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

public abstract class ItemGradeProgressOneBinding extends ViewDataBinding {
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
   * Returned by getStdData; the subclass's setStdData writes it before the views are refreshed.
   */
  @Bindable
  protected ScreeningProgressEntity mStdData;

  /**
   * The view arguments come from a subclass that has already found them in the inflated layout.
   * _localFieldCount is the number of observable fields ViewDataBinding should track for that
   * subclass.
   */
  protected ItemGradeProgressOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Null must be accepted, since callers may clear the row's data.
   */
  public abstract void setStdData(@Nullable ScreeningProgressEntity stdData);

  @Nullable
  public ScreeningProgressEntity getStdData() {
    return mStdData;
  }

  /**
   * Inflates item_grade_progress_one and takes layout parameters from root. When attachToRoot is
   * false, the caller must still add the view to a parent.
   */
  @NonNull
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeProgressOneBinding>inflateInternal(inflater, R.layout.item_grade_progress_one, root, attachToRoot, component);
  }

  /**
   * Builds the layout with no parent and does not attach it.
   */
  @NonNull
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGradeProgressOneBinding>inflateInternal(inflater, R.layout.item_grade_progress_one, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_grade_progress_one; the layout id passed along decides
   * which binding class is created for it.
   */
  public static ItemGradeProgressOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeProgressOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGradeProgressOneBinding)bind(component, view, R.layout.item_grade_progress_one);
  }
}
