/*
 * Concrete binding for the vision settings layout, which has no variables and no binding
 * expressions. Its only job is to find the 21 views by id and hand them to the abstract parent.
 * mapBindings fills a 22-slot array with the root ConstraintLayout in slot 0 and the id-mapped
 * views in slots 1 to 21. The dirty mask has a single bit that invalidateAll sets and
 * executeBindings clears, so a rebind updates nothing beyond that bookkeeping.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ActvtSettingVisBindingImpl extends ActvtSettingVisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot; the private constructor reads these same indexes, so the two
        // lists must change together.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvVisionScreeningMode, 2);
        sViewsWithIds.put(R.id.grVisionMode, 3);
        sViewsWithIds.put(R.id.rbNormal, 4);
        sViewsWithIds.put(R.id.rdFast, 5);
        sViewsWithIds.put(R.id.tvVisionEndRow, 6);
        sViewsWithIds.put(R.id.grVisionEndRow, 7);
        sViewsWithIds.put(R.id.rb50, 8);
        sViewsWithIds.put(R.id.rb51, 9);
        sViewsWithIds.put(R.id.rb52, 10);
        sViewsWithIds.put(R.id.rb53, 11);
        sViewsWithIds.put(R.id.tvVisionDistance, 12);
        sViewsWithIds.put(R.id.grVisionDistance, 13);
        sViewsWithIds.put(R.id.rb50m, 14);
        sViewsWithIds.put(R.id.rb30m, 15);
        sViewsWithIds.put(R.id.rb25m, 16);
        sViewsWithIds.put(R.id.tvVisionLess, 17);
        sViewsWithIds.put(R.id.grVisionLess, 18);
        sViewsWithIds.put(R.id.rbYes, 19);
        sViewsWithIds.put(R.id.rbNo, 20);
        sViewsWithIds.put(R.id.btSave, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActvtSettingVisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots hold the root in slot 0 plus the 21 id-mapped views; the count must be one more
        // than the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActvtSettingVisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (com.cyrotor.ceh.cmn.view.GridGroup) bindings[13]
            , (com.cyrotor.ceh.cmn.view.GridGroup) bindings[7]
            , (com.cyrotor.ceh.cmn.view.GridGroup) bindings[18]
            , (com.cyrotor.ceh.cmn.view.GridGroup) bindings[3]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[5]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag left over from mapping, since no other view here is bound by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            // Returns true for every variable id and stores nothing, so a caller passing any
            // variable sees success while the layout stays unchanged.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observables no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the mask is the whole bind step;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
