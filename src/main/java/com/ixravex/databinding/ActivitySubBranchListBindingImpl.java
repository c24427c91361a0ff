/*
 * Drives two views of activity_sub_branch_list from the BranchDetailViewModel. The progress bar
 * follows the model's isLoading ObservableBoolean and the no-data label follows isVisible; each is
 * VISIBLE when true and GONE otherwise. setViewModel, and changes to either observable, set bits
 * in mDirtyFlags and a rebind is requested. executeBindings then snapshots and clears those bits,
 * re-reads only the values whose inputs changed, re-registers the observables and applies
 * visibility. Every access to mDirtyFlags is synchronized on the binding, so bits set from another
 * thread are not lost between snapshot and clear.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class ActivitySubBranchListBindingImpl extends ActivitySubBranchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots of the bindings array. Slots 0 to 3 have no id entry here; the
        // constructor reads them as the root RelativeLayout, an inner LinearLayout, tvNoData and
        // progressBar, and those are the views whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(com.ixravex.R.id.cardViewParentBranch, 5);
        sViewsWithIds.put(R.id.linearBranch, 6);
        sViewsWithIds.put(R.id.tvBranchName, 7);
        sViewsWithIds.put(com.ixravex.R.id.ivLocation, 8);
        sViewsWithIds.put(R.id.tvLocation, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
        sViewsWithIds.put(R.id.etFilterBranch, 11);
        sViewsWithIds.put(R.id.imgClear, 12);
        sViewsWithIds.put(R.id.rvMerchant, 13);
        sViewsWithIds.put(R.id.frFragmentContainer, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivitySubBranchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySubBranchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: slot 0 watches viewModel.isVisible and slot 1 watches
        // viewModel.isLoading. These indices match those used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.ixravex.customViews.CustomEditText) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.tvNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag with no dependency. It lies inside both the 0xd and 0xe masks,
                // so a full invalidate recomputes both visibilities on the next pass.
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
        // Variable id 1 is the viewModel variable; other ids return false and change nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.BranchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.BranchDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x4 marks the model itself as changed and falls in both masks. Swapping or clearing the
        // model therefore re-reads isVisible and isLoading and moves their listeners.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the change of variable id 1 to observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration in executeBindings.
        // Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        // fieldId 0 means the boolean value itself changed. Bit 0x1 is in the 0xd mask but not
        // 0xe, so only tvNoData is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 0x2 is in the 0xe mask only, so an isLoading change refreshes the progress bar and
        // leaves tvNoData alone.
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
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.BranchDetailViewModel viewModel;
        boolean viewModelIsVisibleGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Copying and clearing under the lock means bits set during this pass are kept for the
        // next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        // 0xf covers the four input bits; if none is set, there is nothing to recompute.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines isVisible (0x1), the model (0x4) and full invalidate (0x8). For
            // example, setViewModel alone gives dirty 0x4, and 0x4 & 0xd is 0x4, so this branch
            // runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.getIsVisible();
                    }
                    // Registering even a null value drops the listener on any previous observable,
                    // so an old model's isVisible stops causing rebinds.
                    updateRegistration(0, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible.get()
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
                // Bits 0x20 and 0x10 record which branch of the conditional was taken. They are
                // set only on the local copy and are not read again in this pass.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGet)? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe combines isLoading (0x2), the model (0x4) and full invalidate (0x8). A model
            // with isLoading true gives the progress bar View.VISIBLE; a null model or null
            // isLoading leaves the value false, giving View.GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // Slot 1 mirrors slot 0 above, moving the listener off any previous isLoading
                    // observable.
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


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                    viewModelIsLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet)? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are touched only when their input bits changed, so an isVisible change leaves the
        // progress bar's visibility as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // For example, a null model leaves viewModelIsVisibleGet false, so tvNoData is set to
        // View.GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvNoData.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleViewVISIBLEViewGONE);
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
