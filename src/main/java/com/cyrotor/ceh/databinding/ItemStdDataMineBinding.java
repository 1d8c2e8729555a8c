/*
 * Declares the binding type for the item_std_data_mine layout: four table TextViews for class,
 * gender, grade and name as public final fields, plus a bindable StdData record whose setter the
 * subclass implements. The static inflate and bind overloads pass R.layout.item_std_data_mine to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. They use DataBindingUtil's default
 * component when none is given.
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

public abstract class ItemStdDataMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTableClass;

    @NonNull
    public final TextView tvTableGender;

    @NonNull
    public final TextView tvTableGrade;

    @NonNull
    public final TextView tvTableName;

    /**
     * Record shown by the row; null until setStdData is called.
     */
    @Bindable
    protected com.cyrotor.ceh.db.entity.StdData mStdData;

    protected ItemStdDataMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTableClass
        , TextView tvTableGender
        , TextView tvTableGrade
        , TextView tvTableName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTableClass = tvTableClass;
        this.tvTableGender = tvTableGender;
        this.tvTableGrade = tvTableGrade;
        this.tvTableName = tvTableName;
    }

    /**
     * Setter for the record; getStdData reads back the field the subclass stores into.
     */
    public abstract void setStdData(@Nullable com.cyrotor.ceh.db.entity.StdData StdData);

    @Nullable
    public com.cyrotor.ceh.db.entity.StdData getStdData() {
        return mStdData;
    }

    @NonNull
    public static ItemStdDataMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStdDataMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent true adds the new root to parent; false only uses parent for layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ItemStdDataMineBinding>inflateInternal(inflater, R.layout.item_std_data_mine, parent, attachToParent, component);
    }
    @NonNull
    public static ItemStdDataMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStdDataMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the returned root is unattached and the caller must add it to a container.
        return androidx.databinding.ViewDataBinding.<ItemStdDataMineBinding>inflateInternal(inflater, R.layout.item_std_data_mine, null, false, component);
    }
    @NonNull
    public static ItemStdDataMineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStdDataMineBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_std_data_mine instead of inflating a new one.
        return (ItemStdDataMineBinding)bind(component, view, R.layout.item_std_data_mine);
    }
}
