/*
 * Connects the login layout's views to a LoginViewModel. The constructor looks up every view once
 * into an index array, and executeBindings later pushes view-model state into those views. Three
 * routes mark work as pending: setViewModel, a change to the model's isLoading observable reported
 * through onFieldChange, and invalidateAll. Each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock and redoes only what they cover: the
 * progress bar's visibility and the tvLogin click listener, whose clicks call login() on the
 * current model.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bre.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 4 through 32 here. Slots 0 to
        // 3 are absent because those views are the tag-located ones whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLoginTitle, 4);
        sViewsWithIds.put(R.id.ivProfileImage, 5);
        sViewsWithIds.put(R.id.ivGoogle, 6);
        sViewsWithIds.put(com.ixravex.R.id.tvOr, 7);
        sViewsWithIds.put(com.ixravex.R.id.ivBgWhite, 8);
        sViewsWithIds.put(R.id.ivSeller, 9);
        sViewsWithIds.put(R.id.tvUser, 10);
        sViewsWithIds.put(R.id.etUser, 11);
        sViewsWithIds.put(com.ixravex.R.id.view1, 12);
        sViewsWithIds.put(R.id.ivPassword, 13);
        sViewsWithIds.put(R.id.tvPassword, 14);
        sViewsWithIds.put(R.id.etPassword, 15);
        sViewsWithIds.put(R.id.tvLoginShowHide, 16);
        sViewsWithIds.put(com.ixravex.R.id.view2, 17);
        sViewsWithIds.put(R.id.ivMerchantLogo, 18);
        sViewsWithIds.put(R.id.tvForgotPassword, 19);
        sViewsWithIds.put(com.ixravex.R.id.ivGreenBg, 20);
        sViewsWithIds.put(R.id.tvSkipNew, 21);
        sViewsWithIds.put(R.id.tvLaterLogin, 22);
        sViewsWithIds.put(R.id.ivTrustHelp, 23);
        sViewsWithIds.put(R.id.tvOr2, 24);
        sViewsWithIds.put(R.id.tvRegisterNow, 25);
        sViewsWithIds.put(com.ixravex.R.id.tvBranchOffice, 26);
        sViewsWithIds.put(R.id.tvBranchOfc, 27);
        sViewsWithIds.put(R.id.tvSkip, 28);
        sViewsWithIds.put(R.id.tvPoweredByEnin, 29);
        sViewsWithIds.put(com.ixravex.R.id.llPowerBy, 30);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 31);
        sViewsWithIds.put(R.id.tvContact, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Created once in the constructor and attached to tvLogin only on a full invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    // State variables
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading ? VISIBLE : GONE
        flag 4 (0x10L): viewModel.isLoading ? VISIBLE : GONE
    flag mapping end*/

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the length of the bindings array, one slot per index 0 to 32. Every index used by
        // the id table and the constructor below must fall inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which executeBindings uses for
        // isLoading. Views are passed in the order the parent constructor declares them, each
        // taken by its array index, so a wrong index would hand a view of the wrong class to the
        // cast and throw ClassCastException.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomEditText) bindings[15]
            , (com.ixravex.customViews.CustomEditText) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[1]
            , (com.ixravex.customViews.CustomTextView) bindings[27]
            , (com.ixravex.customViews.CustomTextView) bindings[26]
            , (com.ixravex.customViews.CustomTextView) bindings[32]
            , (com.ixravex.customViews.CustomTextView) bindings[19]
            , (com.ixravex.customViews.CustomTextView) bindings[22]
            , (com.ixravex.customViews.CustomTextView) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[7]
            , (com.ixravex.customViews.CustomTextView) bindings[24]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (com.ixravex.customViews.CustomTextView) bindings[31]
            , (com.ixravex.customViews.CustomTextView) bindings[25]
            , (com.ixravex.customViews.CustomTextView) bindings[28]
            , (com.ixravex.customViews.CustomTextView) bindings[21]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // Slots 0 to 3 are exactly the views missing from sViewsWithIds; their tags are cleared
        // once they have been found.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.tvLogin.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback14 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        // Without this first invalidation the progress bar would keep its layout visibility and
        // tvLogin would never receive its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x4 alone. Both
                // checks in executeBindings match 0x4, so everything is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setViewModel announces through notifyPropertyChanged. Other ids
        // return false so the caller knows nothing was set. A value that is not a LoginViewModel
        // throws ClassCastException at the cast.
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
            // Bit 0x2 makes the next pass re-read isLoading from the new model and move the slot-0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, through updateRegistration(0, ...) in
        // executeBindings. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Returning true tells the base class a rebind is needed. Other field ids leave the flags
        // untouched and return false.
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
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.ixravex.viewModel.LoginViewModel viewModel = mViewModel;

        // 0x7 covers bits 0x1, 0x2 and 0x4. If only isLoading changed, dirtyFlags is 0x1, and 0x1
        // & 0x7 = 1, so visibility is recomputed. The listener check needs 0x4, so the listener is
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Replaces whatever observable slot 0 watched before with the current one. With a
                // null view model it passes null, so an old model's isLoading stops triggering
                // rebinds.
                updateRegistration(0, viewModelIsLoading);


                // A null view model or a null observable leaves the value false, so the progress
                // bar becomes GONE.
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
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewModelIsLoadingViewGONE);
        }
        // Only a full invalidation reattaches the listener; the listener object itself never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvLogin.setOnClickListener(mCallback14);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixravex.viewModel.LoginViewModel viewModel = mViewModel;


        // mViewModel is read once into the local above. With no view model set, a click does
        // nothing. Only one callback exists (id 1), so sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.login();
        }
    }
}
