/*
 * Typed holder for the views of the actvt_refraction layout and for the RefractionVm it shows. An
 * instance is obtained through the static inflate or bind methods. inflate creates the view tree
 * from R.layout.actvt_refraction, and bind wraps a tree that already exists. Both routes go
 * through ViewDataBinding, which builds the concrete subclass for this layout id and hands it the
 * located views through the protected constructor. Callers reach widgets through the public final
 * fields and supply data with setViewModel, which that subclass implements.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.GridGroup;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.ui.refraction.RefractionVm;

/**
 * Abstract because setViewModel and the work of pushing model values into views belong to a
 * subclass; this class only fixes the view fields and the entry points.
 */
public abstract class ActvtRefractionBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout container;

  /**
   * etPdV and the six fields tvLeftS1, tvLeftC1, tvLeftA1, tvRightS1, tvRightC1 and tvRightA1 are
   * the only EditTexts here, so typed input is read from them. Their same-named 0-suffixed
   * counterparts are plain TextViews.
   */
  @NonNull
  public final EditText etPdV;

  @NonNull
  public final RadioButton eyeLeft;

  @NonNull
  public final RadioButton eyeRight;

  @NonNull
  public final GridGroup eyeStyle;

  @NonNull
  public final RadioButton eyeTwo;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivLeft0;

  @NonNull
  public final ImageView ivRight0;

  @NonNull
  public final LinearLayout llHandLeft;

  @NonNull
  public final LinearLayout llHandLeftBody;

  @NonNull
  public final LinearLayout llHandLeftHead;

  @NonNull
  public final LinearLayout llHandPd;

  @NonNull
  public final LinearLayout llHandRight;

  @NonNull
  public final LinearLayout llHandRightBody;

  @NonNull
  public final LinearLayout llHandRightHead;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llPd;

  @NonNull
  public final RelativeLayout llTestResult;

  @NonNull
  public final RelativeLayout rlDiopterTest;

  @NonNull
  public final RelativeLayout rlStu;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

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
  public final TextView tvDs;

  @NonNull
  public final TextView tvDsV;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderV;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeV;

  @NonNull
  public final TextView tvHandPd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftA0;

  @NonNull
  public final EditText tvLeftA1;

  @NonNull
  public final TextView tvLeftC0;

  @NonNull
  public final EditText tvLeftC1;

  @NonNull
  public final TextView tvLeftS0;

  @NonNull
  public final EditText tvLeftS1;

  @NonNull
  public final TextView tvLeftT;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameV;

  @NonNull
  public final TextView tvPd;

  @NonNull
  public final TextView tvPdV;

  @NonNull
  public final TextView tvRightA0;

  @NonNull
  public final EditText tvRightA1;

  @NonNull
  public final TextView tvRightC0;

  @NonNull
  public final EditText tvRightC1;

  @NonNull
  public final TextView tvRightS0;

  @NonNull
  public final EditText tvRightS1;

  @NonNull
  public final TextView tvRightT;

  @NonNull
  public final TextView tvStart1;

  @NonNull
  public final TextView tvStart2;

  @NonNull
  public final TextView tvTestResult;

  @Bindable
  protected RefractionVm mViewModel;

  /**
   * Called by the concrete subclass with views it has already located. The arguments must follow
   * the order written here: many parameters share a type, so a swapped pair would compile but wire
   * the wrong widgets.
   */
  protected ActvtRefractionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, Button btnSubmit, LinearLayout container, EditText etPdV, RadioButton eyeLeft,
      RadioButton eyeRight, GridGroup eyeStyle, RadioButton eyeTwo, ImageView ivHint,
      ImageView ivLeft0, ImageView ivRight0, LinearLayout llHandLeft, LinearLayout llHandLeftBody,
      LinearLayout llHandLeftHead, LinearLayout llHandPd, LinearLayout llHandRight,
      LinearLayout llHandRightBody, LinearLayout llHandRightHead, LinearLayout llHint,
      LinearLayout llPd, RelativeLayout llTestResult, RelativeLayout rlDiopterTest,
      RelativeLayout rlStu, RecyclerView rvLeft, RecyclerView rvRight, MyTitleBar title,
      TextView tvAge, TextView tvAgeV, TextView tvBirthday, TextView tvBirthdayV, TextView tvClazz,
      TextView tvClazzV, TextView tvDs, TextView tvDsV, TextView tvGender, TextView tvGenderV,
      TextView tvGrade, TextView tvGradeV, TextView tvHandPd, TextView tvHint, TextView tvLeftA0,
      EditText tvLeftA1, TextView tvLeftC0, EditText tvLeftC1, TextView tvLeftS0, EditText tvLeftS1,
      TextView tvLeftT, TextView tvName, TextView tvNameV, TextView tvPd, TextView tvPdV,
      TextView tvRightA0, EditText tvRightA1, TextView tvRightC0, EditText tvRightC1,
      TextView tvRightS0, EditText tvRightS1, TextView tvRightT, TextView tvStart1, TextView tvStart2,
      TextView tvTestResult) {
    // The base class records the binding component, the root view and how many observable fields
    // it tracks before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.etPdV = etPdV;
    this.eyeLeft = eyeLeft;
    this.eyeRight = eyeRight;
    this.eyeStyle = eyeStyle;
    this.eyeTwo = eyeTwo;
    this.ivHint = ivHint;
    this.ivLeft0 = ivLeft0;
    this.ivRight0 = ivRight0;
    this.llHandLeft = llHandLeft;
    this.llHandLeftBody = llHandLeftBody;
    this.llHandLeftHead = llHandLeftHead;
    this.llHandPd = llHandPd;
    this.llHandRight = llHandRight;
    this.llHandRightBody = llHandRightBody;
    this.llHandRightHead = llHandRightHead;
    this.llHint = llHint;
    this.llPd = llPd;
    this.llTestResult = llTestResult;
    this.rlDiopterTest = rlDiopterTest;
    this.rlStu = rlStu;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.title = title;
    this.tvAge = tvAge;
    this.tvAgeV = tvAgeV;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayV = tvBirthdayV;
    this.tvClazz = tvClazz;
    this.tvClazzV = tvClazzV;
    this.tvDs = tvDs;
    this.tvDsV = tvDsV;
    this.tvGender = tvGender;
    this.tvGenderV = tvGenderV;
    this.tvGrade = tvGrade;
    this.tvGradeV = tvGradeV;
    this.tvHandPd = tvHandPd;
    this.tvHint = tvHint;
    this.tvLeftA0 = tvLeftA0;
    this.tvLeftA1 = tvLeftA1;
    this.tvLeftC0 = tvLeftC0;
    this.tvLeftC1 = tvLeftC1;
    this.tvLeftS0 = tvLeftS0;
    this.tvLeftS1 = tvLeftS1;
    this.tvLeftT = tvLeftT;
    this.tvName = tvName;
    this.tvNameV = tvNameV;
    this.tvPd = tvPd;
    this.tvPdV = tvPdV;
    this.tvRightA0 = tvRightA0;
    this.tvRightA1 = tvRightA1;
    this.tvRightC0 = tvRightC0;
    this.tvRightC1 = tvRightC1;
    this.tvRightS0 = tvRightS0;
    this.tvRightS1 = tvRightS1;
    this.tvRightT = tvRightT;
    this.tvStart1 = tvStart1;
    this.tvStart2 = tvStart2;
    this.tvTestResult = tvTestResult;
  }

  public abstract void setViewModel(@Nullable RefractionVm viewModel);

  /**
   * Returns the stored field directly, so the result is null before any model has been set.
   */
  @Nullable
  public RefractionVm getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static ActvtRefractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtRefractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class DataBindingUtil instantiates, so the runtime type
    // is the concrete subclass rather than this abstract type.
    return ViewDataBinding.<ActvtRefractionBinding>inflateInternal(inflater, R.layout.actvt_refraction, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtRefractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActvtRefractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached and gets no
    // layout parameters from a container.
    return ViewDataBinding.<ActvtRefractionBinding>inflateInternal(inflater, R.layout.actvt_refraction, null, false, component);
  }

  /**
   * The view passed in must be the root of an actvt_refraction tree, because the lookup is keyed
   * on that layout id.
   */
  public static ActvtRefractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActvtRefractionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a plain ViewDataBinding, hence the cast.
    return (ActvtRefractionBinding) bind(component, view, R.layout.actvt_refraction);
  }
}
