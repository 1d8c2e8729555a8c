/*
 * Makes two-way bindings for the mine header. executeBindings pushes four ObservableFields of
 * MeRvModel into a progress bar and two text views: progress, progressMax, textScreeningProgress
 * and screeningStudentCount. Two InverseBindingListeners write edited text back into the two text
 * fields. A bit mask tracks what is stale: 0x1 to 0x8 for the four fields, 0x10 for the model
 * reference and 0x20 for invalidate-all. Each field read is registered in slots 0 to 3, so its
 * changes reach onFieldChange and set its bit. setViewModel and invalidateAll set their own bits
 * and request a rebind.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ItemRvHeadMine1BindingImpl extends ItemRvHeadMine1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression take slots 4 and 5. The root is slot 0, and the
     * bound views are slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_white_2, 4);
        sViewsWithIds.put(R.id.textView4, 5);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when textView5's text changes. It copies the text into
            // viewModel.screeningStudentCount and does nothing if the model or the field is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView5);
            // viewModel.screeningStudentCount
            androidx.databinding.ObservableField<java.lang.String> viewModelScreeningStudentCount = null;
            // viewModel
            com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelScreeningStudentCount = viewModel.screeningStudentCount;

                boolean viewModelScreeningStudentCountJavaLangObjectNull = false;
                viewModelScreeningStudentCountJavaLangObjectNull = (viewModelScreeningStudentCount) != (null);
                if (viewModelScreeningStudentCountJavaLangObjectNull) {




                    // Setting the field marks the binding dirty, which sends the text back to
                    // textView5. TextViewBindingAdapter.setText leaves the view alone when the
                    // text is unchanged, so this does not loop.
                    viewModelScreeningStudentCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvScreeningProgressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for tvScreeningProgress into viewModel.textScreeningProgress,
            // skipped when the model or the field is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvScreeningProgress);
            // viewModel.textScreeningProgress != null
            boolean viewModelTextScreeningProgressJavaLangObjectNull = false;
            // viewModel.textScreeningProgress
            androidx.databinding.ObservableField<java.lang.String> viewModelTextScreeningProgress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTextScreeningProgress = viewModel.textScreeningProgress;

                viewModelTextScreeningProgressJavaLangObjectNull = (viewModelTextScreeningProgress) != (null);
                if (viewModelTextScreeningProgressJavaLangObjectNull) {




                    viewModelTextScreeningProgress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * -1 has every bit set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemRvHeadMine1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the bound views at 1 to 3, and the id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRvHeadMine1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one observer slot for each ObservableField that
        // executeBindings reads.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.constraintLayout.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView5.setTag(null);
        this.tvScreeningProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every test mask in executeBindings, so it forces every branch.
                // It is also the only bit that attaches the text watchers.
                mDirtyFlags = 0x20L;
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
        // 6 is the variable id matched for viewModel. Any other id returns false.
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.me.MeRvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cyrotor.ceh.ui.me.MeRvModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new model reference. All four field blocks test this bit, so each field
            // is read and registered again from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is progress, 1 progressMax, 2
        // textScreeningProgress and 3 screeningStudentCount. Returning true tells the runtime to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressMax((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTextScreeningProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelScreeningStudentCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports on set. Only that id
        // marks progress dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressMax(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextScreeningProgress(androidx.databinding.ObservableField<java.lang.String> ViewModelTextScreeningProgress, int fieldId) {
        // Same pattern as the other handlers. A change to the text field sets 0x4, which sends the
        // new text to tvScreeningProgress on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreeningStudentCount(androidx.databinding.ObservableField<java.lang.String> ViewModelScreeningStudentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and resets the mask under the lock, so changes made during this pass set fresh
            // bits and trigger another pass.
            mDirtyFlags = 0;
        }
        int viewModelProgressMaxGet = 0;
        java.lang.String viewModelTextScreeningProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        java.lang.String viewModelScreeningStudentCountGet = null;
        int viewModelProgressGet = 0;
        com.cyrotor.ceh.ui.me.MeRvModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressMax = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextScreeningProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScreeningStudentCount = null;
        java.lang.Integer viewModelProgressMaxInt = null;

        // 0x3f covers all six bits. Each inner block then checks its own field bit together with
        // 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a progress change sets 0x1. 0x1 & 0x31 is nonzero, so this block runs,
            // while 0x1 & 0x32 is zero, so progressMax is not read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Registering runs even when the field is null. This drops the listener on the
                    // previous model's field, so an old model can no longer mark this binding
                    // dirty.
                    updateRegistration(0, viewModelProgress);


                    // safeUnbox turns a null Integer into 0, so an unset progress shows an empty
                    // bar.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress.get());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressMax
                        viewModelProgressMax = viewModel.progressMax;
                    }
                    updateRegistration(1, viewModelProgressMax);


                    // A null field or a null value both end as a max of 0 after the unboxing
                    // below.
                    if (viewModelProgressMax != null) {
                        // read viewModel.progressMax.get()
                        viewModelProgressMaxInt = viewModelProgressMax.get();
                    }


                    // unbox viewModel.progressMax.get(), null as 0
                    viewModelProgressMaxGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressMaxInt);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textScreeningProgress
                        viewModelTextScreeningProgress = viewModel.textScreeningProgress;
                    }
                    updateRegistration(2, viewModelTextScreeningProgress);


                    if (viewModelTextScreeningProgress != null) {
                        // read viewModel.textScreeningProgress.get()
                        viewModelTextScreeningProgressGet = viewModelTextScreeningProgress.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screeningStudentCount
                        viewModelScreeningStudentCount = viewModel.screeningStudentCount;
                    }
                    updateRegistration(3, viewModelScreeningStudentCount);


                    if (viewModelScreeningStudentCount != null) {
                        // read viewModel.screeningStudentCount.get()
                        viewModelScreeningStudentCountGet = viewModelScreeningStudentCount.get();
                    }
            }
        }
        // Applies the max before the progress, so the new progress is clamped against the current
        // maximum and not the stale one.
        if ((dirtyFlags & 0x32L) != 0) {

            this.sbScreeningProgress.setMax(viewModelProgressMaxGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.sbScreeningProgress.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelScreeningStudentCountGet);
        }
        // Watchers are attached only on invalidate-all, which the constructor triggers. They are
        // installed once, not on every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvScreeningProgress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvScreeningProgressandroidTextAttrChanged);
        }
        // Runs for 0x4, 0x10 or 0x20. A null model or field leaves the text null, which clears the
        // view.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScreeningProgress, viewModelTextScreeningProgressGet);
        }
    }
}
