/*
 * Drives the progress bar's visibility from the view model's isLoading flag and binds nothing
 * else. The constructor fills a six-slot view array and calls invalidateAll to schedule the first
 * pass. After that, setViewModel (bit 0x2) and a fired isLoading observable (bit 0x1) each mark
 * mDirtyFlags under the lock and ask for a rebind. executeBindings clears the bits, rereads the
 * flag and sets the bar to VISIBLE or GONE.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class ActivityDifferentTwoListBindingImpl extends ActivityDifferentTwoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the id-to-slot map for views found by id. The root (slot 0) and the progress bar (slot
     * 1) are found by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(com.ixravex.R.id.view1, 4);
        sViewsWithIds.put(R.id.rvCommon, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDifferentTwoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDifferentTwoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and it is used for isLoading.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        // Triggers the first binding pass so the bar starts in step with the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. Any of the low three bits makes executeBindings reread
                // the flag.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.DifferentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.DifferentListViewModel ViewModel) {
        // Stored before requestRebind, so the next pass sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, isLoading, is watched; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // any property of the observable changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps changes made during the pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingProgressBarAndroidVisibleGone = 0;
        com.ixravex.viewModel.DifferentListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registering on every pass keeps the listener on the current ObservableBoolean.
                // If the model is replaced, the new flag is the one watched.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Example: isLoading true gives VISIBLE. A null model leaves the value false,
                // which gives GONE.
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingProgressBarAndroidVisibleGone = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The progress bar is the only view this binding updates.
            this.progressBar.setVisibility(viewModelIsLoadingProgressBarAndroidVisibleGone);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): android.view.View.GONE
        flag 4 (0x10L): android.view.View.VISIBLE
    flag mapping end*/
}
