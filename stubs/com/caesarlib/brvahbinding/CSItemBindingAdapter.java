// Stand-in for caesarlib brvahbinding (com.caesarlib.brvahbinding, data binding for BRVAH 2.x),
// not usable here: only the members this app calls.
package com.caesarlib.brvahbinding;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

/**
 * A BaseQuickAdapter whose rows are data-binding layouts. The view type of an item is its
 * MultiItemEntity type (else 0) and picks the CSBravhItemBinding; each row's binding gets the item
 * and the extra bean. An ObservableList given as data is followed: its changes update the rows.
 */
public abstract class CSItemBindingAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final Map<Integer, CSBravhItemBinding> itemBindings;

    private final ObservableList.OnListChangedCallback<ObservableList<T>> listCallback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    if (sender == mData) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    if (sender == mData) {
                        notifyItemRangeChanged(positionStart + getHeaderLayoutCount(), itemCount);
                    }
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    if (sender == mData) {
                        notifyItemRangeInserted(positionStart + getHeaderLayoutCount(), itemCount);
                    }
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    if (sender == mData) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    if (sender == mData) {
                        notifyItemRangeRemoved(positionStart + getHeaderLayoutCount(), itemCount);
                    }
                }
            };

    @SuppressWarnings("unchecked")
    protected CSItemBindingAdapter(Map<Integer, CSBravhItemBinding> itemBindings, List<T> data) {
        super(0, data);
        this.itemBindings = itemBindings;
        if (data instanceof ObservableList) {
            ((ObservableList<T>) data).addOnListChangedCallback(listCallback);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        return 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        CSBravhItemBinding itemBinding = itemBindings == null ? null : itemBindings.get(viewType);
        if (itemBinding == null) {
            throw new IllegalStateException("No CSBravhItemBinding for item type " + viewType);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, itemBinding.getLayoutRes(), parent, false);
        return createBaseViewHolder(binding.getRoot());
    }

    @Override
    protected void convert(K helper, T item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        CSBravhItemBinding itemBinding = itemBindings.get(helper.getItemViewType());
        binding.setVariable(itemBinding.getVariableId(), item);
        if (itemBinding.getBean() != null && itemBinding.getBeanVariableId() != itemBinding.getVariableId()) {
            binding.setVariable(itemBinding.getBeanVariableId(), itemBinding.getBean());
        }
        binding.executePendingBindings();
    }
}
