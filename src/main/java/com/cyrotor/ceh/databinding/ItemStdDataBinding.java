/*
 * Declares the binding type for the item_std_data layout: a FrameLayout and four table TextViews
 * as public final fields. It also holds two bindable variables, a
 * SlctOrScnRvModel.ItemClickListener action and a StdData record, whose setters the subclass
 * implements. The static inflate and bind overloads pass R.layout.item_std_data to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using DataBindingUtil's default
 * component where none is given.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.ui.sos.SlctOrScnRvModel;

public abstract class ItemStdDataBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flTemp;

    @NonNull
    public final TextView tvTableBorn;

    @NonNull
    public final TextView tvTableGender;

    @NonNull
    public final TextView tvTableName;

    @NonNull
    public final TextView tvTableState;

    /**
     * Click handler for the row; the implementation also reads its next field to choose which
     * screening flag drives the state column.
     */
    @Bindable
    protected SlctOrScnRvModel.ItemClickListener mAction;
    /**
     * Student record supplying name, gender, birthday and screening flags to the row.
     */
    @Bindable
    protected com.cyrotor.ceh.db.entity.StdData mStdData;

    protected ItemStdDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flTemp
        , TextView tvTableBorn
        , TextView tvTableGender
        , TextView tvTableName
        , TextView tvTableState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTemp = flTemp;
        this.tvTableBorn = tvTableBorn;
        this.tvTableGender = tvTableGender;
        this.tvTableName = tvTableName;
        this.tvTableState = tvTableState;
    }

    /**
     * The implementation marks the action dirty and requests a rebind, since both the state column
     * and clicks depend on it.
     */
    public abstract void setAction(@Nullable SlctOrScnRvModel.ItemClickListener Action);

    @Nullable
    public SlctOrScnRvModel.ItemClickListener getAction() {
        return mAction;
    }

    /**
     * The implementation marks the record dirty and requests a rebind.
     */
    public abstract void setStdData(@Nullable com.cyrotor.ceh.db.entity.StdData StdData);

    @Nullable
    public com.cyrotor.ceh.db.entity.StdData getStdData() {
        return mStdData;
    }

    @NonNull
    public static ItemStdDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStdDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemStdDataBinding>inflateInternal(inflater, R.layout.item_std_data, parent, attachToParent, component);
    }
    @NonNull
    public static ItemStdDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStdDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the returned root to
        // a container.
        return androidx.databinding.ViewDataBinding.<ItemStdDataBinding>inflateInternal(inflater, R.layout.item_std_data, null, false, component);
    }
    @NonNull
    public static ItemStdDataBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStdDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from item_std_data.
        return (ItemStdDataBinding)bind(component, view, R.layout.item_std_data);
    }
}
