/*
 * Fills one list row from a ScreeningProgressEntity: screeningTotal and curScreeningCount set the
 * progress bar's maximum and progress and appear as text, while gradeName and clazzName each fill
 * a text view. setStdData (or setVariable with id 5) and invalidateAll set dirty bits and request
 * a rebind. executeBindings takes and clears the bits under the instance lock and then rewrites
 * all six bound values at once. The entity is read as plain fields once per rebind, so changes
 * made inside it show only after setStdData or invalidateAll is called again.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ItemGradeProgressOneBindingImpl extends ItemGradeProgressOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ID-only views take slots 6 to 10; the root layout and the five views written in
        // executeBindings take slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.screeningTotal, 8);
        sViewsWithIds.put(R.id.viewSpace, 9);
        sViewsWithIds.put(R.id.view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGradeProgressOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the slot array mapBindings fills, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing here is listened to, and values are read from stdData only
        // when a rebind runs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to match these views to their
        // slots.
        this.mboundView0.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.tvClass.setTag(null);
        this.tvIsScreening.setTag(null);
        setRootTag(root);
        // Called after all view fields are set, so the first rebind can write to every one of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which alone passes the 0x3 test in
                // executeBindings and forces a full rewrite.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter that runs during this pass
        // sets a new bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.entity.ScreeningProgressEntity stdData = mStdData;
        java.lang.String stdDataGradeName = null;
        int stdDataCurScreeningCount = 0;
        int stdDataScreeningTotal = 0;
        java.lang.String stdDataScreeningTotalJavaLangString = null;
        java.lang.String stdDataClassName = null;
        java.lang.String stdDataCurScreeningCountJavaLangString = null;

        // 0x3 is the stdData bit together with the invalidateAll bit, and either one rereads all
        // four entity fields.
        if ((dirtyFlags & 0x3L) != 0) {


                if (stdData != null) {
                    // read stdData.gradeName
                    stdDataGradeName = stdData.gradeName;
                    // read stdData.curScreeningCount
                    stdDataCurScreeningCount = stdData.curScreeningCount;
                    // read stdData.screeningTotal
                    stdDataScreeningTotal = stdData.screeningTotal;
                    // read stdData.clazzName
                    stdDataClassName = stdData.clazzName;
                }


                // read String.valueOf(stdData.screeningTotal)
                stdDataScreeningTotalJavaLangString = java.lang.String.valueOf(stdDataScreeningTotal);
                // read String.valueOf(stdData.curScreeningCount)
                stdDataCurScreeningCountJavaLangString = java.lang.String.valueOf(stdDataCurScreeningCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Maximum comes before progress because ProgressBar clamps progress to its current
            // maximum. With an old maximum of 5 and new values total 30 and count 12, reversing
            // the order would store 5.
            this.sbScreeningProgress.setMax(stdDataScreeningTotal);
            this.sbScreeningProgress.setProgress(stdDataCurScreeningCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, stdDataGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, stdDataScreeningTotalJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, stdDataClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsScreening, stdDataCurScreeningCountJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stdData
        flag 1 (0x2L): null
    flag mapping end*/
}
