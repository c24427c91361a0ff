/*
 * Binds the filter screen's layout to a GullakViewModel. It finds about seventy views once, by id
 * or by layout tag, and passes them to the parent class's fields. Only one view, etSubBranch, is
 * bound to data: it shows the sub_branch of the Gullak held in the view model's LiveData. Setting
 * the view model, a change in that LiveData, or invalidateAll sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then reads and clears those bits under the object lock,
 * re-registers the LiveData and writes the text.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravex.R;

public class FragmentFilterBindingImpl extends FragmentFilterBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot numbers must match
     * the casts in the private constructor; for example, btnClear goes to slot 68 and is passed
     * first to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids are read from two different R classes, so each id must exist in the class it is
        // taken from, or this static block will not compile.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent from this table because they are found by layout tag rather
        // than by id. Slot 0 is the root ScrollView, and slot 1 is etSubBranch, which carries the
        // binding expression.
        sViewsWithIds.put(R.id.linearFilter, 2);
        sViewsWithIds.put(com.bre.R.id.llEnterprise, 3);
        sViewsWithIds.put(com.bre.R.id.etEnterprise, 4);
        sViewsWithIds.put(com.bre.R.id.ivAddEnterprise, 5);
        sViewsWithIds.put(com.bre.R.id.tvEnterprise, 6);
        sViewsWithIds.put(com.bre.R.id.llBranch, 7);
        sViewsWithIds.put(com.bre.R.id.etBranch, 8);
        sViewsWithIds.put(com.bre.R.id.ivAddBranch, 9);
        sViewsWithIds.put(com.bre.R.id.tvBranch, 10);
        sViewsWithIds.put(com.bre.R.id.llMainBranch, 11);
        sViewsWithIds.put(com.bre.R.id.etMainBranch, 12);
        sViewsWithIds.put(com.bre.R.id.ivAddMainBranch, 13);
        sViewsWithIds.put(com.bre.R.id.tvMainBranch, 14);
        sViewsWithIds.put(com.bre.R.id.llSubBranch, 15);
        sViewsWithIds.put(com.bre.R.id.ivAddSubBranch, 16);
        sViewsWithIds.put(com.bre.R.id.tvSubBranch, 17);
        sViewsWithIds.put(com.bre.R.id.llFiscalYear, 18);
        sViewsWithIds.put(com.bre.R.id.etFiscalYear, 19);
        sViewsWithIds.put(com.bre.R.id.ivAddFiscalYear, 20);
        sViewsWithIds.put(com.bre.R.id.tvFiscalYear, 21);
        sViewsWithIds.put(com.bre.R.id.llFiscalYearWithMMM, 22);
        sViewsWithIds.put(com.bre.R.id.etFiscalYearWithMMM, 23);
        sViewsWithIds.put(com.bre.R.id.ivAddFiscalYearWithMMM, 24);
        sViewsWithIds.put(com.bre.R.id.tvFiscalYearWithMMM, 25);
        sViewsWithIds.put(com.bre.R.id.llTransactionStatus, 26);
        sViewsWithIds.put(com.bre.R.id.etTransactionStatus, 27);
        sViewsWithIds.put(com.bre.R.id.ivAddTransactionStatus, 28);
        sViewsWithIds.put(com.bre.R.id.tvTransactionStatus, 29);
        sViewsWithIds.put(com.bre.R.id.llTransactionType, 30);
        sViewsWithIds.put(com.bre.R.id.etTransactionType, 31);
        sViewsWithIds.put(com.bre.R.id.ivAddTransactionType, 32);
        sViewsWithIds.put(com.bre.R.id.tvTransactionType, 33);
        sViewsWithIds.put(com.bre.R.id.llPaymentMode, 34);
        sViewsWithIds.put(com.bre.R.id.etPaymentMode, 35);
        sViewsWithIds.put(com.bre.R.id.ivAddPaymentMode, 36);
        sViewsWithIds.put(com.bre.R.id.tvPaymentMode, 37);
        sViewsWithIds.put(com.bre.R.id.llAccountGroup, 38);
        sViewsWithIds.put(com.bre.R.id.etAccountGroup, 39);
        sViewsWithIds.put(com.bre.R.id.ivAddAccountGroup, 40);
        sViewsWithIds.put(com.bre.R.id.tvAccountGroup, 41);
        sViewsWithIds.put(com.bre.R.id.llAccountHead, 42);
        sViewsWithIds.put(com.bre.R.id.etAccountHead, 43);
        sViewsWithIds.put(com.bre.R.id.ivAddAccountHead, 44);
        sViewsWithIds.put(com.bre.R.id.tvAccountHead, 45);
        sViewsWithIds.put(com.bre.R.id.llSupplier, 46);
        sViewsWithIds.put(com.bre.R.id.etSupplierName, 47);
        sViewsWithIds.put(com.bre.R.id.ivAddSupplier, 48);
        sViewsWithIds.put(com.bre.R.id.tvSupplier, 49);
        sViewsWithIds.put(com.bre.R.id.llDOP, 50);
        sViewsWithIds.put(com.bre.R.id.etDOP, 51);
        sViewsWithIds.put(com.bre.R.id.ivAddDOP, 52);
        sViewsWithIds.put(com.bre.R.id.tvDOP, 53);
        sViewsWithIds.put(com.bre.R.id.llDate, 54);
        sViewsWithIds.put(R.id.tvFromDate, 55);
        sViewsWithIds.put(com.bre.R.id.etFromDate, 56);
        sViewsWithIds.put(R.id.tvDiv3, 57);
        sViewsWithIds.put(R.id.tvToDate, 58);
        sViewsWithIds.put(com.bre.R.id.etToDate, 59);
        sViewsWithIds.put(R.id.tvDiv4, 60);
        sViewsWithIds.put(com.bre.R.id.llFiscalMonths, 61);
        sViewsWithIds.put(R.id.tvFromMonth, 62);
        sViewsWithIds.put(com.bre.R.id.etFromMonth, 63);
        sViewsWithIds.put(R.id.tvDiv6, 64);
        sViewsWithIds.put(R.id.tvToMonth, 65);
        sViewsWithIds.put(com.bre.R.id.etToMonth, 66);
        sViewsWithIds.put(R.id.tvDiv7, 67);
        sViewsWithIds.put(com.bre.R.id.btnClear, 68);
        sViewsWithIds.put(com.bre.R.id.btnFilter, 69);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 70 is the array size, covering slots 0 to 69, where 69 is the highest slot (btnFilter) in
     * sViewsWithIds.
     */
    public FragmentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 tells the parent there is one observable slot, used by the LiveData registered in
     * executeBindings. Each cast must match the view type in that slot, or construction throws
     * ClassCastException.
     */
    private FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomButton) bindings[68]
            , (com.ixravex.customViews.CustomButton) bindings[69]
            , (com.ixravex.customViews.CustomEditText) bindings[39]
            , (com.ixravex.customViews.CustomEditText) bindings[43]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[51]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[19]
            , (com.ixravex.customViews.CustomEditText) bindings[23]
            , (com.ixravex.customViews.CustomEditText) bindings[56]
            , (com.ixravex.customViews.CustomEditText) bindings[63]
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (com.ixravex.customViews.CustomEditText) bindings[35]
            , (com.ixravex.customViews.CustomEditText) bindings[1]
            , (com.ixravex.customViews.CustomEditText) bindings[47]
            , (com.ixravex.customViews.CustomEditText) bindings[59]
            , (com.ixravex.customViews.CustomEditText) bindings[66]
            , (com.ixravex.customViews.CustomEditText) bindings[27]
            , (com.ixravex.customViews.CustomEditText) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[55]
            , (com.ixravex.customViews.CustomTextView) bindings[62]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (com.ixravex.customViews.CustomTextView) bindings[58]
            , (com.ixravex.customViews.CustomTextView) bindings[65]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            );
        // Clearing the tags on etSubBranch and the root removes the markers mapBindings used to
        // find them. setRootTag then tags the root with this binding, so the binding can be found
        // again from the view.
        this.etSubBranch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to only 0x4, replacing the all-ones initial value of mDirtyFlags, so the
        // first executeBindings pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls inside the 0x7 mask in
                // executeBindings, so every read and write runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is queued but executeBindings has not yet taken and
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, the view model, is handled here; any other id returns false, so the caller
        // can tell the variable was not accepted. A value that is not a GullakViewModel throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the binding id of viewModel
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
        // Flag 0x2 lies inside the 0x7 mask, so the next pass rereads the LiveData from the new
        // model and moves the registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 1, then schedules executeBindings instead of binding
        // at once, so several changes before the next pass are handled together.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveDataGullak((androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataGullak(androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> ViewModelLiveDataGullak, int fieldId) {
        // 0 means the whole object changed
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
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being written set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.GullakViewModel viewModel = mViewModel;
        java.lang.String viewModelSub_branch = null;
        androidx.lifecycle.LiveData<com.ixravex.roomDB.entity.Gullak> viewModelLiveDataGullak = null;
        com.ixravex.roomDB.entity.Gullak viewModelLiveDataGullakGetValue = null;

        // 0x7 covers all three flags: a LiveData change, a new view model, and invalidateAll. Any
        // one of them rereads the whole chain from the model.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData stays null, and registering null below drops
                // any LiveData observed before.
                if (viewModel != null) {
                    // read viewModel.liveDataGullak
                    viewModelLiveDataGullak = viewModel.getLiveDataGullak();
                }
                // Registers the LiveData as local field 0, so its updates reach onFieldChange.
                // LiveData delivers those updates only once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelLiveDataGullak);


                // A LiveData that holds no value yet returns null, which leaves the sub-branch
                // text null as well.
                if (viewModelLiveDataGullak != null) {
                    // read viewModel.liveDataGullak.getValue()
                    viewModelLiveDataGullakGetValue = viewModelLiveDataGullak.getValue();
                }


                if (viewModelLiveDataGullakGetValue != null) {
                    // read viewModel.liveDataGullak.getValue().sub_branch
                    viewModelSub_branch = viewModelLiveDataGullakGetValue.getSub_branch();
                }
        }
        // Uses the same mask as the reads, so the text is written whenever the chain was reread.
        // For example, a null view model leads to setText being called with null.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter compares the new text with the current text and skips the write when it
            // is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubBranch, viewModelSub_branch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveDataGullak
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
