/*
 * Binds the settings screen layout to a SettingVm view model. The constructor maps the layout's
 * eight views, attaches three click listeners and schedules a first bind. The shared state is the
 * long bit mask mDirtyFlags together with mViewModel. setViewModel sets bit 0x2, a change to
 * isShowRedUpdate sets bit 0x1, and invalidateAll sets bit 0x4; executeBindings then reads and
 * clears the mask and applies only the work those bits ask for. Clicks on the three listeners come
 * back into _internalCallbackOnClick, which calls the matching view model action, and mboundView3
 * is shown or hidden from viewModel.isShowRedUpdate.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

public class ActvtSettingBindingImpl extends ActvtSettingBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 5 to 7 of the bindings array to the views found by id; mapBindings fills
        // slots 0 to 4 with the layout's bound views, which are the ones the constructor later
        // cleans up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tvServiceProtocol, 6);
        sViewsWithIds.put(R.id.privacyPolicy, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ActvtSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 must be one more than the highest slot used (7), or the casts in the
        // private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActvtSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, local id 0, which executeBindings
        // points at viewModel.isShowRedUpdate.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings relied on for the bound views, so the tags are free for
        // other use once the views are in fields.
        this.btLogout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvVersionUpdate.setTag(null);
        this.tvVisionSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 2);
        // Runs last so the first bind sees every field set; it is what gets the click listeners
        // attached at all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it. Bit 0x4 is the only bit that
                // attaches listeners, and because it also falls within 0x7 the visibility is
                // recomputed as well.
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
        // 6: viewModel variable id
        if (6 == variableId) {
            // Variable id 6 is the view model. Any other id returns false and changes nothing. A
            // value that is not a SettingVm throws ClassCastException at the cast.
            setViewModel((com.cyrotor.ceh.ui.setting.SettingVm) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.setting.SettingVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed, so the next executeBindings re-reads
            // isShowRedUpdate from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registration that executeBindings makes for
                // isShowRedUpdate; no other local id exists here.
                return onChangeViewModelIsShowRedUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRedUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowRedUpdate, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock. A change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowRedUpdateGet = false;
        com.cyrotor.ceh.ui.setting.SettingVm viewModel = mViewModel;
        int viewModelIsShowRedUpdateViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowRedUpdate = null;

        // 0x7 covers the field (0x1), the view model (0x2) and full invalidation (0x4), so any of
        // them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowRedUpdate
                    viewModelIsShowRedUpdate = viewModel.isShowRedUpdate;
                }
                // Re-points the listener for local field 0 at the current ObservableField. With a
                // null field it drops the registration, so after a view model swap the old
                // object's field no longer triggers rebinds.
                updateRegistration(0, viewModelIsShowRedUpdate);


                if (viewModelIsShowRedUpdate != null) {
                    // read viewModel.isShowRedUpdate.get()
                    viewModelIsShowRedUpdateGet = ViewDataBinding.safeUnbox(viewModelIsShowRedUpdate.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Records the branch in the local mask: for example, get() returning true ORs in
                // 0x10, and the view then gets VISIBLE.
                if(viewModelIsShowRedUpdateGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isShowRedUpdate.get() ? View.VISIBLE : View.GONE
                viewModelIsShowRedUpdateViewVISIBLEViewGONE = ((viewModelIsShowRedUpdateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on full invalidation. setViewModel does not re-attach them,
        // and they do not need it, because each click reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btLogout.setOnClickListener(mCallback12);
            this.tvVersionUpdate.setOnClickListener(mCallback11);
            this.tvVisionSetting.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(viewModelIsShowRedUpdateViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.cyrotor.ceh.ui.setting.SettingVm viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.visionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.cyrotor.ceh.ui.setting.SettingVm viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes true when the version check is started from this screen's
                    // tvVersionUpdate click.
                    viewModel.checkAppVersion(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.cyrotor.ceh.ui.setting.SettingVm viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.logout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowRedUpdate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isShowRedUpdate.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isShowRedUpdate.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
