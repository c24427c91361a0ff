/*
 * Wires the register personal-detail layout to typed view fields. mapBindings walks the inflated
 * tree into an array of 79 slots, using the static id table, and the private constructor casts
 * each slot into the superclass's fields. One nested layout, include_register_company_address,
 * fills slot 2 as its own binding. That nested binding is linked as contained, so invalidation,
 * pending-binding checks, lifecycle owner and execution are all passed on to it. executeBindings
 * only clears the dirty bits and runs the nested binding, so the stored view model drives no view
 * here.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravex.R;

/**
 * Keeps only the two untyped container layouts, slots 0 and 1, as its own fields; every other slot
 * goes to the superclass constructor.
 */
public class IncludeRegisterPersonalDetailBindingImpl extends IncludeRegisterPersonalDetailBinding  {

    /**
     * Tells mapBindings which views host nested layouts; built with size 79, the same slot count
     * that the public constructor passes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 79 covers slots 0 through 78, where 78 is the highest index put in sViewsWithIds below;
        // an index of 79 or more would fall outside the slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(79);
        // The view in slot 1 hosts the included layout, and mapBindings stores its binding in slot
        // 2 as an IncludeRegisterCompanyAddressBinding, not as a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"include_register_company_address"},
            new int[] {2},
            new int[] {R.layout.include_register_company_address});
        // Each id maps to the slot the constructor casts by index. A slot whose view has a
        // different widget type throws ClassCastException at construction. Ids come from both
        // com.ixravex.R and com.bre.R.
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views start at slot 3, because slots 0, 1 and 2 are taken by the root, the inner
        // container and the nested binding.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(com.bre.R.id.llRahebarMobileNo, 4);
        sViewsWithIds.put(com.bre.R.id.tvPhoneNumber, 5);
        sViewsWithIds.put(com.bre.R.id.etPhoneNumber, 6);
        sViewsWithIds.put(com.bre.R.id.llRahebarMobileNoOTP, 7);
        sViewsWithIds.put(R.id.tvPhoneNumberOtp, 8);
        sViewsWithIds.put(com.bre.R.id.etPhoneNumberOtp, 9);
        sViewsWithIds.put(com.bre.R.id.llRegisterEmail, 10);
        sViewsWithIds.put(com.bre.R.id.tvEmail, 11);
        sViewsWithIds.put(com.bre.R.id.etEmail, 12);
        sViewsWithIds.put(com.bre.R.id.llPassword, 13);
        sViewsWithIds.put(com.bre.R.id.tvPassword, 14);
        sViewsWithIds.put(com.bre.R.id.etPassword, 15);
        sViewsWithIds.put(com.bre.R.id.tvShowHide, 16);
        sViewsWithIds.put(com.bre.R.id.relativePwdDivider, 17);
        sViewsWithIds.put(com.bre.R.id.tvTrustCode, 18);
        sViewsWithIds.put(com.bre.R.id.etTrustCodeOrPAN, 19);
        sViewsWithIds.put(com.bre.R.id.ivTrustCodeNext, 20);
        sViewsWithIds.put(com.bre.R.id.ivTrustHelp, 21);
        sViewsWithIds.put(com.bre.R.id.linearTitle, 22);
        sViewsWithIds.put(com.bre.R.id.tvTitleReg, 23);
        sViewsWithIds.put(com.bre.R.id.etTitle, 24);
        sViewsWithIds.put(com.bre.R.id.llRegisterFname, 25);
        sViewsWithIds.put(com.bre.R.id.tvFirstName, 26);
        sViewsWithIds.put(com.bre.R.id.etFirstName, 27);
        sViewsWithIds.put(com.bre.R.id.llRegisterLname, 28);
        sViewsWithIds.put(com.bre.R.id.tvLastName, 29);
        sViewsWithIds.put(com.bre.R.id.etLastName, 30);
        sViewsWithIds.put(com.bre.R.id.llRahebar, 31);
        sViewsWithIds.put(com.bre.R.id.tvRahebarReg, 32);
        sViewsWithIds.put(com.bre.R.id.etRahebarNameRegister, 33);
        sViewsWithIds.put(R.id.ivRahebarRegister, 34);
        sViewsWithIds.put(com.bre.R.id.rahebarDivider, 35);
        sViewsWithIds.put(com.bre.R.id.llRahebarPhone, 36);
        sViewsWithIds.put(com.bre.R.id.tvRahebarPhoneReg, 37);
        sViewsWithIds.put(com.bre.R.id.etRahebarMobileNoReg, 38);
        sViewsWithIds.put(com.bre.R.id.llPanCard, 39);
        sViewsWithIds.put(com.bre.R.id.tvPanCard, 40);
        sViewsWithIds.put(com.bre.R.id.etPANCard, 41);
        sViewsWithIds.put(com.bre.R.id.llUploadLogo, 42);
        sViewsWithIds.put(com.bre.R.id.tvUploadLogo, 43);
        sViewsWithIds.put(com.bre.R.id.tvDocumentPdfLogo, 44);
        sViewsWithIds.put(com.bre.R.id.ivUploadLogo, 45);
        sViewsWithIds.put(com.bre.R.id.ivTrustLogo, 46);
        sViewsWithIds.put(com.bre.R.id.llGender, 47);
        sViewsWithIds.put(R.id.ivGender, 48);
        sViewsWithIds.put(R.id.tvGender, 49);
        sViewsWithIds.put(com.bre.R.id.radioGroup, 50);
        sViewsWithIds.put(com.bre.R.id.rbMale, 51);
        sViewsWithIds.put(com.bre.R.id.rbFemale, 52);
        sViewsWithIds.put(com.bre.R.id.llInstitutionType, 53);
        sViewsWithIds.put(com.bre.R.id.tvInstitutionType, 54);
        sViewsWithIds.put(com.bre.R.id.etInstitutionType, 55);
        sViewsWithIds.put(com.bre.R.id.llShortCode, 56);
        sViewsWithIds.put(com.bre.R.id.tvShortCode, 57);
        sViewsWithIds.put(com.bre.R.id.etShortCode, 58);
        sViewsWithIds.put(com.bre.R.id.llCompanyName, 59);
        sViewsWithIds.put(com.bre.R.id.tvCompanyName, 60);
        sViewsWithIds.put(com.bre.R.id.etCompanyName, 61);
        sViewsWithIds.put(com.bre.R.id.llMerchantType, 62);
        sViewsWithIds.put(com.bre.R.id.tvMerchantType, 63);
        sViewsWithIds.put(com.bre.R.id.etMerchantType, 64);
        sViewsWithIds.put(com.bre.R.id.llAshramId, 65);
        sViewsWithIds.put(com.bre.R.id.tvAshramId, 66);
        sViewsWithIds.put(com.bre.R.id.etAshramId, 67);
        sViewsWithIds.put(com.bre.R.id.llIdDocument, 68);
        sViewsWithIds.put(com.bre.R.id.etDocumentType, 69);
        sViewsWithIds.put(com.bre.R.id.ivClearGovId, 70);
        sViewsWithIds.put(com.bre.R.id.etGovmentIdNumber, 71);
        sViewsWithIds.put(com.bre.R.id.tvDocumentPdf, 72);
        sViewsWithIds.put(com.bre.R.id.ivCancel, 73);
        sViewsWithIds.put(com.bre.R.id.ivUploadDoc, 74);
        sViewsWithIds.put(R.id.ivGreenBg, 75);
        sViewsWithIds.put(com.bre.R.id.tvLater, 76);
        sViewsWithIds.put(com.bre.R.id.tvLoginNow, 77);
        // Slot 78 is the last one, so the array size of 79 used above must grow if another id is
        // added after it.
        sViewsWithIds.put(com.bre.R.id.tvNext, 78);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner container in slot 1 that holds the included address layout; the constructor keeps
     * it only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Builds the slot array inline as an argument, because Java needs the chained this call as the
     * first statement.
     */
    public IncludeRegisterPersonalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    private IncludeRegisterPersonalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, leaving room for one observed field, id 0, which
        // onFieldChange reads as the nested binding. The casts follow the superclass parameter
        // order, not slot order: the first argument, slot 67, is etAshramId in the table, and slot
        // 2 is passed as the nested binding.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomEditText) bindings[67]
            , (com.ixravex.customViews.CustomEditText) bindings[61]
            , (com.ixravex.customViews.CustomEditText) bindings[69]
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (com.ixravex.customViews.CustomEditText) bindings[27]
            , (com.ixravex.customViews.CustomEditText) bindings[71]
            , (com.ixravex.customViews.CustomEditText) bindings[55]
            , (com.ixravex.customViews.CustomEditText) bindings[30]
            , (com.ixravex.customViews.CustomEditText) bindings[64]
            , (com.ixravex.customViews.CustomEditText) bindings[41]
            , (com.ixravex.customViews.CustomEditText) bindings[15]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[9]
            , (com.ixravex.customViews.CustomEditText) bindings[38]
            , (com.ixravex.customViews.CustomEditText) bindings[33]
            , (com.ixravex.customViews.CustomEditText) bindings[58]
            , (com.ixravex.customViews.CustomEditText) bindings[24]
            , (com.ixravex.customViews.CustomEditText) bindings[19]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[46]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[65]
            , (com.ixravex.databinding.IncludeRegisterCompanyAddressBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RadioGroup) bindings[50]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.RadioButton) bindings[51]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ScrollView) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[66]
            , (com.ixravex.customViews.CustomTextView) bindings[60]
            , (com.ixravex.customViews.CustomTextView) bindings[72]
            , (com.ixravex.customViews.CustomTextView) bindings[44]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[26]
            , (com.ixravex.customViews.CustomTextView) bindings[49]
            , (com.ixravex.customViews.CustomTextView) bindings[54]
            , (com.ixravex.customViews.CustomTextView) bindings[29]
            , (com.ixravex.customViews.CustomTextView) bindings[76]
            , (com.ixravex.customViews.CustomTextView) bindings[77]
            , (com.ixravex.customViews.CustomTextView) bindings[63]
            , (com.ixravex.customViews.CustomTextView) bindings[78]
            , (com.ixravex.customViews.CustomTextView) bindings[40]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[37]
            , (com.ixravex.customViews.CustomTextView) bindings[32]
            , (com.ixravex.customViews.CustomTextView) bindings[57]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[23]
            , (com.ixravex.customViews.CustomTextView) bindings[18]
            , (com.ixravex.customViews.CustomTextView) bindings[43]
            );
        // Links the nested address binding to this one as its container; it can only run after
        // super has assigned llCompanyAddress.
        setContainedBinding(this.llCompanyAddress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled rebind finds all the views
        // in place.
        invalidateAll();
    }

    /**
     * Also invalidates the nested binding, so both layouts are marked dirty by one call and the
     * rebind request covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops bits 0x1 and 0x2 and leaves 0x4 alone; 0x4
                // on its own is enough to make hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        llCompanyAddress.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if the nested binding still has work; the
     * nested check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llCompanyAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 1, so a variable this layout does not declare is neither
     * stored nor reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, so the view model
     * field changes without any view update.
     */
    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Gives the nested binding the same owner, so both layouts observe against the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llCompanyAddress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only case handled, matching the count of 1 passed to super; any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlCompanyAddress((com.ixravex.databinding.IncludeRegisterCompanyAddressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, which asks for a rebind, only when fieldId is 0; any other field id leaves the
     * flags alone and returns false.
     */
    private boolean onChangeLlCompanyAddress(com.ixravex.databinding.IncludeRegisterCompanyAddressBinding LlCompanyAddress, int fieldId) {
        // 0 means any field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1, so that pending bits such as 0x4 survive.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every dirty bit under the lock before running the nested binding, so a change during
     * the run sets a fresh bit instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the nested address layout; this binding has no views of its
        // own to update.
        executeBindingsOn(llCompanyAddress);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llCompanyAddress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
