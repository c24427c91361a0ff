/*
 * Declares the typed view references for the fragment_sbook_trx layout and a bindable slot for an
 * SbookViewModel, and provides the static inflate and bind factories for that layout. The
 * constructor receives each view once from a subclass and stores it in a final field. This
 * includes a nested binding object for an included progress layout. The overloads without a
 * component argument pass the default component to the deprecated overloads that take one. Those
 * call the ViewDataBinding helpers with R.layout.fragment_sbook_trx and return the result typed as
 * this class.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.SbookViewModel;

public abstract class FragmentSbookTrxBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText etFilterDocument;

    @NonNull
    public final FrameLayout frameUser;

    /**
     * The binding object of an included layout, not a plain view, so its own views are reached
     * through it.
     */
    @NonNull
    public final IncludeProgressbarPercentageSbookBinding idCustomeLoading;

    @NonNull
    public final ImageView imgClear;

    @NonNull
    public final View itemPath;

    @NonNull
    public final LinearLayout llBranchDetails;

    @NonNull
    public final LinearLayout llDraft;

    @NonNull
    public final LinearLayout llLastSyncDate;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llMain2;

    @NonNull
    public final LinearLayout llSortBy;

    /**
     * The layout has two separate progress bars; progressBar2 is a distinct view, not another name
     * for the first one.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final RecyclerView rvAWSData;

    @NonNull
    public final CustomTextView tvBranchId;

    @NonNull
    public final CustomTextView tvDayBookDate;

    @NonNull
    public final CustomTextView tvDayBookDate1;

    @NonNull
    public final CustomTextView tvLastSyncDate;

    @NonNull
    public final CustomTextView tvMonth;

    @NonNull
    public final CustomTextView tvNoData;

    @NonNull
    public final CustomTextView tvOpenDate;

    @NonNull
    public final CustomTextView tvOpenDateNew;

    @NonNull
    public final CustomTextView tvSeprate1;

    @NonNull
    public final CustomTextView tvSortBy;

    @NonNull
    public final CustomTextView tvTotalTrx;

    /**
     * Last view model passed in; null until set, and returned as-is by getViewModel.
     */
    @Bindable
    protected SbookViewModel mViewModel;

    /**
     * The subclass passes views in the same order as the fields. _localFieldCount tells the base
     * class how many observable slots to reserve.
     */
    protected FragmentSbookTrxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomEditText etFilterDocument, FrameLayout frameUser,
        IncludeProgressbarPercentageSbookBinding idCustomeLoading, ImageView imgClear, View itemPath,
        LinearLayout llBranchDetails, LinearLayout llDraft, LinearLayout llLastSyncDate,
        LinearLayout llMain, LinearLayout llMain2, LinearLayout llSortBy, ProgressBar progressBar,
        ProgressBar progressBar2, RecyclerView rvAWSData, CustomTextView tvBranchId,
        CustomTextView tvDayBookDate, CustomTextView tvDayBookDate1, CustomTextView tvLastSyncDate,
        CustomTextView tvMonth, CustomTextView tvNoData, CustomTextView tvOpenDate,
        CustomTextView tvOpenDateNew, CustomTextView tvSeprate1, CustomTextView tvSortBy,
        CustomTextView tvTotalTrx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFilterDocument = etFilterDocument;
        this.frameUser = frameUser;
        this.idCustomeLoading = idCustomeLoading;
        this.imgClear = imgClear;
        this.itemPath = itemPath;
        this.llBranchDetails = llBranchDetails;
        this.llDraft = llDraft;
        this.llLastSyncDate = llLastSyncDate;
        this.llMain = llMain;
        this.llMain2 = llMain2;
        this.llSortBy = llSortBy;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.rvAWSData = rvAWSData;
        this.tvBranchId = tvBranchId;
        this.tvDayBookDate = tvDayBookDate;
        this.tvDayBookDate1 = tvDayBookDate1;
        this.tvLastSyncDate = tvLastSyncDate;
        this.tvMonth = tvMonth;
        this.tvNoData = tvNoData;
        this.tvOpenDate = tvOpenDate;
        this.tvOpenDateNew = tvOpenDateNew;
        this.tvSeprate1 = tvSeprate1;
        this.tvSortBy = tvSortBy;
        this.tvTotalTrx = tvTotalTrx;
    }

    /**
     * Each subclass decides whether a new view model marks the binding dirty or is only stored.
     */
    public abstract void setViewModel(@Nullable SbookViewModel viewModel);

    @Nullable
    public SbookViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSbookTrxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSbookTrxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_sbook_trx into root; attachToRoot decides whether the new view is
        // added to it.
        return ViewDataBinding.<FragmentSbookTrxBinding>inflateInternal(inflater, R.layout.fragment_sbook_trx, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSbookTrxBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSbookTrxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentSbookTrxBinding>inflateInternal(inflater, R.layout.fragment_sbook_trx, null, false, component);
    }

    public static FragmentSbookTrxBinding bind(@NonNull View view) {
        // Uses the default binding component for a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSbookTrxBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_sbook_trx.
        return (FragmentSbookTrxBinding)bind(component, view, R.layout.fragment_sbook_trx);
    }
}
