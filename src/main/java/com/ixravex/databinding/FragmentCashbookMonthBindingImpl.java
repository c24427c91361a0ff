/*
 * Concrete binding for the fragment_cashbook_month layout that carries no binding expressions: it
 * captures the root, card, tab layout and pager views and nothing more. The view model is stored,
 * no observable is registered, and executeBindings only clears the dirty flags.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bre.R;
import com.google.android.material.tabs.TabLayout;
import com.ixravex.utils.CustomViewPager;
import com.ixravex.viewModel.FragmentFormListViewModel;

public class FragmentCashbookMonthBindingImpl extends FragmentCashbookMonthBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the three id lookups fill slots 1 to 3 and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewTab, 1);
        sViewsWithIds.put(R.id.tabLayoutCashBook, 2);
        sViewsWithIds.put(R.id.viewPagerCashBook, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCashbookMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCashbookMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TabLayout) bindings[2]
            , (CustomViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag here; any non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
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
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((FragmentFormListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FragmentFormListViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
