/*
 * Concrete binding for actvt_link_ble: it finds its views by id, stores the LinkBleVm passed
 * through setVariable or setViewModel, and performs no view updates. Construction maps ids to
 * slots, fills the base fields from those slots, tags the root and marks itself dirty; a later
 * executeBindings only clears the dirty mark.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ActvtLinkBleBindingImpl extends ActvtLinkBleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 12 in layout order and slot 0 is the root, so mapBindings is asked
        // for 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvCurDev, 2);
        sViewsWithIds.put(R.id.tvCurDevV, 3);
        sViewsWithIds.put(R.id.tvConnectStyle, 4);
        sViewsWithIds.put(R.id.btn_scan_device, 5);
        sViewsWithIds.put(R.id.tvDevNo, 6);
        sViewsWithIds.put(R.id.et_device_type, 7);
        sViewsWithIds.put(R.id.rl_devices, 8);
        sViewsWithIds.put(R.id.ivLeft, 9);
        sViewsWithIds.put(R.id.tvExp, 10);
        sViewsWithIds.put(R.id.ivRight, 11);
        sViewsWithIds.put(R.id.tvExpValue, 12);
    }

    public ActvtLinkBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActvtLinkBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor's parameters:
        // R.id.btn_scan_device was put at 5, so bindings[5] becomes btnScanDevice, and bindings[0]
        // becomes container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single non-zero flag bit, which is enough for hasPendingBindings to
                // report true until executeBindings runs.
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
        // 6 is the generated variable id of viewModel
        if (6 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 6; null is accepted.
            setViewModel((com.cyrotor.ceh.ui.link.LinkBleVm) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.link.LinkBleVm ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so
        // getViewModel shows the change at once but the views are not touched.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock used by invalidateAll and hasPendingBindings;
            // no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
