/*
 * Fills one list row from a ScreeningProgressEntity: screeningTotal and curScreeningCount set the
 * progress bar's maximum and progress and are also shown as text, and clazzName goes to tvClass.
 * setStdData (or setVariable with id 5) and invalidateAll each set a dirty bit and ask for a
 * rebind. executeBindings then takes and clears those bits under the instance lock and rewrites
 * every bound view if either bit is set. The entity's fields are read as plain values once per
 * rebind, so changing them in place shows nothing until setStdData or invalidateAll runs again.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ItemGradeProgressBottomBindingImpl extends ItemGradeProgressBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by their ID take slots 5 to 10 of the array that mapBindings fills; the
        // root layout and the four views written below take slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.screeningTotal, 8);
        sViewsWithIds.put(R.id.viewSpace, 9);
        sViewsWithIds.put(R.id.view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGradeProgressBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of that array, one slot for each view with a binding slot, indexes 0 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means this binding listens to no observable fields, so every value it shows comes from
        // reading stdData during a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to match these views to
        // their slots.
        this.mboundView0.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView9.setTag(null);
        this.tvClass.setTag(null);
        this.tvIsScreening.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind finds every view field already assigned.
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
        // Copying and then zeroing the flags inside the lock means a setter that runs during this
        // pass sets a new bit and gets its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.entity.ScreeningProgressEntity stdData = mStdData;
        java.lang.String stdDataClassName = null;
        int stdDataCurScreeningCount = 0;
        int stdDataScreeningTotal = 0;
        java.lang.String stdDataCurScreeningCountJavaLangString = null;
        java.lang.String stdDataScreeningTotalJavaLangString = null;

        // 0x3 is the stdData bit together with the invalidateAll bit; either one causes every
        // value to be read again.
        if ((dirtyFlags & 0x3L) != 0) {


                if (stdData != null) {
                    // read stdData.curScreeningCount
                    stdDataCurScreeningCount = stdData.curScreeningCount;
                    // read stdData.screeningTotal
                    stdDataScreeningTotal = stdData.screeningTotal;
                    // read stdData.clazzName
                    stdDataClassName = stdData.clazzName;
                }


                // read String.valueOf(stdData.curScreeningCount)
                stdDataCurScreeningCountJavaLangString = java.lang.String.valueOf(stdDataCurScreeningCount);
                // read String.valueOf(stdData.screeningTotal)
                stdDataScreeningTotalJavaLangString = java.lang.String.valueOf(stdDataScreeningTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Maximum goes before progress because ProgressBar clamps progress to the current
            // maximum. With an old maximum of 10 and new values total 20 and count 15, setting
            // progress first would store 10.
            this.sbScreeningProgress.setMax(stdDataScreeningTotal);
            this.sbScreeningProgress.setProgress(stdDataCurScreeningCount);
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
