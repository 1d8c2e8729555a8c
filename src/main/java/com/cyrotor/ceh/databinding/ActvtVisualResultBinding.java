/*
 * Declares the typed view holder for the actvt_visual_result layout. It keeps one final reference
 * per view with an id and a bindable VisualResultVm, and offers static factories that inflate or
 * bind that layout through ViewDataBinding and return this type. A concrete subclass must supply
 * setViewModel, so callers obtain an instance from inflate or bind and then hand it a model.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.ui.visual.VisualResultVm;

public abstract class ActvtVisualResultBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final View anchor2;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlStu;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeV;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayV;

  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvClazzV;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderV;

  @NonNull
  public final TextView tvGlass;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeV;

  @NonNull
  public final EditText tvLeftGlass;

  @NonNull
  public final EditText tvLeftNaked;

  @NonNull
  public final TextView tvNaked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameV;

  @NonNull
  public final EditText tvRightGlass;

  @NonNull
  public final EditText tvRightNaked;

  /**
   * Stays null until setViewModel is called with a model. getViewModel returns it unchanged.
   */
  @Bindable
  protected VisualResultVm mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass tracks. The view
   * arguments arrive in the alphabetical order of the fields they fill, so the caller must pass
   * them in that exact order.
   */
  protected ActvtVisualResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, View anchor2, Button btnSubmit, RelativeLayout container, ImageView ivLeft,
      ImageView ivRight, RelativeLayout rlLeft, RelativeLayout rlRight, RelativeLayout rlStu,
      MyTitleBar title, TextView tvAge, TextView tvAgeV, TextView tvBirthday, TextView tvBirthdayV,
      TextView tvClazz, TextView tvClazzV, TextView tvGender, TextView tvGenderV, TextView tvGlass,
      TextView tvGrade, TextView tvGradeV, EditText tvLeftGlass, EditText tvLeftNaked,
      TextView tvNaked, TextView tvName, TextView tvNameV, EditText tvRightGlass,
      EditText tvRightNaked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.anchor2 = anchor2;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlStu = rlStu;
    this.title = title;
    this.tvAge = tvAge;
    this.tvAgeV = tvAgeV;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayV = tvBirthdayV;
    this.tvClazz = tvClazz;
    this.tvClazzV = tvClazzV;
    this.tvGender = tvGender;
    this.tvGenderV = tvGenderV;
    this.tvGlass = tvGlass;
    this.tvGrade = tvGrade;
    this.tvGradeV = tvGradeV;
    this.tvLeftGlass = tvLeftGlass;
    this.tvLeftNaked = tvLeftNaked;
    this.tvNaked = tvNaked;
    this.tvName = tvName;
    this.tvNameV = tvNameV;
    this.tvRightGlass = tvRightGlass;
    this.tvRightNaked = tvRightNaked;
  }

  public abstract void setViewModel(@Nullable VisualResultVm viewModel);

  @Nullable
  public VisualResultVm getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActvtVisualResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, the parent only
    // supplies layout parameters and the caller adds the root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActvtVisualResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.actvt_visual_result and returns the binding created for
    // that layout, typed as this class.
    return ViewDataBinding.<ActvtVisualResultBinding>inflateInternal(inflater, R.layout.actvt_visual_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtVisualResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActvtVisualResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActvtVisualResultBinding>inflateInternal(inflater, R.layout.actvt_visual_result, null, false, component);
  }

  public static ActvtVisualResultBinding bind(@NonNull View view) {
    // The view must be the root of an actvt_visual_result layout, because the binding is looked up
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvtVisualResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from a different layout fails here instead of
    // later.
    return (ActvtVisualResultBinding)bind(component, view, R.layout.actvt_visual_result);
  }
}
