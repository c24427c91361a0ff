/*
 * Keeps the include_progressbar_percentage views in step with a SyncAllViewModel. The root
 * FrameLayout is visible while the view model's loading flag is true and gone otherwise, and
 * tvPercentage shows the text of the view model's integer LiveData. setViewModel and change
 * callbacks from the two observed sources set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the sources the bits cover,
 * re-registers observers on whatever the view model now returns, and writes only the views whose
 * inputs changed.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;

public class IncludeProgressbarPercentageBindingImpl extends IncludeProgressbarPercentageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id; slot 0 (the root) and slot 1 (tvPercentage) are
        // found by their binding tags, which gives the 3-slot array requested below.
        sViewsWithIds.put(R.id.progressBar2, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncludeProgressbarPercentageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeProgressbarPercentageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the ObservableBoolean and slot 1
        // for the LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPercentage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks 0xd and 0xe, so a full invalidation recomputes
                // both the visibility and the text.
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
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.SyncAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixravex.viewModel.SyncAllViewModel ViewModel) {
        // Bit 0x4 is also in both masks, so a new view model, null included, re-reads both sources
        // and moves both observers. notifyPropertyChanged(1) tells listeners on this binding that
        // its view model property changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument passed to updateRegistration and
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetIsLoadingProgressbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetIsLoadingProgressbar(androidx.databinding.ObservableBoolean ViewModelGetIsLoadingProgressbar, int fieldId) {
        // fieldId 0 is the whole-value change these sources report; any other id is ignored and
        // returns false.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelGetIsLoadingProgressbar = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoadingProgressbarViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLiveData = null;
        java.lang.Integer viewModelLiveDataValue = null;
        java.lang.String viewModelLiveDataToString = null;
        com.ixravex.viewModel.SyncAllViewModel viewModel = mViewModel;
        boolean viewModelGetIsLoadingProgressbarJavaLangBooleanFalse = false;

        // 0xf covers the four input bits. For example, flags of 0x2 alone, from a LiveData change,
        // fail 0xd and pass 0xe, so only the text is recomputed and written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsLoadingProgressbar()
                        viewModelGetIsLoadingProgressbar = viewModel.getIsLoadingProgressbar();
                    }
                    // Moves the observer to the current ObservableBoolean; with a null view model,
                    // null is passed and no loading flag is watched.
                    updateRegistration(0, viewModelGetIsLoadingProgressbar);


                    // A null view model or flag leaves the boolean false, so the root becomes
                    // GONE, taking no space, rather than INVISIBLE.
                    if (viewModelGetIsLoadingProgressbar != null) {
                        // read viewModel.getIsLoadingProgressbar().get()
                        viewModelGetIsLoadingProgressbarJavaLangBooleanFalse = viewModelGetIsLoadingProgressbar.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGetIsLoadingProgressbarJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsLoadingProgressbar().get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoadingProgressbarViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetIsLoadingProgressbarJavaLangBooleanFalse))? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getLiveData()
                        viewModelLiveData = viewModel.getLiveData();
                    }
                    // This registration runs on every pass that covers the text, so later LiveData
                    // updates keep reaching onChangeViewModelLiveData.
                    updateLiveDataRegistration(1, viewModelLiveData);


                    if (viewModelLiveData != null) {
                        // read viewModel.getLiveData().getValue()
                        viewModelLiveDataValue = viewModelLiveData.getValue();
                    }


                    if (viewModelLiveDataValue != null) {
                        // read viewModel.getLiveData().getValue().toString()
                        viewModelLiveDataToString = viewModelLiveDataValue.toString();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The visibility is applied to the whole root FrameLayout, not only to progressBar2.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsLoadingProgressbarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model, its LiveData or the value is null, null is handed to the
            // adapter for tvPercentage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentage, viewModelLiveDataToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getIsLoadingProgressbar
        flag 1 (0x2L): viewModel.liveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsLoadingProgressbar().get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsLoadingProgressbar().get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
