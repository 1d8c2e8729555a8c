/*
 * Keeps the views of the home screen layout in step with a HomeVm through the androidx data
 * binding library. Setting the view model, or a change in one of its six observables, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads only the observables whose bits are set, re-registers listeners on them, and pushes
 * visibility, text and progress into the views. Clicks on the guide row and on the get-task view
 * come back through _internalCallbackOnClick, which calls the view model. Every read and write of
 * mDirtyFlags happens under the instance lock, so flags set during a pass are kept for the next
 * one.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrotor.ceh.R;

/**
 * Implements the click-listener callback interface so that the two listener objects built in the
 * constructor can route clicks back into this instance by id.
 */
public class FrgmtHomeBindingImpl extends FrgmtHomeBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block because the layout is mapped without any included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots of the bindings array so that views that carry only an id
     * can be found; slots 11 to 27 come from this table, while slots 0 to 10 hold the views bound
     * to expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.tvGuide, 12);
        sViewsWithIds.put(R.id.tvVersionV, 13);
        sViewsWithIds.put(R.id.ivGuide, 14);
        sViewsWithIds.put(R.id.rlConnect, 15);
        sViewsWithIds.put(R.id.tvConnect, 16);
        sViewsWithIds.put(R.id.ivConnect, 17);
        sViewsWithIds.put(R.id.rlTask, 18);
        sViewsWithIds.put(R.id.tvCurTask, 19);
        sViewsWithIds.put(R.id.rlVision, 20);
        sViewsWithIds.put(R.id.tvVision, 21);
        sViewsWithIds.put(R.id.rlDiopter, 22);
        sViewsWithIds.put(R.id.tvDiopter, 23);
        sViewsWithIds.put(R.id.llDiopterTest, 24);
        sViewsWithIds.put(R.id.tvDiopterTest, 25);
        sViewsWithIds.put(R.id.ivDiopterTest, 26);
        sViewsWithIds.put(R.id.title, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks root and fills a 28-slot array, indices 0 to 27, which the private
     * constructor then unpacks; the count must cover the largest index used, 27.
     */
    public FrgmtHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FrgmtHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables this binding may listen to, matching local field ids
        // 0 to 5 in onFieldChange; each view is cast from its slot, so a slot that no longer
        // matches the layout would throw ClassCastException.
        super(bindingComponent, root, 6
            , (com.youth.banner.Banner) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (com.xx.roundprogressbar.RoundProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            );
        // Views 0 to 10 are the expression-bound ones; once mapBindings has placed them in the
        // array, their tags are reset to null here.
        this.ivNoTask.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rlGuide.setTag(null);
        this.tvGetTask.setTag(null);
        this.tvProgressName.setTag(null);
        this.tvProgressV.setTag(null);
        this.tvTaskHint.setTag(null);
        this.tvTaskNo.setTag(null);
        this.tvUpload.setTag(null);
        this.tvUploadNo.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback23 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 2);
        // Id 1 goes with rlGuide and id 2 with tvGetTask, as set at the listener step of
        // executeBindings; they must match the cases in _internalCallbackOnClick.
        mCallback22 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings pass fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, the catch-all flag; every mask tested in executeBindings includes it, so
     * this one bit forces a full refresh. Assigning instead of OR-ing drops the finer bits, which
     * 0x80 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * With no child bindings, pending work simply means that some bit is set in mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6, the same id setViewModel reports to notifyPropertyChanged, is accepted;
     * any other id returns false and changes nothing, and a non-HomeVm value throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.begin.HomeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every read mask in executeBindings, because a new view model means all
     * six fields and their registrations must be redone; null is allowed and sends the views to
     * their default states.
     */
    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.begin.HomeVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The library calls this when an observable registered through updateRegistration reports a
     * change. localFieldId is the slot given to updateRegistration (0 to 5), and the return value
     * says whether a rebind is needed; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelIsHaveUnUpdate((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTaskName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowProgressBar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentProgressFormat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsGetTask((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableFloat or ObservableField reports when its whole value is
     * set, so only that id marks bit 0x1 for currentProgress; the five handlers below follow the
     * same pattern for bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelCurrentProgress(androidx.databinding.ObservableFloat ViewModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHaveUnUpdate(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsHaveUnUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskName(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowProgressBar(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProgressFormat(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentProgressFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGetTask(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGetTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them under the lock means a change arriving mid-pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrotor.ceh.ui.begin.HomeVm viewModel = mViewModel;
        // read viewModel.currentProgress.get()
        float viewModelCurrentProgressGet = 0f;
        // read viewModel.isHaveUnUpdate
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsHaveUnUpdate = null;
        // read viewModel.isHaveUnUpdate.get()
        java.lang.Integer viewModelIsHaveUnUpdateGet = null;
        // read tvUploadNo.getResources().getString(R.string.cur_upload_no, viewModel.isHaveUnUpdate.get())
        java.lang.String tvUploadNoGetResourcesGetStringR_string_cur_upload_noViewModelIsHaveUnUpdateGet = null;
        // read viewModel.taskName.get()
        java.lang.String viewModelTaskNameGet = null;
        // read safeUnbox(viewModel.isShowProgressBar.get()) ? View.VISIBLE : View.GONE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewVISIBLEViewGONE = 0;
        // read safeUnbox(viewModel.isShowProgressBar.get()) ? View.GONE : View.VISIBLE
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewGONEViewVISIBLE = 0;
        // read viewModel.currentProgressFormat.get()
        java.lang.String viewModelCurrentProgressFormatGet = null;
        // read safeUnbox(viewModel.isGetTask.get())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet = false;
        // read safeUnbox(viewModel.isGetTask.get()) ? View.VISIBLE : View.GONE
        int viewModelIsGetTaskViewVISIBLEViewGONE = 0;
        // read safeUnbox(viewModel.isGetTask.get()) ? View.GONE : View.VISIBLE
        int viewModelIsGetTaskViewGONEViewVISIBLE = 0;
        // read safeUnbox(viewModel.isHaveUnUpdate.get()) != 0
        boolean viewModelIsHaveUnUpdateNotZero = false;
        // read viewModel.isGetTask && viewModel.isHaveUnUpdate != 0
        boolean viewModelIsGetTaskAndHaveUnUpdate = false;
        // read (viewModel.isGetTask && viewModel.isHaveUnUpdate != 0) ? View.VISIBLE : View.GONE
        int viewModelIsGetTaskAndHaveUnUpdateViewVISIBLEViewGONE = 0;

        // 0xff covers bits 0x1 to 0x80, the only flags ever stored in mDirtyFlags; if none of them
        // is set, nothing is re-read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each read mask is the field's own bit plus 0x40 (new view model) and 0x80
            // (invalidate all). For example, 0xc1 = 0x80 | 0x40 | 0x1, so currentProgress is
            // re-read after invalidateAll, after setViewModel or after its own change, but not
            // when only taskName (0x4) changed.
            if ((dirtyFlags & 0xc1L) != 0) {
                        // read viewModel.currentProgress
                        androidx.databinding.ObservableFloat viewModelCurrentProgress = null;
                if (viewModel != null) {
                    // read viewModel.currentProgress
                    viewModelCurrentProgress = viewModel.currentProgress;
                }
                // Re-registering moves the listener to the current observable, or drops it when
                // the view model or field is null; this is how later changes reach onFieldChange
                // with id 0.
                updateRegistration(0, viewModelCurrentProgress);


                // A null view model or a null field leaves the default of 0f.
                if (viewModelCurrentProgress != null) {
                    // read viewModel.currentProgress.get()
                    viewModelCurrentProgressGet = viewModelCurrentProgress.get();
                }
            }

            // The formatted upload-count string is built only in this block, so tvUploadNo's text
            // follows count changes even while isGetTask is false and the view is hidden.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHaveUnUpdate
                    viewModelIsHaveUnUpdate = viewModel.isHaveUnUpdate;
                }
                updateRegistration(1, viewModelIsHaveUnUpdate);


                if (viewModelIsHaveUnUpdate != null) {
                    // read viewModel.isHaveUnUpdate.get()
                    viewModelIsHaveUnUpdateGet = viewModelIsHaveUnUpdate.get();
                }


                        // read tvUploadNo.getResources().getString(R.string.cur_upload_no, viewModel.isHaveUnUpdate.get())
                        tvUploadNoGetResourcesGetStringR_string_cur_upload_noViewModelIsHaveUnUpdateGet = tvUploadNo.getResources().getString(R.string.cur_upload_no, viewModelIsHaveUnUpdateGet);
            }

            // A null view model or field leaves the task name null, which is then written to
            // tvTaskNo.
            if ((dirtyFlags & 0xc4L) != 0) {
                        // read viewModel.taskName
                        androidx.databinding.ObservableField<java.lang.String> viewModelTaskName = null;
                if (viewModel != null) {
                    // read viewModel.taskName
                    viewModelTaskName = viewModel.taskName;
                }
                updateRegistration(2, viewModelTaskName);


                if (viewModelTaskName != null) {
                    // read viewModel.taskName.get()
                    viewModelTaskNameGet = viewModelTaskName.get();
                }
            }
            // Both visibilities come from one unboxed value; a null Boolean unboxes to false, so
            // progressBar, tvProgressName and tvProgressV go GONE and ivNoTask becomes VISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {
                        // read viewModel.isShowProgressBar
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowProgressBar = null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowProgressBar.get())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGet = false;
                        // read viewModel.isShowProgressBar.get()
                        java.lang.Boolean viewModelIsShowProgressBarGet = null;
                if (viewModel != null) {
                    // read viewModel.isShowProgressBar
                    viewModelIsShowProgressBar = viewModel.isShowProgressBar;
                }
                updateRegistration(3, viewModelIsShowProgressBar);


                if (viewModelIsShowProgressBar != null) {
                    // read viewModel.isShowProgressBar.get()
                    viewModelIsShowProgressBarGet = viewModelIsShowProgressBar.get();
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowProgressBar.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowProgressBarGet);
                // The branch bits added here and below (0x100 to 0x80000) live only in the local
                // copy; they record which side of a condition was taken and are never stored back
                // into mDirtyFlags.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowProgressBar.get()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowProgressBar.get()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd0 = 0x80 | 0x40 | 0x10; currentProgressFormat feeds only the text of tvProgressV.
            if ((dirtyFlags & 0xd0L) != 0) {
                        // read viewModel.currentProgressFormat
                        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentProgressFormat = null;
                if (viewModel != null) {
                    // read viewModel.currentProgressFormat
                    viewModelCurrentProgressFormat = viewModel.currentProgressFormat;
                }
                updateRegistration(4, viewModelCurrentProgressFormat);


                if (viewModelCurrentProgressFormat != null) {
                    // read viewModel.currentProgressFormat.get()
                    viewModelCurrentProgressFormatGet = viewModelCurrentProgressFormat.get();
                }
            }
            // 0xe2 includes isHaveUnUpdate's bit 0x2 because the combined upload visibility
            // computed later depends on both fields, so isGetTask is also re-read when only the
            // count changes.
            if ((dirtyFlags & 0xe2L) != 0) {
                        // read viewModel.isGetTask
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGetTask = null;
                        // read viewModel.isGetTask.get()
                        java.lang.Boolean viewModelIsGetTaskGet = null;
                if (viewModel != null) {
                    // read viewModel.isGetTask
                    viewModelIsGetTask = viewModel.isGetTask;
                }
                updateRegistration(5, viewModelIsGetTask);


                if (viewModelIsGetTask != null) {
                    // read viewModel.isGetTask.get()
                    viewModelIsGetTaskGet = viewModelIsGetTask.get();
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGetTask.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGetTaskGet);
                // Bit 0x2000 records that isGetTask was true, and it gates the read of
                // isHaveUnUpdate further down.
                if((dirtyFlags & 0xe2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Mask 0xe0 leaves out 0x2, so a change in the count alone does not recompute the
                // get-task and task-number visibilities, which depend only on isGetTask.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGetTask.get()) ? View.VISIBLE : View.GONE
                        viewModelIsGetTaskViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGetTask.get()) ? View.GONE : View.VISIBLE
                        viewModelIsGetTaskViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }


        }
        // the pending-upload count only matters once a task has been fetched
        if ((dirtyFlags & 0x2000L) != 0) {
                // Repeats the read from the 0xc2 block because that block may not have run; after
                // only isGetTask changed (0x20), for instance, the count has not been read yet in
                // this pass.
                if (viewModel != null) {
                    // read viewModel.isHaveUnUpdate
                    viewModelIsHaveUnUpdate = viewModel.isHaveUnUpdate;
                }
                updateRegistration(1, viewModelIsHaveUnUpdate);


                if (viewModelIsHaveUnUpdate != null) {
                    // read viewModel.isHaveUnUpdate.get()
                    viewModelIsHaveUnUpdateGet = viewModelIsHaveUnUpdate.get();
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHaveUnUpdate.get()) != 0
                        viewModelIsHaveUnUpdateNotZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHaveUnUpdateGet) != 0;
        }

        // With isGetTask true and a count of 3, the result is true and tvUpload and tvUploadNo
        // show. With isGetTask false, the count read is skipped, the not-zero value stays false,
        // and both views go GONE whatever the count.
        if ((dirtyFlags & 0xe2L) != 0) {

                        // read viewModel.isGetTask && viewModel.isHaveUnUpdate != 0
                        viewModelIsGetTaskAndHaveUnUpdate = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGetTaskGet) ? (viewModelIsHaveUnUpdateNotZero) : (false));
                if((dirtyFlags & 0xe2L) != 0) {
                    if(viewModelIsGetTaskAndHaveUnUpdate) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read (viewModel.isGetTask && viewModel.isHaveUnUpdate != 0) ? View.VISIBLE : View.GONE
                        viewModelIsGetTaskAndHaveUnUpdateViewVISIBLEViewGONE = ((viewModelIsGetTaskAndHaveUnUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write mask below mirrors the mask used for reading, so a view is written only when
        // its source was re-read in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.ivNoTask.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewGONEViewVISIBLE);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewVISIBLEViewGONE);
            this.tvProgressName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewVISIBLEViewGONE);
            this.tvProgressV.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowProgressBarGetViewVISIBLEViewGONE);
        }
        // Hands the current progress float to the shared RecyclerViewAdapter.setImageSrc helper
        // for the progress bar.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.cyrotor.ceh.cmn.adpt.rv.RecyclerViewAdapter.setImageSrc(this.progressBar, viewModelCurrentProgressGet);
        }
        // Only bit 0x80 attaches the listeners, so they are set once per invalidateAll and not on
        // every data change; the click path reads mViewModel at click time, so a later
        // setViewModel needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rlGuide.setOnClickListener(mCallback22);
            this.tvGetTask.setOnClickListener(mCallback23);
        }
        // tvGetTask and tvTaskHint show until isGetTask turns true, and tvTaskNo shows from then
        // on.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvGetTask.setVisibility(viewModelIsGetTaskViewGONEViewVISIBLE);
            this.tvTaskHint.setVisibility(viewModelIsGetTaskViewGONEViewVISIBLE);
            this.tvTaskNo.setVisibility(viewModelIsGetTaskViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressV, viewModelCurrentProgressFormatGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNo, viewModelTaskNameGet);
        }
        // The combined value was computed under the same 0xe2 mask, so both upload views always
        // change together.
        if ((dirtyFlags & 0xe2L) != 0) {

            this.tvUpload.setVisibility(viewModelIsGetTaskAndHaveUnUpdateViewVISIBLEViewGONE);
            this.tvUploadNo.setVisibility(viewModelIsGetTaskAndHaveUnUpdateViewVISIBLEViewGONE);
        }
        // The text is set even while tvUploadNo is GONE, so it is already current when the view
        // becomes visible.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUploadNo, tvUploadNoGetResourcesGetStringR_string_cur_upload_noViewModelIsHaveUnUpdateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cyrotor.ceh.ui.begin.HomeVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 comes from rlGuide and id 2 from tvGetTask; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.toGuideActivity();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // As in case 1, getTask runs only when a view model is present at the moment of
                // the click.
                if (viewModelJavaLangObjectNull) {



                    viewModel.getTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentProgress
        flag 1 (0x2L): viewModel.isHaveUnUpdate
        flag 2 (0x4L): viewModel.taskName
        flag 3 (0x8L): viewModel.isShowProgressBar
        flag 4 (0x10L): viewModel.currentProgressFormat
        flag 5 (0x20L): viewModel.isGetTask
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(viewModel.isShowProgressBar.get()) is false
        flag 9 (0x200L): safeUnbox(viewModel.isShowProgressBar.get()) is true
        flag 10 (0x400L): viewModel.isGetTask && viewModel.isHaveUnUpdate != 0 is false
        flag 11 (0x800L): viewModel.isGetTask && viewModel.isHaveUnUpdate != 0 is true
        flag 12 (0x1000L): safeUnbox(viewModel.isGetTask.get()) is false
        flag 13 (0x2000L): safeUnbox(viewModel.isGetTask.get()) is true
        flag 14 (0x4000L): safeUnbox(viewModel.isGetTask.get()) is false
        flag 15 (0x8000L): safeUnbox(viewModel.isGetTask.get()) is true
        flag 16 (0x10000L): safeUnbox(viewModel.isGetTask.get()) is false
        flag 17 (0x20000L): safeUnbox(viewModel.isGetTask.get()) is true
        flag 18 (0x40000L): safeUnbox(viewModel.isShowProgressBar.get()) is false
        flag 19 (0x80000L): safeUnbox(viewModel.isShowProgressBar.get()) is true
    flag mapping end*/
}
