/*
 * Binds a login item layout to a LoginViewModel. It maps view ids to slots in a bindings array,
 * passes those views to the base binding, and wires a click on tvLogin to viewModel.login().
 * Pending work lives in mDirtyFlags: bit 0x1 marks a new view model and bit 0x2 marks a full
 * refresh. Setters and invalidateAll set these bits and request a rebind, and executeBindings
 * later takes and clears them under the same lock. _internalCallbackOnClick reads the current view
 * model when the click happens, so swapping the model needs no rewiring.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class ItemLoginBindingImpl extends ItemLoginBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so this stays null.
        sIncludes = null;
        // Each view id maps to its slot in the bindings array that mapBindings fills. Slots 0 and
        // 1 have no entry here; the constructor reads them as the root and tvLogin and clears
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLoginTitle, 2);
        sViewsWithIds.put(R.id.ivProfileImage, 3);
        sViewsWithIds.put(R.id.ivGoogle, 4);
        // Ids come from both com.ixravex.R and com.bre.R and land in one array, so every slot
        // number must be unique across the two.
        sViewsWithIds.put(com.ixravex.R.id.ivBgWhite, 5);
        sViewsWithIds.put(R.id.ivSeller, 6);
        sViewsWithIds.put(R.id.tvUser, 7);
        sViewsWithIds.put(R.id.etUser, 8);
        sViewsWithIds.put(com.ixravex.R.id.view1, 9);
        sViewsWithIds.put(R.id.ivPassword, 10);
        sViewsWithIds.put(R.id.tvPassword, 11);
        sViewsWithIds.put(R.id.etPassword, 12);
        sViewsWithIds.put(R.id.tvLoginShowHideUser, 13);
        sViewsWithIds.put(com.ixravex.R.id.view2, 14);
        sViewsWithIds.put(com.ixravex.R.id.ivMerchantLogoUser, 15);
        sViewsWithIds.put(R.id.tvForgotPasswordUser, 16);
        sViewsWithIds.put(com.ixravex.R.id.ivGreenBg, 17);
        sViewsWithIds.put(R.id.tvLater, 18);
        sViewsWithIds.put(R.id.tvRegisterNow, 19);
        sViewsWithIds.put(com.ixravex.R.id.tvBranchOffice, 20);
        sViewsWithIds.put(com.ixravex.R.id.tvOr, 21);
        sViewsWithIds.put(com.ixravex.R.id.ivFaceBook, 22);
        sViewsWithIds.put(com.ixravex.R.id.ivLinkedIn, 23);
        sViewsWithIds.put(R.id.tvBranchOfc, 24);
        sViewsWithIds.put(R.id.tvSkip, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length, giving slots 0 through 25; 25 is the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The casts must follow the base constructor's parameter order; a slot holding a different
        // view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.ixravex.customViews.CustomTextView) bindings[24]
            , (com.ixravex.customViews.CustomTextView) bindings[20]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[18]
            , (com.ixravex.customViews.CustomTextView) bindings[1]
            , (com.ixravex.customViews.CustomTextView) bindings[13]
            , (com.ixravex.customViews.CustomTextView) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[21]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[19]
            , (com.ixravex.customViews.CustomTextView) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the root and tvLogin are held in fields, their layout tags are cleared.
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced; for example, 0x1
                // becomes 0x2. That loses nothing, because the 0x2 branch is the only one
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The field starts as all ones, so this returns
            // true even before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the click handler reads mViewModel when
            // the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so any bits set while bindings run
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.LoginViewModel viewModel = mViewModel;
        // The listener is attached only on a full refresh; a view model change alone (0x1) leaves
        // it as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvLogin.setOnClickListener(mCallback13);
        }
    }
    // callback 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixravex.viewModel.LoginViewModel viewModel = mViewModel;



        // With a null view model, a click on tvLogin does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.login();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
