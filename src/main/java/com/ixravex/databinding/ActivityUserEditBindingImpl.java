/*
 * Implements the user edit binding: it collects the layout's views into one array once, hands them
 * to the parent constructor, and then keeps only the progress bar's visibility tied to the view
 * model's isLoading flag. Calls to setViewModel set dirty bit 0x2, change events from the
 * registered ObservableBoolean set bit 0x1, and invalidateAll sets 0x4; each asks for a rebind.
 * executeBindings takes and clears the bits under the object lock, re-registers the isLoading
 * observable and sets the progress bar to VISIBLE when the flag is true and to GONE otherwise.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;
import com.ixravex.viewModel.BranchDetailViewModel;

public class ActivityUserEditBindingImpl extends ActivityUserEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view id's slot in the array from mapBindings; slots 0, 1 and 2 are
        // absent here and are read by index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollCDB, 4);
        sViewsWithIds.put(R.id.ivUserIcon, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.etUserName, 7);
        sViewsWithIds.put(R.id.tvFirstName, 8);
        sViewsWithIds.put(R.id.etFirstName, 9);
        sViewsWithIds.put(R.id.tvLastName, 10);
        sViewsWithIds.put(R.id.etLastName, 11);
        sViewsWithIds.put(R.id.etUserEmail, 12);
        sViewsWithIds.put(R.id.etUserPhone, 13);
        sViewsWithIds.put(R.id.llPassword, 14);
        sViewsWithIds.put(R.id.tvPassword, 15);
        sViewsWithIds.put(R.id.etPassword, 16);
        sViewsWithIds.put(R.id.tvShowHide, 17);
        sViewsWithIds.put(com.ixravex.R.id.llTrxType, 18);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxType, 19);
        sViewsWithIds.put(R.id.etTrxType, 20);
        sViewsWithIds.put(R.id.ivTrxType, 21);
        sViewsWithIds.put(com.ixravex.R.id.llDefualtMenuAppSide, 22);
        sViewsWithIds.put(com.ixravex.R.id.tvDefualtMenuAppSide, 23);
        sViewsWithIds.put(R.id.etDefualtMenuAppSide, 24);
        sViewsWithIds.put(R.id.ivDefualtMenuAppSide, 25);
        sViewsWithIds.put(com.ixravex.R.id.llParentBranch, 26);
        sViewsWithIds.put(R.id.tvParentBranch, 27);
        sViewsWithIds.put(R.id.etParentBranch, 28);
        sViewsWithIds.put(R.id.ivParentBranch, 29);
        sViewsWithIds.put(R.id.chkShowYourTrx, 30);
        sViewsWithIds.put(R.id.etInstruction, 31);
        sViewsWithIds.put(R.id.etHelp, 32);
        sViewsWithIds.put(R.id.switchUser, 33);
        sViewsWithIds.put(R.id.switchOTP, 34);
        sViewsWithIds.put(R.id.tvSwitch, 35);
        sViewsWithIds.put(R.id.llSaveCancel, 36);
        sViewsWithIds.put(R.id.btnEditUser, 37);
        sViewsWithIds.put(R.id.btnCancel, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityUserEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array length and must exceed the highest slot used, 38, or the casts in the
        // private constructor would read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single isLoading observable; the array slots that
        // follow must line up with the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomButton) bindings[38]
            , (com.ixravex.customViews.CustomButton) bindings[37]
            , (android.widget.CheckBox) bindings[30]
            , (com.ixravex.customViews.CustomEditText) bindings[24]
            , (com.ixravex.customViews.CustomEditText) bindings[9]
            , (com.ixravex.customViews.CustomEditText) bindings[32]
            , (com.ixravex.customViews.CustomEditText) bindings[31]
            , (com.ixravex.customViews.CustomEditText) bindings[11]
            , (com.ixravex.customViews.CustomEditText) bindings[28]
            , (com.ixravex.customViews.CustomEditText) bindings[16]
            , (com.ixravex.customViews.CustomEditText) bindings[20]
            , (com.ixravex.customViews.CustomEditText) bindings[12]
            , (com.ixravex.customViews.CustomEditText) bindings[7]
            , (com.ixravex.customViews.CustomEditText) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (android.view.View) bindings[3]
            , (com.ixravex.customViews.CustomTextView) bindings[23]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            , (com.ixravex.customViews.CustomTextView) bindings[10]
            , (com.ixravex.customViews.CustomTextView) bindings[27]
            , (com.ixravex.customViews.CustomTextView) bindings[15]
            , (com.ixravex.customViews.CustomTextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (com.ixravex.customViews.CustomTextView) bindings[19]
            , (com.ixravex.customViews.CustomTextView) bindings[6]
            );
        // Slot 0 is linearUserEdit, slot 1 is held privately as mboundView1 and slot 2 is the
        // progress bar; each has its tag cleared once stored.
        this.linearUserEdit.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the progress bar's visibility is set before the screen is
        // used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone passes the 0x7 test in executeBindings,
                // which forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A value that is not a BranchDetailViewModel fails the cast with ClassCastException;
            // any other id sets nothing and returns false.
            setViewModel((BranchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BranchDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x2 under the lock makes the next executeBindings re-read isLoading from
            // the new model even when no observable changed.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of property id 1 that the model was replaced, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoading registration made in executeBindings; returning true
                // asks ViewDataBinding to rebind.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0 stands for any property of the observable
        if (fieldId == 0) {
            // Any change to the boolean sets bit 0x1; other field ids leave the flags alone and
            // return false.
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
            // Copying and zeroing in one lock means a change arriving mid-pass sets new bits for a
            // later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingProgressBarViewGONEViewVISIBLE = 0;
        BranchDetailViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingJavaLangObjectNull = false;

        // Mask 0x7 covers the isLoading (0x1), view model (0x2) and invalidate-all (0x4) bits;
        // with none set the pass changes nothing.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Re-registering on each pass points the listener at the current model's
                // isLoading; with a null model this passes null and the old registration is
                // dropped.
                updateRegistration(0, viewModelIsLoading);


                // With no model or no observable the flag stays false. Example: isLoading true
                // gives View.VISIBLE (bar shown); false or null gives View.GONE (bar removed from
                // layout).
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingJavaLangObjectNull = viewModelIsLoading.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsLoadingJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingProgressBarViewGONEViewVISIBLE = ((viewModelIsLoadingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the progress bar is touched; every other view is left for the screen's own code
            // to manage.
            this.progressBar.setVisibility(viewModelIsLoadingProgressBarViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
