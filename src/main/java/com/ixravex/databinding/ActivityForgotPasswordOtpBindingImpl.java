/*
 * Drives the OTP step of password recovery from its view model using a dirty-flag bitmask.
 * setViewModel and changes to the model's isLoading ObservableBoolean, delivered through
 * onFieldChange, set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits, toggles the progress bar, and attaches the click listener on a full
 * invalidation. A tap on ivNext arrives at _internalCallbackOnClick, which calls onOtpNext on
 * whichever model is set at that moment. mDirtyFlags is read and cleared under synchronized(this),
 * so updates from other threads are not lost between the read and the clear.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The progress bar follows viewModel.isLoading, and a click on ivNext calls
 * viewModel.onOtpNext().
 */
public class ActivityForgotPasswordOtpBindingImpl extends ActivityForgotPasswordOtpBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityForgotPasswordOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come back from mapBindings: 0 the root FrameLayout, 1 the progress bar, 2
        // ivNext, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local observable field is tracked, slot 0, for isLoading.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Each view's lookup tag is cleared once the view is held in a field.
        this.ivNext.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first pass wires the listener and the bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 by itself satisfies every mask test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some raised bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches what setViewModel passes to notifyPropertyChanged; other ids return false,
        // and an object of the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.ForgotPasswordOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.ForgotPasswordOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to read isLoading from the new model and register on it
            // instead of the old one.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn the variable changed; then executeBindings is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoading observable registered in executeBindings; every other
                // slot yields false.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only field id 0 raises bit 0x1 and asks for a rebind; any other id is ignored.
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
        synchronized(this) {
            // Copy and zero under the lock, so a change during the view update leaves fresh bits
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.ForgotPasswordOtpViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x7 joins isLoading changed (0x1), model replaced (0x2) and full invalidation (0x4); any
        // of them recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Moves the slot-0 observer to the current isLoading; with a null model null is
                // registered, so an old model no longer triggers rebinds.
                updateRegistration(0, viewModelIsLoading);


                // Missing model or flag keeps the value false: true gives View.VISIBLE, false
                // gives View.GONE, so the bar takes no space when idle.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mCallback8 never changes, so it is set only on full invalidation and not on every model
        // or loading change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.ivNext.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixravex.viewModel.ForgotPasswordOtpViewModel viewModel = mViewModel;



        // With no model set the tap is dropped; sourceId is not checked because ivNext is the only
        // callback source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onOtpNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
