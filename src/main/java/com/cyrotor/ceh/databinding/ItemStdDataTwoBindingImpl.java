/*
 * Binds one StdData record and a click listener to a row of four text views and makes the whole
 * row clickable. setAction and setStdData store their value, OR in a dirty bit (0x1 for the
 * action, 0x2 for the record) and schedule a rebind, while invalidateAll sets the full-refresh bit
 * 0x4. executeBindings takes and clears the bits under the lock, rewrites the texts when 0x2 or
 * 0x4 is set, and attaches the click listener only on a full refresh. On a click,
 * _internalCallbackOnClick reads the listener and record as they are at that moment and hands the
 * record to the listener.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrotor.ceh.R;

public class ItemStdDataTwoBindingImpl extends ItemStdDataTwoBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemStdDataTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root at index 0 and the four tagged text views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStdDataTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: born is slot 3, gender 2, name 1
        // and state 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTableBorn.setTag(null);
        this.tvTableGender.setTag(null);
        this.tvTableName.setTag(null);
        this.tvTableState.setTag(null);
        setRootTag(root);
        // One listener object is created per binding; the id 1 comes back as sourceId in
        // _internalCallbackOnClick.
        mCallback9 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which both the text mask 0x6 and the listener
                // mask 0x4 match, so the first pass sets up everything.
                mDirtyFlags = 0x4L;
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
        // Id 1 selects the action and id 5 the record; any other id returns false.
        if (1 == variableId) {
            setAction((com.cyrotor.ceh.ui.sos.SlctOrScnRvModel.ItemClickListener) variable);
        }
        else if (5 == variableId) {
            setStdData((com.cyrotor.ceh.db.entity.StdData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable com.cyrotor.ceh.ui.sos.SlctOrScnRvModel.ItemClickListener Action) {
        this.mAction = Action;
        synchronized(this) {
            // Bit 0x1 alone updates no view in executeBindings, because the click handler reads
            // mAction each time it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStdData(@Nullable com.cyrotor.ceh.db.entity.StdData StdData) {
        this.mStdData = StdData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock means a setter called during this pass schedules
            // a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stdDataClazzName = null;
        java.lang.String stdDataGradeName = null;
        java.lang.String stdDataBirthday = null;
        int stdDataGenderJavaLangObjectNullManStringR2131886459StringR2131886463 = 0;
        java.lang.String stdDataStudentName = null;
        com.cyrotor.ceh.ui.sos.SlctOrScnRvModel.ItemClickListener action = mAction;
        java.lang.String stdDataGradeNameStdDataClazzName = null;
        com.cyrotor.ceh.db.entity.StdData stdData = mStdData;
        java.lang.Integer stdDataGender = null;
        boolean stdDataGenderEqualsIntegerValueOf1 = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record all fields stay null, and the null gender unboxes to 0 and
                // selects the woman string.
                if (stdData != null) {
                    // read stdData.gender
                    stdDataGender = stdData.getGender();
                    // read stdData.clazzName
                    stdDataClazzName = stdData.getClazzName();
                    // read stdData.gradeName
                    stdDataGradeName = stdData.getGradeName();
                    // read stdData.birthday
                    stdDataBirthday = stdData.getBirthday();
                    // read stdData.studentName
                    stdDataStudentName = stdData.getStudentName();
                }


                // read stdData.gender.equals(1)
                stdDataGenderEqualsIntegerValueOf1 = ViewDataBinding.safeUnbox(stdDataGender) == (1);
                // read stdData.gradeName + stdData.clazzName
                stdDataGradeNameStdDataClazzName = stdDataGradeName + stdDataClazzName;
            if((dirtyFlags & 0x6L) != 0) {
                if(stdDataGenderEqualsIntegerValueOf1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read stdData.gender.equals(1) ? @string/man : @string/woman
                stdDataGenderJavaLangObjectNullManStringR2131886459StringR2131886463 = ((stdDataGenderEqualsIntegerValueOf1) ? (R.string.man) : (R.string.woman));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback9 never changes, so attaching it once per full refresh is enough.
            this.mboundView0.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTableBorn, stdDataBirthday);
            // The int overload of setText takes the resource id: gender 1 shows R.string.man and
            // any other value shows R.string.woman.
            this.tvTableGender.setText(stdDataGenderJavaLangObjectNullManStringR2131886459StringR2131886463);
            TextViewBindingAdapter.setText(this.tvTableName, stdDataStudentName);
            // The grade and class names are joined with no separator, e.g. "Grade 3" and "Class 2"
            // give "Grade 3Class 2".
            TextViewBindingAdapter.setText(this.tvTableState, stdDataGradeNameStdDataClazzName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // stdData
        com.cyrotor.ceh.db.entity.StdData stdData = mStdData;
        // action
        com.cyrotor.ceh.ui.sos.SlctOrScnRvModel.ItemClickListener action = mAction;
        // action != null
        boolean actionJavaLangObjectNull = false;



        // A click before any listener is set does nothing; when a listener exists it receives the
        // current record, even if that record is null.
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {




            action.itemClick(stdData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
