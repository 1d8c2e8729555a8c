// Stand-in for caesarlib brvahbinding (com.caesarlib.brvahbinding, data binding for BRVAH 2.x),
// not usable here: only the members this app calls.
package com.caesarlib.brvahbinding;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;

/**
 * The binding adapter the generated *BindingImpl classes call for a RecyclerView.
 */
public class CSBrvahBindingAdapter {

    /**
     * Wires the RecyclerView: layout manager (the factory's, else a vertical LinearLayoutManager
     * when it has none), item decoration (once), header rows inflated from the header bindings, and
     * the adapter, whose items come from the list it was built with. Running again for the same
     * RecyclerView and adapter changes nothing. The app passes null for the footers, span size,
     * multi-type delegate, load-more, animation, up-fetch, swipe/drag and the two ObservableInt
     * options, so they are taken and not used.
     */
    public static <T> void setCSBravhAdapter(RecyclerView recyclerView,
                                             CSItemBindingAdapter<T, BaseViewHolder> adapter,
                                             CSBrvahLayoutManager.LayoutManagerFactory layoutManagerFactory,
                                             BaseQuickAdapter.SpanSizeLookup spanSizeLookup,
                                             MultiTypeDelegate multiTypeDelegate,
                                             ArrayList<CSBravhItemBinding> headBindings,
                                             ArrayList<CSBravhItemBinding> footBindings,
                                             BaseQuickAdapter.RequestLoadMoreListener loadMoreListener,
                                             RecyclerView.ItemDecoration itemDecoration,
                                             BaseAnimation animation,
                                             LoadMoreView loadMoreView,
                                             BaseQuickAdapter.UpFetchListener upFetchListener,
                                             ObservableInt scrollToPosition,
                                             OnItemSwipeListener onItemSwipeListener,
                                             OnItemDragListener onItemDragListener,
                                             ObservableInt smoothScrollToPosition) {
        if (recyclerView == null || adapter == null) {
            return;
        }
        if (layoutManagerFactory != null) {
            recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
        } else if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        if (itemDecoration != null && !hasDecoration(recyclerView, itemDecoration)) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        if (recyclerView.getAdapter() == adapter) {
            return;
        }
        // Header views belong to one RecyclerView: rebuild them for this one.
        adapter.removeAllHeaderView();
        if (headBindings != null) {
            LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
            for (CSBravhItemBinding head : headBindings) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, head.getLayoutRes(), recyclerView, false);
                if (head.getBean() != null) {
                    binding.setVariable(head.getBeanVariableId(), head.getBean());
                }
                binding.executePendingBindings();
                adapter.addHeaderView(binding.getRoot());
            }
        }
        recyclerView.setAdapter(adapter);
    }

    private static boolean hasDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) == itemDecoration) {
                return true;
            }
        }
        return false;
    }
}
