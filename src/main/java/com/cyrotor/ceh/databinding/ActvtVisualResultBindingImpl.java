/*
 * Keeps the vision-result screen and its VisualResultVm in step: student details from stdData are
 * pushed one way into text views, while four vision values in visionData are shown in edit fields
 * and copied back into the current VisualDat as the user types. A bit set in mDirtyFlags records
 * what changed. setViewModel, invalidateAll and field-change callbacks set bits and request a
 * rebind, and executeBindings later takes and clears the bits and updates only the affected views.
 * Clicks on the four vision fields and on the submit button all pass through
 * _internalCallbackOnClick, which calls the view model by source id.
 */
package com.cyrotor.ceh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrotor.ceh.R;

/**
 * Implements the click Listener interface so the OnClickListener objects built in the constructor
 * can route every click back into this instance with a numeric source id.
 */
public class ActvtVisualResultBindingImpl extends ActvtVisualResultBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    /**
     * Stays null (set below), so mapBindings is told there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array that mapBindings fills. Slots 12
     * to 27 belong to these id-only views, while slots 0 to 11 hold the views that carry bound
     * expressions or listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.rlStu, 13);
        sViewsWithIds.put(R.id.anchor, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.tvGrade, 16);
        sViewsWithIds.put(R.id.tvAge, 17);
        sViewsWithIds.put(R.id.tvGender, 18);
        sViewsWithIds.put(R.id.tvClazz, 19);
        sViewsWithIds.put(R.id.tvBirthday, 20);
        sViewsWithIds.put(R.id.anchor2, 21);
        sViewsWithIds.put(R.id.rlRight, 22);
        sViewsWithIds.put(R.id.ivRight, 23);
        sViewsWithIds.put(R.id.rlLeft, 24);
        sViewsWithIds.put(R.id.ivLeft, 25);
        sViewsWithIds.put(R.id.tvNaked, 26);
        sViewsWithIds.put(R.id.tvGlass, 27);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvLeftGlassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvLeftGlass's text changes: it reads the text through getTextString and stores
        // it in correctVisionLeft of the VisualDat currently held by visionData. Each link of
        // viewModel, visionData and its value is checked first, and if any is null the typed text
        // is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.visionData.correctVisionLeft
            //         is viewModel.visionData.get().correctVisionLeft = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftGlass);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;
            // viewModel.visionData != null
            boolean viewModelVisionDataJavaLangObjectNull = false;
            // viewModel.visionData.get()
            com.cyrotor.ceh.entity.VisualDat visionDataGet = null;
            // viewModel.visionData.get() != null
            boolean viewModelVisionDataGetJavaLangObjectNull = false;
            // viewModel.visionData
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.VisualDat> viewModelVisionData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisionData = viewModel.visionData;

                viewModelVisionDataJavaLangObjectNull = (viewModelVisionData) != (null);
                if (viewModelVisionDataJavaLangObjectNull) {




                    visionDataGet = viewModelVisionData.get();

                    viewModelVisionDataGetJavaLangObjectNull = (visionDataGet) != (null);
                    if (viewModelVisionDataGetJavaLangObjectNull) {




                        // Plain field assignment on the VisualDat object. visionData.set is not
                        // called, so observers of visionData are not told and executeBindings does
                        // not rerun because of this write.
                        visionDataGet.correctVisionLeft = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvLeftNakedandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same null-checked chain as the listener above, but for tvLeftNaked and the
        // nakedVisionLeft field.
        @Override
        public void onChange() {
            // Inverse of viewModel.visionData.nakedVisionLeft
            //         is viewModel.visionData.get().nakedVisionLeft = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftNaked);
            // localize variables for thread safety
            // viewModel.visionData.get()
            com.cyrotor.ceh.entity.VisualDat visionDataGet = null;
            // viewModel
            com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visionData.get() != null
            boolean viewModelVisionDataGetJavaLangObjectNull = false;
            // viewModel.visionData != null
            boolean viewModelVisionDataJavaLangObjectNull = false;
            // viewModel.visionData
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.VisualDat> viewModelVisionData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisionData = viewModel.visionData;

                viewModelVisionDataJavaLangObjectNull = (viewModelVisionData) != (null);
                if (viewModelVisionDataJavaLangObjectNull) {




                    visionDataGet = viewModelVisionData.get();

                    viewModelVisionDataGetJavaLangObjectNull = (visionDataGet) != (null);
                    if (viewModelVisionDataGetJavaLangObjectNull) {




                        visionDataGet.nakedVisionLeft = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvRightGlassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the left-side listeners for tvRightGlass, writing into correctVisionRight.
        @Override
        public void onChange() {
            // Inverse of viewModel.visionData.correctVisionRight
            //         is viewModel.visionData.get().correctVisionRight = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightGlass);
            // localize variables for thread safety
            // viewModel.visionData != null
            boolean viewModelVisionDataJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visionData
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.VisualDat> viewModelVisionData = null;
            // viewModel.visionData.get()
            com.cyrotor.ceh.entity.VisualDat visionDataGet = null;
            // viewModel.visionData.get() != null
            boolean viewModelVisionDataGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisionData = viewModel.visionData;

                viewModelVisionDataJavaLangObjectNull = (viewModelVisionData) != (null);
                if (viewModelVisionDataJavaLangObjectNull) {




                    visionDataGet = viewModelVisionData.get();

                    viewModelVisionDataGetJavaLangObjectNull = (visionDataGet) != (null);
                    if (viewModelVisionDataGetJavaLangObjectNull) {




                        visionDataGet.correctVisionRight = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvRightNakedandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes tvRightNaked's text into nakedVisionRight under the same three null checks, again
        // without notifying or marking anything dirty.
        @Override
        public void onChange() {
            // Inverse of viewModel.visionData.nakedVisionRight
            //         is viewModel.visionData.get().nakedVisionRight = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightNaked);
            // localize variables for thread safety
            // viewModel.visionData
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.VisualDat> viewModelVisionData = null;
            // viewModel.visionData.get() != null
            boolean viewModelVisionDataGetJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;
            // viewModel.visionData != null
            boolean viewModelVisionDataJavaLangObjectNull = false;
            // viewModel.visionData.get()
            com.cyrotor.ceh.entity.VisualDat visionDataGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisionData = viewModel.visionData;

                viewModelVisionDataJavaLangObjectNull = (viewModelVisionData) != (null);
                if (viewModelVisionDataJavaLangObjectNull) {




                    visionDataGet = viewModelVisionData.get();

                    viewModelVisionDataGetJavaLangObjectNull = (visionDataGet) != (null);
                    if (viewModelVisionDataGetJavaLangObjectNull) {




                        visionDataGet.nakedVisionRight = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;
    // click callbacks
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Five click listeners, each wrapping this binding with a fixed source id from 1 to 5 that
     * _internalCallbackOnClick switches on. The digits in the field names do not match those ids;
     * for example, mCallback4 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Public entry point: mapBindings walks the root view tree and fills a 28-slot array, placing
     * each view at its index from sViewsWithIds or from its tag, before the private constructor
     * unpacks it.
     */
    public ActvtVisualResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActvtVisualResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable fields this binding may watch. It matches
        // registration slots 0 (visionData) and 1 (stdData) used in executeBindings and
        // onFieldChange. The array entries are cast in the order the base class constructor
        // expects, so indices and types here must stay aligned with sViewsWithIds and the layout.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            );
        // Clears the tags on the twelve views that were located by tag, once mapping no longer
        // needs them.
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        this.tvAgeV.setTag(null);
        this.tvBirthdayV.setTag(null);
        this.tvClazzV.setTag(null);
        this.tvGenderV.setTag(null);
        this.tvGradeV.setTag(null);
        this.tvLeftGlass.setTag(null);
        this.tvLeftNaked.setTag(null);
        this.tvNameV.setTag(null);
        this.tvRightGlass.setTag(null);
        this.tvRightNaked.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 4);
        // Forces the first executeBindings pass to attach listeners and text watchers and to read
        // both observable fields.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, yet that bit is part of both masks 0xd and 0xe in executeBindings. A full
     * pass therefore reads every value and also reattaches the listeners that only this bit
     * allows. Overwriting instead of OR-ing loses nothing, because 0x8 already selects every
     * branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. A pass clears them all, and any later setViewModel or field
     * change sets them again until the next pass.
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
     * Lets generic code set the layout variable by id: only id 6, the viewModel, is accepted and
     * returns true, while any other id is ignored and returns false. A value of the wrong type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.visual.VisualResultVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new model first, then sets bit 0x4 under the lock, notifies listeners of property
     * 6 and requests a rebind. Bit 0x4 is inside both 0xd and 0xe, so the next pass rereads
     * visionData and stdData from the new model and moves the field registrations onto them. It is
     * outside 0x8, so listeners are not reattached. Passing null makes the next pass unregister
     * both fields.
     */
    @Override
    public void setViewModel(@Nullable com.cyrotor.ceh.ui.visual.VisualResultVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for visionData, 1 for stdData. A
     * true result tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisionData((androidx.databinding.ObservableField<com.cyrotor.ceh.entity.VisualDat>) object, fieldId);
            case 1 :
                return onChangeViewModelStdData((androidx.databinding.ObservableField<com.cyrotor.ceh.db.entity.StdData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisionData(androidx.databinding.ObservableField<com.cyrotor.ceh.entity.VisualDat> ViewModelVisionData, int fieldId) {
        // Only fieldId 0, the notification an ObservableField sends when its whole value is
        // replaced, marks bit 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStdData(androidx.databinding.ObservableField<com.cyrotor.ceh.db.entity.StdData> ViewModelStdData, int fieldId) {
        // Same rule for stdData, marking bit 0x2 so that only the student text views are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads values into locals first and touches views only at the end. Each view group is guarded
     * by the same mask that chose to read its values, so a view is never set from a local left at
     * its null default by a skipped read.
     */
    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them in one locked step, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStdDataGenderInt0 = false;
        java.lang.Integer viewModelStdDataGender = null;
        java.lang.String viewModelVisionRightCorrectVisionRight = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataStudentAge = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGender = 0;
        androidx.databinding.ObservableField<com.cyrotor.ceh.entity.VisualDat> viewModelVisionData = null;
        java.lang.String viewModelStdDataGradeName = null;
        java.lang.String viewModelStdDataStudentName = null;
        java.lang.Integer viewModelStdDataStudentAge = null;
        java.lang.String viewModelStdDataStudentAgeString = null;
        java.lang.String viewModelStdDataClazzName = null;
        androidx.databinding.ObservableField<com.cyrotor.ceh.db.entity.StdData> viewModelStdData = null;
        com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;
        com.cyrotor.ceh.entity.VisualDat viewModelVisionDataGet = null;
        java.lang.String viewModelStdDataGenderTvGenderVAndroidStringFemaleTvGenderVAndroidStringMale = null;
        java.lang.String viewModelStdDataBirthday = null;
        com.cyrotor.ceh.db.entity.StdData viewModelStdDataGet = null;
        java.lang.String viewModelVisionLeftCorrectVisionLeft = null;
        java.lang.String viewModelVisionRightNakedVisionRight = null;
        java.lang.String viewModelVisionLeftNakedVisionLeft = null;

        // 0xf covers bits 0x1 to 0x8, so values are read only when at least one data-related bit
        // is set.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 | 0x4 | 0x8. Vision values are reread when visionData changed, when
                // the model was replaced or after invalidateAll, but not when only stdData changed
                // (0x2).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visionData
                            viewModelVisionData = viewModel.visionData;
                        }
                        // Called even when viewModelVisionData is null, so a replaced or removed
                        // field stops being observed and the current one starts. Later set calls
                        // on that field then arrive in onFieldChange as local field 0.
                        updateRegistration(0, viewModelVisionData);


                        if (viewModelVisionData != null) {
                            // read viewModel.visionData.get()
                            viewModelVisionDataGet = viewModelVisionData.get();
                        }


                        // With no model, a null visionData or an empty one, all four strings stay
                        // null and the edit fields below are cleared.
                        if (viewModelVisionDataGet != null) {
                            // read viewModel.visionData.get().correctVisionLeft
                            viewModelVisionLeftCorrectVisionLeft = viewModelVisionDataGet.correctVisionLeft;
                            // read viewModel.visionData.get().nakedVisionRight
                            viewModelVisionRightNakedVisionRight = viewModelVisionDataGet.nakedVisionRight;
                            // read viewModel.visionData.get().nakedVisionLeft
                            viewModelVisionLeftNakedVisionLeft = viewModelVisionDataGet.nakedVisionLeft;
                            // read viewModel.visionData.get().correctVisionRight
                            viewModelVisionRightCorrectVisionRight = viewModelVisionDataGet.correctVisionRight;
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8, the same rule for stdData. For example, a stdData-only
                // change (0x2) passes here but fails the 0xd test above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stdData
                            viewModelStdData = viewModel.stdData;
                        }
                        // Same registration step as for visionData, using slot 1.
                        updateRegistration(1, viewModelStdData);


                        if (viewModelStdData != null) {
                            // read viewModel.stdData.get()
                            viewModelStdDataGet = viewModelStdData.get();
                        }


                        // When stdData is missing or empty, gender and age stay null. safeUnbox
                        // turns both into 0, so tvAgeV then shows "0" and tvGenderV shows the
                        // female string, because the gender test below treats 0 as female.
                        if (viewModelStdDataGet != null) {
                            // read viewModel.stdData.get().studentName
                            viewModelStdDataStudentName = viewModelStdDataGet.getStudentName();
                            // read viewModel.stdData.get().birthday
                            viewModelStdDataBirthday = viewModelStdDataGet.getBirthday();
                            // read viewModel.stdData.get().gradeName
                            viewModelStdDataGradeName = viewModelStdDataGet.getGradeName();
                            // read viewModel.stdData.get().gender
                            viewModelStdDataGender = viewModelStdDataGet.getGender();
                            // read viewModel.stdData.get().clazzName
                            viewModelStdDataClazzName = viewModelStdDataGet.getClazzName();
                            // read viewModel.stdData.get().studentAge
                            viewModelStdDataStudentAge = viewModelStdDataGet.getStudentAge();
                        }
                        // read ViewDataBinding.safeUnbox(viewModel.stdData.get().gender)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGender = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStdDataGender);
                        // read ViewDataBinding.safeUnbox(viewModel.stdData.get().studentAge)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataStudentAge = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStdDataStudentAge);
                        // read ViewDataBinding.safeUnbox(viewModel.stdData.get().gender) == 0
                        viewModelStdDataGenderInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGender) == (0);
                        // read String.valueOf(ViewDataBinding.safeUnbox(viewModel.stdData.get().studentAge))
                        viewModelStdDataStudentAgeString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataStudentAge);
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelStdDataGenderInt0) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.stdData.get().gender) == 0 ? @string/female : @string/male
                        viewModelStdDataGenderTvGenderVAndroidStringFemaleTvGenderVAndroidStringMale = ((viewModelStdDataGenderInt0) ? (tvGenderV.getResources().getString(R.string.female)) : (tvGenderV.getResources().getString(R.string.male)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on passes that carry bit 0x8, that is the first pass and any pass after
            // invalidateAll, so click listeners and the inverse text watchers are attached once
            // rather than on every data change. Each edit field gets both a click listener and a
            // watcher whose only active callback is the inverse listener that copies text back
            // into visionData.
            this.btnSubmit.setOnClickListener(mCallback8);
            this.tvLeftGlass.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeftGlass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLeftGlassandroidTextAttrChanged);
            this.tvLeftNaked.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeftNaked, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLeftNakedandroidTextAttrChanged);
            this.tvRightGlass.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRightGlass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRightGlassandroidTextAttrChanged);
            this.tvRightNaked.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRightNaked, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRightNakedandroidTextAttrChanged);
        }
        // Student texts are refreshed for any of 0x2, 0x4 or 0x8. They are one-way, and nothing
        // writes them back to stdData.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeV, viewModelStdDataStudentAgeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthdayV, viewModelStdDataBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClazzV, viewModelStdDataClazzName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenderV, viewModelStdDataGenderTvGenderVAndroidStringFemaleTvGenderVAndroidStringMale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeV, viewModelStdDataGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameV, viewModelStdDataStudentName);
        }
        // Vision strings go into the edit fields for any of 0x1, 0x4 or 0x8. A null string, from a
        // missing model or an empty visionData, clears the field.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftGlass, viewModelVisionLeftCorrectVisionLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftNaked, viewModelVisionLeftNakedVisionLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightGlass, viewModelVisionRightCorrectVisionRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightNaked, viewModelVisionRightNakedVisionRight);
        }
    }
    /**
     * Dispatches a click by the source id given to each listener in the constructor: 1
     * (tvRightNaked) calls toSelectVision1(2), 2 (tvRightGlass) passes 4, 3 (tvLeftNaked) passes
     * 1, 4 (tvLeftGlass) passes 3, and 5 (btnSubmit) calls submit(). A click while mViewModel is
     * null does nothing, and an id outside 1 to 5 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.toSelectVision1(2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.toSelectVision1(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.toSelectVision1(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.toSelectVision1(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyrotor.ceh.ui.visual.VisualResultVm viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visionData
        flag 1 (0x2L): viewModel.stdData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.stdData.get().gender == 0 ? @string/female : @string/male
        flag 5 (0x20L): viewModel.stdData.get().gender == 0 ? @string/female : @string/male
    flag mapping end*/
}
