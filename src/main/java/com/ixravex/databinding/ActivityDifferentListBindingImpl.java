/*
 * Ties one observable, the view model's isLoading flag, to the progress bar's visibility and
 * leaves the other views unbound. Changes arrive in two ways: through setViewModel, which sets bit
 * 0x2, or through onFieldChange when the watched ObservableBoolean fires, which sets bit 0x1. Each
 * sets its bit in mDirtyFlags under the instance lock and leads to a rebind. executeBindings then
 * takes and clears those bits, rereads isLoading and shows or hides the bar.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class ActivityDifferentListBindingImpl extends ActivityDifferentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 (the root) and slot 1 (the progress
     * bar) are not listed here because they are found through their tags.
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
        sViewsWithIds.put(R.id.tvNoDataList, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDifferentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the highest index used, 6, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDifferentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and slot 0 holds isLoading.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags these views were found by.
        this.mboundView0.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the progress bar matches the model as soon as it is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, which the 0x7 mask in executeBindings treats
                // like any model change.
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
        // The model is stored before the rebind is requested, so the pending pass reads the new
        // one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched observable; any other slot reports no change.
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
            // The flags are read and cleared in one locked step. A change that lands during this
            // pass sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingProgressBarAndroidVisibleGone = 0;
        com.ixravex.viewModel.DifferentListViewModel viewModel = mViewModel;

        // Bits 0x1, 0x2 and 0x4 all lead to the same full reread, because there is only one input.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Re-registers slot 0 on every pass, so a replaced model or a replaced
                // ObservableBoolean is the one watched. A null model passes null.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Example: when isLoading holds true, the result is VISIBLE. A null model or a
                // null flag leaves the value false, which gives GONE.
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

            // Only the progress bar is changed here; the other views keep whatever the activity
            // sets on them.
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
