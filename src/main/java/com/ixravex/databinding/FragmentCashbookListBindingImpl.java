/*
 * Binds the cashbook list layout to a FragmentFormListViewModel: it maps the inflated view tree
 * into typed fields, shows or hides two progress bars from two ObservableBoolean values on the
 * view model, and hands the same view model to an included progress layout. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and touches only the views whose inputs changed. Bit 0x1 marks the second
 * progress-bar observable, 0x2 the loading observable, 0x4 a new view model and 0x8 a full
 * invalidation. The included binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.ixravex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.FragmentFormListViewModel;

public class FragmentCashbookListBindingImpl extends FragmentCashbookListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 binding slots cover the whole tree; slot 1, the FrameLayout, hosts the
        // include_progressbar_percentage_cashbook layout, whose binding object lands in slot 4.
        sIncludes = new IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"include_progressbar_percentage_cashbook"},
            new int[] {4},
            new int[] {R.layout.include_progressbar_percentage_cashbook});
        // Views found by id fill slots 5 to 26; slots 0 to 4 are not in this map and are filled
        // from the root, the include table and the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bre.R.id.linearCashbookFilter, 5);
        sViewsWithIds.put(com.bre.R.id.tvDefaultCashbookFilter, 6);
        sViewsWithIds.put(com.bre.R.id.ivFilterTransaction, 7);
        sViewsWithIds.put(com.bre.R.id.ivSyncForApiCB, 8);
        sViewsWithIds.put(com.bre.R.id.linearOpenDayDisplay, 9);
        sViewsWithIds.put(com.bre.R.id.tvOpenDayDisplay, 10);
        sViewsWithIds.put(com.bre.R.id.tvCashBookSummary, 11);
        sViewsWithIds.put(com.bre.R.id.ivSyncCB, 12);
        sViewsWithIds.put(com.bre.R.id.linearMakerCloseDate, 13);
        sViewsWithIds.put(com.bre.R.id.tvMakerCloseDate, 14);
        sViewsWithIds.put(com.bre.R.id.linearOpBal, 15);
        sViewsWithIds.put(com.bre.R.id.tvMonthOpeningBalance, 16);
        sViewsWithIds.put(com.bre.R.id.tvMonthOpeningBalanceAmount, 17);
        sViewsWithIds.put(com.bre.R.id.linearClBal, 18);
        sViewsWithIds.put(com.bre.R.id.tvMonthClosingBalance, 19);
        sViewsWithIds.put(com.bre.R.id.tvMonthClosingBalanceAmount, 20);
        sViewsWithIds.put(com.bre.R.id.linearTransactionSummary, 21);
        sViewsWithIds.put(com.bre.R.id.ivCashBookSummary, 22);
        sViewsWithIds.put(com.bre.R.id.etFilter, 23);
        sViewsWithIds.put(com.bre.R.id.imgClear, 24);
        sViewsWithIds.put(com.bre.R.id.rvForms, 25);
        sViewsWithIds.put(com.bre.R.id.tvNoData, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final IncludeProgressbarPercentageCashbookBinding mboundView11;

    public FragmentCashbookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 27-entry array indexed by the
        // slots above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCashbookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 sizes the listener slots used by updateRegistration(0, ...)
        // and updateRegistration(1, ...) in executeBindings. The views are passed by position, so
        // this order must match the parent constructor's parameters.
        super(bindingComponent, root, 2
            , (CustomEditText) bindings[23]
            , (ImageView) bindings[24]
            , (ImageView) bindings[22]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[21]
            , (ProgressBar) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[25]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[26]
            , (CustomTextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags that mapBindings used to locate bound views are cleared once each view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (IncludeProgressbarPercentageCashbookBinding) bindings[4];
        // Registering the include as a contained binding ties it to this binding's rebind cycle.
        setContainedBinding(this.mboundView11);
        this.progressBar.setTag(null);
        this.progressBar2.setTag(null);
        setRootTag(root);
        // The first invalidateAll marks everything dirty, so the initial pass reads the view model
        // even if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 alone satisfies every mask tested in
                // executeBindings (0xf, 0xd, 0xe, 0xc), so any other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // The include is reset separately because its dirty state is kept in its own binding, not
        // in this field.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the same lock the writers use, then the include is
            // asked; either one pending means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled; any other id returns false so the caller can tell this
        // layout has no such variable. A value of the wrong type fails with ClassCastException.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((FragmentFormListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FragmentFormListViewModel ViewModel) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read both observables, move their listener registrations
            // and pass the view model on to the include.
            mDirtyFlags |= 0x4L;
        }
        // Id 1 is the same variable id handled in setVariable, so property listeners on this
        // binding learn that viewModel changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the second progress-bar
        // observable, 1 for the loading observable. Any other slot returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetIsLoadingProgressbar2((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetIsLoadingProgressbar2(ObservableBoolean ViewModelGetIsLoadingProgressbar2, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind; bit 0x1 refreshes only
            // progressBar2.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // Bit 0x2 refreshes only the visibility of progressBar on the next pass.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetIsLoadingProgressbar2VISIBLEViewGONE = 0;
        int viewModelIsLoadingVISIBLEViewGONE = 0;
        ObservableBoolean viewModelGetIsLoadingProgressbar2 = null;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelGetIsLoadingProgressbar2Get = false;
        boolean viewModelIsLoadingGet = false;
        // The view model is read once into a local so a concurrent setViewModel cannot switch it
        // halfway through the pass.
        FragmentFormListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the second progress bar is recomputed when its observable
            // fired, the view model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsLoadingProgressbar2
                    viewModelGetIsLoadingProgressbar2 = viewModel.getIsLoadingProgressbar2();
                }
                // updateRegistration moves the slot-0 listener onto the current observable,
                // dropping any listener on an earlier one; a null observable just clears the slot.
                updateRegistration(0, viewModelGetIsLoadingProgressbar2);


                // With no view model or no observable the value stays false, so the bar ends up
                // hidden.
                if (viewModelGetIsLoadingProgressbar2 != null) {
                    // read viewModel.getIsLoadingProgressbar2.get()
                    viewModelGetIsLoadingProgressbar2Get = viewModelGetIsLoadingProgressbar2.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGetIsLoadingProgressbar2Get) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Example: get() returning true gives View.VISIBLE; false, or a null view model,
                // gives View.GONE.
                viewModelGetIsLoadingProgressbar2VISIBLEViewGONE = viewModelGetIsLoadingProgressbar2Get ? View.VISIBLE : View.GONE;
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to the loading observable in slot 1.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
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
            if((dirtyFlags & 0xeL) != 0) {

                viewModelIsLoadingVISIBLEViewGONE = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
        }
        // 0xc is 0x4 | 0x8: the include receives the view model only when it was replaced or all
        // was invalidated, not when just an observable fired.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView11.setViewModel(viewModel);
        }
        // Trace: only the loading observable changed, so dirtyFlags is 0x2; 0x2 & 0xe is non-zero
        // and progressBar is updated, while 0x2 & 0xd and 0x2 & 0xc are zero, so progressBar2 and
        // the include are left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar2.setVisibility(viewModelGetIsLoadingProgressbar2VISIBLEViewGONE);
        }
        // Runs the include's own pending bindings in the same pass, after it has received the view
        // model above.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
