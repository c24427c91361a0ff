/*
 * Holds direct references to the views of the trial balance screen and the TrialBalanceViewModel
 * bound to it, leaving setViewModel to a concrete subclass. The static inflate and bind methods
 * are the entry points. The shorter overloads supply DataBindingUtil's default component and pass
 * through to the overloads that take one, which load R.layout.activity_trial_balance and cast the
 * result to this type. Callers then hand a view model to setViewModel so the subclass can keep the
 * views in step with it.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.viewModel.TrialBalanceViewModel;

public abstract class ActivityTrialBalanceBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor, so a binding's view references
     * never change after it is built.
     */
    public final FrameLayout flMain;

    public final FrameLayout frFragmentContainer;

    public final ProgressBar progressBar;

    public final ScrollView svMainView;

    public final TableLayout tLInvoice;

    public final TableRow tableRow4;

    public final TextView textView3;

    public final TextView textView4;

    public final View toolbar;

    public final TextView tvClosingBalance;

    public final TextView tvNoData;

    public final TextView tvOpeningBalance;

    public final TextView tvReportTitle;

    public final TextView tvStartEndDate;

    public final TextView tvTitle;

    /**
     * Null until setViewModel runs; getViewModel returns whatever was last stored, including null.
     */
    @Bindable
    protected TrialBalanceViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * can register for change events.
     */
    protected ActivityTrialBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout flMain, FrameLayout frFragmentContainer, ProgressBar progressBar, ScrollView svMainView,
                                          TableLayout tLInvoice, TableRow tableRow4, TextView textView3, TextView textView4, View toolbar,
                                          TextView tvClosingBalance, TextView tvNoData, TextView tvOpeningBalance, TextView tvReportTitle,
                                          TextView tvStartEndDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
        this.frFragmentContainer = frFragmentContainer;
        this.progressBar = progressBar;
        this.svMainView = svMainView;
        this.tLInvoice = tLInvoice;
        this.tableRow4 = tableRow4;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.toolbar = toolbar;
        this.tvClosingBalance = tvClosingBalance;
        this.tvNoData = tvNoData;
        this.tvOpeningBalance = tvOpeningBalance;
        this.tvReportTitle = tvReportTitle;
        this.tvStartEndDate = tvStartEndDate;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable TrialBalanceViewModel viewModel);

    @Nullable
    public TrialBalanceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTrialBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrialBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityTrialBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trial_balance, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTrialBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrialBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is attached nowhere and the caller
        // must add it to a hierarchy.
        return (ActivityTrialBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trial_balance, null, false, component);
    }

    public static ActivityTrialBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrialBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views already inflated from activity_trial_balance instead of inflating new ones;
        // the layout id tells ViewDataBinding which binding to build.
        return (ActivityTrialBalanceBinding) bind(component, view, R.layout.activity_trial_balance);
    }
}
