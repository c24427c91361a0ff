/*
 * Looks up the views of the suppliers screen by id and hands them to the parent binding. Nothing
 * in the layout reads a variable, so the class observes nothing. The view model is only stored,
 * and executeBindings just clears the dirty bits so hasPendingBindings turns false.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout binds nothing, so every view is found by id; the view model is only kept for
 * getViewModel().
 */
public class ActivitySuppliersBindingImpl extends ActivitySuppliersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixravex.R.id.progressBar, 1);
        sViewsWithIds.put(com.ixravex.R.id.etFilterSupplier, 2);
        sViewsWithIds.put(com.ixravex.R.id.imgClear, 3);
        sViewsWithIds.put(com.ixravex.R.id.rvSuppliers, 4);
        sViewsWithIds.put(com.ixravex.R.id.tvNoData, 5);
        sViewsWithIds.put(com.ixravex.R.id.frFragmentContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySuppliersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySuppliersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables are tracked. The arguments follow the parent constructor's order, not
        // the slot order; for example etFilterSupplier comes first but sits in slot 2.
        super(bindingComponent, root, 0
            , (com.ixravex.customViews.CustomEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it has no views to update here.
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
        // Id 1 is stored even though no view uses it; other ids return false.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SuppliersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.SuppliersViewModel ViewModel) {
        // Nothing in the layout reads the view model, so no rebind is needed.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the clearing matters; after it hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
