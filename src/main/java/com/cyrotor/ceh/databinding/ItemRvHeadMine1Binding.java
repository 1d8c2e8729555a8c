/*
 * Gives typed access to the views of the item_rv_head_mine_1 layout: a container, a progress bar,
 * three text views and a plain view. It also holds one bindable MeRvModel. The concrete subclass
 * supplies setViewModel and performs the view updates; this class only stores the model reference.
 * The static inflate and bind factories route through the data binding runtime with this layout's
 * resource id.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.ui.me.MeRvModel;

public abstract class ItemRvHeadMine1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar sbScreeningProgress;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvScreeningProgress;

  @NonNull
  public final View viewWhite2;

  /**
   * Model whose observable fields drive the progress bar and the texts. It stays null until
   * setViewModel is called.
   */
  @Bindable
  protected MeRvModel mViewModel;

  /**
   * The views come already resolved from the inflated layout. _localFieldCount sizes the base
   * class's slots for observed fields.
   */
  protected ItemRvHeadMine1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ProgressBar sbScreeningProgress, TextView textView4,
      TextView textView5, TextView tvScreeningProgress, View viewWhite2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.sbScreeningProgress = sbScreeningProgress;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvScreeningProgress = tvScreeningProgress;
    this.viewWhite2 = viewWhite2;
  }

  public abstract void setViewModel(@Nullable MeRvModel viewModel);

  @Nullable
  public MeRvModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRvHeadMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHeadMine1Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHeadMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the result.
    return ViewDataBinding.<ItemRvHeadMine1Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_1, null, false, component);
  }

  public static ItemRvHeadMine1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHeadMine1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_rv_head_mine_1.
    return (ItemRvHeadMine1Binding)bind(component, view, R.layout.item_rv_head_mine_1);
  }
}
