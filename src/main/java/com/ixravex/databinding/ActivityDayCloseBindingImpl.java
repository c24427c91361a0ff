/*
 * Concrete binding for the day close layout. Besides locating views, it owns the binding of an
 * included percentage-progress layout and ties one progress bar's visibility to the view model's
 * isLoading flag. setViewModel (model replacement) and onFieldChange (loading changes) only set
 * dirty bits. executeBindings later consumes them: it hands the model to the included binding,
 * sets visibility, then runs the included binding's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to the included binding so both stay in
 * step.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDayCloseBindingImpl extends ActivityDayCloseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the frameDayBook container, holds one included layout whose binding is stored at
        // slot 5 of the 33-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"include_progressbar_percentage_daybook"},
            new int[] {5},
            new int[] {com.ixravex.R.layout.include_progressbar_percentage_daybook});
        // Maps view ids to bindings slots. Slots 0 to 3 have no entry because those views are
        // found by their binding tags, and slot 5 comes from the include entry above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bre.R.id.toolbarDB, 4);
        sViewsWithIds.put(com.bre.R.id.frFragmentContainerDay, 6);
        sViewsWithIds.put(com.bre.R.id.pbLoader, 7);
        sViewsWithIds.put(com.bre.R.id.llBranchDayBook, 8);
        sViewsWithIds.put(com.bre.R.id.tvBranchDayBook, 9);
        sViewsWithIds.put(com.bre.R.id.ivSyncForApiDaybookNew, 10);
        sViewsWithIds.put(com.ixravex.R.id.llMonth, 11);
        sViewsWithIds.put(com.bre.R.id.tvMonth, 12);
        sViewsWithIds.put(com.bre.R.id.linearBalances, 13);
        sViewsWithIds.put(com.bre.R.id.tvDayNetBalance, 14);
        sViewsWithIds.put(com.bre.R.id.tvExpandCollapse, 15);
        sViewsWithIds.put(com.bre.R.id.linearOp, 16);
        sViewsWithIds.put(com.bre.R.id.tvDayOpeningBalance, 17);
        sViewsWithIds.put(com.bre.R.id.linearDay, 18);
        sViewsWithIds.put(com.bre.R.id.tvDayTotalBal, 19);
        sViewsWithIds.put(com.bre.R.id.linearCl, 20);
        sViewsWithIds.put(com.bre.R.id.tvDayClosingBalance, 21);
        sViewsWithIds.put(com.bre.R.id.linearTransactionSummary, 22);
        sViewsWithIds.put(com.bre.R.id.ivTransactionSummary, 23);
        sViewsWithIds.put(com.bre.R.id.tvDayOfMonth, 24);
        sViewsWithIds.put(com.ixravex.R.id.tvClose, 25);
        sViewsWithIds.put(com.bre.R.id.rvDaysOfMonth, 26);
        sViewsWithIds.put(com.bre.R.id.llTransactionOfDay, 27);
        sViewsWithIds.put(com.bre.R.id.tvTransactionOfDay, 28);
        sViewsWithIds.put(com.bre.R.id.ivSyncForApiDaybook, 29);
        sViewsWithIds.put(com.bre.R.id.tvTransactionOfDayPlus, 30);
        sViewsWithIds.put(com.bre.R.id.rvTransactionOfDay, 31);
        sViewsWithIds.put(com.ixravex.R.id.llDayClose, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included layout, built by mapBindings from the include entry. This parent
     * forwards invalidation, the lifecycle owner and the model to it.
     */
    @NonNull
    private final com.ixravex.databinding.IncludeProgressbarPercentageDaybookBinding mboundView1;
    /**
     * Progress bar whose visibility follows isLoading. It is separate from pbLoader at slot 7,
     * which this class never changes.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ActivityDayCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityDayCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, used for viewModel.isLoading. Each cast picks a view by
        // the slot number that sViewsWithIds or its binding tag gave it.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[7]
            , (com.ixravex.utils.DayBookCustomViewPager) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.view.View) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[21]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[24]
            , (com.ixravex.customViews.CustomTextView) bindings[17]
            , (com.ixravex.customViews.CustomTextView) bindings[19]
            , (com.ixravex.customViews.CustomTextView) bindings[15]
            , (com.ixravex.customViews.CustomTextView) bindings[12]
            , (com.ixravex.customViews.CustomTextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            );
        this.frameDayBook.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixravex.databinding.IncludeProgressbarPercentageDaybookBinding) bindings[5];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which also marks the included binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so the next pass rebinds it even if its own flags were
        // clear.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it as part
        // of this binding's pass.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1. Other ids return false and leave the binding untouched.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.DayCloseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.DayCloseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass also hands the new model to the
            // included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe with the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // ObservableBoolean reports value changes with field id 0. The 0x1 bit this sets triggers
        // only the visibility update, not a fresh model for the included binding.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock lets a change that arrives mid-pass start another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.DayCloseViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Moves the slot 0 listener to the current isLoading object, or drops it when the
                // model is null.
                updateRegistration(0, viewModelIsLoading);


                // Example: with flags 0x1 and isLoading now false, the result is View.GONE. A null
                // model also gives View.GONE, because the flag keeps its default false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // These two bits only record which branch was taken and are not read later in this
                // method.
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
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 leaves out the isLoading bit, so a loading change on its own does not
            // resend the model.
            this.mboundView1.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work now, after it has received the model, so parent
        // and child update in the same pass.
        executeBindingsOn(mboundView1);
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
