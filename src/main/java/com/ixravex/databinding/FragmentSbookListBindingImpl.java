/*
 * Connects the fragment_sbook_list layout to its abstract binding by resolving the root and six
 * views with ids into a seven-slot array. No fields are observed. setViewModel only stores the
 * reference, and executeBindings just clears the dirty flags. So after construction, the view
 * model never changes what the views show.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public class FragmentSbookListBindingImpl extends FragmentSbookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 come from view ids; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.path, 1);
        sViewsWithIds.put(R.id.frameUser, 2);
        sViewsWithIds.put(com.bre.R.id.rvAWSData, 3);
        sViewsWithIds.put(com.bre.R.id.rvAWSMonthData, 4);
        sViewsWithIds.put(com.bre.R.id.progressBar, 5);
        sViewsWithIds.put(com.bre.R.id.tvNoData, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so the binding reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentSbookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSbookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is enough to mark the binding dirty. executeBindings ignores which bits
                // are set and simply zeroes them.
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
        // Variable id 1 is accepted as the view model; other ids return false.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.SbookViewModel ViewModel) {
        // Stores the reference without setting a dirty bit, notifying or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: no view is written, so hasPendingBindings
            // turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
