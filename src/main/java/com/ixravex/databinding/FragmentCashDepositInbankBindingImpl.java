/*
 * Wires the cash-deposit layout to a CashDepositBankViewModel through a bit mask of pending
 * changes. The constructor gathers the layout's views into a 54-slot array, hands them to the
 * parent by position and forces a full first pass. setViewModel and the two observer callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object's lock, re-reads the model, re-registers observers for isLoading and
 * liveDataGullak, and writes six text fields and the progress bar's visibility. Bits: 0x1
 * isLoading, 0x2 liveDataGullak, 0x4 the model itself, 0x8 full invalidation.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;
import com.ixravex.viewModel.CashDepositBankViewModel;

public class FragmentCashDepositInbankBindingImpl extends FragmentCashDepositInbankBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 53 of the bindings array; slots 0 to 7 hold the root and the
     * views written in executeBindings, which mapBindings finds by their tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id scrollCDB lands in slot 8, and the private constructor casts
        // bindings[8] to ScrollView and passes it as the parent's scrollCDB argument.
        sViewsWithIds.put(R.id.scrollCDB, 8);
        sViewsWithIds.put(R.id.llMainBranch, 9);
        sViewsWithIds.put(R.id.ivAddMainBranch, 10);
        sViewsWithIds.put(R.id.llSubBranch, 11);
        sViewsWithIds.put(R.id.ivAddSubBranch, 12);
        sViewsWithIds.put(com.ixravex.R.id.ivAmount, 13);
        sViewsWithIds.put(R.id.tvAmount, 14);
        sViewsWithIds.put(R.id.etAmountCDB, 15);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv2, 16);
        sViewsWithIds.put(com.ixravex.R.id.ivDate, 17);
        sViewsWithIds.put(R.id.tvDate, 18);
        sViewsWithIds.put(R.id.llBankAccount, 19);
        sViewsWithIds.put(R.id.tvCDBAccount, 20);
        sViewsWithIds.put(R.id.etBankAccount, 21);
        sViewsWithIds.put(R.id.ivAddBankAccount, 22);
        sViewsWithIds.put(R.id.llDopCDB, 23);
        sViewsWithIds.put(R.id.rvDOPCDB, 24);
        sViewsWithIds.put(R.id.ivAddDopCDB, 25);
        sViewsWithIds.put(R.id.tvDrAccountHead, 26);
        sViewsWithIds.put(R.id.etDrAccountHead, 27);
        sViewsWithIds.put(R.id.ivDrAccountHead, 28);
        sViewsWithIds.put(R.id.tvCrAccountHead, 29);
        sViewsWithIds.put(R.id.etCrAccountHead, 30);
        sViewsWithIds.put(R.id.ivCrAccountHead, 31);
        sViewsWithIds.put(R.id.llPaymentModeDop, 32);
        sViewsWithIds.put(R.id.tvPaymentMode, 33);
        sViewsWithIds.put(R.id.etPaymentMode, 34);
        sViewsWithIds.put(R.id.ivPaymentMode, 35);
        sViewsWithIds.put(R.id.llMakerRemark, 36);
        sViewsWithIds.put(com.ixravex.R.id.ivRemark, 37);
        sViewsWithIds.put(com.ixravex.R.id.tvMakerRemarkRemark, 38);
        sViewsWithIds.put(R.id.ivViewRemarkMaker, 39);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv5, 40);
        sViewsWithIds.put(R.id.llMakerRemarkChecker, 41);
        sViewsWithIds.put(com.ixravex.R.id.ivRemarkChecker, 42);
        sViewsWithIds.put(com.ixravex.R.id.tvMakerRemarkRemarkChecker, 43);
        sViewsWithIds.put(R.id.ivViewRemark, 44);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv5Checker, 45);
        sViewsWithIds.put(R.id.ivDocumentRef, 46);
        sViewsWithIds.put(R.id.tvDocumentRefCDB, 47);
        sViewsWithIds.put(R.id.tvDocumentPdf, 48);
        sViewsWithIds.put(R.id.ivUpload, 49);
        sViewsWithIds.put(R.id.ivRemove, 50);
        sViewsWithIds.put(R.id.tvAddMoreAmount, 51);
        sViewsWithIds.put(R.id.tvTransactionStatus, 52);
        sViewsWithIds.put(R.id.rvTransactionStatus, 53);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * mapBindings walks the view tree once; 54 is the array length needed to hold the highest
     * slot, 53.
     */
    public FragmentCashDepositInbankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentCashDepositInbankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects: slot 0 for isLoading and slot 1 for
        // liveDataGullak, matching the cases in onFieldChange. Each bindings index below must
        // agree with both the id table and the parent's parameter order; for example, slot 15 from
        // the table is passed first, as etAmountCDB.
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomEditText) bindings[15]
            , (com.ixravex.customViews.CustomEditText) bindings[21]
            , (com.ixravex.customViews.CustomEditText) bindings[30]
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[27]
            , (com.ixravex.customViews.CustomEditText) bindings[1]
            , (com.ixravex.customViews.CustomEditText) bindings[5]
            , (com.ixravex.customViews.CustomEditText) bindings[34]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.ScrollView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[51]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[20]
            , (com.ixravex.customViews.CustomTextView) bindings[29]
            , (com.ixravex.customViews.CustomTextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (com.ixravex.customViews.CustomTextView) bindings[48]
            , (com.ixravex.customViews.CustomTextView) bindings[47]
            , (com.ixravex.customViews.CustomTextView) bindings[26]
            , (com.ixravex.customViews.CustomTextView) bindings[38]
            , (com.ixravex.customViews.CustomTextView) bindings[43]
            , (com.ixravex.customViews.CustomTextView) bindings[33]
            , (com.ixravex.customViews.CustomTextView) bindings[52]
            );
        // These views and the root were located by tag; clearing the tags once lookup is done
        // leaves the views' tag field free for other code.
        this.etDateBank.setTag(null);
        this.etDopCDB.setTag(null);
        this.etMainBranch.setTag(null);
        this.etMakerRemark.setTag(null);
        this.etRemarkChecker.setTag(null);
        this.etSubBranch.setTag(null);
        // Slot 0 is the layout's root; the cast assumes it is a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls on that view
        // return this object instead of building another.
        setRootTag(root);
        // Forces the first executeBindings to run every branch even before a view model is set, so
        // the progress bar starts GONE and the text fields are set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 lies inside each of the masks 0xf, 0xd and 0xe tested in
        // executeBindings, so every branch runs and any other bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Queues executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * variableId 1 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
     * returns false, so a caller can tell this layout has no such variable; a value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CashDepositBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes the text fields and the progress
     * bar and moves both observers to the new model's objects.
     */
    public void setViewModel(@Nullable CashDepositBankViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners that variable 1 changed before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings; returning true tells the library that the change matters, and a rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLiveDataGullak((androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 means the whole ObservableBoolean changed, which is what its setter reports;
        // bit 0x1 lies only in mask 0xd, so only the progress bar is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataGullak(androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> ViewModelLiveDataGullak, int fieldId) {
        // A LiveData emission arrives with fieldId 0; bit 0x2 lies only in mask 0xe, so only the
        // six text fields are rewritten.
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
        // Reading and zeroing mDirtyFlags in one locked block means a change that arrives mid-pass
        // sets fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String stringViewModelLiveDataGullakDepositDate = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = 0;
        androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> viewModelLiveDataGullak = null;
        java.lang.String stringViewModelLiveDataGullakRemark = null;
        java.lang.String stringViewModelLiveDataGullakRemarkMaker = null;
        // The model is read once into a local, so a setViewModel call made during this pass cannot
        // swap it partway through.
        com.ixravex.viewModel.CashDepositBankViewModel viewModel = mViewModel;
        java.lang.String stringViewModelLiveDataGullakReasonName = null;
        boolean viewModelIsLoadingGet0 = false;
        java.lang.String stringViewModelLiveDataGullakSubBranch = null;
        java.lang.String stringViewModelLiveDataGullakMerchantName = null;
        com.ixravex.roomDB.entity.Gullak viewModelLiveDataGullakGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8: the loading flag changed, the model was replaced, or
                // everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getIsLoading();
                        }
                        // Moves slot 0's listener to the current ObservableBoolean, or drops it
                        // when the model or its flag is null, so a replaced model stops triggering
                        // rebinds.
                        updateRegistration(0, viewModelIsLoading);


                        // A null model or flag leaves viewModelIsLoadingGet0 false, which maps to
                        // GONE.
                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet0 = viewModelIsLoading.get();
                        }
                    // Records the chosen branch in the local copy: 0x20 when loading, 0x10
                    // otherwise.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsLoadingGet0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = ((viewModelIsLoadingGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is 0x2 | 0x4 | 0x8: a new LiveData value, a replaced model, or full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.liveDataGullak
                            viewModelLiveDataGullak = viewModel.getLiveDataGullak();
                        }
                        // Slot 1 now observes the current LiveData in place of any earlier one;
                        // LiveData delivery also needs a lifecycle owner set on the binding.
                        updateLiveDataRegistration(1, viewModelLiveDataGullak);


                        if (viewModelLiveDataGullak != null) {
                            // read viewModel.liveDataGullak.getValue()
                            viewModelLiveDataGullakGetValue = viewModelLiveDataGullak.getValue();
                        }


                        // When the LiveData holds no value yet, all six strings stay null and the
                        // fields below are emptied.
                        if (viewModelLiveDataGullakGetValue != null) {
                            // read viewModel.liveDataGullak.getValue().DepositDate
                            stringViewModelLiveDataGullakDepositDate = viewModelLiveDataGullakGetValue.getDeposit_date();
                            // read viewModel.liveDataGullak.getValue().Remark
                            stringViewModelLiveDataGullakRemark = viewModelLiveDataGullakGetValue.getRemark();
                            // read viewModel.liveDataGullak.getValue().RemarkMaker
                            stringViewModelLiveDataGullakRemarkMaker = viewModelLiveDataGullakGetValue.getRemark_maker();
                            // read viewModel.liveDataGullak.getValue().ReasonName
                            stringViewModelLiveDataGullakReasonName = viewModelLiveDataGullakGetValue.getReason_name();
                            // read viewModel.liveDataGullak.getValue().SubBranch
                            stringViewModelLiveDataGullakSubBranch = viewModelLiveDataGullakGetValue.getSub_branch();
                            // read viewModel.liveDataGullak.getValue().MerchantName
                            stringViewModelLiveDataGullakMerchantName = viewModelLiveDataGullakGetValue.getMerchant_name();
                        }
                }
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a rebind
        // does not reset the cursor in a field the user is editing.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDateBank, stringViewModelLiveDataGullakDepositDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDopCDB, stringViewModelLiveDataGullakReasonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMainBranch, stringViewModelLiveDataGullakMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMakerRemark, stringViewModelLiveDataGullakRemarkMaker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarkChecker, stringViewModelLiveDataGullakRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubBranch, stringViewModelLiveDataGullakSubBranch);
        }
        // Example: isLoading.set(true) sets 0x1, and the next pass enters this branch and shows
        // the bar with VISIBLE; set(false) hides it with GONE, which also gives up its layout
        // space.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.liveDataGullak
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
