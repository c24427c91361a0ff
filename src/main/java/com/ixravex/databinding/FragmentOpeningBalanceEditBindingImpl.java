/*
 * Keeps one progress bar in step with the loading flag of an OpeningBalanceViewModel, and passes
 * every other view of its layout to the superclass fields. The constructor finds the views by id
 * and tag, hands them to the superclass and calls invalidateAll. setViewModel and changes to the
 * observed isLoading flag set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads the flag and shows or hides the bar. Bit 0x1 marks a flag
 * change, 0x2 a new view model and 0x4 a full refresh.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public class FragmentOpeningBalanceEditBindingImpl extends FragmentOpeningBalanceEditBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are
        // left out because the root and the progress bar are found by their binding tags instead.
        // Ids come from two R classes, R and com.bre.R, and each must match the id used in the
        // inflated layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFiscalyear, 2);
        sViewsWithIds.put(com.bre.R.id.tvFiscalYear, 3);
        sViewsWithIds.put(com.bre.R.id.etFiscalyear, 4);
        sViewsWithIds.put(R.id.ivEffectiveDate, 5);
        sViewsWithIds.put(R.id.tvEffectiveDate, 6);
        sViewsWithIds.put(com.bre.R.id.etEffectiveDate, 7);
        sViewsWithIds.put(R.id.ivOpeningbalance, 8);
        sViewsWithIds.put(R.id.tvOpeningbalance, 9);
        sViewsWithIds.put(com.bre.R.id.etOpeningbalance, 10);
        sViewsWithIds.put(R.id.ivCashExpenseLimit, 11);
        sViewsWithIds.put(com.bre.R.id.tvCashExpenseLimit, 12);
        sViewsWithIds.put(com.bre.R.id.etCashExpenseLimit, 13);
        sViewsWithIds.put(com.bre.R.id.llDop, 14);
        sViewsWithIds.put(R.id.ivDop, 15);
        sViewsWithIds.put(com.bre.R.id.rvDop, 16);
        sViewsWithIds.put(com.bre.R.id.tvDop, 17);
        sViewsWithIds.put(com.bre.R.id.etDopOpening, 18);
        sViewsWithIds.put(com.bre.R.id.ivAddDop, 19);
        sViewsWithIds.put(com.bre.R.id.tvDrAccountHead, 20);
        sViewsWithIds.put(com.bre.R.id.etDrAccountHead, 21);
        sViewsWithIds.put(com.bre.R.id.ivDrAccountHead, 22);
        sViewsWithIds.put(com.bre.R.id.tvCrAccountHead, 23);
        sViewsWithIds.put(com.bre.R.id.etCrAccountHead, 24);
        sViewsWithIds.put(com.bre.R.id.ivCrAccountHead, 25);
        sViewsWithIds.put(com.bre.R.id.llPaymentMode, 26);
        sViewsWithIds.put(com.bre.R.id.tvPaymentMode, 27);
        sViewsWithIds.put(com.bre.R.id.etPaymentMode, 28);
        sViewsWithIds.put(com.bre.R.id.ivPaymentMode, 29);
        sViewsWithIds.put(R.id.ivSupplier, 30);
        sViewsWithIds.put(R.id.tvCashbookingactive, 31);
        sViewsWithIds.put(com.bre.R.id.radioGroup, 32);
        sViewsWithIds.put(com.bre.R.id.rbActive, 33);
        sViewsWithIds.put(com.bre.R.id.rbDeactive, 34);
        sViewsWithIds.put(com.bre.R.id.linearApprove, 35);
        sViewsWithIds.put(R.id.ivCheckerApprove, 36);
        sViewsWithIds.put(R.id.tvCashbookApprove, 37);
        sViewsWithIds.put(com.bre.R.id.chkApproveChecker, 38);
        sViewsWithIds.put(R.id.linearChekerApprove, 39);
        sViewsWithIds.put(R.id.tvCashbookCheckerApprove, 40);
        sViewsWithIds.put(R.id.chkApproveCheckerYes, 41);
        sViewsWithIds.put(R.id.chkApproveCheckerNo, 42);
        sViewsWithIds.put(com.bre.R.id.ivDocumentRef, 43);
        sViewsWithIds.put(com.bre.R.id.tvDocumentRef, 44);
        sViewsWithIds.put(com.bre.R.id.tvDocumentPdf, 45);
        sViewsWithIds.put(com.bre.R.id.ivUpload, 46);
        sViewsWithIds.put(com.bre.R.id.ivRemove, 47);
        sViewsWithIds.put(com.bre.R.id.tvTransactionStatus, 48);
        sViewsWithIds.put(com.bre.R.id.rvTransactionStatus, 49);
        sViewsWithIds.put(com.bre.R.id.switchNetBalance, 50);
    }
    /**
     * Root FrameLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts with every bit set, so any pass run before invalidateAll treats everything as
     * changed. The constructor's call to invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and returns 51 slots, indexed 0 to 50, which the
     * private constructor then unpacks.
     */
    public FragmentOpeningBalanceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentOpeningBalanceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only isLoading, which uses local field id
        // 0. The other arguments cast slots to the view types the superclass expects, so a layout
        // whose view in a slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.CheckBox) bindings[41]
            , (com.ixravex.customViews.CustomEditText) bindings[13]
            , (com.ixravex.customViews.CustomEditText) bindings[24]
            , (com.ixravex.customViews.CustomEditText) bindings[18]
            , (com.ixravex.customViews.CustomEditText) bindings[21]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[10]
            , (com.ixravex.customViews.CustomEditText) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.appcompat.widget.SwitchCompat) bindings[50]
            , (com.ixravex.customViews.CustomTextView) bindings[12]
            , (com.ixravex.customViews.CustomTextView) bindings[37]
            , (com.ixravex.customViews.CustomTextView) bindings[40]
            , (com.ixravex.customViews.CustomTextView) bindings[31]
            , (com.ixravex.customViews.CustomTextView) bindings[23]
            , (com.ixravex.customViews.CustomTextView) bindings[45]
            , (com.ixravex.customViews.CustomTextView) bindings[44]
            , (com.ixravex.customViews.CustomTextView) bindings[17]
            , (com.ixravex.customViews.CustomTextView) bindings[20]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            , (com.ixravex.customViews.CustomTextView) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[27]
            , (com.ixravex.customViews.CustomTextView) bindings[48]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags on the root and the progress bar now that they have been mapped
        // to slots.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass so the bar's visibility is set even before a view model
        // arrives. With no model the flag reads false and the bar becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because executeBindings recomputes
                // on any bit within 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The read takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by id. Any id other than 1 returns false, telling the
        // caller this layout has no such variable. A value of the wrong type for id 1 fails in the
        // cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.OpeningBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.OpeningBalanceViewModel ViewModel) {
        // Stores the model, then raises bit 0x2 so the next pass re-reads isLoading from it.
        // notifyPropertyChanged(1) tells listeners on this binding that viewModel changed, and
        // requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered in executeBindings through
        // updateRegistration(0, ...). Any other id is untracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the whole-object id an ObservableBoolean sends when its value is set. Only
        // then is bit 0x1 raised and true returned, so a rebind is scheduled.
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
            // Copies and clears the flags under the lock. A change that arrives while this pass
            // runs sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.OpeningBalanceViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;

        // 0x7 covers bits 0x1, 0x2 and 0x4, so a flag change, a new model or a full refresh all
        // lead here.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Runs even when the value is null. Registering null drops the listener on an
                // earlier model's flag. Registering a new flag moves the listener to it, so later
                // set calls reach onChangeViewModelIsLoading.
                updateRegistration(0, viewModelIsLoading);


                // A missing model or flag leaves viewModelIsLoadingGet at false.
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


                // show the progress bar only while loading
                viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs only under the same 0x7 mask, so a pass with no relevant bits leaves the bar
            // untouched.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
}
