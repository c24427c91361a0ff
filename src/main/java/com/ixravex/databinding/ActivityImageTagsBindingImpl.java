/*
 * Concrete binding for the image-tags layout: it finds the layout's views, hands them to the
 * parent's fields and keeps a single dirty flag. No expression reads the view model and no
 * observable is registered, so setViewModel only stores the value and executeBindings does nothing
 * but clear the flag. The constructor calls invalidateAll, which makes hasPendingBindings true
 * until the first executeBindings pass clears it.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;
import com.ixravex.viewModel.TagViewModel;

public class ActivityImageTagsBindingImpl extends ActivityImageTagsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts in this screen.
        sIncludes = null;
        // Slots 3 to 25 are filled by id; slots 0 to 2, which hold the root LinearLayout, an inner
        // LinearLayout and a RelativeLayout, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.lltab, 4);
        sViewsWithIds.put(com.ixravex.R.id.tabImageTag, 5);
        sViewsWithIds.put(R.id.btnImageTag, 6);
        sViewsWithIds.put(R.id.viImageTag, 7);
        sViewsWithIds.put(com.ixravex.R.id.tabCreateTag, 8);
        sViewsWithIds.put(R.id.btnCreateTag, 9);
        sViewsWithIds.put(R.id.viCreateTag, 10);
        sViewsWithIds.put(R.id.rvCreatedTagList, 11);
        sViewsWithIds.put(R.id.linearCreateTag, 12);
        sViewsWithIds.put(R.id.edtTagName, 13);
        sViewsWithIds.put(com.ixravex.R.id.view1, 14);
        sViewsWithIds.put(R.id.edtTagTextEdit, 15);
        sViewsWithIds.put(R.id.edtTagValueEdit, 16);
        sViewsWithIds.put(com.ixravex.R.id.view2, 17);
        sViewsWithIds.put(R.id.ivDocumentRef, 18);
        sViewsWithIds.put(R.id.ivUploadTag, 19);
        sViewsWithIds.put(R.id.ivRestore, 20);
        sViewsWithIds.put(R.id.btnTagUpdate, 21);
        sViewsWithIds.put(R.id.rvUnTagList, 22);
        sViewsWithIds.put(R.id.rvTagList, 23);
        sViewsWithIds.put(R.id.rvImageList, 24);
        sViewsWithIds.put(R.id.floatAddTag, 25);
    }
    /**
     * These three views are kept only so their tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityImageTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 26 slots, one more than the highest slot index, 25, which is given to
        // floatAddTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityImageTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable slot exists, which is why onFieldChange always
        // returns false. The arguments follow the parent's parameter order: the first,
        // btnCreateTag, comes from slot 9.
        super(bindingComponent, root, 0
            , (com.ixravex.customViews.CustomButton) bindings[9]
            , (com.ixravex.customViews.CustomButton) bindings[6]
            , (com.ixravex.customViews.CustomButton) bindings[21]
            , (com.ixravex.customViews.CustomEditText) bindings[13]
            , (com.ixravex.customViews.CustomEditText) bindings[15]
            , (com.ixravex.customViews.CustomEditText) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind on that root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any non-zero value counts as pending.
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
            // A non-null value of another type makes this cast throw ClassCastException.
            setViewModel((TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TagViewModel ViewModel) {
        // Only stores the value: no dirty bit, no property-change notice and no rebind request
        // follow. Since executeBindings reads nothing from the model, the views stay as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
