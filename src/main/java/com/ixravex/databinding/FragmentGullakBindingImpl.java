/*
 * Binds the fragment_gullak layout: it resolves every view into the parent's fields, then keeps
 * six text fields and the progress bar in step with the view model. The shared state is
 * mDirtyFlags, a bit set guarded by synchronized(this). Setters and change callbacks OR bits into
 * it and request a rebind, and executeBindings takes a copy, clears it, re-reads only the sources
 * whose bits are set and writes the views. Two observable sources are tracked by local field id: 0
 * is the isLoading ObservableBoolean and 1 is the LiveData holding the Gullak record.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class FragmentGullakBindingImpl extends FragmentGullakBinding  {

    /**
     * Null because the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slots 0 to 7 are not
     * listed here; those are the views the constructor finds by tag and then resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 8 to 62. Together with slots 0 to 7 the array needs 63 entries, which is
        // the count passed to mapBindings.
        sViewsWithIds.put(R.id.scrollGullak, 8);
        sViewsWithIds.put(R.id.llMainBranch, 9);
        sViewsWithIds.put(R.id.ivAddMainBranch, 10);
        sViewsWithIds.put(R.id.llSubBranch, 11);
        sViewsWithIds.put(R.id.ivAddSubBranch, 12);
        sViewsWithIds.put(com.ixravex.R.id.ivAmount, 13);
        sViewsWithIds.put(R.id.tvAmount, 14);
        sViewsWithIds.put(R.id.etAmount, 15);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv2, 16);
        sViewsWithIds.put(com.ixravex.R.id.ivDate, 17);
        sViewsWithIds.put(R.id.tvDate, 18);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv3, 19);
        sViewsWithIds.put(R.id.llDop, 20);
        sViewsWithIds.put(com.ixravex.R.id.ivDop, 21);
        sViewsWithIds.put(R.id.rvDop, 22);
        sViewsWithIds.put(R.id.tvDop, 23);
        sViewsWithIds.put(R.id.etDop, 24);
        sViewsWithIds.put(R.id.ivAddDop, 25);
        sViewsWithIds.put(R.id.llRefundRemark, 26);
        sViewsWithIds.put(com.ixravex.R.id.ivRefundRemark, 27);
        sViewsWithIds.put(R.id.tvRefundRemark, 28);
        sViewsWithIds.put(R.id.etRefundRemark, 29);
        sViewsWithIds.put(com.ixravex.R.id.tvDivRefund, 30);
        sViewsWithIds.put(R.id.llReasonForReceipt, 31);
        sViewsWithIds.put(com.ixravex.R.id.reasonForReceipt, 32);
        sViewsWithIds.put(R.id.tvReason, 33);
        sViewsWithIds.put(R.id.ivReasonForReceipt, 34);
        sViewsWithIds.put(R.id.tvDrAccountHead, 35);
        sViewsWithIds.put(R.id.etDrAccountHead, 36);
        sViewsWithIds.put(R.id.ivDrAccountHead, 37);
        sViewsWithIds.put(R.id.tvCrAccountHead, 38);
        sViewsWithIds.put(R.id.etCrAccountHead, 39);
        sViewsWithIds.put(R.id.ivCrAccountHead, 40);
        sViewsWithIds.put(R.id.llPaymentMode, 41);
        sViewsWithIds.put(R.id.tvPaymentMode, 42);
        sViewsWithIds.put(R.id.etPaymentMode, 43);
        sViewsWithIds.put(R.id.ivPaymentMode, 44);
        sViewsWithIds.put(R.id.llMakerRemark, 45);
        sViewsWithIds.put(com.ixravex.R.id.ivRemark, 46);
        sViewsWithIds.put(com.ixravex.R.id.tvMakerRemarkRemark, 47);
        sViewsWithIds.put(R.id.ivViewRemarkMaker, 48);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv5, 49);
        sViewsWithIds.put(R.id.llMakerRemarkChecker, 50);
        sViewsWithIds.put(com.ixravex.R.id.ivRemarkChecker, 51);
        sViewsWithIds.put(com.ixravex.R.id.tvMakerRemarkRemarkChecker, 52);
        sViewsWithIds.put(R.id.ivViewRemark, 53);
        sViewsWithIds.put(com.ixravex.R.id.tvDiv5Checker, 54);
        sViewsWithIds.put(R.id.ivDocumentRef, 55);
        sViewsWithIds.put(R.id.tvDocumentRef, 56);
        sViewsWithIds.put(R.id.tvDocumentPdf, 57);
        sViewsWithIds.put(R.id.ivUpload, 58);
        sViewsWithIds.put(R.id.ivRemove, 59);
        sViewsWithIds.put(R.id.tvAddMoreAmount, 60);
        sViewsWithIds.put(R.id.tvTransactionStatus, 61);
        sViewsWithIds.put(R.id.rvTransactionStatus, 62);
    }
    /**
     * The root FrameLayout, at slot 0. The parent has no field for it, and it is kept here so its
     * tag can be reset.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills an array of 63 views, using ids from
     * sViewsWithIds and tags for the bound views.
     */
    public FragmentGullakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching parent constructor parameter, so the order of
     * these arguments must follow the parent's parameter list exactly. The local field count of 2
     * matches the two ids handled in onFieldChange.
     */
    private FragmentGullakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomEditText) bindings[15]
            , (com.ixravex.customViews.CustomEditText) bindings[39]
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[24]
            , (com.ixravex.customViews.CustomEditText) bindings[36]
            , (com.ixravex.customViews.CustomEditText) bindings[1]
            , (com.ixravex.customViews.CustomEditText) bindings[5]
            , (com.ixravex.customViews.CustomEditText) bindings[43]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[29]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.ScrollView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[60]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[38]
            , (com.ixravex.customViews.CustomTextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[30]
            , (com.ixravex.customViews.CustomTextView) bindings[57]
            , (com.ixravex.customViews.CustomTextView) bindings[56]
            , (com.ixravex.customViews.CustomTextView) bindings[23]
            , (com.ixravex.customViews.CustomTextView) bindings[35]
            , (com.ixravex.customViews.CustomTextView) bindings[47]
            , (com.ixravex.customViews.CustomTextView) bindings[52]
            , (com.ixravex.customViews.CustomTextView) bindings[42]
            , (com.ixravex.customViews.CustomTextView) bindings[33]
            , (com.ixravex.customViews.CustomTextView) bindings[28]
            , (com.ixravex.customViews.CustomTextView) bindings[61]
            );
        // These views were found by tag, not by id. Their tags are reset to null once they are
        // resolved.
        this.etDate.setTag(null);
        this.etMainBranch.setTag(null);
        this.etMakerRemark.setTag(null);
        this.etReasonForReceipt.setTag(null);
        this.etRemarkChecker.setTag(null);
        this.etSubBranch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, after every field is set, so the first binding pass can read all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough, because bit 0x8 falls in both the
                // 0xd and 0xe masks, so the next pass takes every branch. For example, 0x8 & 0xd =
                // 0x8 and 0x8 & 0xe = 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writes them. The answer is true from any
        // change until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, viewModel, is accepted; any other id returns false. A value of the
        // wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.GullakViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.GullakViewModel ViewModel) {
        // Storing the model before setting the flag means the next pass reads the new model. Bit
        // 0x4 falls in both masks, so a new model re-reads both isLoading and the live record and
        // re-registers both observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 1 changed, and then a rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. A true result
        // reports that the change marked this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLiveDataGullak((androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // field id 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataGullak(androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> ViewModelLiveDataGullak, int fieldId) {
        // Bit 0x2 is in the 0xe mask only, so a new Gullak value rewrites the six text fields
        // without touching the progress bar.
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
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveDataGullakSubBranch = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String viewModelLiveDataGullakRemark = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        int progressBarAndroidVisibilityViewModelIsLoadingGetVISIBLEViewVISIBLEGONE = 0;
        java.lang.String viewModelLiveDataGullakReceiptDate = null;
        com.ixravex.viewModel.GullakViewModel viewModel = mViewModel;
        java.lang.String viewModelLiveDataGullakMerchantName = null;
        java.lang.String viewModelLiveDataGullakReasonReceiptName = null;
        java.lang.String viewModelLiveDataGullakRemarkMaker = null;
        com.ixravex.roomDB.entity.Gullak viewModelLiveDataGullak = null;
        androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> viewModelLiveDataGullak1 = null;

        // 0xf covers bits 0 to 3, the only ones that callbacks, setters or invalidateAll set; with
        // none of them dirty nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is the model bit, the loading bit or a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // Moves the index-0 listener to the current ObservableBoolean, which may
                    // belong to a new model; with a null value nothing is observed for index 0.
                    updateRegistration(0, viewModelIsLoading);

                    // If the model or its flag is null, the flag stays false, so the progress bar
                    // ends up GONE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    // Records in the local copy which branch of the visibility expression was
                    // taken: 0x20 for true and 0x10 for false.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                        progressBarAndroidVisibilityViewModelIsLoadingGetVISIBLEViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0xe is the model bit, the live-data bit or a full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.liveDataGullak
                            viewModelLiveDataGullak1 = viewModel.getLiveDataGullak();
                        }
                        // Observes the LiveData under index 1. Its updates reach onFieldChange
                        // only after a lifecycle owner has been set on this binding.
                        updateLiveDataRegistration(1, viewModelLiveDataGullak1);

                        // getValue can be null before the LiveData receives its first value.
                        if (viewModelLiveDataGullak1 != null) {
                            // read viewModel.liveDataGullak.value
                            viewModelLiveDataGullak = viewModelLiveDataGullak1.getValue();
                        }


                        // With no record, all six strings stay null and the text fields are
                        // cleared on this pass. With a record, each field shows the matching
                        // getter's value.
                        if (viewModelLiveDataGullak != null) {
                            // read viewModel.liveDataGullak.value.merchantName
                            viewModelLiveDataGullakMerchantName = viewModelLiveDataGullak.getMerchant_name();
                            // read viewModel.liveDataGullak.value.remarkMaker
                            viewModelLiveDataGullakRemarkMaker = viewModelLiveDataGullak.getRemark_maker();
                            // read viewModel.liveDataGullak.value.reasonReceiptName
                            viewModelLiveDataGullakReasonReceiptName = viewModelLiveDataGullak.getReason_receipt_name();
                            // read viewModel.liveDataGullak.value.remark
                            viewModelLiveDataGullakRemark = viewModelLiveDataGullak.getRemark();
                            // read viewModel.liveDataGullak.value.subBranch
                            viewModelLiveDataGullakSubBranch = viewModelLiveDataGullak.getSub_branch();
                            // read viewModel.liveDataGullak.value.receiptDate
                            viewModelLiveDataGullakReceiptDate = viewModelLiveDataGullak.getReceipt_date();
                        }
                }
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a rebind
        // does not disturb text that already matches.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDate, viewModelLiveDataGullakReceiptDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMainBranch, viewModelLiveDataGullakMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMakerRemark, viewModelLiveDataGullakRemarkMaker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReasonForReceipt, viewModelLiveDataGullakReasonReceiptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarkChecker, viewModelLiveDataGullakRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubBranch, viewModelLiveDataGullakSubBranch);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, isLoading set to true gives VISIBLE, while false, a null flag or a null
            // model gives GONE.
            this.progressBar.setVisibility(progressBarAndroidVisibilityViewModelIsLoadingGetVISIBLEViewVISIBLEGONE);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x8. Every
     * read and write outside the field's declaration happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.liveDataGullak
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
