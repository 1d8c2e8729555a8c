/*
 * Declares the typed handle for the actvt_setting_vis layout: 21 public final view references,
 * which are one save button, four GridGroup containers, eleven radio buttons, a title bar and four
 * labels. It has no data variables. The static inflate and bind factories all end in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id, and the overloads
 * without a component pass DataBindingUtil's default component. The concrete subclass supplies the
 * views from its bindings array through the protected constructor.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.view.GridGroup;
import com.cyrotor.ceh.cmn.view.MyTitleBar;

public abstract class ActvtSettingVisBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final GridGroup grVisionDistance;

  @NonNull
  public final GridGroup grVisionEndRow;

  @NonNull
  public final GridGroup grVisionLess;

  @NonNull
  public final GridGroup grVisionMode;

  @NonNull
  public final RadioButton rb25m;

  @NonNull
  public final RadioButton rb30m;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb50m;

  @NonNull
  public final RadioButton rb51;

  @NonNull
  public final RadioButton rb52;

  @NonNull
  public final RadioButton rb53;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioButton rdFast;

  @NonNull
  public final MyTitleBar title;

  @NonNull
  public final TextView tvVisionDistance;

  @NonNull
  public final TextView tvVisionEndRow;

  @NonNull
  public final TextView tvVisionLess;

  @NonNull
  public final TextView tvVisionScreeningMode;

  /**
   * Takes the views in alphabetical parameter order, not in layout slot order; the subclass does
   * the slot-to-parameter mapping, so a mix-up there lands a view in the wrong field without a
   * compile error whenever the types match.
   */
  protected ActvtSettingVisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, GridGroup grVisionDistance, GridGroup grVisionEndRow, GridGroup grVisionLess,
      GridGroup grVisionMode, RadioButton rb25m, RadioButton rb30m, RadioButton rb50,
      RadioButton rb50m, RadioButton rb51, RadioButton rb52, RadioButton rb53, RadioButton rbNo,
      RadioButton rbNormal, RadioButton rbYes, RadioButton rdFast, MyTitleBar title,
      TextView tvVisionDistance, TextView tvVisionEndRow, TextView tvVisionLess,
      TextView tvVisionScreeningMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.grVisionDistance = grVisionDistance;
    this.grVisionEndRow = grVisionEndRow;
    this.grVisionLess = grVisionLess;
    this.grVisionMode = grVisionMode;
    this.rb25m = rb25m;
    this.rb30m = rb30m;
    this.rb50 = rb50;
    this.rb50m = rb50m;
    this.rb51 = rb51;
    this.rb52 = rb52;
    this.rb53 = rb53;
    this.rbNo = rbNo;
    this.rbNormal = rbNormal;
    this.rbYes = rbYes;
    this.rdFast = rdFast;
    this.title = title;
    this.tvVisionDistance = tvVisionDistance;
    this.tvVisionEndRow = tvVisionEndRow;
    this.tvVisionLess = tvVisionLess;
    this.tvVisionScreeningMode = tvVisionScreeningMode;
  }

  @NonNull
  public static ActvtSettingVisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any DataBindingComponent set globally through
    // DataBindingUtil is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtSettingVisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.actvt_setting_vis and returns the binding registered for
    // that layout, which is why the generic type argument is enough to type the result.
    return ViewDataBinding.<ActvtSettingVisBinding>inflateInternal(inflater, R.layout.actvt_setting_vis, root, attachToRoot, component);
  }

  @NonNull
  public static ActvtSettingVisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvtSettingVisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container or set it as the content view itself.
    return ViewDataBinding.<ActvtSettingVisBinding>inflateInternal(inflater, R.layout.actvt_setting_vis, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActvtSettingVisBinding bind(@NonNull View view, @NonNull Object component) {
    // Wraps an already inflated view; the cast assumes the view was inflated from
    // R.layout.actvt_setting_vis.
    return (ActvtSettingVisBinding)bind(component, view, R.layout.actvt_setting_vis);
  }

  @NonNull
  public static ActvtSettingVisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
