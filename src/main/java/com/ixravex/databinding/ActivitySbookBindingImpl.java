/*
 * Binds the activity_sbook layout by locating every view once at construction, and has no
 * expressions to evaluate. The static table maps view ids to slots in the array that mapBindings
 * fills. The constructor hands those slots to the parent's fields, clears the tags on the two
 * unnamed containers and marks itself dirty. Since nothing is observed, executeBindings only
 * clears the dirty flags, and setViewModel just stores the model.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class ActivitySbookBindingImpl extends ActivitySbookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slots 0 and 1 have no id entry here; the
        // constructor reads them as the root LinearLayout and an inner RelativeLayout. The highest
        // slot is 10, so the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cardViewTab, 3);
        sViewsWithIds.put(R.id.llMyBooks, 4);
        sViewsWithIds.put(R.id.tvMyBooks, 5);
        sViewsWithIds.put(R.id.vMyBooks, 6);
        sViewsWithIds.put(R.id.llMyFolders, 7);
        sViewsWithIds.put(R.id.tvMyFolders, 8);
        sViewsWithIds.put(R.id.vMyFolders, 9);
        sViewsWithIds.put(R.id.frFragmentContainer, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivitySbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 11 views indexed by
        // the slot numbers above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout registers no observable fields.
        // Each cast must match the view type found at that slot, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root view so a later bind on the same view can
        // find it. invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding defines, so setting it is enough to make
                // hasPendingBindings report true until executeBindings runs.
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
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.SbookViewModel ViewModel) {
        // No dirty flag is set and no rebind is requested, because executeBindings reads nothing
        // from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable was registered, so no change ever
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, since no view in this layout depends on bound
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
