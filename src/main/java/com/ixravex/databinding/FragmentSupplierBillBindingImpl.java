/*
 * Connects an inflated layout's views to typed fields of FragmentSupplierBillBinding, but binds no
 * expressions to them. The public constructor has mapBindings walk the view tree into a 63-slot
 * array. It uses sViewsWithIds to place each view that has an id, and the views' binding tags to
 * fill slots 0 and 1. The private constructor then casts each slot to the type the base
 * constructor expects. A SupplierBillViewModel can be attached through setVariable or
 * setViewModel, but executeBindings reads nothing from it and only clears mDirtyFlags, so this
 * class never updates a view.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class FragmentSupplierBillBindingImpl extends FragmentSupplierBillBinding  {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are absent here because
     * those views are located by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is later cast to a plain android.view.View rather than a layout class, so the
        // view with this id may be of any view type.
        sViewsWithIds.put(R.id.llAddItem, 2);
        sViewsWithIds.put(R.id.nestedScroll, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        // Ids come from both com.bre.R and com.ixravex.R. An id that does not match a view in
        // the inflated layout leaves its slot null, and that field on the base class stays null.
        sViewsWithIds.put(com.ixravex.R.id.ivMerchant, 5);
        sViewsWithIds.put(com.ixravex.R.id.tvMerchant, 6);
        sViewsWithIds.put(com.ixravex.R.id.etMerchant, 7);
        sViewsWithIds.put(com.ixravex.R.id.ivAddMerchant, 8);
        sViewsWithIds.put(com.ixravex.R.id.tvInvoiceNo, 9);
        sViewsWithIds.put(com.ixravex.R.id.etInvoiceNo, 10);
        sViewsWithIds.put(com.ixravex.R.id.ivDate, 11);
        sViewsWithIds.put(com.ixravex.R.id.tvInvoiceDate, 12);
        sViewsWithIds.put(com.ixravex.R.id.etInvoiceDate, 13);
        sViewsWithIds.put(com.ixravex.R.id.llSupplierUser, 14);
        sViewsWithIds.put(com.ixravex.R.id.ivSupplier, 15);
        sViewsWithIds.put(R.id.tvSupplierUser, 16);
        sViewsWithIds.put(R.id.radioGroup, 17);
        sViewsWithIds.put(R.id.rbNewSupplier, 18);
        sViewsWithIds.put(R.id.rbExistingSupplier, 19);
        sViewsWithIds.put(com.ixravex.R.id.ivSupplierType, 20);
        sViewsWithIds.put(com.ixravex.R.id.tvSupplierType, 21);
        sViewsWithIds.put(com.ixravex.R.id.etSupplierType, 22);
        sViewsWithIds.put(com.ixravex.R.id.ivAddSupplierType, 23);
        sViewsWithIds.put(R.id.llSupplierName, 24);
        sViewsWithIds.put(com.ixravex.R.id.ivSipplier, 25);
        sViewsWithIds.put(R.id.tvSupplierName, 26);
        sViewsWithIds.put(R.id.etSupplierName, 27);
        sViewsWithIds.put(com.ixravex.R.id.llSupplierEmail, 28);
        sViewsWithIds.put(R.id.tvSupplierEmail, 29);
        sViewsWithIds.put(com.ixravex.R.id.etSupplierEmail, 30);
        sViewsWithIds.put(com.ixravex.R.id.llSupplierMobile, 31);
        sViewsWithIds.put(com.ixravex.R.id.tvSupplierMobile, 32);
        sViewsWithIds.put(com.ixravex.R.id.etSupplierMobile, 33);
        sViewsWithIds.put(R.id.llSupplierPAN, 34);
        sViewsWithIds.put(R.id.tvSupplierPan, 35);
        sViewsWithIds.put(R.id.etSupplierPAN, 36);
        sViewsWithIds.put(com.ixravex.R.id.llIsRegularSupplier, 37);
        sViewsWithIds.put(com.ixravex.R.id.tvIsRegularSupplier, 38);
        sViewsWithIds.put(com.ixravex.R.id.cbIsRegularSupplier, 39);
        sViewsWithIds.put(com.ixravex.R.id.llSupplierGST, 40);
        sViewsWithIds.put(com.ixravex.R.id.tvSupplierGST, 41);
        sViewsWithIds.put(com.ixravex.R.id.etSupplierGST, 42);
        sViewsWithIds.put(com.ixravex.R.id.llSupplierAddress, 43);
        sViewsWithIds.put(com.ixravex.R.id.tvSupplierAddress, 44);
        sViewsWithIds.put(com.ixravex.R.id.etSupplierAddress, 45);
        sViewsWithIds.put(com.ixravex.R.id.ivDOP, 46);
        sViewsWithIds.put(R.id.tvDop, 47);
        sViewsWithIds.put(R.id.etDop, 48);
        sViewsWithIds.put(R.id.ivAddDop, 49);
        sViewsWithIds.put(R.id.ivDocumentRef, 50);
        sViewsWithIds.put(R.id.tvDocumentPdf, 51);
        sViewsWithIds.put(R.id.ivUpload, 52);
        sViewsWithIds.put(R.id.tvAmount, 53);
        sViewsWithIds.put(R.id.tvTotalAmount, 54);
        sViewsWithIds.put(R.id.llPaymentMode, 55);
        sViewsWithIds.put(R.id.tvPaymentMode, 56);
        sViewsWithIds.put(R.id.etPaymentMode, 57);
        sViewsWithIds.put(R.id.ivPaymentMode, 58);
        sViewsWithIds.put(com.ixravex.R.id.ivTransactionStatus, 59);
        sViewsWithIds.put(R.id.tvTransactionStatus, 60);
        sViewsWithIds.put(R.id.etTransactionStatus, 61);
        // The highest slot used is 62, which is why mapBindings is asked for 63 slots.
        sViewsWithIds.put(R.id.ivAddTransactionStatus, 62);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentSupplierBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the highest slot index plus one; moving any index in sViewsWithIds past 62 would
        // require raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable is ever registered, which matches the empty
     * switch in onFieldChange.
     */
    private FragmentSupplierBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 39, the regular-supplier CheckBox, the next is slot 48, and so on. A view whose
        // actual type differs from its cast makes construction fail with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[39]
            , (com.ixravex.customViews.CustomEditText) bindings[48]
            , (com.ixravex.customViews.CustomEditText) bindings[13]
            , (com.ixravex.customViews.CustomEditText) bindings[10]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[57]
            , (com.ixravex.customViews.CustomEditText) bindings[45]
            , (com.ixravex.customViews.CustomEditText) bindings[30]
            , (com.ixravex.customViews.CustomEditText) bindings[42]
            , (com.ixravex.customViews.CustomEditText) bindings[33]
            , (com.ixravex.customViews.CustomEditText) bindings[27]
            , (com.ixravex.customViews.CustomEditText) bindings[36]
            , (com.ixravex.customViews.CustomEditText) bindings[22]
            , (com.ixravex.customViews.CustomEditText) bindings[61]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[52]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (com.ixravex.customViews.CustomTextView) bindings[53]
            , (com.ixravex.customViews.CustomTextView) bindings[51]
            , (com.ixravex.customViews.CustomTextView) bindings[47]
            , (com.ixravex.customViews.CustomTextView) bindings[12]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[38]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            , (com.ixravex.customViews.CustomTextView) bindings[56]
            , (com.ixravex.customViews.CustomTextView) bindings[44]
            , (com.ixravex.customViews.CustomTextView) bindings[29]
            , (com.ixravex.customViews.CustomTextView) bindings[41]
            , (com.ixravex.customViews.CustomTextView) bindings[32]
            , (com.ixravex.customViews.CustomTextView) bindings[26]
            , (com.ixravex.customViews.CustomTextView) bindings[35]
            , (com.ixravex.customViews.CustomTextView) bindings[21]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[54]
            , (com.ixravex.customViews.CustomTextView) bindings[60]
            );
        // Slot 0 is the root FrameLayout and slot 1 a FrameLayout inside it; the base class
        // exposes neither of them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so afterwards it carries
        // no tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // Marks everything pending and schedules a pass, which for this layout only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by the single
                // invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, and again after every
        // invalidateAll.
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
        // Variable id 1 is the view model. Any other id returns false so the caller can tell that
        // the variable does not belong to this layout. A value of the wrong class fails the cast.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SupplierBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.SupplierBillViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so nothing
        // changes on screen, since executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
        // when invalidation happens on another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
