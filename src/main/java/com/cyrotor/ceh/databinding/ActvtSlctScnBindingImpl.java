/*
 * Binds the student select-or-scan screen layout to a SlctOrScnRvModel. It links the search
 * EditText to the view model's etStudentName in both directions, routes clicks on the search image
 * to searchClick, and gives both RecyclerViews an adapter and a shared item decoration. Changes
 * come through setViewModel, invalidateAll or the observed etStudentName field. Each of these sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits
 * under the lock and updates only the views those bits cover: 0x1 for a text-field change, 0x2 for
 * a new view model, 0x4 for a full rebind that also attaches listeners.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrotor.ceh.R;

public class ActvtSlctScnBindingImpl extends ActvtSlctScnBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.rbSelectStudent, 7);
        sViewsWithIds.put(R.id.rbQR, 8);
        sViewsWithIds.put(R.id.groupSelectStudent, 9);
        sViewsWithIds.put(R.id.tvScreeningState, 10);
        sViewsWithIds.put(R.id.tvGrade, 11);
        sViewsWithIds.put(R.id.tvClass, 12);
        sViewsWithIds.put(R.id.tvSearch, 13);
        sViewsWithIds.put(R.id.viewPosition1, 14);
        sViewsWithIds.put(R.id.viewPosition2, 15);
        sViewsWithIds.put(R.id.viewPosition3, 16);
        sViewsWithIds.put(R.id.constraintLayout, 17);
        sViewsWithIds.put(R.id.tvTableName, 18);
        sViewsWithIds.put(R.id.tvTableGender, 19);
        sViewsWithIds.put(R.id.tvTableBorn, 20);
        sViewsWithIds.put(R.id.tvTableState, 21);
        sViewsWithIds.put(R.id.sideBar, 22);
        sViewsWithIds.put(R.id.zxingview, 23);
        sViewsWithIds.put(R.id.groupSearch, 24);
        sViewsWithIds.put(R.id.viewSearchBg, 25);
        sViewsWithIds.put(R.id.tvSearchCancel, 26);
        sViewsWithIds.put(R.id.clSearch, 27);
        sViewsWithIds.put(R.id.tvTableNameSearch, 28);
        sViewsWithIds.put(R.id.tvTableGenderSearch, 29);
        sViewsWithIds.put(R.id.tvTableBornSearch, 30);
        sViewsWithIds.put(R.id.tvTableGradeClazz, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchStudentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.etStudentName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchStudent);
            // Nothing is written while no view model or no etStudentName field is set, so typing
            // before setViewModel leaves the model untouched.
            com.cyrotor.ceh.ui.sos.SlctOrScnRvModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEtStudentName = viewModel.etStudentName;
                if (viewModelEtStudentName != null) {
                    // Setting the field notifies its observers, and this binding is one of them
                    // through slot 0. The edit therefore comes back as dirty bit 0x1 and a later
                    // rebind.
                    viewModelEtStudentName.set(callbackArg_0);
                }
            }
        }
    };

    public ActvtSlctScnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 32-slot array, putting id-only views at
        // the indexes given by sViewsWithIds and the tagged views in slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActvtSlctScnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. etStudentName is the only one, tracked
        // in slot 0 by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cyrotor.ceh.cmn.view.SideBar) bindings[22]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[25]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[23]
            );
        // Clearing the tags that mapBindings used to find these views, then having setRootTag
        // store this binding on the root, marks the layout as bound.
        this.etSearchStudent.setTag(null);
        this.imgSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcyStudentData.setTag(null);
        this.rcyStudentDataSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits to 0x4, so the first executeBindings attaches the text watcher and
        // click listener and binds everything else.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing. 0x4 matches every mask
                // executeBindings tests (0x7, 0x4, 0x6), so any pending 0x1 or 0x2 work is still
                // done.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call or observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted. Any other id returns false and changes nothing, and a non-matching object type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.sos.SlctOrScnRvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.sos.SlctOrScnRvModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread every view-model field, rebind the text and
            // pass both adapters again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEtStudentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEtStudentName(androidx.databinding.ObservableField<java.lang.String> ViewModelEtStudentName, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Any other id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelEtStudentName = null;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.cyrotor.ceh.db.entity.StdData, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapter = null;
        java.lang.String viewModelEtStudentNameGet = null;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.cyrotor.ceh.db.entity.StdData, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapterTwo = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.cyrotor.ceh.ui.sos.SlctOrScnRvModel viewModel = mViewModel;

        // Any dirty bit rereads the model. With a null model every local stays null, so the text
        // is cleared and both adapter calls receive null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindingAdapter
                    viewModelBindingAdapter = viewModel.bindingAdapter;
                    // read viewModel.bindingAdapterTwo
                    viewModelBindingAdapterTwo = viewModel.bindingAdapterTwo;
                    // read viewModel.etStudentName
                    viewModelEtStudentName = viewModel.etStudentName;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.itemDecoration;
                }


                // Registering null or a different field drops the listener on the field tracked
                // before. Only the current model's etStudentName can then mark this binding dirty.
                updateRegistration(0, viewModelEtStudentName);


                if (viewModelEtStudentName != null) {
                    // read viewModel.etStudentName.get()
                    viewModelEtStudentNameGet = viewModelEtStudentName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchStudent, viewModelEtStudentNameGet);
        }
        // The watcher and the click listener are attached only on a full invalidate, not on every
        // view-model or text change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchStudent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchStudentandroidTextAttrChanged);
            this.imgSearch.setOnClickListener(mCallback14);
        }
        // Mask 0x6 leaves out 0x1, so typing into the search box updates the text but never resets
        // the adapters. Both lists receive the same itemDecoration object.
        if ((dirtyFlags & 0x6L) != 0) {

            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyStudentData, viewModelBindingAdapter, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory) null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup) null, (com.chad.library.adapter.base.util.MultiTypeDelegate) null, (java.util.ArrayList) null, (java.util.ArrayList) null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null, viewModelItemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation) null, (com.chad.library.adapter.base.loadmore.LoadMoreView) null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener) null, (androidx.databinding.ObservableInt) null, (com.chad.library.adapter.base.listener.OnItemSwipeListener) null, (com.chad.library.adapter.base.listener.OnItemDragListener) null, (androidx.databinding.ObservableInt) null);
            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyStudentDataSearch, viewModelBindingAdapterTwo, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory) null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup) null, (com.chad.library.adapter.base.util.MultiTypeDelegate) null, (java.util.ArrayList) null, (java.util.ArrayList) null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null, viewModelItemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation) null, (com.chad.library.adapter.base.loadmore.LoadMoreView) null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener) null, (androidx.databinding.ObservableInt) null, (com.chad.library.adapter.base.listener.OnItemSwipeListener) null, (com.chad.library.adapter.base.listener.OnItemDragListener) null, (androidx.databinding.ObservableInt) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cyrotor.ceh.ui.sos.SlctOrScnRvModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing. Otherwise searchClick receives the EditText's
        // live Editable, not a String copy.
        if (viewModelJavaLangObjectNull && etSearchStudent != null) {

            etSearchStudent.getText();

            viewModel.searchClick(etSearchStudent.getText());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
