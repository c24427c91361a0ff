/*
 * Binds the aliases screen's views to a MyAliasesViewModel. The only value it drives is the
 * progress bar's visibility, taken from the model's isLoading observable. setViewModel, an
 * isLoading change arriving through onFieldChange, and invalidateAll each mark a bit in
 * mDirtyFlags and request a rebind. executeBindings clears those bits under the lock and
 * recomputes visibility. The recycler view and switch are only looked up and exposed; nothing here
 * writes to them.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class ActivityMyAliasesBindingImpl extends ActivityMyAliasesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 and 3 are mapped by id. Slots 0 and 1 (root and progressBar) are found by
        // tag and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.switchSubOnOff, 2);
        sViewsWithIds.put(R.id.rvMenu, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // State variables
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading ? VISIBLE : GONE
        flag 4 (0x10L): viewModel.isLoading ? VISIBLE : GONE
    flag mapping end*/

    public ActivityMyAliasesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, matching slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyAliasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isLoading. The views are taken from the array by index in
        // the parent constructor's order.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Without this the progress bar would keep its layout visibility until some model or
        // isLoading change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x7 mask in executeBindings
                // matches.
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
        // Id 1 is the id setViewModel passes to notifyPropertyChanged. Other ids return false. A
        // value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.MyAliasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.MyAliasesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isLoading from the new model and move the
            // registration to it.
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
        // Returning true makes the base class schedule a rebind; other field ids change nothing.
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
            // Clearing under the lock means a change during this pass sets new bits instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.MyAliasesViewModel viewModel = mViewModel;

        // Any of 0x1, 0x2 or 0x4 triggers the update. For example, the first pass after
        // construction has 0x4, and 0x4 & 0x7 = 4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Watches the current observable in slot 0, or drops the watch when it is null, so
                // a replaced model no longer triggers rebinds.
                updateRegistration(0, viewModelIsLoading);


                // A null model or observable leaves false, giving GONE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isLoading ? VISIBLE : GONE
                viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE);
        }
    }
}
