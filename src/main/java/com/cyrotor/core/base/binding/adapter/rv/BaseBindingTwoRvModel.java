/*
 * View model base that adds a second observable item list and its BRVAH binding adapter on top of
 * BaseBindingRvModel, so one screen can drive two lists. The subclass supplies the
 * item-type-to-binding map, which the constructor reads once to build the adapter over itemsTwo.
 */
package com.cyrotor.core.base.binding.adapter.rv;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.cyrotor.core.base.mvvm.BaseMdl;
import com.caesarlib.brvahbinding.CSBindingAdapter;
import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.caesarlib.brvahbinding.CSItemBindingAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public abstract class BaseBindingTwoRvModel<M extends BaseMdl, B>
        extends BaseBindingRvModel<M, B> {

    public ObservableArrayList<B> itemsTwo = new ObservableArrayList<>();

    public Map<Integer, CSBravhItemBinding> itemBindingTwo;
    public CSItemBindingAdapter<B, BaseViewHolder> bindingAdapterTwo;

    public BaseBindingTwoRvModel(Application application, M model) {
        super(application, model);
        // Runs inside this constructor, so a subclass override executes before the subclass's own
        // field initializers.
        itemBindingTwo = getItemBindingTwo();
        if (bindingAdapterTwo == null) {
            bindingAdapterTwo = new CSBindingAdapter<>(itemBindingTwo, itemsTwo);
        }
    }

    protected abstract Map<Integer, CSBravhItemBinding> getItemBindingTwo();

    public void setItemsTwo(List<B> newData) {
        if (newData != null && newData.size() > 0) {
            this.itemsTwo.clear();
            this.itemsTwo.addAll(newData);
        } else {
            this.itemsTwo.clear();
        }
    }
}
