/*
 * Wires the add-account-head layout's views into the parent's fields and does nothing more: it
 * registers no observables and its binding pass changes no view. The constructor maps 29 binding
 * slots, passes 28 of them to the parent, keeps the root FrameLayout, and starts with bit 0x2 set.
 * setViewModel only stores the model. executeBindings merely takes and clears the dirty bits, so
 * hasPendingBindings turns false after the first pass.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAddAccountHeadBindingImpl extends FragmentAddAccountHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, is absent from this map; the ids listed fill slots 1 through 28, one
        // view each.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bre.R.id.scrollCDB, 1);
        sViewsWithIds.put(com.bre.R.id.tvDrAccountHead, 2);
        sViewsWithIds.put(com.bre.R.id.etDrAccountHead, 3);
        sViewsWithIds.put(com.bre.R.id.ivDrAccountHead, 4);
        sViewsWithIds.put(com.bre.R.id.llAccountHead, 5);
        sViewsWithIds.put(com.bre.R.id.tvAccountHead, 6);
        sViewsWithIds.put(com.bre.R.id.etAccountHead, 7);
        sViewsWithIds.put(com.bre.R.id.tvEmail, 8);
        sViewsWithIds.put(com.bre.R.id.etCashLimit, 9);
        sViewsWithIds.put(com.ixravex.R.id.llTrxType, 10);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxType, 11);
        sViewsWithIds.put(com.bre.R.id.etTrxType, 12);
        sViewsWithIds.put(com.bre.R.id.ivTrxType, 13);
        sViewsWithIds.put(com.bre.R.id.switchLedgerRestriction, 14);
        sViewsWithIds.put(com.bre.R.id.llMainBranch, 15);
        sViewsWithIds.put(com.ixravex.R.id.rvMainBranch, 16);
        sViewsWithIds.put(com.bre.R.id.etMainBranch, 17);
        sViewsWithIds.put(com.bre.R.id.ivMainBranch, 18);
        sViewsWithIds.put(com.bre.R.id.tvAgentType, 19);
        sViewsWithIds.put(com.bre.R.id.etAgentType, 20);
        sViewsWithIds.put(com.bre.R.id.ivAgentType, 21);
        sViewsWithIds.put(com.bre.R.id.switchPartLedgerAct, 22);
        sViewsWithIds.put(com.bre.R.id.switchLimitCheck, 23);
        sViewsWithIds.put(com.bre.R.id.switchIsDefault, 24);
        sViewsWithIds.put(com.bre.R.id.switchStatus, 25);
        sViewsWithIds.put(com.bre.R.id.llSaveCancel, 26);
        sViewsWithIds.put(com.bre.R.id.btnCancel, 27);
        sViewsWithIds.put(com.bre.R.id.btnSave, 28);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddAccountHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root plus the 28 views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAddAccountHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.ixravex.customViews.CustomButton) bindings[27]
            , (com.ixravex.customViews.CustomButton) bindings[28]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[20]
            , (com.ixravex.customViews.CustomEditText) bindings[9]
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[17]
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            , (com.ixravex.customViews.CustomTextView) bindings[19]
            , (com.ixravex.customViews.CustomTextView) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's locating tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups on that view find it.
        setRootTag(root);
        // Sets bit 0x2, the only bit this class uses, and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit here; no separate bit exists for a new model,
                // because setViewModel never sets one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags; after that,
            // only another invalidateAll sets them again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted and is routed to setViewModel; any other id returns
        // false.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.AddAccountHeadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.AddAccountHeadViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no property change is announced and no
        // rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view update follows, so this pass only
        // resets hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is no local field whose change could call for a
        // rebind.
        return false;
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
