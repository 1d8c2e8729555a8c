/*
 * Declares the typed handle for the actvt_slct_scn layout. It exposes 31 public final view
 * references. Among them are a ZXingView scanner, two RecyclerViews with matching column header
 * labels (one set for the full list and one for search results), a SideBar, a search bar with its
 * cancel label and background view, and a RadioGroup with two options. It also holds one bindable
 * variable, mViewModel of type SlctOrScnRvModel, which the subclass's setViewModel writes and
 * getViewModel reads. The static inflate and bind overloads resolve to ViewDataBinding's
 * inflateInternal or bind with R.layout.actvt_slct_scn, using DataBindingUtil's default component
 * when none is given.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.cmn.view.SideBar;
import com.cyrotor.ceh.ui.sos.SlctOrScnRvModel;

public abstract class ActvtSlctScnBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etSearchStudent;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final Group groupSelectStudent;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbQR;

  @NonNull
  public final RadioButton rbSelectStudent;

  @NonNull
  public final RecyclerView rcyStudentData;

  @NonNull
  public final RecyclerView rcyStudentDataSearch;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvScreeningState;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTableBorn;

  @NonNull
  public final TextView tvTableBornSearch;

  @NonNull
  public final TextView tvTableGender;

  @NonNull
  public final TextView tvTableGenderSearch;

  @NonNull
  public final TextView tvTableGradeClazz;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableNameSearch;

  @NonNull
  public final TextView tvTableState;

  @NonNull
  public final View viewPosition1;

  @NonNull
  public final View viewPosition2;

  @NonNull
  public final View viewPosition3;

  @NonNull
  public final View viewSearchBg;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Written only by the subclass's setViewModel. It is protected so that binding code can read it
   * directly when evaluating the layout's expressions.
   */
  @Bindable
  protected SlctOrScnRvModel mViewModel;

  /**
   * Takes the views in alphabetical parameter order. Many adjacent parameters share a type,
   * TextView in particular, so the subclass mapping slots to parameters is the only thing keeping
   * each view in its proper field.
   */
  protected ActvtSlctScnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ConstraintLayout constraintLayout, EditText etSearchStudent,
      Group groupSearch, Group groupSelectStudent, ImageView imgSearch, RadioGroup radioGroup,
      RadioButton rbQR, RadioButton rbSelectStudent, RecyclerView rcyStudentData,
      RecyclerView rcyStudentDataSearch, SideBar sideBar, MyTitleBar title, TextView tvClass,
      TextView tvGrade, TextView tvScreeningState, TextView tvSearch, TextView tvSearchCancel,
      TextView tvTableBorn, TextView tvTableBornSearch, TextView tvTableGender,
      TextView tvTableGenderSearch, TextView tvTableGradeClazz, TextView tvTableName,
      TextView tvTableNameSearch, TextView tvTableState, View viewPosition1, View viewPosition2,
      View viewPosition3, View viewSearchBg, ZXingView zxingview) {
    // The local field count passed here is the number of observables the subclass may register,
    // and it is fixed for the object's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.constraintLayout = constraintLayout;
    this.etSearchStudent = etSearchStudent;
    this.groupSearch = groupSearch;
    this.groupSelectStudent = groupSelectStudent;
    this.imgSearch = imgSearch;
    this.radioGroup = radioGroup;
    this.rbQR = rbQR;
    this.rbSelectStudent = rbSelectStudent;
    this.rcyStudentData = rcyStudentData;
    this.rcyStudentDataSearch = rcyStudentDataSearch;
    this.sideBar = sideBar;
    this.title = title;
    this.tvClass = tvClass;
    this.tvGrade = tvGrade;
    this.tvScreeningState = tvScreeningState;
    this.tvSearch = tvSearch;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTableBorn = tvTableBorn;
    this.tvTableBornSearch = tvTableBornSearch;
    this.tvTableGender = tvTableGender;
    this.tvTableGenderSearch = tvTableGenderSearch;
    this.tvTableGradeClazz = tvTableGradeClazz;
    this.tvTableName = tvTableName;
    this.tvTableNameSearch = tvTableNameSearch;
    this.tvTableState = tvTableState;
    this.viewPosition1 = viewPosition1;
    this.viewPosition2 = viewPosition2;
    this.viewPosition3 = viewPosition3;
    this.viewSearchBg = viewSearchBg;
    this.zxingview = zxingview;
  }

  /**
   * Implemented by the concrete binding. Setting a new model is expected to store it in mViewModel
   * and schedule a rebind, so callers should not assign the field directly.
   */
  public abstract void setViewModel(@Nullable SlctOrScnRvModel viewModel);

  @Nullable
  public SlctOrScnRvModel getViewModel() {
    // Returns null until setViewModel has been called with a model, and again after it is called
    // with null.
    return mViewModel;
  }

  @NonNull
  public static ActvtSlctScnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that a globally set DataBindingComponent still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtSlctScnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding type registered for it;
    // attachToRoot decides whether the new root is added to root straight away.
    return ViewDataBinding.<ActvtSlctScnBinding>inflateInternal(inflater, R.layout.actvt_slct_scn, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtSlctScnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtSlctScnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied, and the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<ActvtSlctScnBinding>inflateInternal(inflater, R.layout.actvt_slct_scn, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActvtSlctScnBinding bind(@NonNull View view, @NonNull Object component) {
    // Casts the binding found for the existing view. The view must have been inflated from
    // R.layout.actvt_slct_scn for the cast to hold.
    return (ActvtSlctScnBinding)bind(component, view, R.layout.actvt_slct_scn);
  }

  @NonNull
  public static ActvtSlctScnBinding bind(@NonNull View view) {
    // Delegates with the default component, so it behaves the same as the deprecated overload
    // given DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
