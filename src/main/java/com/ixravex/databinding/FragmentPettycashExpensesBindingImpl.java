/*
 * Binds the petty-cash expense form layout to a PettyCashViewModel. It looks up 66 view slots and
 * watches two sources: the view model's isLoading flag and its liveDataGullak LiveData. Their
 * values go into the progress bar and seven text fields. setViewModel and onFieldChange record
 * what changed as bits in mDirtyFlags, and a rebind follows. executeBindings then takes and clears
 * those bits under the lock and refreshes only the views those bits cover. The constructor ends
 * with invalidateAll so the first pass writes every bound view.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

/**
 * Concrete binding for the petty-cash expense layout. It fills the view fields declared by
 * FragmentPettycashExpensesBinding and copies view-model values into them.
 */
public class FragmentPettycashExpensesBindingImpl extends FragmentPettycashExpensesBinding  {

    /**
     * No included layouts are bound here, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 10 to 65. Slots 0 to 9
     * are not in this table; those are the views the constructor clears tags on, or the progress
     * bar in slot 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llAddItem, 10);
        sViewsWithIds.put(R.id.nestedScroll, 11);
        sViewsWithIds.put(R.id.llContent, 12);
        sViewsWithIds.put(R.id.ivMainBranch, 13);
        sViewsWithIds.put(R.id.tvMainBranch, 14);
        sViewsWithIds.put(R.id.ivAddMainBranch, 15);
        sViewsWithIds.put(com.ixravex.R.id.ivParentmerchant, 16);
        sViewsWithIds.put(com.ixravex.R.id.tvParentmerchant, 17);
        sViewsWithIds.put(R.id.ivAddSubBranch, 18);
        sViewsWithIds.put(com.ixravex.R.id.ivDate, 19);
        sViewsWithIds.put(R.id.tvDateExpense, 20);
        sViewsWithIds.put(com.ixravex.R.id.llSupplierUser, 21);
        sViewsWithIds.put(com.ixravex.R.id.ivSupplier, 22);
        sViewsWithIds.put(R.id.tvSupplierUser, 23);
        sViewsWithIds.put(R.id.radioGroup, 24);
        sViewsWithIds.put(R.id.rbNewSupplier, 25);
        sViewsWithIds.put(R.id.rbExistingSupplier, 26);
        sViewsWithIds.put(R.id.llDopPetty, 27);
        sViewsWithIds.put(com.ixravex.R.id.ivDop, 28);
        sViewsWithIds.put(R.id.tvDop, 29);
        sViewsWithIds.put(R.id.etDop, 30);
        sViewsWithIds.put(R.id.ivAddDop, 31);
        sViewsWithIds.put(R.id.llBillForCash, 32);
        sViewsWithIds.put(com.ixravex.R.id.llBillNoForCash, 33);
        sViewsWithIds.put(R.id.tvBillNoForCash, 34);
        sViewsWithIds.put(R.id.etBillnoForCash, 35);
        sViewsWithIds.put(com.ixravex.R.id.llBillDateForDate, 36);
        sViewsWithIds.put(R.id.tvBillDateForPaid, 37);
        sViewsWithIds.put(R.id.llSupplierName, 38);
        sViewsWithIds.put(com.ixravex.R.id.ivSipplier, 39);
        sViewsWithIds.put(R.id.tvSupplier, 40);
        sViewsWithIds.put(R.id.ivAddSupplier, 41);
        sViewsWithIds.put(R.id.llSupplierPAN, 42);
        sViewsWithIds.put(R.id.tvSupplierPan, 43);
        sViewsWithIds.put(R.id.etSupplierPAN, 44);
        sViewsWithIds.put(R.id.llPaymentMode, 45);
        sViewsWithIds.put(R.id.tvPaymentMode, 46);
        sViewsWithIds.put(R.id.etPaymentMode, 47);
        sViewsWithIds.put(R.id.ivPaymentMode, 48);
        sViewsWithIds.put(R.id.llMakerRemark, 49);
        sViewsWithIds.put(com.ixravex.R.id.ivRemark, 50);
        sViewsWithIds.put(com.ixravex.R.id.tvMakerRemark, 51);
        sViewsWithIds.put(R.id.ivViewRemarkMaker, 52);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv5, 53);
        sViewsWithIds.put(R.id.llRemarkCheckerPetty, 54);
        sViewsWithIds.put(com.ixravex.R.id.ivRemarkChecker, 55);
        sViewsWithIds.put(com.ixravex.R.id.tvMakerRemarkRemarkChecker, 56);
        sViewsWithIds.put(R.id.ivViewRemark, 57);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv5Checker, 58);
        sViewsWithIds.put(R.id.tvAmountTop, 59);
        sViewsWithIds.put(R.id.rvItems, 60);
        sViewsWithIds.put(R.id.tvAddItem, 61);
        sViewsWithIds.put(R.id.tvAmount, 62);
        sViewsWithIds.put(R.id.tvTotalAmount, 63);
        sViewsWithIds.put(R.id.tvTransactionStatus, 64);
        sViewsWithIds.put(R.id.rvTransactionStatus, 65);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Pending-change bits: 0x1 means isLoading changed, 0x2 means liveDataGullak changed, 0x4
     * means a new view model, and 0x8 means invalidate everything. It starts as -1 (all bits set),
     * so hasPendingBindings reports true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * 66 is the slot count, one more than the highest index (65) in sViewsWithIds, so every mapped
     * view fits in the array.
     */
    public FragmentPettycashExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and hands each slot, cast to its view type, to the base
     * constructor. The order of the arguments must match the base class parameters, not the slot
     * numbers.
     */
    private FragmentPettycashExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for isLoading and slot 1 for
        // liveDataGullak. These slot numbers are the ones used by onFieldChange and by the
        // registrations in executeBindings.
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomEditText) bindings[5]
            , (com.ixravex.customViews.CustomEditText) bindings[35]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[30]
            , (com.ixravex.customViews.CustomEditText) bindings[2]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[47]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[44]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[52]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (com.ixravex.customViews.CustomTextView) bindings[61]
            , (com.ixravex.customViews.CustomTextView) bindings[62]
            , (com.ixravex.customViews.CustomTextView) bindings[59]
            , (com.ixravex.customViews.CustomTextView) bindings[37]
            , (com.ixravex.customViews.CustomTextView) bindings[34]
            , (com.ixravex.customViews.CustomTextView) bindings[20]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[58]
            , (com.ixravex.customViews.CustomTextView) bindings[29]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[51]
            , (com.ixravex.customViews.CustomTextView) bindings[56]
            , (com.ixravex.customViews.CustomTextView) bindings[17]
            , (com.ixravex.customViews.CustomTextView) bindings[46]
            , (com.ixravex.customViews.CustomTextView) bindings[40]
            , (com.ixravex.customViews.CustomTextView) bindings[43]
            , (com.ixravex.customViews.CustomTextView) bindings[23]
            , (com.ixravex.customViews.CustomTextView) bindings[63]
            , (com.ixravex.customViews.CustomTextView) bindings[64]
            );
        // Clears the tags on the views this binding writes to, once their slots have been
        // resolved.
        this.etBillDateForPaid.setTag(null);
        this.etDateExpense.setTag(null);
        this.etMainBranch.setTag(null);
        this.etMakerRemark.setTag(null);
        this.etRemarkCheckerPetty.setTag(null);
        this.etSubBranch.setTag(null);
        this.etSupplierName.setTag(null);
        // Slot 0 is the layout root. Slot 1 is a second FrameLayout; neither is exposed through
        // the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views get filled even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone is enough, because both masks in
                // executeBindings (0xd and 0xe) include it, so both groups of views get refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is routed to setViewModel. Any other id leaves state untouched and
        // returns false, so the caller knows the variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.PettyCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.PettyCashViewModel ViewModel) {
        // A null view model is accepted; executeBindings then writes GONE to the progress bar and
        // null text to the seven fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both observed sources from the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's own bindable property see the change before the rebind
        // is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration time: 0 is the ObservableBoolean and 1 is
        // the LiveData. Unknown slots return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLiveDataGullak((androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a change reported with field id 0 marks the loading bit. Any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataGullak(androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> ViewModelLiveDataGullak, int fieldId) {
        // Same rule as for the loading flag: field id 0 sets bit 0x2. For example, a new Gullak
        // value makes the next pass refresh only the seven text fields.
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
        // Copying and zeroing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.PettyCashViewModel viewModel = mViewModel;
        java.lang.String viewModelLiveDataGullak0RemarkViewModelLiveDataGullakGetValueRemarkMaker = null;
        java.lang.String viewModelLiveDataGullak0RemarkViewModelLiveDataGullakGetValueRemark = null;
        java.lang.String viewModelLiveDataGullak0ExpenseDate = null;
        int viewModelIsLoadingGetBooleanViewRVISIBLEViewGONE = 0;
        com.ixravex.roomDB.entity.Gullak viewModelLiveDataGullakValue = null;
        boolean viewModelIsLoadingGet = false;
        androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> viewModelLiveDataGullak = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String viewModelLiveDataGullak0SubBranchName = null;
        java.lang.String viewModelLiveDataGullak0MerchantName = null;
        java.lang.String viewModelLiveDataGullak0PayerName = null;

        // 0xf covers all four change bits. When it is zero, no value is read and the write-out
        // steps below are skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is loading, new view model or invalidate. For example, flags 0x1 run this block
            // but not the Gullak block, so only the progress bar changes.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.getIsLoading();
                        }
                        // Runs even when the view model is null, so slot 0 always tracks whichever
                        // flag object the current view model supplies.
                        updateRegistration(0, viewModelIsLoading);


                        // With no flag object, viewModelIsLoadingGet stays false and the bar ends
                        // up GONE.
                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        viewModelIsLoadingGetBooleanViewRVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is Gullak changed, new view model or invalidate. A pure loading change (0x1)
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.liveDataGullak
                            viewModelLiveDataGullak = viewModel.getLiveDataGullak();
                        }
                        // Uses LiveData registration for slot 1, so value changes come back
                        // through onFieldChange with local id 1.
                        updateLiveDataRegistration(1, viewModelLiveDataGullak);


                        if (viewModelLiveDataGullak != null) {
                            // read viewModel.liveDataGullak.getValue()
                            viewModelLiveDataGullakValue = viewModelLiveDataGullak.getValue();
                        }


                        // When the LiveData holds no value, all six strings stay null and the
                        // fields below are set to null text.
                        if (viewModelLiveDataGullakValue != null) {
                            // read viewModel.liveDataGullak.getValue().getRemark()
                            viewModelLiveDataGullak0RemarkViewModelLiveDataGullakGetValueRemark = viewModelLiveDataGullakValue.getRemark();
                            // read viewModel.liveDataGullak.getValue().getRemark_maker()
                            viewModelLiveDataGullak0RemarkViewModelLiveDataGullakGetValueRemarkMaker = viewModelLiveDataGullakValue.getRemark_maker();
                            // read viewModel.liveDataGullak.getValue().getSub_branch()
                            viewModelLiveDataGullak0SubBranchName = viewModelLiveDataGullakValue.getSub_branch();
                            // read viewModel.liveDataGullak.getValue().getExpense_date()
                            viewModelLiveDataGullak0ExpenseDate = viewModelLiveDataGullakValue.getExpense_date();
                            // read viewModel.liveDataGullak.getValue().getMerchant_name()
                            viewModelLiveDataGullak0MerchantName = viewModelLiveDataGullakValue.getMerchant_name();
                            // read viewModel.liveDataGullak.getValue().getPayer_name()
                            viewModelLiveDataGullak0PayerName = viewModelLiveDataGullakValue.getPayer_name();
                        }
            }
        }
        // Uses the same mask as the read step, so the fields only get written in a pass where the
        // strings above were actually read.
        if ((dirtyFlags & 0xeL) != 0) {

            // Both date fields show the same expense date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBillDateForPaid, viewModelLiveDataGullak0ExpenseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDateExpense, viewModelLiveDataGullak0ExpenseDate);
            // The merchant name goes into the main-branch field, and the payer name goes into the
            // supplier-name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMainBranch, viewModelLiveDataGullak0MerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMakerRemark, viewModelLiveDataGullak0RemarkViewModelLiveDataGullakGetValueRemarkMaker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarkCheckerPetty, viewModelLiveDataGullak0RemarkViewModelLiveDataGullakGetValueRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubBranch, viewModelLiveDataGullak0SubBranchName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSupplierName, viewModelLiveDataGullak0PayerName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // VISIBLE while the view model reports loading, GONE otherwise, including when there
            // is no view model or flag object.
            this.progressBar.setVisibility(viewModelIsLoadingGetBooleanViewRVISIBLEViewGONE);
        }
    }
}
