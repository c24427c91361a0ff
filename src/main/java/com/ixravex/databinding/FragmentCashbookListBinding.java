/*
 * Declares the binding base for the fragment_cashbook_list layout: one final, non-null reference
 * for each of 24 views, plus the bindable FragmentFormListViewModel. A subclass supplies
 * setViewModel and passes the views to the constructor, which hands the root and observed-field
 * count to ViewDataBinding and then only stores the views. Callers get an instance from the static
 * inflate methods, which build a new view tree from the layout, or from bind, which wraps a view
 * tree already inflated from it.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixravex.viewModel.FragmentFormListViewModel;

/**
 * Abstract, so how the views follow the view model is left to a subclass, while callers work with
 * this type and its public view fields.
 */
public abstract class FragmentCashbookListBinding extends ViewDataBinding {

    /**
     * Exposed through getViewModel. Nothing in this class writes it, so it stays null until a
     * subclass sets it.
     */
    @Bindable
    protected FragmentFormListViewModel mViewModel;
    /**
     * The view fields are final and set once by the constructor, so each stays bound to the same
     * view for this binding's life. The layout has to contain a matching view for each one.
     */
    @NonNull
    public final CustomEditText etFilter;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ImageView ivCashBookSummary;
    @NonNull
    public final ImageView ivFilterTransaction;
    @NonNull
    public final ImageView ivSyncCB;
    @NonNull
    public final ImageView ivSyncForApiCB;
    @NonNull
    public final LinearLayout linearCashbookFilter;
    @NonNull
    public final LinearLayout linearClBal;
    @NonNull
    public final LinearLayout linearMakerCloseDate;
    @NonNull
    public final LinearLayout linearOpBal;
    @NonNull
    public final LinearLayout linearOpenDayDisplay;
    @NonNull
    public final LinearLayout linearTransactionSummary;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final RecyclerView rvForms;
    @NonNull
    public final CustomTextView tvCashBookSummary;
    @NonNull
    public final CustomTextView tvDefaultCashbookFilter;
    @NonNull
    public final CustomTextView tvMakerCloseDate;
    @NonNull
    public final CustomTextView tvMonthClosingBalance;
    @NonNull
    public final CustomTextView tvMonthClosingBalanceAmount;
    @NonNull
    public final CustomTextView tvMonthOpeningBalance;
    @NonNull
    public final CustomTextView tvMonthOpeningBalanceAmount;
    @NonNull
    public final CustomTextView tvNoData;
    @NonNull
    public final CustomTextView tvOpenDayDisplay;

    /**
     * _localFieldCount is the number of observable sources the subclass watches, and it goes
     * straight to ViewDataBinding. The view arguments are stored as given, so a caller that swaps
     * two arguments of the same type swaps those fields.
     */
    protected FragmentCashbookListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText etFilter
        , ImageView imgClear
        , ImageView ivCashBookSummary
        , ImageView ivFilterTransaction
        , ImageView ivSyncCB
        , ImageView ivSyncForApiCB
        , LinearLayout linearCashbookFilter
        , LinearLayout linearClBal
        , LinearLayout linearMakerCloseDate
        , LinearLayout linearOpBal
        , LinearLayout linearOpenDayDisplay
        , LinearLayout linearTransactionSummary
        , ProgressBar progressBar
        , ProgressBar progressBar2
        , RecyclerView rvForms
        , CustomTextView tvCashBookSummary
        , CustomTextView tvDefaultCashbookFilter
        , CustomTextView tvMakerCloseDate
        , CustomTextView tvMonthClosingBalance
        , CustomTextView tvMonthClosingBalanceAmount
        , CustomTextView tvMonthOpeningBalance
        , CustomTextView tvMonthOpeningBalanceAmount
        , CustomTextView tvNoData
        , CustomTextView tvOpenDayDisplay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFilter = etFilter;
        this.imgClear = imgClear;
        this.ivCashBookSummary = ivCashBookSummary;
        this.ivFilterTransaction = ivFilterTransaction;
        this.ivSyncCB = ivSyncCB;
        this.ivSyncForApiCB = ivSyncForApiCB;
        this.linearCashbookFilter = linearCashbookFilter;
        this.linearClBal = linearClBal;
        this.linearMakerCloseDate = linearMakerCloseDate;
        this.linearOpBal = linearOpBal;
        this.linearOpenDayDisplay = linearOpenDayDisplay;
        this.linearTransactionSummary = linearTransactionSummary;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.rvForms = rvForms;
        this.tvCashBookSummary = tvCashBookSummary;
        this.tvDefaultCashbookFilter = tvDefaultCashbookFilter;
        this.tvMakerCloseDate = tvMakerCloseDate;
        this.tvMonthClosingBalance = tvMonthClosingBalance;
        this.tvMonthClosingBalanceAmount = tvMonthClosingBalanceAmount;
        this.tvMonthOpeningBalance = tvMonthOpeningBalance;
        this.tvMonthOpeningBalanceAmount = tvMonthOpeningBalanceAmount;
        this.tvNoData = tvNoData;
        this.tvOpenDayDisplay = tvOpenDayDisplay;
    }

    /**
     * Abstract: passing a new view model on to the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable FragmentFormListViewModel viewModel);
    @Nullable
    public FragmentFormListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root supplies only layout
     * params and the caller adds the returned view itself.
     */
    @NonNull
    public static FragmentCashbookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_cashbook_list from com.ixravex.R, and inflateInternal returns the binding
     * built for that layout, typed as this class.
     */
    @NonNull
    @Deprecated
    public static FragmentCashbookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashbookListBinding>inflateInternal(inflater, R.layout.fragment_cashbook_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCashbookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same inflation with no parent and no attach, so the returned root gets no layout params from
     * a parent.
     */
    @NonNull
    @Deprecated
    public static FragmentCashbookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashbookListBinding>inflateInternal(inflater, R.layout.fragment_cashbook_list, null, false, component);
    }
    /**
     * Wraps an existing view tree instead of inflating a new one, so view must be the root of a
     * fragment_cashbook_list inflation.
     */
    @NonNull
    public static FragmentCashbookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCashbookListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCashbookListBinding)bind(component, view, R.layout.fragment_cashbook_list);
    }
}
