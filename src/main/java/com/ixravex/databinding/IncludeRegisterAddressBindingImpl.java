/*
 * Wires a click on the address layout to the current RegisterViewModel. The constructor maps the
 * inflated view tree into an array, passes the named views to the superclass and builds one click
 * callback. mDirtyFlags records pending work: bit 0x1 means a new view model and bit 0x2 means a
 * full invalidation. invalidateAll and setViewModel set a bit and request a rebind, and
 * executeBindings later clears the flags and, only when 0x2 is set, attaches the callback to
 * ivGreenBgAddress. A click then reaches _internalCallbackOnClick, which calls register on
 * whichever view model is current at that moment.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class IncludeRegisterAddressBindingImpl extends IncludeRegisterAddressBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 2 to 13 come from
        // here and slot 0 is the root layout. Slot 1 has no entry, so that view is located by its
        // binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRegAddress, 2);
        sViewsWithIds.put(R.id.etAddress, 3);
        sViewsWithIds.put(R.id.ivCurrentLocation, 4);
        sViewsWithIds.put(R.id.tvCountry, 5);
        sViewsWithIds.put(R.id.etCountry, 6);
        sViewsWithIds.put(R.id.tvState, 7);
        sViewsWithIds.put(R.id.etState, 8);
        sViewsWithIds.put(R.id.tvCity, 9);
        sViewsWithIds.put(R.id.etCity, 10);
        sViewsWithIds.put(R.id.tvPinCode, 11);
        sViewsWithIds.put(R.id.etZipCode, 12);
        sViewsWithIds.put(R.id.tvRegisterNow, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public IncludeRegisterAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 14 covers slots 0 through 13, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeRegisterAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[10]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[13]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            );
        // Slots 1 and 0 carried tags only so that mapping could find them, and both are reset to
        // null here.
        this.ivGreenBgAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 can be dropped because 0x2 alone already
                // makes executeBindings do all its work.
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
        // Id 1 is the only variable accepted. A value of the wrong type throws ClassCastException
        // at the cast, and any other id returns false and stores nothing.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone changes no view in executeBindings, because the click callback reads
            // mViewModel when clicked, not when bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that marks new work while this
            // pass runs still leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.RegisterViewModel viewModel = mViewModel;
        // Example: right after construction the flags are 0x2, so the listener is set; after only
        // setViewModel the flags are 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivGreenBgAddress.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixravex.viewModel.RegisterViewModel viewModel = mViewModel;



        // With no view model set, a click does nothing instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.register();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
