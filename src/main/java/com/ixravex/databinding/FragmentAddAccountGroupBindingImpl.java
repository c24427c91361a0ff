/*
 * Shows the progress bar only while the view model's isLoading flag is true, and otherwise wires
 * the layout's views into the parent's fields. Bits in mDirtyFlags record what changed: 0x1 when
 * the isLoading observable fires, 0x2 when a new model is set, and 0x4 for a full invalidate.
 * executeBindings takes and clears those bits under the lock. It then rereads isLoading,
 * re-registers the listener on it, and sets the progress bar's visibility.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAddAccountGroupBindingImpl extends FragmentAddAccountGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bre.R.id.scrollCDB, 2);
        sViewsWithIds.put(com.ixravex.R.id.tvParentAccountGroup, 3);
        sViewsWithIds.put(com.bre.R.id.etParentAccountGroup, 4);
        sViewsWithIds.put(com.bre.R.id.ivDrAccountHead, 5);
        sViewsWithIds.put(com.bre.R.id.llAccountGroup, 6);
        sViewsWithIds.put(com.bre.R.id.tvAccountGroup, 7);
        sViewsWithIds.put(com.bre.R.id.etAccountGroup, 8);
        sViewsWithIds.put(com.ixravex.R.id.llTrxType, 9);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxType, 10);
        sViewsWithIds.put(com.bre.R.id.etTrxType, 11);
        sViewsWithIds.put(com.bre.R.id.ivTrxType, 12);
        sViewsWithIds.put(com.bre.R.id.switchLedgerRestriction, 13);
        sViewsWithIds.put(com.bre.R.id.switchStatus, 14);
        sViewsWithIds.put(com.bre.R.id.llSaveCancel, 15);
        sViewsWithIds.put(com.bre.R.id.btnCancel, 16);
        sViewsWithIds.put(com.bre.R.id.btnSave, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddAccountGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddAccountGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the isLoading observable is tracked as local field 0.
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
        // The tags on the root and the progress bar served only to locate them, so they are
        // cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // binding.
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first pass sets the progress bar even before
        // any model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone falls inside the 0x7 mask, so the next pass
                // recomputes everything.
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
        // Only variable id 1 is handled here; any other id returns false, so a caller can tell
        // that the variable is not one of this binding's.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.AddAccountGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.AddAccountGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced. notifyPropertyChanged(1) announces the change under
            // the same id that setVariable accepts, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true asks the base class to schedule a rebind.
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
        // Snapshot and clear under the lock, so bits set by another thread during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.ixravex.viewModel.AddAccountGroupViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registers the current observable as local field 0 and replaces any earlier one;
                // with a null model this passes null, which drops the old listener.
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

                // read viewModelIsLoadingGet ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
