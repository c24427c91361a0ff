/*
 * Connects the company address layout to its abstract binding, which has no binding expressions.
 * The constructor maps the view tree into a 17-slot array and passes the slots to the superclass
 * in that class's field order. Pending work is a single flag: invalidateAll sets it and
 * executeBindings clears it. So hasPendingBindings only reports whether a rebind has yet run, and
 * no view changes during a rebind.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class IncludeRegisterCompanyAddressBindingImpl extends IncludeRegisterCompanyAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 come from this map and slot 0 is the root layout, so every slot in the
        // array has a source.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCompanyGST, 1);
        sViewsWithIds.put(R.id.etCompanyGST, 2);
        sViewsWithIds.put(R.id.tvCompanyRegAddress, 3);
        sViewsWithIds.put(R.id.etCompanyAddress, 4);
        sViewsWithIds.put(R.id.tvCompanyCountry, 5);
        sViewsWithIds.put(R.id.etCompanyCountry, 6);
        sViewsWithIds.put(R.id.tvCompanyState, 7);
        sViewsWithIds.put(R.id.etCompanyState, 8);
        sViewsWithIds.put(R.id.tvCompanyCity, 9);
        sViewsWithIds.put(R.id.etCompanyCity, 10);
        sViewsWithIds.put(R.id.tvCompanyPinCode, 11);
        sViewsWithIds.put(R.id.etCompanyZipCode, 12);
        sViewsWithIds.put(R.id.tvComPanyWebsite, 13);
        sViewsWithIds.put(R.id.etComPanyWebsite, 14);
        sViewsWithIds.put(R.id.tvLandLineNumber, 15);
        sViewsWithIds.put(R.id.etLandLineNumber, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeRegisterCompanyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest index, 16, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludeRegisterCompanyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's field order, not slot order. For example,
        // etComPanyWebsite is first there and comes from slot 14, the index given to
        // R.id.etComPanyWebsite above.
        super(bindingComponent, root, 0
            , (com.ixravex.customViews.CustomEditText) bindings[14]
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (com.ixravex.customViews.CustomEditText) bindings[10]
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[2]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (com.ixravex.customViews.CustomEditText) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[13]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[5]
            , (com.ixravex.customViews.CustomTextView) bindings[1]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (com.ixravex.customViews.CustomTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's mapping tag; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x1, so hasPendingBindings stays true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever requests a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
