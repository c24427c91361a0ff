/*
 * Binds the voucher-book add screen's views to a VoucherBookViewModel and keeps the progress bar's
 * visibility in step with the model's isLoading flag. The constructor maps the inflated layout
 * into a view array and passes the views to the superclass. setViewModel, invalidateAll and the
 * isLoading change callback only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and applies the result. Every flag
 * access holds synchronized(this), so a bit set during a pass is either in that pass's snapshot or
 * kept for the next one.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class FragmentAddVoucherBookBindingImpl extends FragmentAddVoucherBookBinding  {

    /**
     * No included layouts are described, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root frame and
        // the progress bar, have no entry because mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollCDB, 2);
        sViewsWithIds.put(com.ixravex.R.id.tvBookType, 3);
        sViewsWithIds.put(com.ixravex.R.id.etBookType, 4);
        sViewsWithIds.put(com.ixravex.R.id.ivBookType, 5);
        sViewsWithIds.put(R.id.llAccountGroup, 6);
        sViewsWithIds.put(com.ixravex.R.id.tvBookName, 7);
        sViewsWithIds.put(R.id.etBookName, 8);
        sViewsWithIds.put(com.ixravex.R.id.llTrxType, 9);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxType, 10);
        sViewsWithIds.put(R.id.etTrxType, 11);
        sViewsWithIds.put(R.id.ivTrxType, 12);
        sViewsWithIds.put(R.id.switchIsLedgerUpdate, 13);
        sViewsWithIds.put(R.id.switchStatus, 14);
        sViewsWithIds.put(R.id.llSaveCancel, 15);
        sViewsWithIds.put(R.id.btnCancel, 16);
        sViewsWithIds.put(R.id.btnSave, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddVoucherBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17, matching the highest index 17 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddVoucherBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the isLoading
        // ObservableBoolean, is registered in executeBindings. Each cast must match the view type
        // in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomButton) bindings[16]
            , (com.ixravex.customViews.CustomButton) bindings[17]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (com.ixravex.customViews.CustomTextView) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags of the root and the progress bar removes the binding markers
        // mapBindings used to find them; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass,
        // so the progress bar gets a visibility before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next executeBindings recomputes every
                // binding.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.ixravex.viewModel.VoucherBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.VoucherBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced; null is accepted and ends with the progress bar
            // GONE.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the bindable viewModel property are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isLoading observable registered by updateRegistration(0, ...); any other
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0 means the whole observable changed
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
        // The flags are copied and reset in one locked step, so a change arriving during this pass
        // sets fresh bits rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.VoucherBookViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Any of 0x1, 0x2 or 0x4 means the loading value may differ, so it is read again from the
        // current model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Attaches this binding as a listener to the current isLoading object in slot 0
                // and drops the listener on any earlier one; a null value just clears the slot.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
