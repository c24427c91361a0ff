/*
 * Concrete binding for the reset-password layout that wires two things to a
 * ResetPasswordViewModel. The progress bar's visibility follows the model's isLoading flag, and a
 * tap on ivNext calls the model's onReset. The constructor unpacks sixteen view slots, creates one
 * click forwarder and calls invalidateAll. setViewModel and the isLoading observer OR bits into
 * mDirtyFlags, which executeBindings consumes. The click path reads mViewModel only when the tap
 * happens, so swapping models needs no new listener.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bre.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.generated.callback.OnClickListener;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    static {
        // There are no includes. Thirteen id-found views fill slots 3 to 15, leaving slots 0 to 2
        // for the tagged root, progress bar and ivNext.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLoginTitle, 3);
        sViewsWithIds.put(com.ixravex.R.id.ivBgWhite, 4);
        sViewsWithIds.put(R.id.ivPassword, 5);
        sViewsWithIds.put(R.id.tvPassword, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
        sViewsWithIds.put(R.id.tvPasswordShowHideCn, 8);
        sViewsWithIds.put(com.ixravex.R.id.view1, 9);
        sViewsWithIds.put(com.ixravex.R.id.ivConfirmPassword, 10);
        sViewsWithIds.put(com.ixravex.R.id.tvConfirmPassword, 11);
        sViewsWithIds.put(R.id.etConfirmPassword, 12);
        sViewsWithIds.put(R.id.tvConfirmPasswordShowHide, 13);
        sViewsWithIds.put(com.ixravex.R.id.view2, 14);
        sViewsWithIds.put(R.id.tvNext, 15);
    }

    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds));
    }

    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Slots are cast by position, so these indices must match the order fixed by mapBindings
        // and sViewsWithIds; the count 1 covers slot 0, which is used for isLoading.
        super(bindingComponent, root, 1
                , (CustomEditText) bindings[12]
                , (CustomEditText) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[1]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
        );
        // Only ivNext, the root and the progress bar had binding tags, so only their tags are
        // cleared.
        ivNext.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 drives both the isLoading refresh and the click listener setup, so a full
            // refresh also reattaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1: viewModel variable id
        if (1 == variableId) {
            // Any other variable id is refused with false, and a value of the wrong type fails in
            // this cast.
            setViewModel((com.ixravex.viewModel.ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
            @Nullable com.ixravex.viewModel.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 lies in the 0x7 mask but not in 0x4, so a new model refreshes the progress bar
            // and leaves the attached listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is recorded as 0x1; any other field id returns false and changes no bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and zeroed under the lock, so a change during this pass sets bits for the
            // next one rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.ResetPasswordViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;

        // For example, an isLoading toggle leaves 0x1, and 0x1 & 0x7 is non-zero, so the flag is
        // re-read; a null model leaves viewModelIsLoadingGet false.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.getIsLoading();
            }
            // Moves the slot 0 observer to the current model's isLoading, or leaves the slot with
            // nothing to observe when there is no model.
            updateRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener does not depend on the model, so it is set only on a full refresh, such as
        // the first pass after the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivNext.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // VISIBLE while loading, otherwise GONE, including when there is no model.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is not checked because mCallback11, with id 1, is the only forwarder this class
     * creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixravex.viewModel.ResetPasswordViewModel viewModel = mViewModel;


        // The model is taken at tap time, so a tap before a model is set, or after null is set,
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onReset();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
