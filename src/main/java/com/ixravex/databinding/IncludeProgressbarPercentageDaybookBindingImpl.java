/*
 * Concrete binding for the daybook include. It keeps the root FrameLayout's visibility in step
 * with the view model's isLoadingProgressbar flag, and the CustomTextView's text in step with the
 * view model's string LiveData. Setters and observer callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, rereads only the values
 * whose inputs changed, moves the observer registrations to the current observables, and writes
 * the results to the views.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public class IncludeProgressbarPercentageDaybookBindingImpl extends IncludeProgressbarPercentageDaybookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the progress bar in slot 2 of the three-slot view array that mapBindings fills.
        // Slots 0 and 1 hold the root FrameLayout and the text view, which the private constructor
        // casts.
        sViewsWithIds.put(R.id.progressBar2, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ixravex.customViews.CustomTextView mboundView1;

    public IncludeProgressbarPercentageDaybookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all three views in a single walk of the tree, then hands the array to the
        // private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeProgressbarPercentageDaybookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the ObservableBoolean and slot 1
        // is the LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixravex.customViews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views reflect the current state without waiting for
        // a change. With no view model, the flag reads false, which hides the root (GONE), and the
        // text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Bit 0x8 alone falls inside both
                // masks 0xd and 0xe, so the next pass recomputes both visibility and text. This
                // also overrides the all-ones initial value, because the field initializer runs
                // before the constructor body calls this method.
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
        // Only variable id 1, the same id that setViewModel announces, is accepted. Any other id
        // returns false so the caller can tell the variable was not handled.
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.DayCloseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.DayCloseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe. A new view model, including null, therefore
            // refreshes visibility and text and moves both observer registrations to the new
            // model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observer callbacks by their local field slot, the same slots passed to
        // updateRegistration and updateLiveDataRegistration. Returning true marks the change so
        // the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetIsLoadingProgressbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetIsLoadingProgressbar(androidx.databinding.ObservableBoolean ViewModelGetIsLoadingProgressbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false and leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelLiveData, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a LiveData change refreshes the text but never the
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Takes the snapshot and clears the flags under the lock. Changes that arrive while
            // the views are being written then set fresh bits and trigger another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ViewModelGetIsLoadingProgressbar = null;
        com.ixravex.viewModel.DayCloseViewModel viewModel = mViewModel;
        int viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLiveData = null;
        boolean viewModelGetIsLoadingProgressbar = false;
        java.lang.String viewModelLiveDataToString = null;
        java.lang.String viewModelLiveDataGetValue = null;

        // Mask 0xf covers all four input bits. For example, dirty 0x1 (the boolean changed) passes
        // 0xd but not 0xe, so only visibility is recomputed and the LiveData registration is left
        // as it is.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsLoadingProgressbar
                        ViewModelGetIsLoadingProgressbar = viewModel.getIsLoadingProgressbar();
                    }
                    // Points observer slot 0 at the current ObservableBoolean. With a null view
                    // model, null is passed here, the flag stays false, and the result is GONE.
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
                    // Observes the LiveData in slot 1. Its updates reach onFieldChange only after
                    // a lifecycle owner has been set on this binding.
                    updateLiveDataRegistration(1, viewModelLiveData);


                    if (viewModelLiveData != null) {
                        // read viewModel.getLiveData.getValue()
                        viewModelLiveDataGetValue = viewModelLiveData.getValue();
                    }


                    // When the LiveData or its value is null, the text stays null rather than
                    // becoming the string "null".
                    if (viewModelLiveDataGetValue != null) {
                        // read viewModel.getLiveData.getValue().toString()
                        viewModelLiveDataToString = viewModelLiveDataGetValue.toString();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Toggles the whole include, root included. With GONE, the include takes no layout
            // space.
            this.mboundView0.setVisibility(viewModelGetIsLoadingProgressbarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLiveDataToString);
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
