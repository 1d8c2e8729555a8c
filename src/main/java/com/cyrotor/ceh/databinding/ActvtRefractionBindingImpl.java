/*
 * Binds a refraction screen layout to a RefractionVm: it locates the layout's views once, watches
 * sixteen observable properties of the view model, and copies their values into view texts,
 * visibilities and two recycler lists. Every observable change, view-model replacement or
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind, and executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. Seven edit fields also
 * flow the other way: text watchers write the typed text back into the RefractDat held by
 * viewModel.diopterDataHand. Three click listeners send taps to the view model's btnClick or
 * submit, reading whichever view model is set at the moment of the tap.
 */
package com.cyrotor.ceh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

/**
 * Implements the click Listener interface so that each of the three OnClickListener objects built
 * in the constructor calls back into _internalCallbackOnClick with its own source id (1, 2 or 3),
 * which then picks the view-model method to run.
 */
public class ActvtRefractionBindingImpl extends ActvtRefractionBinding implements com.cyrotor.ceh.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings has no nested
     * bindings to create while it walks the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views that have an id but no bound
     * expression. mapBindings finds these views by id, while slots 0 to 32 hold the views it finds
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static block and only read afterwards, so every instance shares one
        // table. Each put pairs a resource id with the array slot that the private constructor
        // later casts to the matching field type.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with R.id.title is stored in bindings[33], and the constructor passes
        // bindings[33] on as a MyTitleBar.
        sViewsWithIds.put(R.id.title, 33);
        sViewsWithIds.put(R.id.tvDs, 34);
        sViewsWithIds.put(R.id.anchor, 35);
        sViewsWithIds.put(R.id.tvName, 36);
        sViewsWithIds.put(R.id.tvGrade, 37);
        sViewsWithIds.put(R.id.tvAge, 38);
        sViewsWithIds.put(R.id.tvGender, 39);
        sViewsWithIds.put(R.id.tvClazz, 40);
        sViewsWithIds.put(R.id.tvBirthday, 41);
        // The three radio buttons take slots 42, 43 and 44, and the constructor casts them to
        // RadioButton in that slot order.
        sViewsWithIds.put(R.id.eyeTwo, 42);
        sViewsWithIds.put(R.id.eyeLeft, 43);
        sViewsWithIds.put(R.id.eyeRight, 44);
        sViewsWithIds.put(R.id.ivHint, 45);
        sViewsWithIds.put(R.id.tvPd, 46);
        sViewsWithIds.put(R.id.llHandRightHead, 47);
        sViewsWithIds.put(R.id.ivRight0, 48);
        sViewsWithIds.put(R.id.tvRightS0, 49);
        sViewsWithIds.put(R.id.tvRightC0, 50);
        sViewsWithIds.put(R.id.tvRightA0, 51);
        sViewsWithIds.put(R.id.llHandRightBody, 52);
        sViewsWithIds.put(R.id.tvRightT, 53);
        sViewsWithIds.put(R.id.llHandLeftHead, 54);
        sViewsWithIds.put(R.id.ivLeft0, 55);
        sViewsWithIds.put(R.id.tvLeftS0, 56);
        sViewsWithIds.put(R.id.tvLeftC0, 57);
        sViewsWithIds.put(R.id.tvLeftA0, 58);
        sViewsWithIds.put(R.id.llHandLeftBody, 59);
        sViewsWithIds.put(R.id.tvLeftT, 60);
        // Slot 61 is the highest slot in use, which is why the public constructor asks mapBindings
        // for an array of 62 entries (indices 0 to 61).
        sViewsWithIds.put(R.id.tvHandPd, 61);
    }
    // views
    private final android.widget.ImageView mboundView31;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built once in the constructor and reused on every click. Each holds this binding and its
     * source id, so a tap is routed back through _internalCallbackOnClick rather than handled
     * here.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPdVandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of etPdV changes, through the watcher installed by executeBindings
        // under the full-invalidate bit. It reads the current text and walks viewModel, then
        // diopterDataHand, then its held RefractDat, stopping silently at the first null link so
        // the typed value is dropped in that case.
        @Override
        public void onChange() {
            // Inverse of viewModel.diopterDataHand.pupillaryDistance
            //         is viewModel.diopterDataHand.get().pupillaryDistance = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPdV);
            // localize variables for thread safety
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
            // viewModel.diopterDataHand.get()
            com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            // Each link of the chain is checked separately, so a missing view model, an unset
            // ObservableField or an empty field holder all end the method without an exception.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {


                        // Assigns the plain field of the held object instead of calling set on the
                        // ObservableField. As a result no change notification fires from here,
                        // onFieldChange is not reached, and the screen is not rebound for the
                        // user's own typing.
                        viewModelDiopterDataHandGet.pupillaryDistance = callbackArg_0;
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvLeftA1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back path as the pupillary distance listener, but for tvLeftA1: its text
        // becomes the axisLeft field of the RefractDat currently held by
        // viewModel.diopterDataHand.
        @Override
        public void onChange() {
            // Inverse of viewModel.diopterDataHand.axisLeft
            //         is viewModel.diopterDataHand.get().axisLeft = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftA1);
            // localize variables for thread safety
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
            // viewModel.diopterDataHand.get()
            com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            // A null view model, a null diopterDataHand or an empty holder each make the typed
            // left axis text go nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {


                        // Direct field assignment, so the holder does not notify and tvLeftA1
                        // keeps the text the user typed until diopterDataHand itself reports a
                        // change.
                        viewModelDiopterDataHandGet.axisLeft = callbackArg_0;
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvLeftC1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for tvLeftC1: after its text changes, the new string is stored in dcLeft of
        // the held RefractDat, using the same three null checks as the other inverse listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.diopterDataHand.dcLeft
            //         is viewModel.diopterDataHand.get().dcLeft = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftC1);
            // localize variables for thread safety
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
            // viewModel.diopterDataHand.get()
            com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {


                        // Written in place on the held object. A later rebind of the
                        // diopterDataHand block reads dcLeft back and puts it into tvLeftC1, where
                        // TextViewBindingAdapter.setText skips the update if the text is already
                        // equal.
                        viewModelDiopterDataHandGet.dcLeft = callbackArg_0;
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvLeftS1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for tvLeftS1 into dsLeft of the held RefractDat. It follows the same null
        // chain and leaves no trace when any link is missing.
        @Override
        public void onChange() {
            // Inverse of viewModel.diopterDataHand.dsLeft
            //         is viewModel.diopterDataHand.get().dsLeft = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeftS1);
            // localize variables for thread safety
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
            // viewModel.diopterDataHand.get()
            com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {


                        // Only this field of the shared RefractDat changes. The other six values
                        // entered on the screen are written by their own listeners, each reading
                        // its own view.
                        viewModelDiopterDataHandGet.dsLeft = callbackArg_0;
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvRightA1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for tvRightA1: the text becomes axisRight of the held RefractDat, the
        // right-eye counterpart of the tvLeftA1 listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.diopterDataHand.axisRight
            //         is viewModel.diopterDataHand.get().axisRight = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightA1);
            // localize variables for thread safety
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
            // viewModel.diopterDataHand.get()
            com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {


                        // Stored as the raw text string, with no parsing or range check in this
                        // method, so an empty field gives an empty string here.
                        viewModelDiopterDataHandGet.axisRight = callbackArg_0;
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvRightC1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for tvRightC1 into dcRight, following the same chain of null checks on
        // viewModel, diopterDataHand and its held value.
        @Override
        public void onChange() {
            // Inverse of viewModel.diopterDataHand.dcRight
            //         is viewModel.diopterDataHand.get().dcRight = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightC1);
            // localize variables for thread safety
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
            // viewModel.diopterDataHand.get()
            com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {


                        // Modifies the object the ObservableField holds, so any other code that
                        // holds the same RefractDat instance sees the new dcRight at once.
                        viewModelDiopterDataHandGet.dcRight = callbackArg_0;
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvRightS1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for tvRightS1 into dsRight, the last of the seven inverse listeners that
        // executeBindings attaches when the full-invalidate bit is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.diopterDataHand.dsRight
            //         is viewModel.diopterDataHand.get().dsRight = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRightS1);
            // localize variables for thread safety
            // viewModel.diopterDataHand
            androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
            // viewModel.diopterDataHand.get()
            com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;
            // viewModel.diopterDataHand != null
            boolean viewModelDiopterDataHandJavaLangObjectNull = false;
            // viewModel.diopterDataHand.get() != null
            boolean viewModelDiopterDataHandGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDiopterDataHand = viewModel.diopterDataHand;

                viewModelDiopterDataHandJavaLangObjectNull = (viewModelDiopterDataHand) != (null);
                if (viewModelDiopterDataHandJavaLangObjectNull) {




                    viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();

                    viewModelDiopterDataHandGetJavaLangObjectNull = (viewModelDiopterDataHandGet) != (null);
                    if (viewModelDiopterDataHandGetJavaLangObjectNull) {


                        // As with the other six listeners, the assignment raises no notification,
                        // so the right sphere text the user typed is not echoed back through
                        // executeBindings.
                        viewModelDiopterDataHandGet.dsRight = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * Pending-work bits, guarded by synchronized(this). Bits 0x1 to 0x8000 stand for local
     * observable ids 0 to 15 (id n sets 1 shifted left by n), 0x10000 means the view model was
     * replaced, and 0x20000 means rebind everything. It starts at -1 so that hasPendingBindings
     * reports true even before the constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and fills a 62-slot array, finding tagged views
     * in slots 0 to 32 and the id-only views listed in sViewsWithIds in slots 33 to 61, then hands
     * that array to the private constructor.
     */
    public ActvtRefractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActvtRefractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local observable ids this binding can register (0 to 15),
        // matching the cases of onFieldChange. The casts that follow must agree with the slots
        // chosen by the layout and by sViewsWithIds, or a ClassCastException is thrown here.
        super(bindingComponent, root, 16
            , (android.view.View) bindings[35]
            , (android.widget.Button) bindings[32]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[28]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[44]
            , (com.cyrotor.ceh.cmn.view.GridGroup) bindings[11]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.cyrotor.ceh.cmn.view.MyTitleBar) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[58]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[57]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[56]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[49]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the tags through which mapBindings located the bound views, so those layout tags
        // do not stay on the views after binding. Only views in slots 0 to 32 are cleared; the
        // id-only views were found without tags.
        this.btnSubmit.setTag(null);
        this.container.setTag(null);
        this.etPdV.setTag(null);
        this.eyeStyle.setTag(null);
        this.llHandLeft.setTag(null);
        this.llHandPd.setTag(null);
        this.llHandRight.setTag(null);
        this.llHint.setTag(null);
        this.llPd.setTag(null);
        this.llTestResult.setTag(null);
        // The ImageView in slot 31 has no field in the base class, yet its visibility is bound, so
        // this class keeps its own reference to it.
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.rlDiopterTest.setTag(null);
        this.rlStu.setTag(null);
        this.rvLeft.setTag(null);
        this.rvRight.setTag(null);
        this.tvAgeV.setTag(null);
        this.tvBirthdayV.setTag(null);
        this.tvClazzV.setTag(null);
        this.tvDsV.setTag(null);
        this.tvGenderV.setTag(null);
        this.tvGradeV.setTag(null);
        this.tvHint.setTag(null);
        this.tvLeftA1.setTag(null);
        this.tvLeftC1.setTag(null);
        this.tvLeftS1.setTag(null);
        this.tvNameV.setTag(null);
        this.tvPdV.setTag(null);
        this.tvRightA1.setTag(null);
        this.tvRightC1.setTag(null);
        this.tvRightS1.setTag(null);
        this.tvStart1.setTag(null);
        this.tvStart2.setTag(null);
        this.tvTestResult.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 2);
        // The numbers passed here are the source ids that _internalCallbackOnClick switches on: 1
        // for tvStart1, 2 for tvStart2 and 3 for btnSubmit, as attached in executeBindings.
        mCallback1 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.cyrotor.ceh.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind. Until it runs, no listener is attached and no observable
        // is registered, since both happen only inside executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x20000 is part of every mask executeBindings tests (0x3ffff and
                // each 0x3xxxx mask), so it forces every block to run, including the listener
                // block that only this bit opens. It replaces the pending bits instead of adding
                // to them, which is harmless because a full pass covers all of them.
                mDirtyFlags = 0x20000L;
        }
        // Asks for executeBindings to run later rather than running it now, so several changes in
        // a row are folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; after executeBindings clears mDirtyFlags this
            // returns false until the next change or setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts and routes to setViewModel, the same
        // id that setViewModel reports through notifyPropertyChanged. For any other id nothing is
        // stored and false is returned so the caller can tell the variable was not taken.
        if (6 == variableId) {
            setViewModel((com.cyrotor.ceh.ui.refraction.RefractionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.cyrotor.ceh.ui.refraction.RefractionVm ViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new view model. Passing null is allowed: every block then sees null and blanks
        // or hides its views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10000 is part of every per-property mask, so a new view model makes each block
            // re-read its observable and call updateRegistration again, moving all sixteen
            // listeners from the old view model's observables to the new ones.
            mDirtyFlags |= 0x10000L;
        }
        // Tells anyone observing this binding that variable 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot given to
        // updateRegistration in executeBindings, and each case sets bit 1 shifted left by that
        // slot. Example: slot 10 is diopterDataHand, so its handler sets 0x400 and the next pass
        // runs only the blocks whose masks contain 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibilityListLeft((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibilityPd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibilityGetDataBtn2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEyeTestNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibilityHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsDiopterHand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelStdData((androidx.databinding.ObservableField<com.cyrotor.ceh.db.entity.StdData>) object, fieldId);
            case 8 :
                return onChangeViewModelIsVisibilityTestResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsVisibilityEyeType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelDiopterDataHand((androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat>) object, fieldId);
            case 11 :
                return onChangeViewModelIsVisibilityListRight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelTestResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsUIHeaderTest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelPdStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsVisibilityGetDataBtn1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Slots outside 0 to 15 never occur from executeBindings; returning false means nothing is
        // marked dirty and no rebind is requested for them.
        return false;
    }
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        // fieldId 0 is what an ObservableField or ObservableBoolean sends when its whole value
        // changes; any other field id returns false and leaves mDirtyFlags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 opens only the hint block, which refreshes the text of tvHint.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityListLeft(androidx.databinding.ObservableBoolean ViewModelIsVisibilityListLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes just the visibility of rvLeft; the left list's adapter is
                    // bound separately under the view-model and invalidate bits.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityPd(androidx.databinding.ObservableBoolean ViewModelIsVisibilityPd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 recomputes whether llPd is shown.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityGetDataBtn2(androidx.databinding.ObservableBoolean ViewModelIsVisibilityGetDataBtn2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives the visibility of tvStart2, the second of the two views that
                    // call btnClick.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeTestNum(androidx.databinding.ObservableField<java.lang.String> ViewModelEyeTestNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 refreshes tvDsV from the eyeTestNum string.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityHint(androidx.databinding.ObservableBoolean ViewModelIsVisibilityHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 recomputes the visibility of llHint, separately from the hint text
                    // that bit 0x1 controls.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDiopterHand(androidx.databinding.ObservableBoolean ViewModelIsDiopterHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 shows or hides llHandLeft, llHandPd and llHandRight together.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStdData(androidx.databinding.ObservableField<com.cyrotor.ceh.db.entity.StdData> ViewModelStdData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 re-reads the whole StdData object and rewrites all six student text
                    // views in one go.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityTestResult(androidx.databinding.ObservableBoolean ViewModelIsVisibilityTestResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 sets the visibility of llTestResult and of the image in slot 31
                    // together.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityEyeType(androidx.databinding.ObservableBoolean ViewModelIsVisibilityEyeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 toggles eyeStyle.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiopterDataHand(androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> ViewModelDiopterDataHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x400 is raised only when a new RefractDat is set into diopterDataHand;
                    // edits made through the inverse listeners change fields in place and never
                    // reach this handler.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityListRight(androidx.databinding.ObservableBoolean ViewModelIsVisibilityListRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x800 sets the visibility of rvRight, the right-eye counterpart of bit
                    // 0x2.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTestResult(androidx.databinding.ObservableField<java.lang.String> ViewModelTestResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1000 refreshes tvTestResult from testResult.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUIHeaderTest(androidx.databinding.ObservableBoolean ViewModelIsUIHeaderTest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2000 flips rlDiopterTest and rlStu, which always take opposite
                    // visibilities.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPdStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPdStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4000 refreshes tvPdV from pdStr, a display text kept apart from the
                    // editable pupillaryDistance in etPdV.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibilityGetDataBtn1(androidx.databinding.ObservableBoolean ViewModelIsVisibilityGetDataBtn1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8000 drives the visibility of tvStart1.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside one lock, so a change that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being lost or wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel is
        // called meanwhile.
        com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;
        // Locals keep their defaults when their block is skipped, but each one is applied to a
        // view only under the same mask that computed it, so a default is never written by itself.
        // A null string sets empty text.
        java.lang.String viewModelHintGet = null;
        int viewModelIsVisibilityListLeftGetViewVISIBLEViewGONE = 0;
        int viewModelIsVisibilityPdGetViewVISIBLEViewGONE = 0;
        int viewModelIsVisibilityGetDataBtn2GetViewVISIBLEViewGONE = 0;
        com.cyrotor.ceh.cmn.adpt.ScaAdpt viewModelScaLeft = null;
        com.cyrotor.ceh.cmn.adpt.ScaAdpt viewModelScaRight = null;
        java.lang.String viewModelEyeTestNumGet = null;
        int viewModelIsVisibilityHintGetViewVISIBLEViewGONE = 0;
        int viewModelIsDiopterHandGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStdDataGetGradeName = null;
        java.lang.String viewModelStdDataGetClazzName = null;
        java.lang.String viewModelStdDataGetStudentAgeString = null;
        java.lang.String viewModelStdDataGetStudentName = null;
        java.lang.String viewModelStdDataGetBirthday = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGetGenderAndroidStringFemaleAndroidStringMale = null;
        int viewModelIsVisibilityTestResultGetViewVISIBLEViewGONE = 0;
        int viewModelIsVisibilityEyeTypeGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDiopterDataHandGetDsRight = null;
        java.lang.String viewModelDiopterDataHandGetDsLeft = null;
        java.lang.String viewModelDiopterDataHandGetDcLeft = null;
        java.lang.String viewModelDiopterDataHandGetDcRight = null;
        java.lang.String viewModelDiopterDataHandGetAxisLeft = null;
        java.lang.String viewModelDiopterDataHandGetPupillaryDistance = null;
        java.lang.String viewModelDiopterDataHandGetAxisRight = null;
        int viewModelIsVisibilityListRightGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTestResultGet = null;
        int viewModelIsUIHeaderTestGetViewGONEViewVISIBLE = 0;
        int viewModelIsUIHeaderTestGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPdStrGet = null;
        int viewModelIsVisibilityGetDataBtn1GetViewVISIBLEViewGONE = 0;

        // 0x3ffff covers bits 0 to 17, every per-property bit plus the view-model and invalidate
        // bits; if none is set the value-reading blocks are skipped and only the listener block
        // can run.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Example: a hint change sets only 0x1, which matches 0x30001 here, so this block
            // re-reads viewModel.hint while the other blocks, whose masks lack 0x1, are skipped.
            if ((dirtyFlags & 0x30001L) != 0) {



                    // read viewModel != null ? viewModel.hint : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelHint = viewModel.hint;
                    }

                    // Registration happens on every run of the block, so after setViewModel the
                    // slot listens to the new view model's hint. With a null observable the slot
                    // is unregistered and no further hint changes arrive.
                    updateRegistration(0, viewModelHint);


                    // A null holder leaves viewModelHintGet null, and tvHint is then cleared.
                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityListLeft : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityListLeft = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityListLeft.get()
                    boolean viewModelIsVisibilityListLeftGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityListLeft = viewModel.isVisibilityListLeft;
                    }

                    // Slot 1 must match case 1 of onFieldChange; a mismatch would mark the wrong
                    // bit when isVisibilityListLeft changes.
                    updateRegistration(1, viewModelIsVisibilityListLeft);


                    if (viewModelIsVisibilityListLeft != null) {
                        // read viewModel.isVisibilityListLeft.get()
                        viewModelIsVisibilityListLeftGet = viewModelIsVisibilityListLeft.get();
                    }
                if((dirtyFlags & 0x30002L) != 0) {
                    if(viewModelIsVisibilityListLeftGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewModel.isVisibilityListLeft.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityListLeftGetViewVISIBLEViewGONE = ((viewModelIsVisibilityListLeftGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30004L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityPd : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityPd = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityPd.get()
                    boolean viewModelIsVisibilityPdGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityPd = viewModel.isVisibilityPd;
                    }

                    // Registers slot 2 so later changes to isVisibilityPd come back as bit 0x4.
                    updateRegistration(2, viewModelIsVisibilityPd);


                    if (viewModelIsVisibilityPd != null) {
                        // read viewModel.isVisibilityPd.get()
                        viewModelIsVisibilityPdGet = viewModelIsVisibilityPd.get();
                    }
                if((dirtyFlags & 0x30004L) != 0) {
                    if(viewModelIsVisibilityPdGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.isVisibilityPd.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityPdGetViewVISIBLEViewGONE = ((viewModelIsVisibilityPdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30008L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityGetDataBtn2 : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityGetDataBtn2 = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityGetDataBtn2.get()
                    boolean viewModelIsVisibilityGetDataBtn2Get = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityGetDataBtn2 = viewModel.isVisibilityGetDataBtn2;
                    }

                    // Slot 3 registration. Without a view model the flag reads false and tvStart2
                    // is set to GONE.
                    updateRegistration(3, viewModelIsVisibilityGetDataBtn2);


                    if (viewModelIsVisibilityGetDataBtn2 != null) {
                        // read viewModel.isVisibilityGetDataBtn2.get()
                        viewModelIsVisibilityGetDataBtn2Get = viewModelIsVisibilityGetDataBtn2.get();
                    }
                if((dirtyFlags & 0x30008L) != 0) {
                    if(viewModelIsVisibilityGetDataBtn2Get) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.isVisibilityGetDataBtn2.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityGetDataBtn2GetViewVISIBLEViewGONE = ((viewModelIsVisibilityGetDataBtn2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // scaLeft and scaRight are plain fields, not observables, so nothing registers them.
            // They are re-read only when the view model is replaced or everything is invalidated;
            // replacing the adapter objects inside the same view model does not reach the recycler
            // views.
            if ((dirtyFlags & 0x30000L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // Both adapters are taken from the same view model in one step and stay
                        // null when there is no view model.
                        viewModelScaLeft = viewModel.scaLeft;
                        viewModelScaRight = viewModel.scaRight;
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {



                    // read viewModel != null ? viewModel.eyeTestNum : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelEyeTestNum = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelEyeTestNum = viewModel.eyeTestNum;
                    }

                    // Slot 4 watches eyeTestNum; its text goes straight to tvDsV with no
                    // conversion.
                    updateRegistration(4, viewModelEyeTestNum);


                    if (viewModelEyeTestNum != null) {
                        // read viewModel.eyeTestNum.get()
                        viewModelEyeTestNumGet = viewModelEyeTestNum.get();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityHint : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityHint = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityHint.get()
                    boolean viewModelIsVisibilityHintGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityHint = viewModel.isVisibilityHint;
                    }

                    // Slot 5 watches isVisibilityHint, which controls llHint only.
                    updateRegistration(5, viewModelIsVisibilityHint);


                    if (viewModelIsVisibilityHint != null) {
                        // read viewModel.isVisibilityHint.get()
                        viewModelIsVisibilityHintGet = viewModelIsVisibilityHint.get();
                    }
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelIsVisibilityHintGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.isVisibilityHint.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityHintGetViewVISIBLEViewGONE = ((viewModelIsVisibilityHintGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30040L) != 0) {



                    // read viewModel != null ? viewModel.isDiopterHand : null
                    androidx.databinding.ObservableBoolean viewModelIsDiopterHand = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isDiopterHand.get()
                    boolean viewModelIsDiopterHandGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsDiopterHand = viewModel.isDiopterHand;
                    }

                    // Slot 6 watches isDiopterHand. The single boolean computed below is applied
                    // to three layouts at once.
                    updateRegistration(6, viewModelIsDiopterHand);


                    if (viewModelIsDiopterHand != null) {
                        // read viewModel.isDiopterHand.get()
                        viewModelIsDiopterHandGet = viewModelIsDiopterHand.get();
                    }
                if((dirtyFlags & 0x30040L) != 0) {
                    if(viewModelIsDiopterHandGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isDiopterHand.get() ? View.VISIBLE : View.GONE
                    viewModelIsDiopterHandGetViewVISIBLEViewGONE = ((viewModelIsDiopterHandGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the student record. If the view model, stdData or its held value is null, the
            // name, grade, class and birthday stay null and are shown empty, while age and gender
            // still receive computed values below.
            if ((dirtyFlags & 0x30080L) != 0) {



                    // read viewModel != null ? viewModel.stdData : null
                    androidx.databinding.ObservableField<com.cyrotor.ceh.db.entity.StdData> viewModelStdData = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.stdData.get()
                    com.cyrotor.ceh.db.entity.StdData viewModelStdDataGet = null;
                    // read viewModel.stdData.get().getStudentAge()
                    java.lang.Integer viewModelStdDataGetStudentAge = null;
                    // read viewModel.stdData.get().getGender()
                    java.lang.Integer viewModelStdDataGetGender = null;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelStdData = viewModel.stdData;
                    }

                    // Slot 7 watches the stdData holder itself; a change inside the held StdData
                    // object without a new set is not seen here.
                    updateRegistration(7, viewModelStdData);


                    if (viewModelStdData != null) {
                        // read viewModel.stdData.get()
                        viewModelStdDataGet = viewModelStdData.get();
                    }


                    // Six getters are read together, so any stdData change rewrites all six
                    // student text views.
                    if (viewModelStdDataGet != null) {
                        // read viewModel.stdData.get().getGradeName()
                        viewModelStdDataGetGradeName = viewModelStdDataGet.getGradeName();
                        // read viewModel.stdData.get().getClazzName()
                        viewModelStdDataGetClazzName = viewModelStdDataGet.getClazzName();
                        // read viewModel.stdData.get().getStudentAge()
                        viewModelStdDataGetStudentAge = viewModelStdDataGet.getStudentAge();
                        // read viewModel.stdData.get().getStudentName()
                        viewModelStdDataGetStudentName = viewModelStdDataGet.getStudentName();
                        // read viewModel.stdData.get().getBirthday()
                        viewModelStdDataGetBirthday = viewModelStdDataGet.getBirthday();
                        // read viewModel.stdData.get().getGender()
                        viewModelStdDataGetGender = viewModelStdDataGet.getGender();
                    }
                // safeUnbox turns a null Integer into 0. Example: with no student loaded, age is
                // null, so String.valueOf(0) puts "0" into tvAgeV, and gender is null, which
                // compares equal to 0.
                if((dirtyFlags & 0x30080L) != 0) {
                        // read String.valueOf(safeUnbox(viewModel.stdData.get().getStudentAge()))
                        viewModelStdDataGetStudentAgeString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelStdDataGetStudentAge));
                        // gender 0 is shown as female
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGetGender = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStdDataGetGender) == 0;
                    if((dirtyFlags & 0x30080L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGetGender) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read safeUnbox(gender) == 0 ? @string/female : @string/male
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGetGenderAndroidStringFemaleAndroidStringMale = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGetGender) ? (tvGenderV.getResources().getString(R.string.female)) : (tvGenderV.getResources().getString(R.string.male)));
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityTestResult : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityTestResult = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityTestResult.get()
                    boolean viewModelIsVisibilityTestResultGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityTestResult = viewModel.isVisibilityTestResult;
                    }

                    // Slot 8 watches isVisibilityTestResult; the visibility is shared by
                    // llTestResult and the image in slot 31.
                    updateRegistration(8, viewModelIsVisibilityTestResult);


                    if (viewModelIsVisibilityTestResult != null) {
                        // read viewModel.isVisibilityTestResult.get()
                        viewModelIsVisibilityTestResultGet = viewModelIsVisibilityTestResult.get();
                    }
                if((dirtyFlags & 0x30100L) != 0) {
                    if(viewModelIsVisibilityTestResultGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.isVisibilityTestResult.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityTestResultGetViewVISIBLEViewGONE = ((viewModelIsVisibilityTestResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30200L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityEyeType : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityEyeType = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityEyeType.get()
                    boolean viewModelIsVisibilityEyeTypeGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityEyeType = viewModel.isVisibilityEyeType;
                    }

                    // Slot 9 watches isVisibilityEyeType, which controls eyeStyle only.
                    updateRegistration(9, viewModelIsVisibilityEyeType);


                    if (viewModelIsVisibilityEyeType != null) {
                        // read viewModel.isVisibilityEyeType.get()
                        viewModelIsVisibilityEyeTypeGet = viewModelIsVisibilityEyeType.get();
                    }
                if((dirtyFlags & 0x30200L) != 0) {
                    if(viewModelIsVisibilityEyeTypeGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.isVisibilityEyeType.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityEyeTypeGetViewVISIBLEViewGONE = ((viewModelIsVisibilityEyeTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the seven measurement strings from the held RefractDat. If the holder or its
            // value is null they all stay null, and the seven edit fields are cleared.
            if ((dirtyFlags & 0x30400L) != 0) {



                    // read viewModel != null ? viewModel.diopterDataHand : null
                    androidx.databinding.ObservableField<com.cyrotor.ceh.entity.RefractDat> viewModelDiopterDataHand = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.diopterDataHand.get()
                    com.cyrotor.ceh.entity.RefractDat viewModelDiopterDataHandGet = null;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelDiopterDataHand = viewModel.diopterDataHand;
                    }

                    // Slot 10 is notified only when a new RefractDat is set into the holder, not
                    // when the inverse listeners change its fields in place.
                    updateRegistration(10, viewModelDiopterDataHand);


                    if (viewModelDiopterDataHand != null) {
                        // read viewModel.diopterDataHand.get()
                        viewModelDiopterDataHandGet = viewModelDiopterDataHand.get();
                    }


                    // All seven values come from the same object in one pass, so setting a new
                    // RefractDat overwrites whatever the user had typed into every measurement
                    // field.
                    if (viewModelDiopterDataHandGet != null) {
                        // read viewModel.diopterDataHand.get().dsRight
                        viewModelDiopterDataHandGetDsRight = viewModelDiopterDataHandGet.dsRight;
                        // read viewModel.diopterDataHand.get().dsLeft
                        viewModelDiopterDataHandGetDsLeft = viewModelDiopterDataHandGet.dsLeft;
                        // read viewModel.diopterDataHand.get().dcLeft
                        viewModelDiopterDataHandGetDcLeft = viewModelDiopterDataHandGet.dcLeft;
                        // read viewModel.diopterDataHand.get().dcRight
                        viewModelDiopterDataHandGetDcRight = viewModelDiopterDataHandGet.dcRight;
                        // read viewModel.diopterDataHand.get().axisLeft
                        viewModelDiopterDataHandGetAxisLeft = viewModelDiopterDataHandGet.axisLeft;
                        // read viewModel.diopterDataHand.get().pupillaryDistance
                        viewModelDiopterDataHandGetPupillaryDistance = viewModelDiopterDataHandGet.pupillaryDistance;
                        // read viewModel.diopterDataHand.get().axisRight
                        viewModelDiopterDataHandGetAxisRight = viewModelDiopterDataHandGet.axisRight;
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityListRight : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityListRight = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityListRight.get()
                    boolean viewModelIsVisibilityListRightGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityListRight = viewModel.isVisibilityListRight;
                    }

                    // Slot 11 watches isVisibilityListRight, mirroring slot 1 for the left list.
                    updateRegistration(11, viewModelIsVisibilityListRight);


                    if (viewModelIsVisibilityListRight != null) {
                        // read viewModel.isVisibilityListRight.get()
                        viewModelIsVisibilityListRightGet = viewModelIsVisibilityListRight.get();
                    }
                if((dirtyFlags & 0x30800L) != 0) {
                    if(viewModelIsVisibilityListRightGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.isVisibilityListRight.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityListRightGetViewVISIBLEViewGONE = ((viewModelIsVisibilityListRightGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31000L) != 0) {



                    // read viewModel != null ? viewModel.testResult : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelTestResult = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelTestResult = viewModel.testResult;
                    }

                    // Slot 12 watches testResult, shown as plain text in tvTestResult.
                    updateRegistration(12, viewModelTestResult);


                    if (viewModelTestResult != null) {
                        // read viewModel.testResult.get()
                        viewModelTestResultGet = viewModelTestResult.get();
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {



                    // read viewModel != null ? viewModel.isUIHeaderTest : null
                    androidx.databinding.ObservableBoolean viewModelIsUIHeaderTest = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isUIHeaderTest.get()
                    boolean viewModelIsUIHeaderTestGet = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsUIHeaderTest = viewModel.isUIHeaderTest;
                    }

                    // Slot 13 watches isUIHeaderTest, whose single value produces two opposite
                    // visibilities below.
                    updateRegistration(13, viewModelIsUIHeaderTest);


                    if (viewModelIsUIHeaderTest != null) {
                        // read viewModel.isUIHeaderTest.get()
                        viewModelIsUIHeaderTestGet = viewModelIsUIHeaderTest.get();
                    }
                if((dirtyFlags & 0x32000L) != 0) {
                    if(viewModelIsUIHeaderTestGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x32000L) != 0) {
                    if(viewModelIsUIHeaderTestGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read viewModel.isUIHeaderTest.get() ? View.GONE : View.VISIBLE
                    viewModelIsUIHeaderTestGetViewGONEViewVISIBLE = ((viewModelIsUIHeaderTestGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read viewModel.isUIHeaderTest.get() ? View.VISIBLE : View.GONE
                    viewModelIsUIHeaderTestGetViewVISIBLEViewGONE = ((viewModelIsUIHeaderTestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34000L) != 0) {



                    // read viewModel != null ? viewModel.pdStr : null
                    androidx.databinding.ObservableField<java.lang.String> viewModelPdStr = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelPdStr = viewModel.pdStr;
                    }

                    // Slot 14 watches pdStr, a text shown only in tvPdV and never written back by
                    // any listener.
                    updateRegistration(14, viewModelPdStr);


                    if (viewModelPdStr != null) {
                        // read viewModel.pdStr.get()
                        viewModelPdStrGet = viewModelPdStr.get();
                    }
            }
            if ((dirtyFlags & 0x38000L) != 0) {



                    // read viewModel != null ? viewModel.isVisibilityGetDataBtn1 : null
                    androidx.databinding.ObservableBoolean viewModelIsVisibilityGetDataBtn1 = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.isVisibilityGetDataBtn1.get()
                    boolean viewModelIsVisibilityGetDataBtn1Get = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsVisibilityGetDataBtn1 = viewModel.isVisibilityGetDataBtn1;
                    }

                    // Slot 15 watches isVisibilityGetDataBtn1, which controls tvStart1.
                    updateRegistration(15, viewModelIsVisibilityGetDataBtn1);


                    if (viewModelIsVisibilityGetDataBtn1 != null) {
                        // read viewModel.isVisibilityGetDataBtn1.get()
                        viewModelIsVisibilityGetDataBtn1Get = viewModelIsVisibilityGetDataBtn1.get();
                    }
                if((dirtyFlags & 0x38000L) != 0) {
                    if(viewModelIsVisibilityGetDataBtn1Get) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.isVisibilityGetDataBtn1.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityGetDataBtn1GetViewVISIBLEViewGONE = ((viewModelIsVisibilityGetDataBtn1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listener (TextViewBindingAdapter.beforeTextChanged): null
        // Listener (TextViewBindingAdapter.onTextChanged): null
        if ((dirtyFlags & 0x20000L) != 0) {

            // Listeners are attached only under the full-invalidate bit, normally once after
            // construction. They read mViewModel when fired, so swapping the view model does not
            // require attaching them again.
            this.btnSubmit.setOnClickListener(mCallback3);
            // The only place the seven inverse listeners are installed. The before and on
            // callbacks are null, so each watcher only reports through the AfterTextChanged path
            // to its InverseBindingListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPdV, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPdVandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeftA1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLeftA1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeftC1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLeftC1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeftS1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLeftS1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRightA1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRightA1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRightC1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRightC1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRightS1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRightS1androidTextAttrChanged);
            // tvStart1 and tvStart2 get different callback ids, but _internalCallbackOnClick sends
            // both to btnClick.
            this.tvStart1.setOnClickListener(mCallback1);
            this.tvStart2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals what the view
            // already shows, so writing back a value that came from the same field does not fire
            // its watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPdV, viewModelDiopterDataHandGetPupillaryDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftA1, viewModelDiopterDataHandGetAxisLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftC1, viewModelDiopterDataHandGetDcLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftS1, viewModelDiopterDataHandGetDsLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightA1, viewModelDiopterDataHandGetAxisRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightC1, viewModelDiopterDataHandGetDcRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightS1, viewModelDiopterDataHandGetDsRight);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // Runs when bit 0x200 or the view-model or invalidate bit is present.
            this.eyeStyle.setVisibility(viewModelIsVisibilityEyeTypeGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // One flag controls all three hand layouts, so they are always shown or hidden
            // together.
            this.llHandLeft.setVisibility(viewModelIsDiopterHandGetViewVISIBLEViewGONE);
            this.llHandPd.setVisibility(viewModelIsDiopterHandGetViewVISIBLEViewGONE);
            this.llHandRight.setVisibility(viewModelIsDiopterHandGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.llHint.setVisibility(viewModelIsVisibilityHintGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            this.llPd.setVisibility(viewModelIsVisibilityPdGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // Same visibility for the result layout and the image kept in mboundView31.
            this.llTestResult.setVisibility(viewModelIsVisibilityTestResultGetViewVISIBLEViewGONE);
            this.mboundView31.setVisibility(viewModelIsVisibilityTestResultGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // Set from the two opposite values computed in the isUIHeaderTest block.
            this.rlDiopterTest.setVisibility(viewModelIsUIHeaderTestGetViewVISIBLEViewGONE);
            this.rlStu.setVisibility(viewModelIsUIHeaderTestGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // Only the visibility is set here; the adapter for rvLeft is applied in the 0x30000
            // block below, which runs even while the list is GONE.
            this.rvLeft.setVisibility(viewModelIsVisibilityListLeftGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

            // Hands the view model's adapter objects to RecyclerViewAdapter.setRecyclerView with
            // the value 1 for both lists; when there is no view model both adapters are passed as
            // null.
            com.cyrotor.ceh.cmn.adpt.rv.RecyclerViewAdapter.setRecyclerView(this.rvLeft, 1, viewModelScaLeft);
            com.cyrotor.ceh.cmn.adpt.rv.RecyclerViewAdapter.setRecyclerView(this.rvRight, 1, viewModelScaRight);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            this.rvRight.setVisibility(viewModelIsVisibilityListRightGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // All six student fields are written together under the stdData bit, using the values
            // prepared in the 0x30080 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeV, viewModelStdDataGetStudentAgeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthdayV, viewModelStdDataGetBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClazzV, viewModelStdDataGetClazzName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenderV, androidxDatabindingViewDataBindingSafeUnboxViewModelStdDataGetGenderAndroidStringFemaleAndroidStringMale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeV, viewModelStdDataGetGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameV, viewModelStdDataGetStudentName);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // Writes the eyeTestNum text, or empty text if it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDsV, viewModelEyeTestNumGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelHintGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // pdStr goes to tvPdV, separate from etPdV, which shows pupillaryDistance from the
            // RefractDat.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPdV, viewModelPdStrGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // Only tvStart1's visibility changes; its click listener stays attached even while it
            // is GONE.
            this.tvStart1.setVisibility(viewModelIsVisibilityGetDataBtn1GetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            this.tvStart2.setVisibility(viewModelIsVisibilityGetDataBtn2GetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // Writes testResult into tvTestResult, or empty text when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTestResult, viewModelTestResultGet);
        }
    }

    /**
     * Entry point for all three click callbacks. sourceId is the id passed to each OnClickListener
     * in the constructor; the view model is read at the moment of the tap, and when it is null the
     * tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cyrotor.ceh.ui.refraction.RefractionVm viewModel = mViewModel;


        switch(sourceId) {
            // tvStart2 (id 2) and tvStart1 (id 1) both call btnClick, so only their visibility
            // flags, isVisibilityGetDataBtn2 and isVisibilityGetDataBtn1, tell them apart on
            // screen.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.btnClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.btnClick();
                }
                break;
            }
            // Id 3 belongs to btnSubmit, the only callback that calls submit. Ids other than 1, 2
            // and 3 match no case and are ignored.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
        }
    }
}
