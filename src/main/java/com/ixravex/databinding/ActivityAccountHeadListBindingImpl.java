/*
 * Concrete binding for the account head list layout, whose one live behavior is making the
 * progress bar's visibility follow the view model's isLoading flag. A new view model
 * (setViewModel) or an isLoading change (onFieldChange) ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-registers the listener on the
 * current isLoading observable and sets the visibility. Every read and write of the flags is
 * synchronized on the binding so setters and the rebind pass see a consistent value.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class ActivityAccountHeadListBindingImpl extends ActivityAccountHeadListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 (root) and 1 (progress bar) are
        // absent because those views are located by binding tag, which is why their tags are
        // cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.flSearch, 3);
        sViewsWithIds.put(R.id.etFilterUser, 4);
        sViewsWithIds.put(R.id.imgClear, 5);
        sViewsWithIds.put(com.ixravex.R.id.frameUser, 6);
        sViewsWithIds.put(R.id.rvAccountHeadList, 7);
        sViewsWithIds.put(R.id.tvNoData, 8);
        sViewsWithIds.put(R.id.frFragmentContainer, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountHeadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccountHeadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the isLoading observable used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixravex.customViews.CustomEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[2]
            , (com.ixravex.customViews.CustomTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it lies inside the 0x7 mask that executeBindings
                // tests, so the next pass recomputes everything.
                mDirtyFlags = 0x4L;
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
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.ixravex.viewModel.AccountHeadListViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.AccountHeadListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; notifyPropertyChanged(1) informs observers of the
            // binding's viewModel property and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed; other field ids are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.AccountHeadListViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingIsTrued0 = false;
        int viewModelIsLoadingGoneViewVisible2 = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Runs even when the observable is null, so replacing or clearing the view model
                // drops the listener on the old observable.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingIsTrued0 = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingIsTrued0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingGoneViewVisible2 = ((viewModelIsLoadingIsTrued0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isLoading true gives VISIBLE; a null view model or null observable leaves
            // the flag false, so the bar is GONE.
            this.progressBar.setVisibility(viewModelIsLoadingGoneViewVisible2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
