/*
 * Binds the views of actvt_link_wsrmk without any variables or expressions. The static table puts
 * thirteen view ids into array slots, mapBindings fills the array from the inflated tree, and the
 * private constructor hands the slots to the base class in its parameter order. Since nothing is
 * bound, invalidateAll only sets a dirty flag and requests a rebind, and executeBindings clears it
 * again. hasPendingBindings reports true from construction until that pass runs.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ActvtLinkWsrmkBindingImpl extends ActvtLinkWsrmkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids fill slots 1 to 13, and slot 0 is the root; same slots as actvt_link_ip.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvCurDev, 2);
        sViewsWithIds.put(R.id.tvCurDevV, 3);
        sViewsWithIds.put(R.id.tvConnectStyle, 4);
        sViewsWithIds.put(R.id.tvIp, 5);
        sViewsWithIds.put(R.id.tv_eqip, 6);
        sViewsWithIds.put(R.id.btn_isdone, 7);
        sViewsWithIds.put(R.id.tvDevNo, 8);
        sViewsWithIds.put(R.id.et_device_type, 9);
        sViewsWithIds.put(R.id.ivLeft, 10);
        sViewsWithIds.put(R.id.tvExp, 11);
        sViewsWithIds.put(R.id.ivRight, 12);
        sViewsWithIds.put(R.id.tv_notes_ip, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree and stores each view whose id appears in sViewsWithIds at
     * its slot.
     */
    public ActvtLinkWsrmkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: thirteen ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActvtLinkWsrmkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. tvEqip is declared TextView here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // The root has no field in the base class, so it is held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated layout put on the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that bind and getBinding can find it from the view.
        setRootTag(root);
        // Schedules the first binding pass, which only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, and any non-zero value counts as pending.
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
        // No variable id is recognised here, and every call still returns true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
