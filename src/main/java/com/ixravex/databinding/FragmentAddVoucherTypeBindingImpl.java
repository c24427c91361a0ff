/*
 * Keeps the voucher-type add screen in step with a VoucherTypeViewModel. Its editable flag shows
 * or hides the save and cancel buttons and enables the name field and status switch, and its
 * loading flag shows or hides the progress bar. setViewModel, invalidateAll and the two
 * ObservableBoolean callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. Each observable has its own local field slot, 0 for the editable flag and 1 for
 * loading, and change callbacks arrive tagged with that slot.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class FragmentAddVoucherTypeBindingImpl extends FragmentAddVoucherTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are found by id. Slots 0 to 5, the root and the five views with bound
        // values, are absent because mapBindings finds them by their binding tags.
        sViewsWithIds.put(R.id.scrollCDB, 6);
        sViewsWithIds.put(R.id.llAccountGroup, 7);
        sViewsWithIds.put(com.ixravex.R.id.tvVoucherType, 8);
        sViewsWithIds.put(com.ixravex.R.id.llTrxType, 9);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxType, 10);
        sViewsWithIds.put(R.id.etTrxType, 11);
        sViewsWithIds.put(R.id.ivTrxType, 12);
        sViewsWithIds.put(R.id.llSaveCancel, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddVoucherTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddVoucherTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are observed: slot 0 for getIsEditable and slot 1 for isLoading. Each
        // cast must match the view type in the layout.
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomButton) bindings[3]
            , (com.ixravex.customViews.CustomButton) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[1]
            , (com.ixravex.customViews.CustomEditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            );
        // Clearing the tags of every tag-found view removes the binding markers mapBindings used
        // to locate them.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.switchStatus.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8 and schedules the first pass, so with no
        // model yet the buttons start GONE and the inputs disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so the next pass recomputes both the
                // editable and the loading bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.VoucherTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.VoucherTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new or null model refreshes every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds getIsEditable and slot 1 holds isLoading, matching the updateRegistration
        // calls in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetIsEditable(androidx.databinding.ObservableBoolean ViewModelGetIsEditable, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0x2 marks only the progress bar binding dirty.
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
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock, so a change arriving during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.VoucherTypeViewModel viewModel = mViewModel;
        int viewModelGetIsEditableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelGetIsEditable = null;
        boolean viewModelGetIsEditableGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8: an editable change, a new model or a full invalidate.
            // Example: if only isLoading changed, the flags are 0x2, 0x2 & 0xd is 0, and the
            // buttons and inputs are left as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsEditable
                        viewModelGetIsEditable = viewModel.getIsEditable();
                    }
                    // Registers this binding on the current editable observable in slot 0 and
                    // drops any listener on the previous one; null clears the slot.
                    updateRegistration(0, viewModelGetIsEditable);


                    if (viewModelGetIsEditable != null) {
                        // read viewModel.getIsEditable.get()
                        viewModelGetIsEditableGet = viewModelGetIsEditable.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGetIsEditableGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.getIsEditable.get() ? View.VISIBLE : View.GONE
                    viewModelGetIsEditableViewVISIBLEViewGONE = ((viewModelGetIsEditableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers 0x2, 0x4 and 0x8: a loading change, a new model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // Same registration for the loading observable, in slot 1.
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: editable true shows both buttons and enables etName and switchStatus. False, or
        // a null model or observable, hides the buttons with GONE and disables both inputs.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnCancel.setVisibility(viewModelGetIsEditableViewVISIBLEViewGONE);
            this.btnSave.setVisibility(viewModelGetIsEditableViewVISIBLEViewGONE);
            this.etName.setEnabled(viewModelGetIsEditableGet);
            this.switchStatus.setEnabled(viewModelGetIsEditableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Loading true shows the progress bar; anything else, including a null model, gives
            // GONE.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getIsEditable
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.getIsEditable.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.getIsEditable.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.getIsEditable.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.getIsEditable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
