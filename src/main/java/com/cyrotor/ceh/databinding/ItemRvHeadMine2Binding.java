/*
 * Gives typed access to the item_rv_head_mine_2 layout, four text views inside a ConstraintLayout,
 * and holds one bindable HeadEntity. A subclass must implement setData to store the entity and
 * schedule the view update; getData only returns the stored reference. The static inflate
 * overloads and bind route through the data binding runtime using this layout's resource id. The
 * variants without a component supply DataBindingUtil's default one.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.entity.HeadEntity;

public abstract class ItemRvHeadMine2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvTableBorn;

  @NonNull
  public final TextView tvTableGender;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableState;

  /**
   * Entity whose values the subclass shows in the text views. It stays null until setData is
   * called.
   */
  @Bindable
  protected HeadEntity mData;

  /**
   * The views arrive already resolved from the inflated layout. The local field count passes
   * straight to ViewDataBinding.
   */
  protected ItemRvHeadMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView tvTableBorn, TextView tvTableGender,
      TextView tvTableName, TextView tvTableState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.tvTableBorn = tvTableBorn;
    this.tvTableGender = tvTableGender;
    this.tvTableName = tvTableName;
    this.tvTableState = tvTableState;
  }

  public abstract void setData(@Nullable HeadEntity Data);

  @Nullable
  public HeadEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, the parent supplies layout params
    // but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHeadMine2Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemRvHeadMine2Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_2, null, false, component);
  }

  public static ItemRvHeadMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHeadMine2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_rv_head_mine_2.
    return (ItemRvHeadMine2Binding)bind(component, view, R.layout.item_rv_head_mine_2);
  }
}
