/*
 * Concrete binding for item_grade_progress that shows one ScreeningProgressEntity. It sets the
 * class name, the current count and the total as text, and shows the count as progress against the
 * total on a ProgressBar. It tracks no observable fields, so only setStdData (bit 0x1) or
 * invalidateAll (bit 0x2) mark it dirty. executeBindings reads and clears those bits under the
 * lock and pushes the entity's values into the views.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrotor.ceh.R;

public class ItemGradeProgressBindingImpl extends ItemGradeProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–11 are found by view id, and slots 1–4 are the tagged, bound views; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.screeningTotal, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.viewSpace, 10);
        sViewsWithIds.put(R.id.view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemGradeProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the entity is a plain object, so edits inside it after setStdData are
        // not seen until it is set again or the binding is invalidated.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView9.setTag(null);
        this.tvClass.setTag(null);
        this.tvIsScreening.setTag(null);
        setRootTag(root);
        // Starts the first pass with every binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full pass refreshes every bound view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, and a value of another type
        // fails the cast.
        if (5 == variableId) {
            setStdData((com.cyrotor.ceh.entity.ScreeningProgressEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStdData(@Nullable com.cyrotor.ceh.entity.ScreeningProgressEntity StdData) {
        this.mStdData = StdData;
        synchronized(this) {
            // Bit 0x1 selects the same 0x3 group as a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.entity.ScreeningProgressEntity stdData = mStdData;
        java.lang.String stringValueOfStdDataScreeningTotal = null;
        int curScreeningCount = 0;
        java.lang.String stdDataClazzName = null;
        int stdDataScreeningTotal = 0;
        java.lang.String stringValueOfStdDataCurScreeningCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no entity, the counts stay 0 and the class name null. The bar gets max 0
                // and progress 0, both number texts show "0", and tvClass shows nothing.
                if (stdData != null) {
                    // read stdData.curScreeningCount
                    curScreeningCount = stdData.curScreeningCount;
                    // read stdData.screeningTotal
                    stdDataScreeningTotal = stdData.screeningTotal;
                    // read stdData.clazzName
                    stdDataClazzName = stdData.clazzName;
                }


                // read String.valueOf(stdData.curScreeningCount)
                stringValueOfStdDataCurScreeningCount = java.lang.String.valueOf(curScreeningCount);
                // read String.valueOf(stdData.screeningTotal)
                stringValueOfStdDataScreeningTotal = java.lang.String.valueOf(stdDataScreeningTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Max is set before progress because ProgressBar clamps progress to the current max.
            // For example, with an old max of 10 and new values of 25 of 40, setting progress
            // first would store 10. A count above the total, such as 45 of 40, still fills the
            // bar, while tvIsScreening shows "45".
            this.sbScreeningProgress.setMax(stdDataScreeningTotal);
            this.sbScreeningProgress.setProgress(curScreeningCount);
            // textView9 shows the total and tvIsScreening the current count, both as decimal
            // strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, stringValueOfStdDataScreeningTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, stdDataClazzName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsScreening, stringValueOfStdDataCurScreeningCount);
        }
    }
}
