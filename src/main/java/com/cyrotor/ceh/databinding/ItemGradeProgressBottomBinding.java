/*
 * Abstract holder for the item_grade_progress_bottom layout. It keeps ten views as final fields,
 * with no textView7, and the bound ScreeningProgressEntity in mStdData. The inflate and bind
 * factories mirror each other: the overloads without a component pass DataBindingUtil's default
 * component and delegate to the forms that take one, and those forms use the layout resource to
 * build the concrete binding.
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

import com.cyrotor.ceh.entity.ScreeningProgressEntity;

public abstract class ItemGradeProgressBottomBinding extends ViewDataBinding {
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

  @Bindable
  protected ScreeningProgressEntity mStdData;

  /**
   * Views must be passed in parameter order, already looked up; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ItemGradeProgressBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ProgressBar sbScreeningProgress,
      TextView screeningTotal, TextView textView6, TextView textView8, TextView textView9,
      TextView tvClass, TextView tvIsScreening, View view, View viewSpace) {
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
   * An implementation must also mark the binding dirty so the new entity reaches the views.
   */
  public abstract void setStdData(@Nullable ScreeningProgressEntity stdData);

  @Nullable
  public ScreeningProgressEntity getStdData() {
    return mStdData;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view joins root.
   */
  @NonNull
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_grade_progress_bottom, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_grade_progress_bottom under the given component and returns
    // its binding.
    return ViewDataBinding.<ItemGradeProgressBottomBinding>inflateInternal(inflater, com.cyrotor.ceh.R.layout.item_grade_progress_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false.
   */
  @NonNull
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_grade_progress_bottom, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not resolved against one.
    return ViewDataBinding.<ItemGradeProgressBottomBinding>inflateInternal(inflater, com.cyrotor.ceh.R.layout.item_grade_progress_bottom, null, false, component);
  }

  /**
   * The view must be the root of item_grade_progress_bottom.
   */
  public static ItemGradeProgressBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGradeProgressBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against item_grade_progress_bottom using the given component.
    return (ItemGradeProgressBottomBinding)bind(component, view, com.cyrotor.ceh.R.layout.item_grade_progress_bottom);
  }
}
