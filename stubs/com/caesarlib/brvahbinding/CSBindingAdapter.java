// Stand-in for caesarlib brvahbinding (com.caesarlib.brvahbinding, data binding for BRVAH 2.x),
// not usable here: only the members this app calls.
package com.caesarlib.brvahbinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * The ready-to-use binding adapter: item type → CSBravhItemBinding, over the given (observable) list.
 */
public class CSBindingAdapter<T> extends CSItemBindingAdapter<T, BaseViewHolder> {

    public CSBindingAdapter(Map<Integer, CSBravhItemBinding> itemBindings, List<T> data) {
        super(itemBindings, data);
    }
}
