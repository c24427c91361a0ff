/*
 * Declares the typed binding for the fragment_filter layout: public references to its buttons,
 * edit texts, image views, containers and labels, plus a bindable GullakViewModel. A subclass
 * finds the views in the inflated tree and passes them to the protected constructor, which stores
 * each one in a final field. Callers get an instance from the static inflate or bind factories,
 * which resolve the layout and the data binding component, then read the view fields or set the
 * view model.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomButton;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.GullakViewModel;

public abstract class FragmentFilterBinding extends ViewDataBinding {
    /**
     * Every view field is final and annotated non-null; each is assigned once in the constructor,
     * so it refers to the same view for the life of this binding.
     */
    @NonNull
    public final CustomButton btnClear;
    @NonNull
    public final CustomButton btnFilter;
    /**
     * Edit-text fields; etSupplierName is the one whose name differs from the Supplier stem used
     * by its matching ll, iv and tv fields.
     */
    @NonNull
    public final CustomEditText etAccountGroup;
    @NonNull
    public final CustomEditText etAccountHead;
    @NonNull
    public final CustomEditText etBranch;
    @NonNull
    public final CustomEditText etDOP;
    @NonNull
    public final CustomEditText etEnterprise;
    @NonNull
    public final CustomEditText etFiscalYear;
    @NonNull
    public final CustomEditText etFiscalYearWithMMM;
    @NonNull
    public final CustomEditText etFromDate;
    @NonNull
    public final CustomEditText etFromMonth;
    @NonNull
    public final CustomEditText etMainBranch;
    @NonNull
    public final CustomEditText etPaymentMode;
    @NonNull
    public final CustomEditText etSubBranch;
    @NonNull
    public final CustomEditText etSupplierName;
    @NonNull
    public final CustomEditText etToDate;
    @NonNull
    public final CustomEditText etToMonth;
    @NonNull
    public final CustomEditText etTransactionStatus;
    @NonNull
    public final CustomEditText etTransactionType;
    /**
     * One ivAdd image view per edit text except etFromDate, etToDate, etFromMonth and etToMonth,
     * which have no ivAdd counterpart.
     */
    @NonNull
    public final ImageView ivAddAccountGroup;
    @NonNull
    public final ImageView ivAddAccountHead;
    @NonNull
    public final ImageView ivAddBranch;
    @NonNull
    public final ImageView ivAddDOP;
    @NonNull
    public final ImageView ivAddEnterprise;
    @NonNull
    public final ImageView ivAddFiscalYear;
    @NonNull
    public final ImageView ivAddFiscalYearWithMMM;
    @NonNull
    public final ImageView ivAddMainBranch;
    @NonNull
    public final ImageView ivAddPaymentMode;
    @NonNull
    public final ImageView ivAddSubBranch;
    @NonNull
    public final ImageView ivAddSupplier;
    @NonNull
    public final ImageView ivAddTransactionStatus;
    @NonNull
    public final ImageView ivAddTransactionType;
    /**
     * linearFilter is a container apart from the per-row ll layouts below.
     */
    @NonNull
    public final LinearLayout linearFilter;
    /**
     * Row containers: one per ivAdd stem, plus llDate and llFiscalMonths, which have no matching
     * ivAdd field.
     */
    @NonNull
    public final LinearLayout llAccountGroup;
    @NonNull
    public final LinearLayout llAccountHead;
    @NonNull
    public final LinearLayout llBranch;
    @NonNull
    public final LinearLayout llDOP;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llEnterprise;
    @NonNull
    public final LinearLayout llFiscalMonths;
    @NonNull
    public final LinearLayout llFiscalYear;
    @NonNull
    public final LinearLayout llFiscalYearWithMMM;
    @NonNull
    public final LinearLayout llMainBranch;
    @NonNull
    public final LinearLayout llPaymentMode;
    @NonNull
    public final LinearLayout llSubBranch;
    @NonNull
    public final LinearLayout llSupplier;
    @NonNull
    public final LinearLayout llTransactionStatus;
    @NonNull
    public final LinearLayout llTransactionType;
    /**
     * Plain TextView labels, including tvDiv3, tvDiv4, tvDiv6 and tvDiv7, which have no matching
     * row, edit text or image view.
     */
    @NonNull
    public final TextView tvAccountGroup;
    @NonNull
    public final TextView tvAccountHead;
    @NonNull
    public final TextView tvBranch;
    @NonNull
    public final TextView tvDOP;
    @NonNull
    public final TextView tvDiv3;
    @NonNull
    public final TextView tvDiv4;
    @NonNull
    public final TextView tvDiv6;
    @NonNull
    public final TextView tvDiv7;
    @NonNull
    public final TextView tvEnterprise;
    @NonNull
    public final TextView tvFiscalYear;
    @NonNull
    public final TextView tvFiscalYearWithMMM;
    /**
     * The four date and month labels are typed as CustomTextView, unlike the other labels, so that
     * class's members are reachable without a cast.
     */
    @NonNull
    public final CustomTextView tvFromDate;
    @NonNull
    public final CustomTextView tvFromMonth;
    @NonNull
    public final TextView tvMainBranch;
    @NonNull
    public final TextView tvPaymentMode;
    @NonNull
    public final TextView tvSubBranch;
    @NonNull
    public final TextView tvSupplier;
    @NonNull
    public final CustomTextView tvToDate;
    @NonNull
    public final CustomTextView tvToMonth;
    @NonNull
    public final TextView tvTransactionStatus;
    @NonNull
    public final TextView tvTransactionType;
    @Bindable
    protected GullakViewModel mViewModel;
    /**
     * Parameters are in field-name order and the subclass passes them by position, so adding,
     * renaming or removing a view shifts every later argument.
     */
    protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnClear, CustomButton btnFilter, CustomEditText etAccountGroup
        , CustomEditText etAccountHead, CustomEditText etBranch, CustomEditText etDOP
        , CustomEditText etEnterprise, CustomEditText etFiscalYear, CustomEditText etFiscalYearWithMMM
        , CustomEditText etFromDate, CustomEditText etFromMonth, CustomEditText etMainBranch
        , CustomEditText etPaymentMode, CustomEditText etSubBranch, CustomEditText etSupplierName
        , CustomEditText etToDate, CustomEditText etToMonth, CustomEditText etTransactionStatus
        , CustomEditText etTransactionType, ImageView ivAddAccountGroup, ImageView ivAddAccountHead
        , ImageView ivAddBranch, ImageView ivAddDOP, ImageView ivAddEnterprise
        , ImageView ivAddFiscalYear, ImageView ivAddFiscalYearWithMMM, ImageView ivAddMainBranch
        , ImageView ivAddPaymentMode, ImageView ivAddSubBranch, ImageView ivAddSupplier
        , ImageView ivAddTransactionStatus, ImageView ivAddTransactionType, LinearLayout linearFilter
        , LinearLayout llAccountGroup, LinearLayout llAccountHead, LinearLayout llBranch
        , LinearLayout llDOP, LinearLayout llDate, LinearLayout llEnterprise
        , LinearLayout llFiscalMonths, LinearLayout llFiscalYear, LinearLayout llFiscalYearWithMMM
        , LinearLayout llMainBranch, LinearLayout llPaymentMode, LinearLayout llSubBranch
        , LinearLayout llSupplier, LinearLayout llTransactionStatus, LinearLayout llTransactionType
        , TextView tvAccountGroup, TextView tvAccountHead, TextView tvBranch
        , TextView tvDOP, TextView tvDiv3, TextView tvDiv4
        , TextView tvDiv6, TextView tvDiv7, TextView tvEnterprise
        , TextView tvFiscalYear, TextView tvFiscalYearWithMMM, CustomTextView tvFromDate
        , CustomTextView tvFromMonth, TextView tvMainBranch, TextView tvPaymentMode
        , TextView tvSubBranch, TextView tvSupplier, CustomTextView tvToDate
        , CustomTextView tvToMonth, TextView tvTransactionStatus, TextView tvTransactionType) {
        // _localFieldCount is forwarded to ViewDataBinding, which sizes its observable listener
        // slots with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnFilter = btnFilter;
        this.etAccountGroup = etAccountGroup;
        this.etAccountHead = etAccountHead;
        this.etBranch = etBranch;
        this.etDOP = etDOP;
        this.etEnterprise = etEnterprise;
        this.etFiscalYear = etFiscalYear;
        this.etFiscalYearWithMMM = etFiscalYearWithMMM;
        this.etFromDate = etFromDate;
        this.etFromMonth = etFromMonth;
        this.etMainBranch = etMainBranch;
        this.etPaymentMode = etPaymentMode;
        this.etSubBranch = etSubBranch;
        this.etSupplierName = etSupplierName;
        this.etToDate = etToDate;
        this.etToMonth = etToMonth;
        this.etTransactionStatus = etTransactionStatus;
        this.etTransactionType = etTransactionType;
        this.ivAddAccountGroup = ivAddAccountGroup;
        this.ivAddAccountHead = ivAddAccountHead;
        this.ivAddBranch = ivAddBranch;
        this.ivAddDOP = ivAddDOP;
        this.ivAddEnterprise = ivAddEnterprise;
        this.ivAddFiscalYear = ivAddFiscalYear;
        this.ivAddFiscalYearWithMMM = ivAddFiscalYearWithMMM;
        this.ivAddMainBranch = ivAddMainBranch;
        this.ivAddPaymentMode = ivAddPaymentMode;
        this.ivAddSubBranch = ivAddSubBranch;
        this.ivAddSupplier = ivAddSupplier;
        this.ivAddTransactionStatus = ivAddTransactionStatus;
        this.ivAddTransactionType = ivAddTransactionType;
        this.linearFilter = linearFilter;
        this.llAccountGroup = llAccountGroup;
        this.llAccountHead = llAccountHead;
        this.llBranch = llBranch;
        this.llDOP = llDOP;
        this.llDate = llDate;
        this.llEnterprise = llEnterprise;
        this.llFiscalMonths = llFiscalMonths;
        this.llFiscalYear = llFiscalYear;
        this.llFiscalYearWithMMM = llFiscalYearWithMMM;
        this.llMainBranch = llMainBranch;
        this.llPaymentMode = llPaymentMode;
        this.llSubBranch = llSubBranch;
        this.llSupplier = llSupplier;
        this.llTransactionStatus = llTransactionStatus;
        this.llTransactionType = llTransactionType;
        this.tvAccountGroup = tvAccountGroup;
        this.tvAccountHead = tvAccountHead;
        this.tvBranch = tvBranch;
        this.tvDOP = tvDOP;
        this.tvDiv3 = tvDiv3;
        this.tvDiv4 = tvDiv4;
        this.tvDiv6 = tvDiv6;
        this.tvDiv7 = tvDiv7;
        this.tvEnterprise = tvEnterprise;
        this.tvFiscalYear = tvFiscalYear;
        this.tvFiscalYearWithMMM = tvFiscalYearWithMMM;
        this.tvFromDate = tvFromDate;
        this.tvFromMonth = tvFromMonth;
        this.tvMainBranch = tvMainBranch;
        this.tvPaymentMode = tvPaymentMode;
        this.tvSubBranch = tvSubBranch;
        this.tvSupplier = tvSupplier;
        this.tvToDate = tvToDate;
        this.tvToMonth = tvToMonth;
        this.tvTransactionStatus = tvTransactionStatus;
        this.tvTransactionType = tvTransactionType;
    }
    /**
     * Abstract so each subclass decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable GullakViewModel viewModel);
    /**
     * Returns whatever was last stored, or null before any view model is set.
     */
    @Nullable
    public GullakViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * root supplies layout parameters for the new tree; with attachToParent true the tree is also
     * added to root, and the binding for it is still returned.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overloads take the component explicitly; the other overloads pass
     * DataBindingUtil.getDefaultComponent(), which is null unless set app-wide.
     */
    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToParent, component);
    }
    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes from fragment_filter
     * are not applied until it is added to a container.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above but with an explicit component, still with a null parent and
     * attachToParent false.
     */
    @NonNull
    @Deprecated
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
    }
    /**
     * view must be the root of a fragment_filter layout inflated for data binding; the default
     * component is used.
     */
    public static FragmentFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through to ViewDataBinding.bind with the fragment_filter layout id,
     * and the result is cast to this type.
     */
    @Deprecated
    public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
    }
}
