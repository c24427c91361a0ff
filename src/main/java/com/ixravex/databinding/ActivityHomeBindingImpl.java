/*
 * Connects the home screen's layout to a HomeViewModel: the progress bar is shown only while the
 * view model's isLoading flag is true, and the same view model is handed to an included progress
 * layout. The constructor sorts the inflated views into a 32-slot array, passes them to the
 * parent's public fields and calls invalidateAll so the first pass binds everything. setViewModel
 * and changes to the watched ObservableBoolean set bits in mDirtyFlags under the object's lock and
 * ask for a rebind. executeBindings then takes and clears those bits and updates only what they
 * cover, and forwards each invalidate, pending check, lifecycle owner and execute to the included
 * binding.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.viewModel.HomeViewModel;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, so mapBindings can fill the slots of views
     * that carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 32 slots (0 to 31). This count must equal the one passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The include's own binding goes into slot 4, and its views are placed under the view in
        // slot 1, which this class keeps as mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"include_progressbar_percentage_home"},
            new int[] {4},
            new int[] {R.layout.include_progressbar_percentage_home});
        // Views found by id go in slots 5 to 31. Slots 0 to 3 are the drawer, the RelativeLayout,
        // the progress bar and the NavigationView, which mapBindings locates by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bre.R.id.ivMenu, 5);
        sViewsWithIds.put(com.bre.R.id.ivCashBook, 6);
        sViewsWithIds.put(com.bre.R.id.ivDaybook, 7);
        sViewsWithIds.put(com.bre.R.id.ivHelp, 8);
        sViewsWithIds.put(com.bre.R.id.ivProfile, 9);
        sViewsWithIds.put(com.bre.R.id.ivNotification, 10);
        sViewsWithIds.put(com.bre.R.id.ivLogout, 11);
        sViewsWithIds.put(com.bre.R.id.constraintHomeBg, 12);
        sViewsWithIds.put(com.bre.R.id.tvHoTrust, 13);
        sViewsWithIds.put(com.bre.R.id.llBranch, 14);
        sViewsWithIds.put(com.bre.R.id.tvBranch, 15);
        sViewsWithIds.put(com.bre.R.id.llFiscalYear, 16);
        sViewsWithIds.put(R.id.tvFiscalYearTitle, 17);
        sViewsWithIds.put(com.bre.R.id.tvFiscalYear, 18);
        sViewsWithIds.put(com.bre.R.id.ivHOIcon, 19);
        sViewsWithIds.put(com.bre.R.id.tvShortCode, 20);
        sViewsWithIds.put(com.bre.R.id.tvWelcome, 21);
        sViewsWithIds.put(com.bre.R.id.tvUserActiveMsg, 22);
        sViewsWithIds.put(com.bre.R.id.tvUserInActiveMsg, 23);
        sViewsWithIds.put(com.bre.R.id.rvViewTransactionStatus, 24);
        sViewsWithIds.put(com.bre.R.id.tvContactHelpLine, 25);
        sViewsWithIds.put(R.id.rlRefresh, 26);
        sViewsWithIds.put(R.id.scanQr, 27);
        sViewsWithIds.put(R.id.tvFabLogout, 28);
        sViewsWithIds.put(R.id.rvAccounts, 29);
        sViewsWithIds.put(R.id.ivUser, 30);
        sViewsWithIds.put(R.id.tvName, 31);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The included layout's binding from slot 4; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all call it without a null check.
     */
    @Nullable
    private final com.ixravex.databinding.IncludeProgressbarPercentageHomeBinding mboundView11;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // viewModel.isLoading. The arguments follow the parent's parameter order, not slot order:
        // the first one, constraintHomeBg, comes from slot 12.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (com.ixravex.customViews.CustomTextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[28]
            , (com.ixravex.customViews.CustomTextView) bindings[18]
            , (com.ixravex.customViews.CustomTextView) bindings[17]
            , (com.ixravex.customViews.CustomTextView) bindings[13]
            , (com.ixravex.customViews.CustomTextView) bindings[31]
            , (com.ixravex.customViews.CustomTextView) bindings[20]
            , (com.ixravex.customViews.CustomTextView) bindings[22]
            , (com.ixravex.customViews.CustomTextView) bindings[23]
            , (com.ixravex.customViews.CustomTextView) bindings[21]
            );
        // Clearing the tags that let mapBindings find these views leaves each view's tag unset.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ixravex.databinding.IncludeProgressbarPercentageHomeBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.navView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks used by executeBindings: 0x4 & 0x7 = 4 re-reads
                // isLoading, and 0x4 & 0x6 = 4 pushes the view model to the include.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the include counts as pending here too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException; null is
            // accepted and clears the view model.
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With 0x2 set, the next pass matches both 0x7 and 0x6, so it re-reads isLoading from
            // the new model and also passes the model to the include.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know that property id 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, by updateRegistration(0, ...) in executeBindings,
        // so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A true return makes the base class schedule a rebind; any other field id falls through to
     * false and is ignored.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches 0x7 but not 0x6 (0x1 & 0x6 = 0), so a loading change only
                    // updates the progress bar and leaves the include alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits that another thread sets during
        // this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With these defaults, a null view model or a null isLoading ends with the progress bar
        // GONE.
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingInt1ViewVISIBLEViewGONE = 0;
        com.ixravex.viewModel.HomeViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Moves the slot-0 listener onto the current observable, or drops it when there is
                // none, so later set() calls on isLoading reach onFieldChange as local field 0.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Example: isLoading true gives VISIBLE; false, or no observable at all, gives
                // GONE, which also frees the bar's layout space.
                if(viewModelIsLoadingGet) {
                    viewModelIsLoadingInt1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewModelIsLoadingInt1ViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // Only bits 0x2 and 0x4 pass the model on; a bare isLoading change (0x1) skips this step.
        if ((0x6L & dirtyFlags) != 0) {

                this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.progressBar.setVisibility(viewModelIsLoadingInt1ViewVISIBLEViewGONE);
        }
        // Runs the include's pending bindings now, after its view model was set above, so it
        // finishes in the same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag: 0x1L viewModel.isLoading, 0x2L viewModel, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
