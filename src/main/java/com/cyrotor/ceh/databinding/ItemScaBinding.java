/*
 * Declares the binding type for the item_sca layout: the layout's LinearLayout and four TextViews
 * are public final fields, next to a bindable ScaEntity bean whose setter the subclass supplies.
 * The static inflate and bind overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_sca. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public abstract class ItemScaBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvDa;

    @NonNull
    public final TextView tvDc;

    @NonNull
    public final TextView tvDs;

    @NonNull
    public final TextView tvSeq;

    /**
     * Bean shown by the row, written through the subclass's setBean and read back by getBean; null
     * until set.
     */
    @Bindable
    protected com.cyrotor.ceh.entity.ScaEntity mBean;

    protected ItemScaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll
        , TextView tvDa
        , TextView tvDc
        , TextView tvDs
        , TextView tvSeq
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tvDa = tvDa;
        this.tvDc = tvDc;
        this.tvDs = tvDs;
        this.tvSeq = tvSeq;
    }

    /**
     * The implementation stores the bean, marks it dirty and requests a rebind.
     */
    public abstract void setBean(@Nullable com.cyrotor.ceh.entity.ScaEntity Bean);

    @Nullable
    public com.cyrotor.ceh.entity.ScaEntity getBean() {
        return mBean;
    }

    @NonNull
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated root to parent; false uses parent only for layout
        // parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemScaBinding>inflateInternal(inflater, R.layout.item_sca, parent, attachToParent, component);
    }
    @NonNull
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a container itself.
        return androidx.databinding.ViewDataBinding.<ItemScaBinding>inflateInternal(inflater, R.layout.item_sca, null, false, component);
    }
    @NonNull
    public static ItemScaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScaBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_sca instead of inflating a new one.
        return (ItemScaBinding)bind(component, view, R.layout.item_sca);
    }
}
