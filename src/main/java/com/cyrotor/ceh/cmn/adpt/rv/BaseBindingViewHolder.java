/*
 * Keeps a row's view together with the data binding inflated for it, so the adapter can read the
 * binding back when it binds that row.
 */
package com.cyrotor.ceh.cmn.adpt.rv;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.core.kits.LogKits;

/**
 * RecyclerView的ViewHolder基类
 *
 * @param <B> Holder绑定的类型
 * @see BaseDataAdapter
 */

public class BaseBindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * Null until setBinding is called, which the adapter does right after building each holder.
     */
    private B binding;

    public BaseBindingViewHolder(View itemView) {
        super(itemView);
        LogKits.d("BaseBindingRvHolder" + this.toString());
    }

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }
}
