/*
 * Binds the MPIN screen's views to an MpinViewModel. The progress bar shows while the model's
 * isLoading is true, and a click on ivNext calls onMpinNext on the current model. setViewModel, an
 * isLoading change arriving through onFieldChange, and invalidateAll each mark a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * redoes only the affected updates.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class ActivityMpinBindingImpl extends ActivityMpinBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to bindings-array slots 3 through 10. Slots 0 to 2 (root, ivNext,
        // progressBar) are found by tag and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tvOtpTitle, 3);
        sViewsWithIds.put(com.ixravex.R.id.linOTP, 4);
        sViewsWithIds.put(com.ixravex.R.id.ivOtp, 5);
        sViewsWithIds.put(R.id.etMpin1, 6);
        sViewsWithIds.put(R.id.etMpin2, 7);
        sViewsWithIds.put(R.id.etMpin3, 8);
        sViewsWithIds.put(R.id.etMpin4, 9);
        sViewsWithIds.put(R.id.tvNext, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // State variables
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading ? VISIBLE : GONE
        flag 4 (0x10L): viewModel.isLoading ? VISIBLE : GONE
    flag mapping end*/

    public ActivityMpinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMpinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (slot 0, for isLoading). The views follow the parent constructor's
        // parameter order, each picked by array index.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomEditText) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[8]
            , (com.ixravex.customViews.CustomEditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            , (com.ixravex.customViews.CustomTextView) bindings[3]
            );
        // These three views are exactly slots 0 to 2, the ones missing from sViewsWithIds.
        this.ivNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        // Must come after the callback exists, since the first pass attaches mCallback1 to ivNext.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 alone, which matches both the listener check and
                // the visibility check.
                mDirtyFlags = 0x4L;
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
        // Id 1 matches the id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.MpinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.MpinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 only re-reads isLoading; it does not reattach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // A true result makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets changes made during this pass set new bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.MpinViewModel viewModel = mViewModel;

        // After setViewModel alone, dirtyFlags is 0x2. 0x2 & 0x7 = 2, so isLoading is re-read and
        // visibility reset. 0x2 & 0x4 = 0, so the listener block at the end is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Moves the slot-0 watch to the current observable, or drops it when the model or
                // its isLoading is null.
                updateRegistration(0, viewModelIsLoading);


                // If either is null the value stays false and the bar is set to GONE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isLoading ? VISIBLE : GONE
                viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivNext.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixravex.viewModel.MpinViewModel viewModel = mViewModel;


        // A click with no view model set does nothing. sourceId is not consulted because
        // mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMpinNext();
        }
    }
}
