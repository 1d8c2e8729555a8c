/*
 * Declares the binding type for the item_sca_header layout: an ImageView, the LinearLayout and
 * three TextViews as public final fields, plus a bindable int flag whose setter the subclass
 * supplies. The static inflate and bind overloads pass R.layout.item_sca_header to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Where no component is given, they fill
 * in DataBindingUtil's default component.
 */
package com.cyrotor.ceh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public abstract class ItemScaHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvDa;

    @NonNull
    public final TextView tvDc;

    @NonNull
    public final TextView tvDs;

    /**
     * A primitive int, so it reads 0 until setFlag is called.
     */
    @Bindable
    protected int mFlag;

    protected ItemScaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv
        , LinearLayout ll
        , TextView tvDa
        , TextView tvDc
        , TextView tvDs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ll = ll;
        this.tvDa = tvDa;
        this.tvDc = tvDc;
        this.tvDs = tvDs;
    }

    /**
     * The implementation only stores the value.
     */
    public abstract void setFlag(int Flag);

    public int getFlag() {
        // Returns the last value passed to setFlag, or 0 if it was never called.
        return mFlag;
    }

    @NonNull
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Default-component form of the four-argument inflate below.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemScaHeaderBinding>inflateInternal(inflater, R.layout.item_sca_header, parent, attachToParent, component);
    }
    @NonNull
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return androidx.databinding.ViewDataBinding.<ItemScaHeaderBinding>inflateInternal(inflater, R.layout.item_sca_header, null, false, component);
    }
    @NonNull
    public static ItemScaHeaderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_sca_header instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScaHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemScaHeaderBinding)bind(component, view, R.layout.item_sca_header);
    }
}
