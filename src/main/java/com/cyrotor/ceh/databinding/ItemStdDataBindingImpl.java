/*
 * Fills an item_std_data row from a StdData record and an ItemClickListener. The two setters set
 * dirty bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings snapshots the bits, adds
 * derived bits 0x8 or 0x10 for action.next and 0x20 or 0x40 for gender, and tests masks to decide
 * which views to write. Name, birthday and gender text come from the record, and the state
 * TextView is enabled when the screening flag chosen by action.next is 0. A click on the root goes
 * through mCallback13 to _internalCallbackOnClick, which passes the current record to the
 * listener.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ItemStdDataBindingImpl extends ItemStdDataBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only flTemp is looked up by id, in slot 5; the root and the four TextViews are found by
        // tag in slots 0 to 4.
        sViewsWithIds.put(R.id.flTemp, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener is reused for every bind; source id 1 identifies it in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback13;

    public ItemStdDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStdDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 name, 2 gender, 3 birthday, 4 state, 5 flTemp.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTableBorn.setTag(null);
        this.tvTableGender.setTag(null);
        this.tvTableName.setTag(null);
        this.tvTableState.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first bind has a listener to attach.
        mCallback13 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it alone triggers attaching the click
                // listener.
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
        // 1: action, 5: stdData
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
            // Both the state column and clicks depend on the action, hence bit 0x1.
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
        // Property 5 is stdData, matching the id handled in setVariable.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setter called during this bind schedule a fresh pass.
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.ui.sos.SlctOrScnRvModel.ItemClickListener action = mAction;
        java.lang.String stdDataBirthday = null;
        java.lang.Integer stdDataGender = null;
        boolean actionNextZero = false;
        java.lang.String stdDataStudentName = null;
        com.cyrotor.ceh.db.entity.StdData stdData = mStdData;
        int stdDataGenderText = 0;
        boolean diopterNotScreened = false;
        boolean visionNotScreened = false;
        boolean tvTableStateEnabled = false;

        // Mask 0x7 matches any change; a null action counts as next 0, which selects vision
        // screening.
        if ((dirtyFlags & 0x7L) != 0) {

                // read action.next == 0
                actionNextZero = ((action != null) ? action.next : 0) == 0;
            if(actionNextZero) {
                    // 0x10 records next == 0 and 0x8 records next != 0, so the state step below
                    // can test which branch applies.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Mask 0x6: only a new record or invalidateAll re-reads the text fields.
        if ((dirtyFlags & 0x6L) != 0) {



                if (stdData != null) {
                    // read stdData.birthday
                    stdDataBirthday = stdData.getBirthday();
                    // read stdData.gender
                    stdDataGender = stdData.getGender();
                    // read stdData.studentName
                    stdDataStudentName = stdData.getStudentName();
                }

                // read stdData.gender == 1
                boolean stdDataGenderMan = androidx.databinding.ViewDataBinding.safeUnbox(stdDataGender) == 1;
            if(stdDataGenderMan) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
                // safeUnbox turns a null gender into 0, so a null record or a missing gender shows
                // R.string.woman; gender 1 shows R.string.man and gender 2 shows R.string.woman.
                stdDataGenderText = stdDataGenderMan ? R.string.man : R.string.woman;
        }
        // the state column follows vision screening when action.next is 0, diopter screening otherwise
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: action.next 3 sets 0x8, so diopterNotScreened is true only if
            // isDiopterScreening is 0, and a null record counts as 0. Only the value whose branch
            // bit was set above can be true.
            diopterNotScreened = (dirtyFlags & 0x8L) != 0 && ((stdData != null) ? stdData.getIsDiopterScreening() : 0) == 0;
            visionNotScreened = (dirtyFlags & 0x10L) != 0 && ((stdData != null) ? stdData.getIsVisionScreening() : 0) == 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With next 0 and isVisionScreening 1, visionNotScreened is false and the state view
            // is disabled.
            tvTableStateEnabled = actionNextZero ? visionNotScreened : diopterNotScreened;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on invalidate-all, which in practice is the first bind, since the same
            // listener object is attached every time.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableBorn, stdDataBirthday);
            // Passes a string resource id, which the TextView resolves.
            this.tvTableGender.setText(stdDataGenderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableName, stdDataStudentName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on any change, because the value depends on both the action and the record.
            this.tvTableState.setEnabled(tvTableStateEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyrotor.ceh.db.entity.StdData stdData = mStdData;
        boolean actionJavaLangObjectNull = false;
        com.cyrotor.ceh.ui.sos.SlctOrScnRvModel.ItemClickListener action = mAction;



        // A null action makes the click do nothing; the record is passed to itemClick as is, even
        // when null.
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {


            action.itemClick(stdData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
