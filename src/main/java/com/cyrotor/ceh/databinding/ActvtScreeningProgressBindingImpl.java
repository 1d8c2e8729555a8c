/*
 * Concrete binding for actvt_screening_progress that connects a ScreeningProgressRvModel to the
 * RecyclerView. setViewModel, or setVariable with id 6, stores the model and sets dirty bit 0x1;
 * invalidateAll sets bit 0x2. Both then schedule a rebind, after which executeBindings reads the
 * model's adapter, item decoration and head bindings and passes them in one call to
 * CSBrvahBindingAdapter.setCSBravhAdapter. mDirtyFlags is shared by these methods and is only
 * touched under the object's lock.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ActvtScreeningProgressBindingImpl extends ActvtScreeningProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // title and tlVisRef come from slots 2 and 3 by id; the RecyclerView fills slot 1 through
        // its binding tag, and the root fills slot 0.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tlVisRef, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActvtScreeningProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActvtScreeningProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[2]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find the RecyclerView, leaving the view's tag
        // free.
        this.rcyScreeningProgress.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.me.ScreeningProgressRvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.me.ScreeningProgressRvModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 6 so observers of viewModel see the swap, then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during this
            // method leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.ui.me.ScreeningProgressRvModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding> viewModelHeadBinding = null;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.cyrotor.ceh.entity.ScreeningProgressEntity, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapter = null;

        // 0x3 covers both the viewModel bit and the invalidate bit. After construction plus
        // setViewModel the flags are 0x2 | 0x1 = 0x3, and a later setViewModel alone gives 0x1;
        // both pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three locals stay null, and the adapter call below still
                // runs with them.
                if (viewModel != null) {
                    // read viewModel.bindingAdapter
                    viewModelBindingAdapter = viewModel.bindingAdapter;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.itemDecoration;
                    // read viewModel.getHeadBinding()
                    viewModelHeadBinding = viewModel.getHeadBinding();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the adapter, head bindings and item decoration come from the model; every other
            // option is passed as null.
            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyScreeningProgress, viewModelBindingAdapter, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory)null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup)null, (com.chad.library.adapter.base.util.MultiTypeDelegate)null, viewModelHeadBinding, (java.util.ArrayList)null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener)null, viewModelItemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation)null, (com.chad.library.adapter.base.loadmore.LoadMoreView)null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener)null, (androidx.databinding.ObservableInt)null, (com.chad.library.adapter.base.listener.OnItemSwipeListener)null, (com.chad.library.adapter.base.listener.OnItemDragListener)null, (androidx.databinding.ObservableInt)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
