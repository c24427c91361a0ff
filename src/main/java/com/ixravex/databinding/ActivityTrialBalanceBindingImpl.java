/*
 * Implements the trial balance binding: it finds the layout's views once, then keeps only the
 * progress bar's visibility in step with the view model's isLoading flag. Changes arrive by two
 * paths, setViewModel and a change event from the registered ObservableBoolean. Both set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and, when any tracked bit is set, reads isLoading and shows the progress bar when it
 * is true or hides it with GONE otherwise.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bre.R;

public class ActivityTrialBalanceBindingImpl extends ActivityTrialBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slots 0, 1 and 2 are
        // not listed here and are read by index in the private constructor, which also clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.svMainView, 4);
        sViewsWithIds.put(R.id.tvReportTitle, 5);
        sViewsWithIds.put(R.id.tvStartEndDate, 6);
        sViewsWithIds.put(R.id.tLInvoice, 7);
        sViewsWithIds.put(com.ixravex.R.id.tableRow4, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvOpeningBalance, 10);
        sViewsWithIds.put(com.ixravex.R.id.textView3, 11);
        sViewsWithIds.put(com.ixravex.R.id.textView4, 12);
        sViewsWithIds.put(R.id.tvClosingBalance, 13);
        sViewsWithIds.put(R.id.tvNoData, 14);
        sViewsWithIds.put(R.id.frFragmentContainer, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrialBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length and must exceed the highest slot used, 15, or the casts in the
        // private constructor would read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTrialBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, isLoading, which executeBindings
        // registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the views held from slots 0 to 2 once they have been stored in
        // fields.
        this.flMain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the progress bar's visibility is set from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone passes the 0x7 test in executeBindings,
                // which is enough for a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones value mDirtyFlags holds before the
            // constructor finishes.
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
            // A value that is not a TrialBalanceViewModel fails the cast with ClassCastException;
            // any other id sets nothing and returns false.
            setViewModel((com.ixravex.viewModel.TrialBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixravex.viewModel.TrialBalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed; notifyPropertyChanged(1) then tells
            // property listeners and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is where executeBindings registers isLoading; returning true asks ViewDataBinding
        // to rebind.
        switch (localFieldId) {
            case 0 :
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
            // Taking and zeroing the flags inside one lock means a change arriving while the views
            // are updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingProgressBarViewGONEViewVISIBLE = 0;
        com.ixravex.viewModel.TrialBalanceViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingJavaLangObjectNull = false;

        // Mask 0x7 covers the isLoading (0x1), view model (0x2) and invalidate-all (0x4) bits.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registering on every pass moves the listener to the current view model's
                // isLoading; with no view model this passes null, which drops the earlier
                // registration.
                updateRegistration(0, viewModelIsLoading);


                // With no view model or no observable the flag stays false. Example: isLoading
                // true gives View.VISIBLE; false or null gives View.GONE.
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

            // Runs only when a tracked bit was set, so a pass with no relevant change leaves the
            // bar as it was.
            this.progressBar.setVisibility(viewModelIsLoadingProgressBarViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
