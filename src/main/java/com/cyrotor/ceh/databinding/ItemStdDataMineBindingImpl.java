/*
 * Binds one StdData record to a row of four text views showing student name, grade name, class
 * name and gender. setVariable or setStdData stores the record, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2 for a full refresh. executeBindings later takes and
 * clears those bits under the object's lock and writes the record's values into the views, so
 * mDirtyFlags is the state the setters and the binding pass share.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrotor.ceh.R;

public class ItemStdDataMineBindingImpl extends ItemStdDataMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills 5 slots: the root at index 0 and the four tagged text views after it.
     */
    public ItemStdDataMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStdDataMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass parameters: class is slot 4, gender 2,
        // grade 3 and name 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTableClass.setTag(null);
        this.tvTableGender.setTag(null);
        this.tvTableGrade.setTag(null);
        this.tvTableName.setTag(null);
        setRootTag(root);
        // Makes the first binding pass fill every view even before a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-refresh
                // bit 0x2, which the 0x3 mask in executeBindings treats the same as a new record.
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
        // Id 5 is the only variable this layout accepts; any other id returns false so callers can
        // tell it does not belong here.
        if (5 == variableId) {
            setStdData((com.cyrotor.ceh.db.entity.StdData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStdData(@Nullable com.cyrotor.ceh.db.entity.StdData StdData) {
        this.mStdData = StdData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and resetting the flags under the lock means a setter called during this
            // pass schedules a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stdDataClazzName = null;
        int stdDataGenderJavaLangObjectNullManStringR2131886459StringR2131886463 = 0;
        java.lang.Integer stdDataGender = null;
        com.cyrotor.ceh.db.entity.StdData stdData = mStdData;
        java.lang.String stdDataStudentName = null;
        boolean stdDataGenderEqualsIntegerValueOf1 = false;
        java.lang.String stdDataGradeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every text stays null and gender stays null, which safeUnbox
                // turns into 0 and so the woman string.
                if (stdData != null) {
                    // read stdData.gender
                    stdDataGender = stdData.getGender();
                    // read stdData.studentName
                    stdDataStudentName = stdData.getStudentName();
                    // read stdData.gradeName
                    stdDataGradeName = stdData.getGradeName();
                    // read stdData.clazzName
                    stdDataClazzName = stdData.getClazzName();
                }


                // read stdData.gender.equals(1)
                stdDataGenderEqualsIntegerValueOf1 = ViewDataBinding.safeUnbox(stdDataGender) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(stdDataGenderEqualsIntegerValueOf1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read stdData.gender.equals(1) ? @string/man : @string/woman
                stdDataGenderJavaLangObjectNullManStringR2131886459StringR2131886463 = ((stdDataGenderEqualsIntegerValueOf1) ? (R.string.man) : (R.string.woman));
        }
        // Every view is rewritten when bit 0x1 or 0x2 is set, e.g. flags 0x1 after setStdData or
        // 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTableClass, stdDataClazzName);
            // A string resource id is passed, so the int overload of setText is used: gender 1
            // shows R.string.man and any other value shows R.string.woman.
            this.tvTableGender.setText(stdDataGenderJavaLangObjectNullManStringR2131886459StringR2131886463);
            TextViewBindingAdapter.setText(this.tvTableGrade, stdDataGradeName);
            TextViewBindingAdapter.setText(this.tvTableName, stdDataStudentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
