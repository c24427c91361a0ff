/*
 * Wires the add-user layout to AddUserViewModel: it locates the views by slot index, watches the
 * model's isLoading flag to show or hide the progress bar, and routes save-button taps to
 * addUser(). Pending work is kept in the bit mask mDirtyFlags. setViewModel, invalidateAll and the
 * isLoading change handler each set a bit and request a rebind. executeBindings then takes and
 * clears the whole mask under the lock and updates only the views those bits cover. Bit 0x1 means
 * isLoading changed, 0x2 means the view model was replaced and 0x4 means a full refresh; 0x8 and
 * 0x10 are set inside executeBindings to record which branch of the visibility choice was taken.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

/**
 * Implements the Listener interface through _internalCallbackOnClick, and passes itself with id 1
 * to the OnClickListener that is later attached to the save button.
 */
public class FragmentAddUserBindingImpl extends FragmentAddUserBinding implements com.ixravex.generated.callback.OnClickListener.Listener {

    /**
     * Null: mapBindings is given no table of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 (the root
     * FrameLayout, btnSave and progressBar) are absent because those views are reached through
     * their binding tags, which is why the constructor clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the cast in the private constructor: for example, etFirstName
        // is slot 5 here and bindings[5] is cast to CustomEditText and passed as etFirstName, so
        // changing one without the other puts the wrong view in a field.
        sViewsWithIds.put(R.id.scrollCDB, 3);
        sViewsWithIds.put(R.id.tvFirstName, 4);
        sViewsWithIds.put(R.id.etFirstName, 5);
        sViewsWithIds.put(R.id.tvLastName, 6);
        sViewsWithIds.put(R.id.etLastName, 7);
        sViewsWithIds.put(R.id.llRahebarMobileNo, 8);
        sViewsWithIds.put(R.id.tvPhoneNumber, 9);
        sViewsWithIds.put(R.id.etPhoneNumber, 10);
        sViewsWithIds.put(R.id.tvEmail, 11);
        sViewsWithIds.put(R.id.etEmail, 12);
        sViewsWithIds.put(R.id.llPassword, 13);
        sViewsWithIds.put(R.id.tvPassword, 14);
        sViewsWithIds.put(R.id.etPassword, 15);
        sViewsWithIds.put(R.id.tvShowHide, 16);
        sViewsWithIds.put(com.ixravex.R.id.llTrxType, 17);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxType, 18);
        sViewsWithIds.put(R.id.etTrxType, 19);
        sViewsWithIds.put(R.id.ivTrxType, 20);
        sViewsWithIds.put(com.ixravex.R.id.llTrxStatus, 21);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxStatus, 22);
        sViewsWithIds.put(R.id.etTrxStatus, 23);
        sViewsWithIds.put(R.id.ivTrxStatus, 24);
        sViewsWithIds.put(com.ixravex.R.id.llDefualtMenuAppSide, 25);
        sViewsWithIds.put(com.ixravex.R.id.tvDefualtMenuAppSide, 26);
        sViewsWithIds.put(R.id.etDefualtMenuAppSide, 27);
        sViewsWithIds.put(R.id.ivDefualtMenuAppSide, 28);
        sViewsWithIds.put(com.ixravex.R.id.llParentBranch, 29);
        sViewsWithIds.put(R.id.tvParentBranch, 30);
        sViewsWithIds.put(R.id.etParentBranch, 31);
        sViewsWithIds.put(R.id.ivParentBranch, 32);
        sViewsWithIds.put(com.ixravex.R.id.llSubBranches, 33);
        sViewsWithIds.put(com.ixravex.R.id.tvSubBranches, 34);
        sViewsWithIds.put(com.ixravex.R.id.etSubBranches, 35);
        sViewsWithIds.put(com.ixravex.R.id.ivSubBranches, 36);
        sViewsWithIds.put(R.id.chkShowYourTrx, 37);
        sViewsWithIds.put(R.id.etInstruction, 38);
        sViewsWithIds.put(R.id.etHelp, 39);
        sViewsWithIds.put(R.id.switchOTP, 40);
        sViewsWithIds.put(R.id.switchStatus, 41);
        sViewsWithIds.put(R.id.llSaveCancel, 42);
        sViewsWithIds.put(R.id.btnCancel, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor and reused; executeBindings attaches it to btnSave only when
     * bit 0x4 is set, so it is attached on the first pass and after invalidateAll, not on every
     * rebind.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * 44 is the array size for mapBindings, one slot for each index from 0 to 43 used by the
     * private constructor.
     */
    public FragmentAddUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count, for the single tracked observable (isLoading, local field
     * 0). Slot 0 is the root FrameLayout, which is kept privately rather than exposed like the
     * other views.
     */
    private FragmentAddUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomButton) bindings[43]
            , (com.ixravex.customViews.CustomButton) bindings[1]
            , (android.widget.CheckBox) bindings[37]
            , (com.ixravex.customViews.CustomEditText) bindings[27]
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (com.ixravex.customViews.CustomEditText) bindings[5]
            , (com.ixravex.customViews.CustomEditText) bindings[39]
            , (com.ixravex.customViews.CustomEditText) bindings[38]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[31]
            , (com.ixravex.customViews.CustomEditText) bindings[15]
            , (com.ixravex.customViews.CustomEditText) bindings[10]
            , (com.ixravex.customViews.CustomEditText) bindings[35]
            , (com.ixravex.customViews.CustomEditText) bindings[23]
            , (com.ixravex.customViews.CustomEditText) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[40]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (com.ixravex.customViews.CustomTextView) bindings[26]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            , (com.ixravex.customViews.CustomTextView) bindings[30]
            , (com.ixravex.customViews.CustomTextView) bindings[14]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[16]
            , (com.ixravex.customViews.CustomTextView) bindings[34]
            , (com.ixravex.customViews.CustomTextView) bindings[22]
            , (com.ixravex.customViews.CustomTextView) bindings[18]
            );
        // Clears the tags of the views found through tags; setRootTag then stores this binding on
        // root so that a later bind on the same view can find it.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixravex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with 0x4 alone; because the 0x7 test includes 0x4,
        // the first pass still both attaches the listener and sets the progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, since field changes may arrive on other threads
        // while executeBindings reads and clears the mask.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes within a frame are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever any bit is still set, that is, between a change and the next
        // executeBindings; it reads under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the view model; any other id returns false and leaves the binding
     * unchanged. A value of the wrong type passed under id 1 throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.AddUserViewModel ViewModel) {
        // The field is assigned before bit 0x2 is raised, so the rebind sees the new model;
        // notifyPropertyChanged(1) then tells listeners on this binding that its viewModel
        // property changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, the isLoading flag registered through
        // updateRegistration(0, ...); any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how an ObservableBoolean reports
        // set(); returning true tells the base class that a rebind is needed.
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
        // Takes and clears the mask together, so a change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        // Reads the model once into a local, so a concurrent setViewModel cannot swap it partway
        // through this pass.
        com.ixravex.viewModel.AddUserViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;

        // 0x7 covers an isLoading change, a model swap and a full refresh; any one of them means
        // the visibility must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registers the flag as local field 0, replacing any earlier registration, so a
                // new model's flag is watched and the old one's is dropped; a null model registers
                // null.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            // Records in bit 0x10 or 0x8 which value isLoading had during this pass.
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
        // Only a full refresh attaches the save listener, and it attaches the same mCallback4 each
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSave.setOnClickListener(mCallback4);
        }
        // Shares the 0x7 test above, so the visibility is applied only when it was just computed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Runs on a save tap. It reads mViewModel into a local once and calls addUser() only if that
     * local is non-null, so a tap before setViewModel, or after null was set, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixravex.viewModel.AddUserViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.addUser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
