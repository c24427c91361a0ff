/*
 * Concrete binding for the cash book list layout. It locates the layout's views and keeps one
 * progress bar's visibility in step with the view model's isLoading flag. Two routes report
 * changes: setViewModel when the model object is replaced, and onFieldChange when the registered
 * ObservableBoolean fires. Both only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object's lock, rereads isLoading, re-registers the
 * listener and applies the visibility.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class ActivityCashbookListBindingImpl extends ActivityCashbookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the 20-entry bindings array that mapBindings fills. Slot 0
     * (the root) and slot 1 (the progress bar) have no entry here and are found by their binding
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.llBranch, 3);
        sViewsWithIds.put(R.id.tvBranch, 4);
        sViewsWithIds.put(R.id.frCashBalance, 5);
        sViewsWithIds.put(R.id.tvDraftBalance, 6);
        sViewsWithIds.put(R.id.tvLiveBalance, 7);
        sViewsWithIds.put(R.id.frBalDate, 8);
        sViewsWithIds.put(R.id.tvDraftBalDate, 9);
        sViewsWithIds.put(R.id.tvLiveBalDate, 10);
        sViewsWithIds.put(R.id.linearCashBook, 11);
        sViewsWithIds.put(R.id.radioCashBook, 12);
        sViewsWithIds.put(R.id.radioCashBookDraft, 13);
        sViewsWithIds.put(R.id.cardViewTab, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.frFragmentContainer, 17);
        sViewsWithIds.put(R.id.frFragmentContainerAws, 18);
        sViewsWithIds.put(com.ixravex.R.id.progressBarAws, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCashbookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCashbookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single listener slot that executeBindings uses for
        // viewModel.isLoading.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.view.View) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these two views. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces the first pass to compute everything, since bit 0x4 lies inside every mask
        // executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value collapses into the
                // single invalidate bit.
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
        // Only variable id 1 is accepted. Any other id changes nothing and returns false, so the
        // caller knows it was not applied.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.FormListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.FormListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced model. notifyPropertyChanged(1) then tells property
            // listeners that bindable id 1 changed, while the view update waits for the queued
            // rebind.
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
        // ObservableBoolean reports its value changes with field id 0. Returning true makes the
        // base class schedule a rebind; other ids are ignored.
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
            // Reading and clearing together under the lock means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.FormListViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Moves the slot 0 listener onto the current ObservableBoolean. With a null model
                // it removes the listener, so loading changes go unheard until a model is set.
                updateRegistration(0, viewModelIsLoading);


                // Example: a model whose isLoading holds true gives View.VISIBLE. A null model or
                // a null isLoading leaves the default false and gives View.GONE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Bits 0x10 and 0x8 only record which branch was taken; nothing later in this
                // method reads them.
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
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The visibility is written whenever any of bits 0x1, 0x2 or 0x4 was set, even if the
            // value is unchanged.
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
