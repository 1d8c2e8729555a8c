package com.cyrotor.core.base.binding.adapter.rv;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.caesarlib.brvahbinding.CSBindingAdapter;
import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.caesarlib.brvahbinding.CSItemBindingAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * View model of one bound list: the items, their item bindings by view type, and the BRVAH
 * binding adapter over them that the layout's RecyclerView is given.
 */
public abstract class BaseBindingRvModel<M extends BaseMdl, B> extends BaseVm<M> {

    public ObservableArrayList<B> items = new ObservableArrayList<>();

    public Map<Integer, CSBravhItemBinding> itemBinding;
    public CSItemBindingAdapter<B, BaseViewHolder> bindingAdapter;
    /**
     * None unless a subclass sets one.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    public BaseBindingRvModel(Application application, M model) {
        super(application, model);
        // Runs during construction, so fields declared in the subclass are not yet initialized
        // when the override executes.
        itemBinding = getItemBinding();
        if (bindingAdapter == null) {
            bindingAdapter = new CSBindingAdapter<>(itemBinding, items);
        }
    }

    protected abstract Map<Integer, CSBravhItemBinding> getItemBinding();

    /**
     * Header item bindings; read by the layout when it binds, so subclass fields are set by then.
     */
    public ArrayList<CSBravhItemBinding> getHeadBinding() {
        return null;
    }

    /**
     * Null or empty input just clears the list. The same observable instance held by the adapter
     * is refilled, never replaced.
     */
    public void setItems(List<B> newData) {
        if (newData != null && newData.size() > 0) {
            this.items.clear();
            this.items.addAll(newData);
        } else {
            this.items.clear();
        }
    }
}
