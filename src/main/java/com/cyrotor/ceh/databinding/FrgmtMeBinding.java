/*
 * Declares the view fields and the view-model slot for the frgmt_me layout, plus the static ways
 * to inflate or bind it; a concrete subclass supplies setViewModel. Every inflate overload passes
 * R.layout.frgmt_me to ViewDataBinding.inflateInternal, and every bind overload passes it to bind;
 * the overloads without a component argument use DataBindingUtil's default component.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.ui.me.MeRvModel;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Each view field is final and set once by the constructor, so a change to the layout needs
 * matching constructor arguments from the subclass.
 */
public abstract class FrgmtMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView getTask;

  @NonNull
  public final Group groupScreeningData;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RecyclerView rcyStudentData;

  @NonNull
  public final TextView showProgress;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final SegmentTabLayout tlVisRef;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSyncTask;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewWhite;

  @Bindable
  protected MeRvModel mViewModel;

  protected FrgmtMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getTask, Group groupScreeningData, ImageView imgSetting, ImageView imgUser,
      RecyclerView rcyStudentData, TextView showProgress, TextView textView, TextView textView2,
      TextView textView3, SegmentTabLayout tlVisRef, TextView tvAccount, TextView tvJob,
      TextView tvName, TextView tvSyncTask, View viewTop, View viewWhite) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.getTask = getTask;
    this.groupScreeningData = groupScreeningData;
    this.imgSetting = imgSetting;
    this.imgUser = imgUser;
    this.rcyStudentData = rcyStudentData;
    this.showProgress = showProgress;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tlVisRef = tlVisRef;
    this.tvAccount = tvAccount;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvSyncTask = tvSyncTask;
    this.viewTop = viewTop;
    this.viewWhite = viewWhite;
  }

  public abstract void setViewModel(@Nullable MeRvModel viewModel);

  @Nullable
  public MeRvModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FrgmtMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmtMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgmtMeBinding>inflateInternal(inflater, R.layout.frgmt_me, null, false, component);
  }

  @NonNull
  public static FrgmtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgmtMeBinding>inflateInternal(inflater, R.layout.frgmt_me, root, attachToRoot, component);
  }

  @NonNull
  public static FrgmtMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmtMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgmtMeBinding)bind(component, view, R.layout.frgmt_me);
  }
}
