/*
 * Concrete binding for the sbook include. It only keeps the root FrameLayout's visibility in step
 * with the view model's isLoadingProgressbar flag, because this layout binds no text. Setting a
 * view model or a change in the observed boolean sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the bits, rereads the flag, re-registers the observer,
 * and applies VISIBLE or GONE. The bit numbering differs from the other progress includes: 0x1 is
 * the flag, 0x2 the view model, and 0x4 a full invalidation.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public class IncludeProgressbarPercentageSbookBindingImpl extends IncludeProgressbarPercentageSbookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar takes slot 1 of the two-slot array that mapBindings fills. Slot 0 is
        // the root FrameLayout.
        sViewsWithIds.put(R.id.progressBar2, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncludeProgressbarPercentageSbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects both views in one walk of the tree before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeProgressbarPercentageSbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, slot 0 for the ObservableBoolean, and is the
        // only case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no view model, the flag reads false and the root becomes
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-invalidation bit. Assigning it replaces the all-ones value
                // set by the field initializer.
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
        // Only variable id 1, the id setViewModel announces, is accepted. Other ids return false.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.SbookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, including null, so the next pass rereads the flag
            // from it and moves the observer to its boolean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetIsLoadingProgressbar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetIsLoadingProgressbar(androidx.databinding.ObservableBoolean ViewModelGetIsLoadingProgressbar, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Other ids return false and cause no rebind.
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
            // Takes the snapshot and clears the flags under the lock. A change arriving mid-pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ViewModelGetIsLoadingProgressbar = null;
        com.ixravex.viewModel.SbookViewModel viewModel = mViewModel;
        boolean viewModelGetIsLoadingProgressbar = false;
        int viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE = 0;

        // Mask 0x7 spans all three input bits, so any recorded change, for example just 0x1,
        // rereads the flag and reapplies visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsLoadingProgressbar
                        ViewModelGetIsLoadingProgressbar = viewModel.getIsLoadingProgressbar();
                    }
                    // Re-registers observer slot 0 on the current boolean. A null view model
                    // passes null here and the flag stays false.
                    updateRegistration(0, ViewModelGetIsLoadingProgressbar);


                    if (ViewModelGetIsLoadingProgressbar != null) {
                        // read viewModel.getIsLoadingProgressbar.get()
                        viewModelGetIsLoadingProgressbar = ViewModelGetIsLoadingProgressbar.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelGetIsLoadingProgressbar) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.getIsLoadingProgressbar.get() ? View.VISIBLE : View.GONE
                    viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE = ((viewModelGetIsLoadingProgressbar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // VISIBLE or GONE applies to the whole include, root included. GONE takes no layout
            // space.
            this.mboundView0.setVisibility(viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingProgressbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.getIsLoadingProgressbar.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.getIsLoadingProgressbar.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
