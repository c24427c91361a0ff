/*
 * Concrete binding for the register-type layout. It pulls the root LinearLayout, progress bar,
 * toolbar, main frame, empty-data text, list and fragment container out of the inflated tree. It
 * then ties only the progress bar's visibility to the view model's isLoading flag. setViewModel
 * and the isLoading observer OR bits into mDirtyFlags and request a rebind, and executeBindings
 * consumes those bits to decide whether to re-read isLoading. Only one observable slot, 0, is
 * used, and it holds that flag.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bre.R;

public class ActivityRegisterTypeBindingImpl extends ActivityRegisterTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // There are no included layouts. The five id-found views take slots 2 to 6, leaving slots
        // 0 and 1 for the tagged root and progress bar.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.flMain, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
        sViewsWithIds.put(R.id.rvRegisterType, 5);
        sViewsWithIds.put(R.id.frFragmentContainer, 6);
    }

    public ActivityRegisterTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // Seven slots cover indices 0 to 6, the highest index used when the private constructor
        // unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private ActivityRegisterTypeBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // One local field matches the single slot, 0, in which executeBindings registers
        // isLoading.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[6]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[5]
                , (View) bindings[2]
                , (TextView) bindings[4]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Only the root and the progress bar carried binding tags, so only their tags are cleared.
        progressBar.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first pass reads isLoading and sets the progress bar even before
        // a model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is set only here, so it alone marks a full refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is included, so pending work is simply a non-zero flag word.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1: viewModel variable id
        if (1 == variableId) {
            // Any other id is refused with false, and a value of the wrong type fails in this
            // cast.
            setViewModel((com.ixravex.viewModel.RegisterTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
            @Nullable com.ixravex.viewModel.RegisterTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // A new model, or null, sets 0x2 so the next pass re-reads isLoading from it and moves
            // the observer to the new flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false without touching the flags.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is recorded as 0x1; other field ids are not tracked and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixravex.viewModel.RegisterTypeViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;

        // 0x7 covers isLoading, the model and invalidateAll, so any of them re-reads the flag; for
        // example, a toggle leaves 0x1, and 0x1 & 0x7 = 0x1 is enough to refresh.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.getIsLoading();
            }
            // Re-registering on each pass keeps slot 0 on the current model's isLoading; with a
            // null model the slot is left with nothing to observe.
            updateRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visible while loading; GONE when isLoading is false or null, or when the model is
            // null.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
