/*
 * Binds the grade progress header. It copies the grade name, class name and screening counts from
 * a ScreeningProgressEntity into a progress bar and four text views. setStdData and invalidateAll
 * set bits in a dirty mask and request a rebind. The runtime later calls executeBindings, which
 * clears the mask under a lock and then reads the entity. The entity's fields are read directly
 * and not observed, so later changes to them appear only after setStdData or invalidateAll runs
 * again.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ItemGradeProgressTopBindingImpl extends ItemGradeProgressTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression take slots 6 to 10 of the bindings array. The bound
     * views use slots 1 to 5, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.screeningTotal, 8);
        sViewsWithIds.put(R.id.viewSpace, 9);
        sViewsWithIds.put(R.id.view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGradeProgressTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array: the root at slot 0 plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed. Each cast relies
        // on its slot holding the view type the layout puts there.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find each bound view, because those
        // views are now held in fields.
        this.mboundView0.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.tvClass.setTag(null);
        this.tvIsScreening.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass clears or fills the views even before any
        // entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests 0x3, so this bit alone
                // makes it refresh every view.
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
        // 5 is the variable id matched for stdData. Any other id returns false to report that it
        // was not handled.
        if (5 == variableId) {
            setStdData((com.cyrotor.ceh.entity.ScreeningProgressEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStdData(@Nullable com.cyrotor.ceh.entity.ScreeningProgressEntity StdData) {
        this.mStdData = StdData;
        synchronized(this) {
            // 0x1 records a new entity. The lock keeps this write from racing with
            // executeBindings, which reads the mask and resets it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding about stdData, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the mask in one locked step. A change that arrives during the update
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.entity.ScreeningProgressEntity stdData = mStdData;
        int stdDataCurScreeningCount = 0;
        int stdDataScreeningTotal = 0;
        java.lang.String stdDataGradeName = null;
        java.lang.String stdDataCurScreeningCountInt = null;
        java.lang.String stdDataScreeningTotalInt = null;
        java.lang.String stdDataClassName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the strings stay null and the counts stay 0. Class and grade
                // texts are cleared and both count texts show "0".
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


                // read String.valueOf(stdData.curScreeningCount)
                stdDataCurScreeningCountInt = java.lang.String.valueOf(stdDataCurScreeningCount);
                // read String.valueOf(stdData.screeningTotal)
                stdDataScreeningTotalInt = java.lang.String.valueOf(stdDataScreeningTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the max before the progress so the count is clamped against the new total and
            // not the old one. For example, a total of 40 with a count of 25 shows 25 of 40, and a
            // count above the total shows a full bar.
            this.sbScreeningProgress.setMax(stdDataScreeningTotal);
            this.sbScreeningProgress.setProgress(stdDataCurScreeningCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, stdDataGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, stdDataScreeningTotalInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, stdDataClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsScreening, stdDataCurScreeningCountInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stdData
        flag 1 (0x2L): null
    flag mapping end*/
}
