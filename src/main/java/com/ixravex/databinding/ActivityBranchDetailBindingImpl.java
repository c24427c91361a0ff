/*
 * Binds the branch detail layout to a BranchDetailViewModel using a bitmask of dirty flags, so
 * only the parts of the screen affected by a change are refreshed. setViewModel, changes to the
 * view model's LiveData of Branch, and changes to its ObservableBoolean loading flag each set
 * their own bit, and invalidateAll sets the bit for a full refresh. executeBindings copies and
 * clears the mask under the object lock, then uses it to copy branch fields into six edit texts,
 * set the progress bar visibility, and install click listeners. Three buttons send clicks through
 * _internalCallbackOnClick, which calls addBranch on the current view model if one is set.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravex.R;

/**
 * Implementing Listener lets each callback OnClickListener forward its click, together with its
 * numeric source id, to _internalCallbackOnClick.
 */
public class ActivityBranchDetailBindingImpl extends ActivityBranchDetailBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. These fill slots 11 to 56. Slots 0 to 10 are reserved for the root and for
        // the views whose content or listeners this class sets, and those are found through their
        // layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameUser, 11);
        sViewsWithIds.put(com.bre.R.id.switchBranch, 12);
        sViewsWithIds.put(com.bre.R.id.llSaveCancelTop, 13);
        sViewsWithIds.put(com.bre.R.id.btnCancelTop, 14);
        sViewsWithIds.put(com.bre.R.id.tvSwitch, 15);
        sViewsWithIds.put(com.bre.R.id.tvBranchId, 16);
        sViewsWithIds.put(com.bre.R.id.etBranchId1, 17);
        sViewsWithIds.put(com.bre.R.id.etBranchId2, 18);
        sViewsWithIds.put(com.bre.R.id.etBranchId3, 19);
        sViewsWithIds.put(com.bre.R.id.etBranchId4, 20);
        sViewsWithIds.put(com.bre.R.id.linearAssignBranch, 21);
        sViewsWithIds.put(R.id.tvBranchAssign, 22);
        sViewsWithIds.put(com.bre.R.id.etBranchAssign, 23);
        sViewsWithIds.put(com.bre.R.id.tvAssignBranch, 24);
        sViewsWithIds.put(com.bre.R.id.tvBranchName, 25);
        sViewsWithIds.put(com.bre.R.id.tvShortCode, 26);
        sViewsWithIds.put(com.bre.R.id.tvBranchAddress, 27);
        sViewsWithIds.put(com.bre.R.id.tvCountry, 28);
        sViewsWithIds.put(com.bre.R.id.etBranchCountry, 29);
        sViewsWithIds.put(com.bre.R.id.tvState, 30);
        sViewsWithIds.put(com.bre.R.id.tvCity, 31);
        sViewsWithIds.put(com.bre.R.id.tvPinCode, 32);
        sViewsWithIds.put(com.bre.R.id.tvLandLineNumber, 33);
        sViewsWithIds.put(com.bre.R.id.llRahebar, 34);
        sViewsWithIds.put(com.bre.R.id.tvRahebar, 35);
        sViewsWithIds.put(com.bre.R.id.etRahebarName, 36);
        sViewsWithIds.put(com.bre.R.id.ivRahebar, 37);
        sViewsWithIds.put(com.bre.R.id.llRahebarPhone, 38);
        sViewsWithIds.put(com.bre.R.id.tvRahebarPhone, 39);
        sViewsWithIds.put(R.id.tvCodeBranch, 40);
        sViewsWithIds.put(com.bre.R.id.etRahebarMobileNo, 41);
        sViewsWithIds.put(com.bre.R.id.ivContactBranch, 42);
        sViewsWithIds.put(com.bre.R.id.llBranchIncharge, 43);
        sViewsWithIds.put(com.bre.R.id.tvBranchIncharge, 44);
        sViewsWithIds.put(com.bre.R.id.etBranchIncharge, 45);
        sViewsWithIds.put(com.bre.R.id.llBranchContact, 46);
        sViewsWithIds.put(com.bre.R.id.tvBranchContact, 47);
        sViewsWithIds.put(R.id.tvBranchCode, 48);
        sViewsWithIds.put(com.bre.R.id.etBranchContact, 49);
        sViewsWithIds.put(com.bre.R.id.ivBranchContact, 50);
        sViewsWithIds.put(com.bre.R.id.chkParent, 51);
        sViewsWithIds.put(com.bre.R.id.cbAddBranchMaster, 52);
        sViewsWithIds.put(com.bre.R.id.tvAddBranchMaster, 53);
        sViewsWithIds.put(com.bre.R.id.llSaveCancel, 54);
        sViewsWithIds.put(com.bre.R.id.btnCancel, 55);
        sViewsWithIds.put(com.bre.R.id.tvBranchList, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    /**
     * The three listener fields carry source ids 2, 1 and 3 respectively, and those ids are the
     * keys that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the view tree under root and fills an array of 57 slots, one for each
     * index from 0 to 56, using layout tags and sViewsWithIds.
     */
    public ActivityBranchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The value 2 passed to super is the number of observable slots: slot 0 holds the LiveData and
     * slot 1 holds the ObservableBoolean, matching the cases in onFieldChange. Each bindings index
     * below must match the slot that mapBindings assigned to that view.
     */
    private ActivityBranchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomButton) bindings[9]
            , (com.ixravex.customViews.CustomButton) bindings[55]
            , (com.ixravex.customViews.CustomButton) bindings[14]
            , (com.ixravex.customViews.CustomButton) bindings[10]
            , (com.ixravex.customViews.CustomButton) bindings[2]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[23]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[49]
            , (com.ixravex.customViews.CustomEditText) bindings[29]
            , (com.ixravex.customViews.CustomEditText) bindings[17]
            , (com.ixravex.customViews.CustomEditText) bindings[18]
            , (com.ixravex.customViews.CustomEditText) bindings[19]
            , (com.ixravex.customViews.CustomEditText) bindings[20]
            , (com.ixravex.customViews.CustomEditText) bindings[45]
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[5]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[41]
            , (com.ixravex.customViews.CustomEditText) bindings[36]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (com.ixravex.customViews.CustomTextView) bindings[53]
            , (android.widget.TextView) bindings[24]
            , (com.ixravex.customViews.CustomTextView) bindings[27]
            , (com.ixravex.customViews.CustomTextView) bindings[22]
            , (com.hbb20.CountryCodePicker) bindings[48]
            , (com.ixravex.customViews.CustomTextView) bindings[47]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[44]
            , (com.ixravex.customViews.CustomTextView) bindings[56]
            , (com.ixravex.customViews.CustomTextView) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[31]
            , (com.hbb20.CountryCodePicker) bindings[40]
            , (com.ixravex.customViews.CustomTextView) bindings[28]
            , (com.ixravex.customViews.CustomTextView) bindings[33]
            , (com.ixravex.customViews.CustomTextView) bindings[32]
            , (com.ixravex.customViews.CustomTextView) bindings[35]
            , (com.ixravex.customViews.CustomTextView) bindings[39]
            , (com.ixravex.customViews.CustomTextView) bindings[26]
            , (com.ixravex.customViews.CustomTextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            );
        // The views found through their layout tags have those tags cleared once they are mapped,
        // so the tag is no longer occupied by binding data.
        this.btnAddBranch.setTag(null);
        this.btnSave.setTag(null);
        this.btnSaveTop.setTag(null);
        this.etBranchAddress.setTag(null);
        this.etBranchCity.setTag(null);
        this.etBranchName.setTag(null);
        this.etBranchPinCode.setTag(null);
        this.etBranchState.setTag(null);
        this.etLandLineNumber.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this same instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixravex.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.ixravex.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass. Bit 0x8 is included in both 0xd and 0xe, so that pass reads
        // the branch data and the loading flag, and also installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because bit 0x8 alone already selects
                // every block in executeBindings, so any other pending bits are redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writers use. There are no included child
        // bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the viewModel variable. Any other id returns false and leaves the binding
     * unchanged, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.BranchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.BranchDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to both masks 0xd and 0xe, so a new view model causes both the
            // LiveData and the loading flag to be read again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // First notifies observers of this binding that variable 1 has changed, then schedules
        // executeBindings to apply the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches updateLiveDataRegistration(0, ...) and slot 1 matches
        // updateRegistration(1, ...). Returning true means a rebind will follow.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveDataList((androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Branch>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataList(androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Branch> ViewModelLiveDataList, int fieldId) {
        // Field id 0 signals a change to the whole observed value, and only that case marks the
        // binding dirty. Any other id returns false and no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Same rule as above. A change to the loading flag sets bit 0x2, which only mask 0xe
        // includes, so the branch text fields are not rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and clearing them inside the lock means any change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.BranchDetailViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Branch> viewModelLiveDataList = null;
        java.lang.String ifBranchNotNullBranchGetState = null;
        java.lang.String ifBranchNotNullBranchGetFull_address = null;
        boolean viewModelIsLoadingGet = false;
        java.lang.String ifBranchNotNullBranchGetLandline = null;
        com.ixravex.roomDB.entity.Branch ifBranchNotNullBranch = null;
        java.lang.String ifBranchNotNullBranchGetName = null;
        java.lang.String ifBranchNotNullBranchGetPincode = null;
        java.lang.String ifBranchNotNullBranchGetCity = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // Mask 0xf covers bits 0x1 through 0x8, which are all the triggers that require reading
        // the view model.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8 combined, meaning a LiveData change, a new view model,
            // or a full invalidation. For example, when the flags are only 0x2, this block is
            // skipped and the edit texts keep their current contents.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveDataList
                        viewModelLiveDataList = viewModel.getLiveDataList();
                    }
                    // This runs even when the value is null, so that the observer on the previous
                    // LiveData is dropped and the slot is tied to the current one.
                    updateLiveDataRegistration(0, viewModelLiveDataList);


                    if (viewModelLiveDataList != null) {
                        // read viewModel.liveDataList.getValue()
                        ifBranchNotNullBranch = viewModelLiveDataList.getValue();
                    }


                    // When there is no branch, either because there is no view model, no LiveData
                    // or no value, all six strings stay null and the edit texts are cleared.
                    if (ifBranchNotNullBranch != null) {
                        // read ifBranchNotNullBranch.state
                        ifBranchNotNullBranchGetState = ifBranchNotNullBranch.getState();
                        // read ifBranchNotNullBranch.landline
                        ifBranchNotNullBranchGetLandline = ifBranchNotNullBranch.getLandline();
                        // read ifBranchNotNullBranch.name
                        ifBranchNotNullBranchGetName = ifBranchNotNullBranch.getName();
                        // read ifBranchNotNullBranch.pincode
                        ifBranchNotNullBranchGetPincode = ifBranchNotNullBranch.getPincode();
                        // read ifBranchNotNullBranch.city
                        ifBranchNotNullBranchGetCity = ifBranchNotNullBranch.getCity();
                        // read ifBranchNotNullBranch.full_address
                        ifBranchNotNullBranchGetFull_address = ifBranchNotNullBranch.getFull_address();
                    }
            }
            // Mask 0xe is 0x2, 0x4 and 0x8 combined, meaning a change to the loading flag, a new
            // view model, or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // This re-registers slot 1 against the current ObservableBoolean, or drops the
                    // registration when the value is null.
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 0x8 is only present after invalidateAll or in the initial flag value, so the
        // listeners are not re-installed on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // btnAddBranch is wired to source id 2, btnSave to source id 3, and btnSaveTop to
            // source id 1.
            this.btnAddBranch.setOnClickListener(mCallback6);
            this.btnSave.setOnClickListener(mCallback7);
            this.btnSaveTop.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranchAddress, ifBranchNotNullBranchGetFull_address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranchCity, ifBranchNotNullBranchGetCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranchName, ifBranchNotNullBranchGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranchPinCode, ifBranchNotNullBranchGetPincode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBranchState, ifBranchNotNullBranchGetState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLandLineNumber, ifBranchNotNullBranchGetLandline);
        }
        // The visibility is computed above inside the same 0xe block, so it always comes from this
        // pass's read of the loading flag.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * mViewModel is read once into a local variable, so a setViewModel call made between the null
     * check and the method call cannot swap the object being used. All three source ids call
     * addBranch. A click is ignored while the view model is null, and an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixravex.viewModel.BranchDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.addBranch()
                if (viewModelJavaLangObjectNull) {



                    viewModel.addBranch();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.addBranch()
                if (viewModelJavaLangObjectNull) {



                    viewModel.addBranch();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.addBranch()
                if (viewModelJavaLangObjectNull) {



                    viewModel.addBranch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveDataList
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
