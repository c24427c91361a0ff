/*
 * Drives the sync screen: the progress bar's visibility follows viewModel.isLoading, and the same
 * model is passed to the included percentage loader. setViewModel, an isLoading change and
 * invalidateAll set bits in mDirtyFlags. executeBindings reads and clears those bits under the
 * object's lock, then updates the include and the bar, and finally runs the include's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the include so
 * the two bindings stay in step.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The progress bar follows viewModel.isLoading, and the included percentage loader gets the same
 * view model.
 */
public class ActivitySyncAllBindingImpl extends ActivitySyncAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The include is declared inside the view at slot 1, the FrameLayout,
        // and its binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_progressbar_percentage"},
            new int[] {3},
            new int[] {com.ixravex.R.layout.include_progressbar_percentage});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySyncAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root LinearLayout, 1 FrameLayout, 2 progress bar, 3 included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySyncAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the included binding and 1 for viewModel.isLoading.
        super(bindingComponent, root, 2
            , (com.ixravex.databinding.IncludeProgressbarPercentageBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Links the include to this binding so its updates can run as part of this binding's
        // passes.
        setContainedBinding(this.idCustomeLoading);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts with everything stale so the first pass sets both the include's model and the
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is full invalidation; it lies in both masks used by executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its own views are recomputed in the same pass.
        idCustomeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (idCustomeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SyncAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.SyncAllViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new model; it matches both the 0xe and 0xc masks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include must use the same lifecycle owner as this binding.
        idCustomeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdCustomeLoading((com.ixravex.databinding.IncludeProgressbarPercentageBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdCustomeLoading(com.ixravex.databinding.IncludeProgressbarPercentageBinding IdCustomeLoading, int fieldId) {
        // Bit 0x1 is in neither mask in executeBindings, so it requests a pass without changing
        // this binding's own views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // An ObservableBoolean set reports id 0, which marks isLoading as stale with bit 0x2.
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
        synchronized(this) {
            // Copy then reset under the lock; changes during the pass set new bits and schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.SyncAllViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // Example: after setViewModel only 0x4 is set, so both masks match; after isLoading
        // toggles only 0x2 is set, so 0xe matches and 0xc does not.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Slot 1 follows the current isLoading observable; a null model unregisters it.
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
        // Only a new model or full invalidation reassigns the include's model; an isLoading change
        // alone skips this.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.idCustomeLoading.setViewModel(viewModel);
        }
        // The bar is GONE when the model or its observable is null, because the value stays false.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Runs after the include has received the model, so its views are updated from the current
        // one.
        executeBindingsOn(idCustomeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idCustomeLoading
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
