/*
 * Concrete binding for the home include. It drives the root FrameLayout's visibility from the view
 * model's isLoadingProgressbar flag and tvPercentage's text from the view model's Integer
 * LiveData. Setters and observer callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, rereads just the affected values, moves the
 * observer registrations to the current observables, and writes to the views.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public class IncludeProgressbarPercentageHomeBindingImpl extends IncludeProgressbarPercentageHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the progress bar in slot 2 of the three-slot view array. Slot 0 is the root
        // FrameLayout and slot 1 is tvPercentage, both cast in the private constructor.
        sViewsWithIds.put(R.id.progressBar2, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncludeProgressbarPercentageHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all three views in one walk of the tree, then passes the array to the private
        // constructor for casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeProgressbarPercentageHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields. Slot 0 is the ObservableBoolean and slot 1 is
        // the LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find tvPercentage, the same way the root's tag is
        // cleared.
        this.tvPercentage.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. With no view model, the root becomes GONE and
        // tvPercentage gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones initial value. That bit falls in both masks
                // 0xd and 0xe, so the next pass recomputes everything.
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
        // Accepts only variable id 1, the id that setViewModel announces. Any other id returns
        // false.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so replacing the view model, even with null, refreshes
            // visibility and text and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot. Returning true marks the change so the base class schedules
        // a rebind, and false means nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetIsLoadingProgressbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetIsLoadingProgressbar(androidx.databinding.ObservableBoolean ViewModelGetIsLoadingProgressbar, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which falls only in mask 0xd, so a change here updates
        // visibility alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, so a new Integer value refreshes the text
                    // but leaves visibility as it is.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the flags under the lock. Changes arriving while the
            // views are written set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLiveData = null;
        androidx.databinding.ObservableBoolean ViewModelGetIsLoadingProgressbar = null;
        boolean viewModelGetIsLoadingProgressbar = false;
        int viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLiveDataToString = null;
        java.lang.Integer viewModelLiveDataGetValue = null;

        // For example, dirty 0x2 fails 0xd but passes 0xe, so only the text branch runs and the
        // boolean is not reread.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsLoadingProgressbar
                        ViewModelGetIsLoadingProgressbar = viewModel.getIsLoadingProgressbar();
                    }
                    // Points observer slot 0 at the current ObservableBoolean. With a null view
                    // model, null is passed and the flag stays false.
                    updateRegistration(0, ViewModelGetIsLoadingProgressbar);


                    if (ViewModelGetIsLoadingProgressbar != null) {
                        // read viewModel.getIsLoadingProgressbar.get()
                        viewModelGetIsLoadingProgressbar = ViewModelGetIsLoadingProgressbar.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGetIsLoadingProgressbar) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.getIsLoadingProgressbar.get() ? View.VISIBLE : View.GONE
                    viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE = ((viewModelGetIsLoadingProgressbar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getLiveData
                        viewModelLiveData = viewModel.getLiveData();
                    }
                    // LiveData updates in slot 1 reach onFieldChange only after a lifecycle owner
                    // has been set on this binding.
                    updateLiveDataRegistration(1, viewModelLiveData);


                    if (viewModelLiveData != null) {
                        // read viewModel.getLiveData.getValue()
                        viewModelLiveDataGetValue = viewModelLiveData.getValue();
                    }


                    // Converts the Integer to its decimal string, for example 45 becomes "45". A
                    // null LiveData or null value leaves the text null.
                    if (viewModelLiveDataGetValue != null) {
                        // read viewModel.getLiveData.getValue().toString()
                        viewModelLiveDataToString = viewModelLiveDataGetValue.toString();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // true gives VISIBLE and false gives GONE. The value applies to the whole include,
            // root included.
            this.mboundView0.setVisibility(viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentage, viewModelLiveDataToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingProgressbar
        flag 1 (0x2L): viewModel.liveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.getIsLoadingProgressbar.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.getIsLoadingProgressbar.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
