/*
 * Declares four text views and two bindable values, a click listener and a StdData record, for the
 * item_std_data_two row. Subclasses implement the setters that store a value and trigger a rebind,
 * and the getters return whatever was stored last. The static inflate and bind methods create the
 * binding for that layout, with the short forms passing the default binding component.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.ui.sos.SlctOrScnRvModel;

/**
 * Abstract Binding Class for Item layout
 */
public abstract class ItemStdDataTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTableBorn;

  @NonNull
  public final TextView tvTableGender;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableState;

  @Bindable
  protected SlctOrScnRvModel.ItemClickListener mAction;

  @Bindable
  protected StdData mStdData;

  /**
   * The four views arrive already located by the subclass, which decides which layout slot feeds
   * each field.
   */
  protected ItemStdDataTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTableBorn, TextView tvTableGender, TextView tvTableName, TextView tvTableState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTableBorn = tvTableBorn;
    this.tvTableGender = tvTableGender;
    this.tvTableName = tvTableName;
    this.tvTableState = tvTableState;
  }

  /**
   * The stored listener receives the current record when the row is clicked.
   */
  public abstract void setAction(@Nullable SlctOrScnRvModel.ItemClickListener action);

  @Nullable
  public SlctOrScnRvModel.ItemClickListener getAction() {
    return mAction;
  }

  public abstract void setStdData(@Nullable StdData stdData);

  @Nullable
  public StdData getStdData() {
    return mStdData;
  }

  @NonNull
  public static ItemStdDataTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStdDataTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStdDataTwoBinding>inflateInternal(inflater, R.layout.item_std_data_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root is not given parent layout
   * params.
   */
  @NonNull
  public static ItemStdDataTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStdDataTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStdDataTwoBinding>inflateInternal(inflater, R.layout.item_std_data_two, null, false, component);
  }

  public static ItemStdDataTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStdDataTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_std_data_two, because bind looks the
    // binding up by that layout id.
    return (ItemStdDataTwoBinding)bind(component, view, R.layout.item_std_data_two);
  }
}
