/*
 * RecyclerView holder that carries a data binding for its item view; the binding is not created
 * here and stays null until setBinding is called.
 */
package com.cyrotor.core.base.binding.adapter.rv;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.core.kits.LogKits;

public class BaseBindingRvHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private B binding;

    public BaseBindingRvHolder(View itemView) {
        super(itemView);
        LogKits.d("BaseBindingRvHolder" + toString());
    }

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }
}
