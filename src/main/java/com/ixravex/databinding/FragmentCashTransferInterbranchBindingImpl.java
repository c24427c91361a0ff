/*
 * Connects a CashTransferInterBranchViewModel to the inter-branch cash transfer form: eight edit
 * fields show text from the Gullak held in the view model's LiveData, and a progress bar follows
 * the view model's isLoading flag. The constructor maps the inflated view tree into a 69-slot
 * array, hands the views to the superclass, then schedules a first full bind. setViewModel and the
 * two observed sources each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits and refreshes only the views whose inputs changed. Apart from its
 * initial value, every read and write of mDirtyFlags happens while holding the instance lock.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

/**
 * Concrete binding for this layout. The views come from the superclass fields, and this class owns
 * only the root FrameLayout, the dirty-bit state and the logic that copies view model values into
 * views.
 */
public class FragmentCashTransferInterbranchBindingImpl extends FragmentCashTransferInterbranchBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the 69-entry bindings array. Slots 0 to 9 hold the
        // root and the views bound below, so these start at 10. Ids come from both com.bre.R and
        // com.ixravex.R, so each name must exist in the R class used here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollCTIB, 10);
        sViewsWithIds.put(R.id.llSenderMerchant, 11);
        sViewsWithIds.put(com.ixravex.R.id.ivMerchant, 12);
        sViewsWithIds.put(R.id.tvSenderMerchant, 13);
        sViewsWithIds.put(R.id.etSelectMerchant, 14);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv1, 15);
        sViewsWithIds.put(R.id.ivSenderMerchant, 16);
        sViewsWithIds.put(R.id.ivRahebar, 17);
        sViewsWithIds.put(R.id.tvRahebar, 18);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv4, 19);
        sViewsWithIds.put(R.id.ivAddRahebar, 20);
        sViewsWithIds.put(com.ixravex.R.id.ivAmount, 21);
        sViewsWithIds.put(R.id.tvAmount, 22);
        sViewsWithIds.put(R.id.etAmount, 23);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv2, 24);
        sViewsWithIds.put(com.ixravex.R.id.ivDate, 25);
        sViewsWithIds.put(R.id.tvDate, 26);
        sViewsWithIds.put(R.id.llDopMM, 27);
        sViewsWithIds.put(R.id.rvDOPMM, 28);
        sViewsWithIds.put(R.id.ivAddDopMM, 29);
        sViewsWithIds.put(R.id.tvDrAccountHead, 30);
        sViewsWithIds.put(R.id.etDrAccountHead, 31);
        sViewsWithIds.put(R.id.ivDrAccountHead, 32);
        sViewsWithIds.put(R.id.llReceiverMerchant, 33);
        sViewsWithIds.put(R.id.tvReceiverMerchant, 34);
        sViewsWithIds.put(R.id.ivAddReceiverMerchant, 35);
        sViewsWithIds.put(R.id.tvCrAccountHead, 36);
        sViewsWithIds.put(R.id.etCrAccountHead, 37);
        sViewsWithIds.put(R.id.ivCrAccountHead, 38);
        sViewsWithIds.put(R.id.llSenderBranch, 39);
        sViewsWithIds.put(R.id.tvSenderBranch, 40);
        sViewsWithIds.put(R.id.ivAddSenderSubBranch, 41);
        sViewsWithIds.put(R.id.llReceiverBranch, 42);
        sViewsWithIds.put(R.id.tvReceiverBranch, 43);
        sViewsWithIds.put(R.id.ivAddReceiverSubBranch, 44);
        sViewsWithIds.put(R.id.llReceiverRahebar, 45);
        sViewsWithIds.put(R.id.tvReceiverRahebar, 46);
        sViewsWithIds.put(R.id.ivDocumentRef, 47);
        sViewsWithIds.put(R.id.tvDocumentRef, 48);
        sViewsWithIds.put(R.id.tvDocumentPdf, 49);
        sViewsWithIds.put(R.id.ivUpload, 50);
        sViewsWithIds.put(R.id.ivRemove, 51);
        sViewsWithIds.put(R.id.tvAddMoreAmount, 52);
        sViewsWithIds.put(R.id.llCheckerRemark, 53);
        sViewsWithIds.put(com.ixravex.R.id.ivRemark, 54);
        sViewsWithIds.put(R.id.tvRemark, 55);
        sViewsWithIds.put(R.id.etRemark, 56);
        sViewsWithIds.put(R.id.ivViewRemark, 57);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv5, 58);
        sViewsWithIds.put(R.id.llPaymentMode, 59);
        sViewsWithIds.put(R.id.tvPaymentMode, 60);
        sViewsWithIds.put(R.id.etPaymentMode, 61);
        sViewsWithIds.put(R.id.ivPaymentMode, 62);
        sViewsWithIds.put(R.id.llMakerRemark, 63);
        sViewsWithIds.put(com.ixravex.R.id.ivMakerRemark, 64);
        sViewsWithIds.put(com.ixravex.R.id.tvMakerRemarkRemark, 65);
        sViewsWithIds.put(R.id.ivViewRemarkMaker, 66);
        sViewsWithIds.put(R.id.tvTransactionStatus, 67);
        sViewsWithIds.put(R.id.rvTransactionStatus, 68);
    }
    /**
     * Root FrameLayout taken from slot 0. It carries no bound expression, but its tag is cleared
     * like the tags of the other bound views.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCashTransferInterbranchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 69-slot array: views tagged for binding land in
        // slots 0 to 9, and id-only views go where sViewsWithIds says. 69 must stay equal to the
        // highest slot plus one, or the indexed reads in the next constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private FragmentCashTransferInterbranchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for isLoading and slot 1 for
        // liveDataGullak, matching the cases in onFieldChange. The view arguments follow the
        // superclass constructor's parameter order, not slot order, so adding a view means
        // changing both. Each cast must match that view's class in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomEditText) bindings[23]
            , (com.ixravex.customViews.CustomEditText) bindings[37]
            , (com.ixravex.customViews.CustomEditText) bindings[2]
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[31]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[61]
            , (com.ixravex.customViews.CustomEditText) bindings[1]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[56]
            , (com.ixravex.customViews.CustomEditText) bindings[14]
            , (com.ixravex.customViews.CustomEditText) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.ScrollView) bindings[10]
            , (com.ixravex.customViews.CustomTextView) bindings[52]
            , (com.ixravex.customViews.CustomTextView) bindings[22]
            , (com.ixravex.customViews.CustomTextView) bindings[36]
            , (com.ixravex.customViews.CustomTextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[58]
            , (com.ixravex.customViews.CustomTextView) bindings[49]
            , (com.ixravex.customViews.CustomTextView) bindings[48]
            , (com.ixravex.customViews.CustomTextView) bindings[30]
            , (com.ixravex.customViews.CustomTextView) bindings[65]
            , (com.ixravex.customViews.CustomTextView) bindings[60]
            , (com.ixravex.customViews.CustomTextView) bindings[18]
            , (com.ixravex.customViews.CustomTextView) bindings[43]
            , (com.ixravex.customViews.CustomTextView) bindings[34]
            , (com.ixravex.customViews.CustomTextView) bindings[46]
            , (com.ixravex.customViews.CustomTextView) bindings[55]
            , (com.ixravex.customViews.CustomTextView) bindings[40]
            , (com.ixravex.customViews.CustomTextView) bindings[13]
            , (com.ixravex.customViews.CustomTextView) bindings[67]
            );
        // Clears the layout tags on the views that carry bound expressions, since mapBindings
        // needed them only to locate those views.
        this.etDatePayment.setTag(null);
        this.etDopMM.setTag(null);
        this.etMakerRemarkIB.setTag(null);
        this.etRahebar.setTag(null);
        this.etReceiverBranch.setTag(null);
        this.etReceiverMerchant.setTag(null);
        this.etReceiverRahebar.setTag(null);
        this.etSenderBranch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on root, so a later lookup of the binding for the same view returns
        // this instance.
        setRootTag(root);
        // Forces the first pass: flag 0x8 is in both the 0xe and 0xd masks, so executeBindings
        // fills every text field and the progress bar even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x8 alone already satisfies both masks in
                // executeBindings, so any bits pending before are covered.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own dirty bits decide the
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so the caller can tell the variable does not
        // belong to this layout. A value of the wrong type for id 1 throws ClassCastException.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.CashTransferInterBranchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.CashTransferInterBranchViewModel ViewModel) {
        // The new view model is stored before the 0x4 bit is set, so the pass that bit triggers
        // reads it. Because 0x4 is in both masks, swapping view models re-reads both the Gullak
        // data and isLoading.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of the bindable viewModel property (id 1) that it changed, separately
        // from this binding's own rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings. Each handler only marks a bit, and a true return lets the library
        // request the rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLiveDataGullak((androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1, which only the 0xd mask reads, so a loading change refreshes the progress bar
     * without touching the text fields.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // field id 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which only the 0xe mask reads, so a new Gullak value rewrites the eight text
     * fields and leaves the progress bar alone. Every change arrives as field id 0.
     */
    private boolean onChangeViewModelLiveDataGullak(androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> ViewModelLiveDataGullak, int fieldId) {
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
        // Takes the pending bits and zeroes them under the lock. A change that lands while this
        // pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. A missing view model, LiveData or Gullak
        // therefore leaves these defaults in place, and the views get null text and View.GONE.
        java.lang.String viewModelLiveDataGullakReceiverRahebarName = null;
        com.ixravex.roomDB.entity.Gullak viewModelLiveDataGullak = null;
        java.lang.String viewModelLiveDataGullakSenderMerchantName = null;
        androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> viewModelLiveDataGullak1 = null;
        java.lang.String viewModelLiveDataGullakRemarkMaker = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        com.ixravex.viewModel.CashTransferInterBranchViewModel viewModel = mViewModel;
        java.lang.String viewModelLiveDataGullakReasonName = null;
        java.lang.String viewModelLiveDataGullakReceiverMerchantName = null;
        java.lang.String viewModelLiveDataGullakDateOfTransfer = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String viewModelLiveDataGullakRahebarName = null;

        // Bits 0x2, 0x4 and 0x8 (Gullak changed, view model set, or full invalidate) all require
        // the Gullak to be read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.liveDataGullak
                    viewModelLiveDataGullak1 = viewModel.getLiveDataGullak();
                }
                // Points slot 1 at the LiveData just read, or at null, so the slot tracks
                // whichever LiveData the current view model exposes. Later value changes then
                // reach onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelLiveDataGullak1);


                // getValue is null until the LiveData holds a value. In that case the getters
                // below are skipped and all eight strings stay null.
                if (viewModelLiveDataGullak1 != null) {
                    // read viewModel.liveDataGullak.getValue()
                    viewModelLiveDataGullak = viewModelLiveDataGullak1.getValue();
                }


                if (viewModelLiveDataGullak != null) {
                    // read viewModel.liveDataGullak.getValue().receiver_rahebar_name
                    viewModelLiveDataGullakReceiverRahebarName = viewModelLiveDataGullak.getReceiver_rahebar_name();
                    // read viewModel.liveDataGullak.getValue().sender_merchant_name
                    viewModelLiveDataGullakSenderMerchantName = viewModelLiveDataGullak.getSender_merchant_name();
                    // read viewModel.liveDataGullak.getValue().remark_maker
                    viewModelLiveDataGullakRemarkMaker = viewModelLiveDataGullak.getRemark_maker();
                    // read viewModel.liveDataGullak.getValue().reason_name
                    viewModelLiveDataGullakReasonName = viewModelLiveDataGullak.getReason_name();
                    // read viewModel.liveDataGullak.getValue().receiver_merchant_name
                    viewModelLiveDataGullakReceiverMerchantName = viewModelLiveDataGullak.getReceiver_merchant_name();
                    // read viewModel.liveDataGullak.getValue().date_of_transfer
                    viewModelLiveDataGullakDateOfTransfer = viewModelLiveDataGullak.getDate_of_transfer();
                    // read viewModel.liveDataGullak.getValue().rahebar_name
                    viewModelLiveDataGullakRahebarName = viewModelLiveDataGullak.getRahebar_name();
                }
        }

        // Bits 0x1, 0x4 and 0x8 (isLoading changed, view model set, or full invalidate) require
        // the flag to be read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getIsLoading()
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Observes the ObservableBoolean in slot 0, so a set on it comes back through
                // onFieldChange case 0.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.getIsLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            // Bits 0x10 and 0x20 record which branch of the visibility choice was taken, and they
            // go only into the local copy of the flags.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.getIsLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGet) ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the read above, so the text views are written exactly when their
        // strings were just recomputed. Writing on other passes would blank them with the null
        // defaults.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDatePayment, viewModelLiveDataGullakDateOfTransfer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDopMM, viewModelLiveDataGullakReasonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMakerRemarkIB, viewModelLiveDataGullakRemarkMaker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRahebar, viewModelLiveDataGullakRahebarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiverBranch, viewModelLiveDataGullakReceiverMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiverMerchant, viewModelLiveDataGullakReceiverMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiverRahebar, viewModelLiveDataGullakReceiverRahebarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSenderBranch, viewModelLiveDataGullakSenderMerchantName);
        }
        // Example: isLoading true gives View.VISIBLE, while false, or no view model, gives
        // View.GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.liveDataGullak
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
