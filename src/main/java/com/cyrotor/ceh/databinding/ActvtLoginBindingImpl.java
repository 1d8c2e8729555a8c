package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

/**
 * Binds the login screen to a LoginVm. account and pwd bind both ways to the two EditTexts,
 * ivPwdSrc and ivRememberSrc give the images of the two icons, and three views forward clicks to
 * cleartextClick, rememberPwdClick and login. Bits in mDirtyFlags: 0x1 ivRememberSrc, 0x2 pwd,
 * 0x4 account, 0x8 ivPwdSrc, 0x10 viewModel, 0x20 full invalidation.
 */
public class ActvtLoginBindingImpl extends ActvtLoginBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take slots 6 and 7. Slots 1 to 5 are the bound views,
        // found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tvVersionV, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            com.cyrotor.ceh.ui.login.LoginVm viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.get()
            //         is viewModel.pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.cyrotor.ceh.ui.login.LoginVm viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPwd = viewModel.pwd;
                if (viewModelPwd != null) {
                    viewModelPwd.set(callbackArg_0);
                }
            }
        }
    };

    public ActvtLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, five bound views and two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActvtLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: ivRememberSrc 0, pwd 1, account 2, ivPwdSrc 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.btnLogin.setTag(null);
        this.etAccount.setTag(null);
        this.etPwd.setTag(null);
        this.ivPwd.setTag(null);
        this.ivRemember.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every section mask below, so the first pass binds everything and
                // attaches the listeners and text watchers.
                mDirtyFlags = 0x20L;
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
        // 6 is the id of the viewModel variable (LoginActvt.initVariableId).
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.login.LoginVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.login.LoginVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIvRememberSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIvPwdSrc((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIvRememberSrc(androidx.databinding.ObservableInt ViewModelIvRememberSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvPwdSrc(androidx.databinding.ObservableInt ViewModelIvPwdSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelIvRememberSrc = null;
        int viewModelIvRememberSrcGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwd = null;
        java.lang.String viewModelPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        androidx.databinding.ObservableInt viewModelIvPwdSrc = null;
        int viewModelIvPwdSrcGet = 0;
        com.cyrotor.ceh.ui.login.LoginVm viewModel = mViewModel;

        // Section masks: 0x31 ivRememberSrc, 0x32 pwd, 0x34 account, 0x38 ivPwdSrc. Each holds its
        // own field bit plus 0x10 (new view model) and 0x20 (full invalidation).
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ivRememberSrc
                            viewModelIvRememberSrc = viewModel.ivRememberSrc;
                        }
                        updateRegistration(0, viewModelIvRememberSrc);


                        if (viewModelIvRememberSrc != null) {
                            // read viewModel.ivRememberSrc.get()
                            viewModelIvRememberSrcGet = viewModelIvRememberSrc.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pwd
                            viewModelPwd = viewModel.pwd;
                        }
                        updateRegistration(1, viewModelPwd);


                        if (viewModelPwd != null) {
                            // read viewModel.pwd.get()
                            viewModelPwdGet = viewModelPwd.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.account;
                        }
                        updateRegistration(2, viewModelAccount);


                        if (viewModelAccount != null) {
                            // read viewModel.account.get()
                            viewModelAccountGet = viewModelAccount.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ivPwdSrc
                            viewModelIvPwdSrc = viewModel.ivPwdSrc;
                        }
                        updateRegistration(3, viewModelIvPwdSrc);


                        if (viewModelIvPwdSrc != null) {
                            // read viewModel.ivPwdSrc.get()
                            viewModelIvPwdSrcGet = viewModelIvPwdSrc.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and text watchers are attached only on a full invalidation. They read
            // mViewModel when they fire, so a new view model needs no reattach.
            this.btnLogin.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            this.ivPwd.setOnClickListener(mCallback19);
            this.ivRemember.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPwdGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // ivPwdSrc holds a drawable id (pwd0, pwd1 or pwd2).
            com.cyrotor.ceh.cmn.adpt.rv.RecyclerViewAdapter.setImageSrc(this.ivPwd, viewModelIvPwdSrcGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // ivRememberSrc holds a drawable id (remember_n or remember_s).
            com.cyrotor.ceh.cmn.adpt.rv.RecyclerViewAdapter.setImageSrc(this.ivRemember, viewModelIvRememberSrcGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId: 1 ivPwd, 2 ivRemember, 3 btnLogin. With no view model a click does nothing.
        com.cyrotor.ceh.ui.login.LoginVm viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.cleartextClick();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.rememberPwdClick();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.login();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ivRememberSrc
        flag 1 (0x2L): viewModel.pwd
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.ivPwdSrc
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
