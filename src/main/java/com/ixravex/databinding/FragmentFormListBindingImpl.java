/*
 * Connects the form-list layout to a FragmentFormListViewModel by watching two ObservableBoolean
 * values: isLoading shows or hides progressBar, and isVisible shows or hides tvNoData. A change to
 * either value, a new view model, or invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits under the object lock and updates only the
 * views whose bits are set. The other views are only looked up to fill the parent's fields.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class FragmentFormListBindingImpl extends FragmentFormListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 (the root, tvNoData and progressBar) are missing from this table
        // because they are found by their layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tvDefaultCashbookFilter, 3);
        sViewsWithIds.put(R.id.tvMonthOpeningBalance, 4);
        sViewsWithIds.put(R.id.tvMonthClosingBalance, 5);
        sViewsWithIds.put(R.id.etFilter, 6);
        sViewsWithIds.put(R.id.imgClear, 7);
        sViewsWithIds.put(R.id.rvForms, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 9 slots, 0 to 8, where the highest slot in sViewsWithIds is rvForms at 8.
     */
    public FragmentFormListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFormListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for isVisible and slot 1 for isLoading, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            , (com.ixravex.customViews.CustomTextView) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvNoData.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x8, which falls inside both the 0xd and 0xe masks, so the first pass
        // sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 1 is the binding id of viewModel
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.FragmentFormListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.FragmentFormListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both masks, so a new view model rereads and re-registers both
            // booleans.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1, which lies only in the 0xd mask, so the next pass updates just tvNoData.
     */
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x2, which lies only in the 0xe mask, so the next pass updates just progressBar.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0 means the whole object changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.FragmentFormListViewModel viewModel = mViewModel;
        // These defaults hold when the view model or one of its fields is null: both values read
        // as false, so both views become GONE.
        boolean viewModelIsLoadingGet = false;
        boolean viewModelIsVisibleGet = false;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: an isVisible change, a new view model, or invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.getIsVisible();
                    }
                    // Registering as slot 0 makes later changes to this ObservableBoolean reach
                    // onFieldChange; passing null drops the one registered before.
                    updateRegistration(0, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible.get()
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
                // These bits record which branch of the ternary was taken. They go only into the
                // local copy, not back into mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, isLoading set to true gives flags 0x2; 0x2 &
            // 0xd is 0, so the isVisible block is skipped, while 0x2 & 0xe is nonzero, so
            // isLoading is read and progressBar gets VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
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
        // Each write mask equals its read mask, so a view is set only in a pass that recomputed
        // its value. When only isLoading changed, tvNoData keeps its current visibility.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvNoData.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisible
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
