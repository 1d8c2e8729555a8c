/*
 * Binds a seventeen-view screen layout to a MeRvModel view model. The constructor looks up the
 * views, wraps four click handlers and marks everything dirty, so the first rebind runs every
 * binding. setViewModel and the two observable-field hooks each OR a bit into mDirtyFlags: 0x4 for
 * the model, 0x1 for currentUser and 0x2 for isGetTask, while invalidateAll sets 0x8 for a full
 * pass. executeBindings takes and clears those bits under the lock, then refreshes only the view
 * groups whose bits are set. Clicks come back through _internalCallbackOnClick, which routes by
 * source id to a view-model method and reads mViewModel at click time.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrotor.ceh.R;

public class FrgmtMeBindingImpl extends FrgmtMeBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array that mapBindings fills; these seven views are
        // found by id in slots 10–16, while slots 0–9 hold the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 10);
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.view_white, 12);
        sViewsWithIds.put(R.id.imgUser, 13);
        sViewsWithIds.put(R.id.tvJob, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.tlVisRef, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener carries the source id given in the constructor (mCallback15 → 1, mCallback16 →
     * 2, mCallback17 → 3, mCallback18 → 4), and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FrgmtMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is the highest slot index used, 16, plus one; a view mapped to a slot
        // outside that range would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrgmtMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots: slot 0 follows viewModel.currentUser and slot
        // 1 follows viewModel.isGetTask, matching the ids passed to updateRegistration and handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.getTask.setTag(null);
        this.groupScreeningData.setTag(null);
        this.imgSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcyStudentData.setTag(null);
        this.showProgress.setTag(null);
        this.textView3.setTag(null);
        this.tvAccount.setTag(null);
        this.tvName.setTag(null);
        this.tvSyncTask.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on the same root can
        // return it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because every group mask in executeBindings
                // includes it: with 0x8, 0x8 & 0xc, 0x8 & 0xd and 0x8 & 0xe are all non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a rebind is still owed; executeBindings resets the flags to 0
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and changes nothing. A value
        // of another type fails the cast.
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.me.MeRvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.me.MeRvModel ViewModel) {
        // Bit 0x4 falls inside the 0xc, 0xd and 0xe masks. Swapping the model therefore re-reads
        // the adapter, the user and isGetTask, and re-registers both observable slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentUser((androidx.databinding.ObservableField<com.cyrotor.ceh.entity.UserEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelIsGetTask((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUser(androidx.databinding.ObservableField<com.cyrotor.ceh.entity.UserEntity> ViewModelCurrentUser, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableField sends from set(); any other id
        // is ignored and leaves the binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGetTask(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGetTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentUserUsername = null;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.cyrotor.ceh.db.entity.StdData, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapter = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        java.lang.Boolean viewModelIsGetTaskGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet = false;
        boolean notViewModelIsGetTask = false;
        int viewModelIsGetTaskViewVISIBLEViewGONE = 0;
        int notViewModelIsGetTaskViewVISIBLEViewGONE = 0;
        com.cyrotor.ceh.entity.UserEntity viewModelCurrentUserGet = null;
        com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;
        java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding> viewModelGetHeadBinding = null;
        java.lang.String viewModelCurrentUserNickname = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGetTask = null;
        androidx.databinding.ObservableField<com.cyrotor.ceh.entity.UserEntity> viewModelCurrentUser = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc covers a model change (0x4) or a full pass (0x8), the only cases where the
            // adapter, head bindings or decoration can differ.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindingAdapter
                        viewModelBindingAdapter = viewModel.bindingAdapter;
                        // read viewModel.getHeadBinding()
                        viewModelGetHeadBinding = viewModel.getHeadBinding();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.itemDecoration;
                    }
            }
            // 0xd covers a currentUser change (0x1), a model change or a full pass.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentUser
                        viewModelCurrentUser = viewModel.currentUser;
                    }
                    // This runs even when the field is null, which clears any listener held in
                    // slot 0, so a removed or replaced model stops driving this binding.
                    updateRegistration(0, viewModelCurrentUser);


                    if (viewModelCurrentUser != null) {
                        // read viewModel.currentUser.get()
                        viewModelCurrentUserGet = viewModelCurrentUser.get();
                    }


                    // With no user, username and nickname stay null, so tvAccount and tvName both
                    // receive null text.
                    if (viewModelCurrentUserGet != null) {
                        // read viewModel.currentUser.get().username
                        viewModelCurrentUserUsername = viewModelCurrentUserGet.username;
                        // read viewModel.currentUser.get().nickname
                        viewModelCurrentUserNickname = viewModelCurrentUserGet.nickname;
                    }
            }
            // 0xe covers an isGetTask change (0x2), a model change or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isGetTask
                        viewModelIsGetTask = viewModel.isGetTask;
                    }
                    updateRegistration(1, viewModelIsGetTask);


                    // A null field or null value unboxes to false. For example, with no model,
                    // getTask and textView3 become VISIBLE and the group, showProgress and
                    // tvSyncTask become GONE.
                    if (viewModelIsGetTask != null) {
                        // read viewModel.isGetTask.get()
                        viewModelIsGetTaskGet = viewModelIsGetTask.get();
                    }


                    // read safeUnbox(viewModel.isGetTask.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGetTaskGet);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read !viewModel.isGetTask.get()
                    notViewModelIsGetTask = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet;
                    // read viewModel.isGetTask.get() ? View.VISIBLE : View.GONE
                    viewModelIsGetTaskViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0xeL) != 0) {
                    if (notViewModelIsGetTask) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !viewModel.isGetTask.get() ? View.VISIBLE : View.GONE
                    notViewModelIsGetTaskViewVISIBLEViewGONE = ((notViewModelIsGetTask) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full pass; they read mViewModel at click time, so a
        // model swap needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.getTask.setOnClickListener(mCallback16);
            this.imgSetting.setOnClickListener(mCallback15);
            this.showProgress.setOnClickListener(mCallback17);
            this.tvSyncTask.setOnClickListener(mCallback18);
        }
        // The two visibility values are opposites: isGetTask true shows groupScreeningData,
        // showProgress and tvSyncTask and hides getTask and textView3; false reverses every one.
        if ((dirtyFlags & 0xeL) != 0) {

            this.getTask.setVisibility(notViewModelIsGetTaskViewVISIBLEViewGONE);
            this.groupScreeningData.setVisibility(viewModelIsGetTaskViewVISIBLEViewGONE);
            this.showProgress.setVisibility(viewModelIsGetTaskViewVISIBLEViewGONE);
            this.textView3.setVisibility(notViewModelIsGetTaskViewVISIBLEViewGONE);
            this.tvSyncTask.setVisibility(viewModelIsGetTaskViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the adapter, head binding list and item decoration come from the model; every
            // other option is passed as null. With no model, all three are null as well.
            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyStudentData, viewModelBindingAdapter, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory) null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup) null, (com.chad.library.adapter.base.util.MultiTypeDelegate) null, viewModelGetHeadBinding, (java.util.ArrayList) null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null, viewModelItemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation) null, (com.chad.library.adapter.base.loadmore.LoadMoreView) null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener) null, (androidx.databinding.ObservableInt) null, (com.chad.library.adapter.base.listener.OnItemSwipeListener) null, (com.chad.library.adapter.base.listener.OnItemDragListener) null, (androidx.databinding.ObservableInt) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelCurrentUserUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelCurrentUserNickname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids fall through and do nothing; for each known id, a null model turns
        // the click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.settingClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.getTaskClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.showProgressClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // Source id 4 is the listener attached to tvSyncTask, which calls moreHdl.
                    viewModel.moreHdl();
                }
                break;
            }
        }
    }

}
