/*
 * Fills the four item_sca TextViews from a ScaEntity. setBean stores the bean, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it copies the bean's ds, da, seq and dc strings
 * into tvDs, tvDa, tvSeq and tvDc. A null bean leaves all four strings null, and those nulls are
 * set as the text.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemScaBindingImpl extends ItemScaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds every view through its binding tag.
        sViewsWithIds = null;
    }

    public ItemScaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout and the four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root ll, 1 tvSeq, 2 tvDs, 3 tvDc, 4 tvDa; the casts must keep this
        // order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.ll.setTag(null);
        this.tvDa.setTag(null);
        this.tvDc.setTag(null);
        this.tvDs.setTag(null);
        this.tvSeq.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the bean, or null text, without an explicit
        // call.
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
        // 2: bean
        if (2 == variableId) {
            setBean((com.cyrotor.ceh.entity.ScaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.cyrotor.ceh.entity.ScaEntity Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit 0x2 alongside the bean bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that property 2, the bean, changed.
        notifyPropertyChanged(2);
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
            // Copying and zeroing under the lock means a setBean that arrives during the bind
            // marks the flags again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDs = null;
        com.cyrotor.ceh.entity.ScaEntity bean = mBean;
        java.lang.String beanDa = null;
        java.lang.String beanSeq = null;
        java.lang.String beanDc = null;

        // Mask 0x3 covers both the bean bit and the invalidate-all bit, so either a new bean or
        // invalidateAll re-reads the fields.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.ds
                    beanDs = bean.ds;
                    // read bean.da
                    beanDa = bean.da;
                    // read bean.seq
                    beanSeq = bean.seq;
                    // read bean.dc
                    beanDc = bean.dc;
                }
        }
        // Same mask as the read step, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDa, beanDa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDc, beanDc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDs, beanDs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeq, beanSeq);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
