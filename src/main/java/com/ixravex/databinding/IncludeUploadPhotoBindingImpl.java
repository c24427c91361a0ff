/*
 * Concrete binding for include_upload_photo. mapBindings fills four slots from the root, and the
 * constructor casts slots 1 to 3 into the typed views and keeps slot 0 as the root container. The
 * layout has no expressions and no local fields, so the dirty bits only record that a rebind was
 * asked for, and executeBindings just clears them. Setting the view model stores it and triggers
 * nothing.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class IncludeUploadPhotoBindingImpl extends IncludeUploadPhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts, so mapBindings is given null.
        sIncludes = null;
        // Four slots, 0 to 3, with slot 0 the root LinearLayout. Ids come from the imported
        // com.bre.R except ivGreenBgAddress, which uses com.ixravex.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etDocumentType, 1);
        sViewsWithIds.put(R.id.ivUploadDoc, 2);
        sViewsWithIds.put(com.ixravex.R.id.ivGreenBgAddress, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeUploadPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: one more than 3, the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeUploadPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, which matches onFieldChange always returning false. The argument
        // order follows the superclass, so slot 3, ivGreenBgAddress, is passed before slot 2,
        // ivUploadDoc.
        super(bindingComponent, root, 0
            , (com.ixravex.customViews.CustomEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the catch-all bit 0x2, which keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.RegisterViewModel ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
