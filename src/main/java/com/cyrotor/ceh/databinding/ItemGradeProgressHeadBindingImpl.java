/*
 * Shows a header's screening progress from a HeadData whose curScreeningCount, errorCount and
 * screeningTotal are ObservableField<Integer> values. The counts drive a progress bar and three
 * text views, and a zero error count hides two of the views. Each field has its own listener slot,
 * so setting one field marks only that field's dirty bit through onFieldChange, while setStdData
 * and invalidateAll mark bits that cover all three fields. executeBindings takes and clears the
 * bits under the instance lock, rereads only the fields whose bit groups are set, moves each
 * listener onto the current field object and writes only the affected views.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ItemGradeProgressHeadBindingImpl extends ItemGradeProgressHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by ID take slots 6 to 10; the root layout and the five views written in
        // executeBindings take slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView8, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.screeningTotal, 9);
        sViewsWithIds.put(R.id.viewSpace, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGradeProgressHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one listener slot per observable field: 0 for curScreeningCount, 1 for
        // errorCount and 2 for screeningTotal, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        this.tvIsScreening.setTag(null);
        setRootTag(root);
        // Requests the first full bind once all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 by itself is enough, because it belongs to every group mask in
                // executeBindings (0x19, 0x1a and 0x1c), so all three fields are read again.
                mDirtyFlags = 0x10L;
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
            setStdData((com.cyrotor.ceh.ui.me.ScreeningProgressRvModel.HeadData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStdData(@Nullable com.cyrotor.ceh.ui.me.ScreeningProgressRvModel.HeadData StdData) {
        this.mStdData = StdData;
        synchronized(this) {
            // 0x8 is also part of all three group masks. A new HeadData can hold different field
            // objects, so every listener is moved and every view is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStdDataCurScreeningCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStdDataErrorCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStdDataScreeningTotal((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which an ObservableField reports when its value is set, marks bit 0x1. Other
     * ids return false and do not lead to a rebind.
     */
    private boolean onChangeStdDataCurScreeningCount(androidx.databinding.ObservableField<java.lang.Integer> StdDataCurScreeningCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the handler above, but it marks 0x2 for errorCount.
     */
    private boolean onChangeStdDataErrorCount(androidx.databinding.ObservableField<java.lang.Integer> StdDataErrorCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, marking 0x4 for screeningTotal.
     */
    private boolean onChangeStdDataScreeningTotal(androidx.databinding.ObservableField<java.lang.Integer> StdDataScreeningTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing the flags inside the lock means a field set during this pass
        // marks a new bit and is picked up by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.ui.me.ScreeningProgressRvModel.HeadData stdData = mStdData;
        java.lang.Integer stdDataCurScreeningCountGet = null;
        int stdDataErrorCountViewGONEViewVISIBLE = 0;
        int stdDataCurScreeningCountSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.Integer> stdDataErrorCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> stdDataCurScreeningCount = null;
        java.lang.Integer stdDataScreeningTotalGet = null;
        java.lang.Integer stdDataErrorCountGet = null;
        int stdDataScreeningTotalSafeUnbox = 0;
        int stdDataErrorCountSafeUnbox = 0;
        java.lang.String stdDataErrorCountJavaLangString = null;
        java.lang.String stdDataCurScreeningCountJavaLangString = null;
        java.lang.String stdDataScreeningTotalJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Integer> stdDataScreeningTotal = null;

        // 0x1f covers all five input bits; when none is set, nothing below runs and the views keep
        // what they show.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines curScreeningCount's own bit with the stdData and invalidateAll bits.
            // For example, a set on errorCount alone leaves dirtyFlags at 0x2, so this block and
            // the progress write further down are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (stdData != null) {
                        // read stdData.curScreeningCount
                        stdDataCurScreeningCount = stdData.curScreeningCount;
                    }
                    // Moves listener slot 0 onto the field that stdData holds now, or drops it
                    // when that field is null. After stdData is replaced, sets on the old HeadData
                    // no longer reach this binding.
                    this.updateRegistration(0, stdDataCurScreeningCount);


                    // A missing field and a null value both become 0 after safeUnbox.
                    if (stdDataCurScreeningCount != null) {
                        // read stdData.curScreeningCount.get()
                        stdDataCurScreeningCountGet = stdDataCurScreeningCount.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(stdData.curScreeningCount.get())
                stdDataCurScreeningCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stdDataCurScreeningCountGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (stdData != null) {
                        // read stdData.errorCount
                        stdDataErrorCount = stdData.errorCount;
                    }
                    // Slot 1 follows errorCount in the same way that slot 0 follows
                    // curScreeningCount.
                    this.updateRegistration(1, stdDataErrorCount);


                    if (stdDataErrorCount != null) {
                        // read stdData.errorCount.get()
                        stdDataErrorCountGet = stdDataErrorCount.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(stdData.errorCount.get())
                stdDataErrorCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stdDataErrorCountGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (stdData != null) {
                        // read stdData.screeningTotal
                        stdDataScreeningTotal = stdData.screeningTotal;
                    }
                    // Slot 2 follows screeningTotal.
                    this.updateRegistration(2, stdDataScreeningTotal);


                    if (stdDataScreeningTotal != null) {
                        // read stdData.screeningTotal.get()
                        stdDataScreeningTotalGet = stdDataScreeningTotal.get();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(stdData.screeningTotal.get())
                stdDataScreeningTotalSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stdDataScreeningTotalGet);
            }


            // An errorCount of 0, including a null field or null value, gives GONE; any other
            // count gives VISIBLE plus its decimal text. For example, 3 gives VISIBLE and "3", and
            // null gives GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(stdData.errorCount.get())) == (0)
                    boolean stdDataErrorCountIntZero = (stdDataErrorCountSafeUnbox) == (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(stdDataErrorCountIntZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(stdData.errorCount.get())) == (0) ? View.GONE : View.VISIBLE
                    stdDataErrorCountViewGONEViewVISIBLE = ((stdDataErrorCountIntZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(stdData.errorCount.get()))
                    stdDataErrorCountJavaLangString = java.lang.String.valueOf(stdDataErrorCountSafeUnbox);
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(stdData.curScreeningCount.get()))
                    stdDataCurScreeningCountJavaLangString = java.lang.String.valueOf(stdDataCurScreeningCountSafeUnbox);
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(stdData.screeningTotal.get()))
                    stdDataScreeningTotalJavaLangString = java.lang.String.valueOf(stdDataScreeningTotalSafeUnbox);
            }
        }
        // mboundView5 and textView7 share one visibility value, so both hide together when the
        // count is 0; textView7 still receives the text "0" while it is hidden.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView5.setVisibility(stdDataErrorCountViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, stdDataErrorCountJavaLangString);
            this.textView7.setVisibility(stdDataErrorCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This block runs before the progress block below, because ProgressBar clamps progress
            // to its current maximum. When both groups are dirty, the new total is in place before
            // the count is applied.
            this.sbScreeningProgress.setMax(stdDataScreeningTotalSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, stdDataScreeningTotalJavaLangString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.sbScreeningProgress.setProgress(stdDataCurScreeningCountSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsScreening, stdDataCurScreeningCountJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stdData.curScreeningCount
        flag 1 (0x2L): stdData.errorCount
        flag 2 (0x4L): stdData.screeningTotal
        flag 3 (0x8L): stdData
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(stdData.errorCount.get()) == 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(stdData.errorCount.get()) == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
