/*
 * Concrete binding for the summary layout: it collects the tagged views into an array, passes them
 * to the parent constructor and tracks pending work in a dirty-flag field. A static table maps
 * each view id to a slot in that array, mapBindings fills the slots, and the private constructor
 * casts each slot to its view type. The view model can be set through setVariable or setViewModel,
 * but executeBindings writes nothing into the views; it only clears the flags.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bre.R;
import com.ixravex.viewModel.TransactionSummaryViewModel;

public class FragmentMytxSummaryBindingImpl extends FragmentMytxSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the array indexes the private constructor reads; numbering starts at 1
        // because slot 0 holds the layout's root, cast to linearSummary.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFilteredText, 1);
        sViewsWithIds.put(com.ixravex.R.id.linearOpeningBal, 2);
        sViewsWithIds.put(R.id.tvOpeningBalance, 3);
        sViewsWithIds.put(R.id.tvReceiptsAmount, 4);
        sViewsWithIds.put(R.id.tvExpenses, 5);
        sViewsWithIds.put(R.id.tvIBTransfer, 6);
        sViewsWithIds.put(R.id.tvMMPayment, 7);
        sViewsWithIds.put(R.id.tvBankDeposit, 8);
        sViewsWithIds.put(com.ixravex.R.id.linearNet, 9);
        sViewsWithIds.put(R.id.tvNetBalance, 10);
    }

    public FragmentMytxSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root at index 0 plus the ten ids in the table; the count must be
        // at least the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMytxSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            , (com.ixravex.customViews.CustomTextView) bindings[1]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            , (com.ixravex.customViews.CustomTextView) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[4]
            );
        // Clears the tag read during mapping from the root layout, then setRootTag records this
        // binding on the root view before invalidateAll schedules the first pass.
        this.linearSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns a single bit rather than OR-ing it in, which drops any earlier pending
                // bits; requestRebind is called outside the lock.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 1 is accepted; any other id leaves the view model untouched and returns
        // false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setViewModel((TransactionSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionSummaryViewModel ViewModel) {
        // Only stores the reference; no rebind is requested, and executeBindings reads nothing
        // from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets a bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
