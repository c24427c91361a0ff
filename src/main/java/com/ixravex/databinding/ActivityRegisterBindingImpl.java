/*
 * Binds the register screen's layout to a RegisterViewModel. It locates the root, two
 * LinearLayouts, the progress bar, three included sub-bindings and four text views. It then keeps
 * the progress bar's visibility and the included bindings' view models in step with the model.
 * Setters and observer callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, applies only the updates they call
 * for, then runs each included binding. invalidateAll must stay last in the constructor so the
 * first pass sees every bit it needs.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixravex.R;
import com.ixravex.customViews.CustomTextView;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    static {
        // Eleven slots match the count passed to mapBindings. The three included layouts go in
        // slots 4, 5 and 6, in the same order as their layout names and resources, and are
        // attached under the view in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
                new String[]{"include_register_personal_detail", "include_register_address",
                        "include_upload_photo"},
                new int[]{4, 5, 6},
                new int[]{R.layout.include_register_personal_detail,
                        R.layout.include_register_address, R.layout.include_upload_photo});
        // Views found by resource id fill slots 7 to 10, which leaves slots 0 to 3 for views
        // located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bre.R.id.tvTitle, 7);
        sViewsWithIds.put(com.bre.R.id.tvSubTitle, 8);
        sViewsWithIds.put(com.bre.R.id.tvPersonalDetail, 9);
        sViewsWithIds.put(com.bre.R.id.tvAddress, 10);
    }

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 11-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The count 4 reserves observable slots 0 to 3, the ids that onFieldChange switches on.
        // Slots are cast by position, so a change to the layout's view order means changing these
        // indices too.
        super(bindingComponent, root, 4
                , (IncludeRegisterAddressBinding) bindings[5]
                , (IncludeRegisterPersonalDetailBinding) bindings[4]
                , (IncludeUploadPhotoBinding) bindings[6]
                , (ProgressBar) bindings[3]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7]
        );
        // The tags that marked these views for mapBindings are cleared once the views are held in
        // fields.
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        progressBar.setTag(null);
        // Linking the three included bindings to this one routes their rebind requests through
        // this binding.
        setContainedBinding(llAddress);
        setContainedBinding(llPersonal);
        setContainedBinding(llUploadPhoto);
        setRootTag(root);
        // Runs after every field is set, so the first rebind can reach all views and the included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing 0x20 replaces any partial bits. Because 0x20 lies in
            // both the 0x38 and 0x30 masks, the next pass reads isLoading and also pushes the view
            // model to all three includes.
            mDirtyFlags = 0x20L;
        }
        llPersonal.invalidateAll();
        llAddress.invalidateAll();
        llUploadPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; otherwise pending work in any one included binding also
        // counts, so a caller waiting on this result also waits for the includes.
        if (llPersonal.hasPendingBindings()) {
            return true;
        }
        if (llAddress.hasPendingBindings()) {
            return true;
        }
        if (llUploadPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1: viewModel variable id
        if (1 == variableId) {
            // Any variable id other than 1 is refused with false. A value of the wrong type for id
            // 1 fails in this cast.
            setViewModel((com.ixravex.viewModel.RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 falls in both masks used by executeBindings, so a new model, or null,
            // re-reads isLoading and is also handed to the three includes.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear that property 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to each include so none of them keeps an older or missing owner.
        llPersonal.setLifecycleOwner(lifecycleOwner);
        llAddress.setLifecycleOwner(lifecycleOwner);
        llUploadPhoto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered in; slots 0 to 2 are the
        // includes and 3 is isLoading, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLlUploadPhoto((IncludeUploadPhotoBinding) object, fieldId);
            case 1:
                return onChangeLlPersonal((IncludeRegisterPersonalDetailBinding) object, fieldId);
            case 2:
                return onChangeLlAddress((IncludeRegisterAddressBinding) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlUploadPhoto(IncludeUploadPhotoBinding llUploadPhoto, int fieldId) {
        // Only a fieldId of 0 is recorded; any other field id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlPersonal(IncludeRegisterPersonalDetailBinding llPersonal,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlAddress(IncludeRegisterAddressBinding llAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // A toggle of isLoading sets 0x8, which lies in 0x38 but not in 0x30, so the next pass
        // updates only the progress bar and does not re-push the model to the includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every step of this pass sees the same instance,
        // even if setViewModel runs meanwhile.
        com.ixravex.viewModel.RegisterViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x38L) != 0) {


            // With a null model isLoading stays null, get is skipped, and the progress bar ends up
            // GONE.
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.getIsLoading();
            }
            // Registering in slot 3 routes future isLoading changes to onFieldChange case 3; with
            // a null value the slot is left with nothing to observe.
            updateRegistration(3, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a new model (0x10) or invalidateAll (0x20) re-pushes it to the includes, in
        // address, personal, upload-photo order.
        if ((dirtyFlags & 0x30L) != 0) {

            this.llAddress.setViewModel(viewModel);
            this.llPersonal.setViewModel(viewModel);
            this.llUploadPhoto.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // For example, isLoading true gives View.VISIBLE, while false or a null model gives
            // View.GONE.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // The includes are run on every pass, even when no bit of this binding was set, so any
        // pending changes of their own are applied within this pass.
        executeBindingsOn(llPersonal);
        executeBindingsOn(llAddress);
        executeBindingsOn(llUploadPhoto);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llUploadPhoto
        flag 1 (0x2L): llPersonal
        flag 2 (0x4L): llAddress
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
