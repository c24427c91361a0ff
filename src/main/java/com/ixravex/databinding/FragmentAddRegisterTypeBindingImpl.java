/*
 * Keeps the register type form in step with its RegisterTypeViewModel. The editable flag shows or
 * hides the save and cancel buttons and enables or disables the name field, the rep agent type
 * field, its image and the status switch; the loading flag shows or hides the progress bar.
 * setViewModel and the listeners on the two ObservableBoolean objects only OR bits into
 * mDirtyFlags, after which a rebind is requested. executeBindings later takes and clears the bits
 * under the lock, rereads the model, moves listener registrations to the current observables and
 * touches only the views whose bits were set. The bit values are 0x1 for editable, 0x2 for
 * loading, 0x4 for a new model and 0x8 for a full refresh.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class FragmentAddRegisterTypeBindingImpl extends FragmentAddRegisterTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 8 to 16 for views with an id but no binding expression.
        // Slots 0 to 7 are kept for the root and for the views that expressions update, which
        // mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollCDB, 8);
        sViewsWithIds.put(com.ixravex.R.id.tvRepAgent, 9);
        sViewsWithIds.put(R.id.llAccountGroup, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(com.ixravex.R.id.llTrxType, 12);
        sViewsWithIds.put(com.ixravex.R.id.tvTrxType, 13);
        sViewsWithIds.put(R.id.etTrxType, 14);
        sViewsWithIds.put(R.id.ivTrxType, 15);
        sViewsWithIds.put(R.id.llSaveCancel, 16);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * mapBindings fills a 17 slot array, numbered 0 to 16, from the view tree under root. The
     * private constructor then casts each slot to its field type.
     */
    public FragmentAddRegisterTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddRegisterTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 means two observables are watched: local field 0 is the editable flag and local
        // field 1 is the loading flag. Slots must agree with sViewsWithIds and the layout tags;
        // for example, etRepAgentType is slot 1 and ivRepAgent is slot 2, and a mismatch throws in
        // a cast or binds the wrong view.
        super(bindingComponent, root, 2
            , (com.ixravex.customViews.CustomButton) bindings[5]
            , (com.ixravex.customViews.CustomButton) bindings[6]
            , (com.ixravex.customViews.CustomEditText) bindings[3]
            , (com.ixravex.customViews.CustomEditText) bindings[1]
            , (com.ixravex.customViews.CustomEditText) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.ixravex.customViews.CustomTextView) bindings[11]
            , (com.ixravex.customViews.CustomTextView) bindings[9]
            , (com.ixravex.customViews.CustomTextView) bindings[13]
            );
        // The views found by tag have their tags reset to null after mapping, because the fields
        // now hold them.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.etName.setTag(null);
        this.etRepAgentType.setTag(null);
        this.ivRepAgent.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar.setTag(null);
        this.switchStatus.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll queues the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.RegisterTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.RegisterTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetIsEditable(androidx.databinding.ObservableBoolean ViewModelGetIsEditable, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only in mask 0xd, so an editable change refreshes just the
                    // buttons and the four inputs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, so a loading change refreshes just the
                    // progress bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed together under the lock. A change during the view updates
        // below then leaves new bits for a later pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetEditVisible = 0;
        androidx.databinding.ObservableBoolean viewModelGetIsEditable = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelGetIsEditableGet = false;
        int viewModelIsLoadingVisible = 0;
        // Read once, so every step below uses the same model reference.
        com.ixravex.viewModel.RegisterTypeViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;

        // 0xf is the union of all four input bits, so this is skipped when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null model, both observables stay null and both flags stay false. The
                // buttons and the progress bar then become GONE and every input is disabled.
                if (viewModel != null) {
                    // read viewModel.getIsEditable
                    viewModelGetIsEditable = viewModel.getIsEditable();
                }
                // Moves the listener for local id 0 from the previous editable observable to this
                // one, or removes it when this one is null. Later set calls then arrive through
                // onFieldChange.
                updateRegistration(0, viewModelGetIsEditable);

                        if (viewModelGetIsEditable != null) {
                            // read viewModel.getIsEditable.get()
                            viewModelGetIsEditableGet = viewModelGetIsEditable.get();
                        }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGetIsEditableGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.getIsEditable.get() ? View.VISIBLE : View.GONE
                    viewModelGetEditVisible = ((viewModelGetIsEditableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Loading is registered the same way under local id 1, so its changes come back as
                // bit 0x2.
                updateRegistration(1, viewModelIsLoading);

                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingVisible = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: editable true makes both buttons VISIBLE and enables etName, etRepAgentType,
        // ivRepAgent and switchStatus; false hides the buttons with GONE and disables all four.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnCancel.setVisibility(viewModelGetEditVisible);
            this.btnSave.setVisibility(viewModelGetEditVisible);
            this.etName.setEnabled(viewModelGetIsEditableGet);
            this.etRepAgentType.setEnabled(viewModelGetIsEditableGet);
            this.ivRepAgent.setEnabled(viewModelGetIsEditableGet);
            this.switchStatus.setEnabled(viewModelGetIsEditableGet);
        }
        // Runs for bit 0x2, 0x4 or 0x8. For example, pending bits of exactly 0x2 skip the block
        // above, because 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
