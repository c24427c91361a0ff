/*
 * Binds the invite screen to an EninInviteViewModel. mapBindings fills an array of views by slot;
 * the progress bar follows isLoading, and one click callback takes tvInvite taps to the view
 * model. mDirtyFlags records what changed: setViewModel, isLoading changes and invalidateAll set
 * bits, and requestRebind schedules executeBindings. executeBindings takes and clears the bits
 * under the lock, then updates only the views whose inputs changed.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The progress bar follows viewModel.isLoading, and a click on tvInvite calls viewModel.onInvite().
 * The other views are found by id.
 */
public class ActivityEninBindingImpl extends ActivityEninBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are missing here;
        // their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixravex.R.id.toolbar, 3);
        sViewsWithIds.put(com.ixravex.R.id.ivBgWhite, 4);
        sViewsWithIds.put(com.ixravex.R.id.ivSATLogo, 5);
        sViewsWithIds.put(com.ixravex.R.id.tvEnin, 6);
        sViewsWithIds.put(com.ixravex.R.id.tvEmail, 7);
        sViewsWithIds.put(com.ixravex.R.id.ivEmail, 8);
        sViewsWithIds.put(com.ixravex.R.id.etEmail, 9);
        sViewsWithIds.put(com.ixravex.R.id.view1, 10);
        sViewsWithIds.put(com.ixravex.R.id.tvMobile, 11);
        sViewsWithIds.put(com.ixravex.R.id.tvCode, 12);
        sViewsWithIds.put(com.ixravex.R.id.etMobile, 13);
        sViewsWithIds.put(com.ixravex.R.id.ivContact, 14);
        sViewsWithIds.put(com.ixravex.R.id.view2, 15);
        sViewsWithIds.put(com.ixravex.R.id.tvTrustCode, 16);
        sViewsWithIds.put(com.ixravex.R.id.ivPan, 17);
        sViewsWithIds.put(com.ixravex.R.id.etPANOrTrustCode, 18);
        sViewsWithIds.put(com.ixravex.R.id.view3, 19);
        sViewsWithIds.put(com.ixravex.R.id.ivNext, 20);
        sViewsWithIds.put(com.ixravex.R.id.ivMail, 21);
        sViewsWithIds.put(com.ixravex.R.id.ivSms, 22);
        sViewsWithIds.put(com.ixravex.R.id.ivWhatsApp, 23);
        sViewsWithIds.put(com.ixravex.R.id.ivInviteShare, 24);
        sViewsWithIds.put(com.ixravex.R.id.tvCancel, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityEninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots, 0 to 25, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityEninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: only isLoading, as local field 0.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomEditText) bindings[9]
            , (com.ixravex.customViews.CustomEditText) bindings[13]
            , (com.ixravex.customViews.CustomEditText) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[25]
            , (com.hbb20.CountryCodePicker) bindings[12]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        // The tags that let mapBindings find these views are cleared once the views are stored.
        this.tvInvite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully dirty, so the first executeBindings attaches the listener and
        // sets the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x4 still passes every 0x7 check, so all
                // views update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable. Any other id is refused by returning false.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.EninInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.EninInviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed. The next executeBindings moves the isLoading
            // observer to the new view model's flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewModel.isLoading, registered in executeBindings.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // ObservableBoolean.set reports with field id 0. Returning true makes the binding rebind.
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
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // update marks a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.EninInviteViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // Recomputes the visibility when the view model, isLoading or everything changed. A null
        // view model or null isLoading counts as false and hides the bar.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Replaces any earlier registration with the current isLoading, so a new view
                // model's flag is the one watched. Null unregisters.
                updateRegistration(0, viewModelIsLoading);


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
        // Runs only on a full invalidate, so the listener is attached once rather than on every
        // loading change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.tvInvite.setOnClickListener(mCallback2);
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
        com.ixravex.viewModel.EninInviteViewModel viewModel = mViewModel;



        // A tap before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onInvite();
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
