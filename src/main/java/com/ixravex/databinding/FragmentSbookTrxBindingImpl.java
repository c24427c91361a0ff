/*
 * Connects a layout's 26 mapped views, including one included progress layout, to an
 * SbookViewModel, and shows the progress bar only while the view model's isLoading is true. The
 * constructor fills a view array from the two static tables, passes the views to the superclass,
 * then invalidates everything so that the first executeBindings pass runs. Changes arrive through
 * setViewModel, onFieldChange and invalidateAll, which set bits in mDirtyFlags while holding the
 * object lock. executeBindings copies and clears those bits in one locked step, does only the work
 * they call for, and then passes the pass on to the included binding.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public class FragmentSbookTrxBindingImpl extends FragmentSbookTrxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 26 matches the count given to mapBindings. Slot 1, the FrameLayout, hosts the
        // included layout, and the included layout's binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1
            , new String[] {"include_progressbar_percentage_sbook"}
            , new int[] {5}
            , new int[] {R.layout.include_progressbar_percentage_sbook});
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 and slot 5 are absent
        // from this table, so the casts in the private constructor must use the same indexes as
        // this table and the include setup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bre.R.id.itemPath, 4);
        sViewsWithIds.put(com.bre.R.id.tvTotalTrx, 6);
        sViewsWithIds.put(com.bre.R.id.tvDayBookDate1, 7);
        sViewsWithIds.put(com.bre.R.id.tvDayBookDate, 8);
        sViewsWithIds.put(com.bre.R.id.llDraft, 9);
        sViewsWithIds.put(com.bre.R.id.llLastSyncDate, 10);
        sViewsWithIds.put(com.bre.R.id.tvLastSyncDate, 11);
        sViewsWithIds.put(com.bre.R.id.llBranchDetails, 12);
        sViewsWithIds.put(com.bre.R.id.tvBranchId, 13);
        sViewsWithIds.put(com.bre.R.id.tvSeprate1, 14);
        sViewsWithIds.put(com.bre.R.id.tvMonth, 15);
        sViewsWithIds.put(com.bre.R.id.tvOpenDateNew, 16);
        sViewsWithIds.put(com.bre.R.id.tvOpenDate, 17);
        sViewsWithIds.put(R.id.llSortBy, 18);
        sViewsWithIds.put(com.bre.R.id.tvSortBy, 19);
        sViewsWithIds.put(com.bre.R.id.etFilterDocument, 20);
        sViewsWithIds.put(com.bre.R.id.imgClear, 21);
        sViewsWithIds.put(R.id.frameUser, 22);
        sViewsWithIds.put(com.bre.R.id.rvAWSData, 23);
        sViewsWithIds.put(R.id.progressBar2, 24);
        sViewsWithIds.put(com.bre.R.id.tvNoData, 25);
    }
    /**
     * Holds slot 1, the FrameLayout that wraps the included layout. It is not passed to the
     * superclass constructor, so it is kept only here.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentSbookTrxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 26-slot array using the two static tables, and the
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSbookTrxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Slot 0 is the included binding and slot 1 is
        // the view model's isLoading, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomEditText) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (IncludeProgressbarPercentageSbookBinding) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.ixravex.customViews.CustomTextView) bindings[13]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[15]
            , (com.ixravex.customViews.CustomTextView) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[17]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[19]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            );
        // Makes the included binding a child of this one, so this binding drives its rebinds and
        // pending checks.
        setContainedBinding(this.idCustomeLoading);
        // Clears the tags that were used to find these views during mapping.
        this.llMain.setTag(null);
        this.llMain2.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the starting dirty state, so the first pass reads the view model and sets
        // progressBar visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones value set by the field
                // initializer. 0x8 lies inside the 0xe mask, so it alone forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        idCustomeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any of this binding's bits is set or if the included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idCustomeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SbookViewModel) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.SbookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model as replaced. It lies inside the 0xe mask, so the next pass
            // reads isLoading again from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idCustomeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the contained binding and 1 is the slot registered in executeBindings.
        // Any other slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIdCustomeLoading((IncludeProgressbarPercentageSbookBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdCustomeLoading(IncludeProgressbarPercentageSbookBinding IdCustomeLoading, int fieldId) {
        // field id 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0xe mask, so this change alone leaves progressBar
                    // untouched and only reaches the included binding's own pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 covers any property change of the ObservableBoolean. Bit 0x2 makes the next
        // pass read its value again.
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
        // Copying and clearing together under the lock means a change that arrives during the pass
        // sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.ixravex.viewModel.SbookViewModel viewModel = mViewModel;

        // 0xe is 0x2 | 0x4 | 0x8: isLoading changed, view model replaced, or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Points slot 1 at the current ObservableBoolean, which is null when there is no
                // view model, so that later changes to it reach onFieldChange.
                updateRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.get()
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

                // read ViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: if isLoading is true, the bar gets View.VISIBLE. If isLoading is false, or
        // isLoading or the view model is null, viewModelIsLoadingGet stays false and the bar gets
        // View.GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Runs whatever the flags say, so the included binding applies its pending changes in this
        // same pass.
        executeBindingsOn(idCustomeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
