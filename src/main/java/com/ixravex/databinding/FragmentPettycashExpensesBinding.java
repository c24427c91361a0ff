/*
 * Holds typed references to the views of the fragment_pettycash_expenses layout and a slot for a
 * PettyCashViewModel, and offers static ways to inflate or bind that layout. The inflate and bind
 * methods pass the layout id to the data binding library, which returns the concrete subclass for
 * it. That subclass calls the protected constructor, which stores each view in a final field.
 * Callers then reach views through the fields and hand over the model through setViewModel, which
 * the subclass implements.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.PettyCashViewModel;

/**
 * Cannot be created directly. Instances come from inflate or bind, which return a subclass that
 * supplies setViewModel.
 */
public abstract class FragmentPettycashExpensesBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditText etBillDateForPaid;

    @NonNull
    public final CustomEditText etBillnoForCash;

    @NonNull
    public final CustomEditText etDateExpense;

    @NonNull
    public final CustomEditText etDop;

    @NonNull
    public final CustomEditText etMainBranch;

    @NonNull
    public final CustomEditText etMakerRemark;

    @NonNull
    public final CustomEditText etPaymentMode;

    @NonNull
    public final CustomEditText etRemarkCheckerPetty;

    @NonNull
    public final CustomEditText etSubBranch;

    @NonNull
    public final CustomEditText etSupplierName;

    @NonNull
    public final CustomEditText etSupplierPAN;

    @NonNull
    public final ImageView ivAddDop;

    @NonNull
    public final ImageView ivAddMainBranch;

    @NonNull
    public final ImageView ivAddSubBranch;

    @NonNull
    public final ImageView ivAddSupplier;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final ImageView ivDop;

    @NonNull
    public final ImageView ivMainBranch;

    @NonNull
    public final ImageView ivParentmerchant;

    @NonNull
    public final ImageView ivPaymentMode;

    @NonNull
    public final ImageView ivRemark;

    @NonNull
    public final ImageView ivRemarkChecker;

    @NonNull
    public final ImageView ivSipplier;

    @NonNull
    public final ImageView ivSupplier;

    @NonNull
    public final ImageView ivViewRemark;

    @NonNull
    public final ImageView ivViewRemarkMaker;

    /**
     * Declared as a plain View, unlike the other ll fields, so only View members are available on
     * it without a cast.
     */
    @NonNull
    public final View llAddItem;

    @NonNull
    public final LinearLayout llBillDateForDate;

    @NonNull
    public final LinearLayout llBillForCash;

    @NonNull
    public final LinearLayout llBillNoForCash;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDopPetty;

    @NonNull
    public final LinearLayout llMakerRemark;

    @NonNull
    public final LinearLayout llPaymentMode;

    @NonNull
    public final LinearLayout llRemarkCheckerPetty;

    @NonNull
    public final LinearLayout llSupplierName;

    @NonNull
    public final LinearLayout llSupplierPAN;

    @NonNull
    public final LinearLayout llSupplierUser;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbExistingSupplier;

    @NonNull
    public final RadioButton rbNewSupplier;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final RecyclerView rvTransactionStatus;

    @NonNull
    public final CustomTextView tvAddItem;

    @NonNull
    public final CustomTextView tvAmount;

    @NonNull
    public final CustomTextView tvAmountTop;

    @NonNull
    public final CustomTextView tvBillDateForPaid;

    @NonNull
    public final CustomTextView tvBillNoForCash;

    @NonNull
    public final CustomTextView tvDateExpense;

    /**
     * tvDiv5 and tvDiv5Checker are plain TextView rather than CustomTextView. Code that needs
     * CustomTextView members cannot use them without a cast.
     */
    @NonNull
    public final TextView tvDiv5;

    @NonNull
    public final TextView tvDiv5Checker;

    @NonNull
    public final CustomTextView tvDop;

    @NonNull
    public final CustomTextView tvMainBranch;

    @NonNull
    public final CustomTextView tvMakerRemark;

    @NonNull
    public final CustomTextView tvMakerRemarkRemarkChecker;

    @NonNull
    public final CustomTextView tvParentmerchant;

    @NonNull
    public final CustomTextView tvPaymentMode;

    @NonNull
    public final CustomTextView tvSupplier;

    @NonNull
    public final CustomTextView tvSupplierPan;

    @NonNull
    public final CustomTextView tvSupplierUser;

    @NonNull
    public final CustomTextView tvTotalAmount;

    @NonNull
    public final CustomTextView tvTransactionStatus;

    @Bindable
    protected PettyCashViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks, and is passed on to
     * ViewDataBinding. The views arrive already cast by the subclass in the parameter order here.
     * Swapping two arguments of the same type compiles but attaches the wrong views to the fields.
     */
    protected FragmentPettycashExpensesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomEditText etBillDateForPaid, CustomEditText etBillnoForCash,
        CustomEditText etDateExpense, CustomEditText etDop, CustomEditText etMainBranch,
        CustomEditText etMakerRemark, CustomEditText etPaymentMode,
        CustomEditText etRemarkCheckerPetty, CustomEditText etSubBranch,
        CustomEditText etSupplierName, CustomEditText etSupplierPAN, ImageView ivAddDop,
        ImageView ivAddMainBranch, ImageView ivAddSubBranch, ImageView ivAddSupplier,
        ImageView ivDate, ImageView ivDop, ImageView ivMainBranch, ImageView ivParentmerchant,
        ImageView ivPaymentMode, ImageView ivRemark, ImageView ivRemarkChecker,
        ImageView ivSipplier, ImageView ivSupplier, ImageView ivViewRemark,
        ImageView ivViewRemarkMaker, View llAddItem, LinearLayout llBillDateForDate,
        LinearLayout llBillForCash, LinearLayout llBillNoForCash, LinearLayout llContent,
        LinearLayout llDopPetty, LinearLayout llMakerRemark, LinearLayout llPaymentMode,
        LinearLayout llRemarkCheckerPetty, LinearLayout llSupplierName, LinearLayout llSupplierPAN,
        LinearLayout llSupplierUser, NestedScrollView nestedScroll, ProgressBar progressBar,
        RadioGroup radioGroup, RadioButton rbExistingSupplier, RadioButton rbNewSupplier,
        RecyclerView rvItems, RecyclerView rvTransactionStatus, CustomTextView tvAddItem,
        CustomTextView tvAmount, CustomTextView tvAmountTop, CustomTextView tvBillDateForPaid,
        CustomTextView tvBillNoForCash, CustomTextView tvDateExpense, TextView tvDiv5,
        TextView tvDiv5Checker, CustomTextView tvDop, CustomTextView tvMainBranch,
        CustomTextView tvMakerRemark, CustomTextView tvMakerRemarkRemarkChecker,
        CustomTextView tvParentmerchant, CustomTextView tvPaymentMode, CustomTextView tvSupplier,
        CustomTextView tvSupplierPan, CustomTextView tvSupplierUser, CustomTextView tvTotalAmount,
        CustomTextView tvTransactionStatus) {
        // The superclass must be set up before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.etBillDateForPaid = etBillDateForPaid;
        this.etBillnoForCash = etBillnoForCash;
        this.etDateExpense = etDateExpense;
        this.etDop = etDop;
        this.etMainBranch = etMainBranch;
        this.etMakerRemark = etMakerRemark;
        this.etPaymentMode = etPaymentMode;
        this.etRemarkCheckerPetty = etRemarkCheckerPetty;
        this.etSubBranch = etSubBranch;
        this.etSupplierName = etSupplierName;
        this.etSupplierPAN = etSupplierPAN;
        this.ivAddDop = ivAddDop;
        this.ivAddMainBranch = ivAddMainBranch;
        this.ivAddSubBranch = ivAddSubBranch;
        this.ivAddSupplier = ivAddSupplier;
        this.ivDate = ivDate;
        this.ivDop = ivDop;
        this.ivMainBranch = ivMainBranch;
        this.ivParentmerchant = ivParentmerchant;
        this.ivPaymentMode = ivPaymentMode;
        this.ivRemark = ivRemark;
        this.ivRemarkChecker = ivRemarkChecker;
        this.ivSipplier = ivSipplier;
        this.ivSupplier = ivSupplier;
        this.ivViewRemark = ivViewRemark;
        this.ivViewRemarkMaker = ivViewRemarkMaker;
        this.llAddItem = llAddItem;
        this.llBillDateForDate = llBillDateForDate;
        this.llBillForCash = llBillForCash;
        this.llBillNoForCash = llBillNoForCash;
        this.llContent = llContent;
        this.llDopPetty = llDopPetty;
        this.llMakerRemark = llMakerRemark;
        this.llPaymentMode = llPaymentMode;
        this.llRemarkCheckerPetty = llRemarkCheckerPetty;
        this.llSupplierName = llSupplierName;
        this.llSupplierPAN = llSupplierPAN;
        this.llSupplierUser = llSupplierUser;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.rbExistingSupplier = rbExistingSupplier;
        this.rbNewSupplier = rbNewSupplier;
        this.rvItems = rvItems;
        this.rvTransactionStatus = rvTransactionStatus;
        this.tvAddItem = tvAddItem;
        this.tvAmount = tvAmount;
        this.tvAmountTop = tvAmountTop;
        this.tvBillDateForPaid = tvBillDateForPaid;
        this.tvBillNoForCash = tvBillNoForCash;
        this.tvDateExpense = tvDateExpense;
        this.tvDiv5 = tvDiv5;
        this.tvDiv5Checker = tvDiv5Checker;
        this.tvDop = tvDop;
        this.tvMainBranch = tvMainBranch;
        this.tvMakerRemark = tvMakerRemark;
        this.tvMakerRemarkRemarkChecker = tvMakerRemarkRemarkChecker;
        this.tvParentmerchant = tvParentmerchant;
        this.tvPaymentMode = tvPaymentMode;
        this.tvSupplier = tvSupplier;
        this.tvSupplierPan = tvSupplierPan;
        this.tvSupplierUser = tvSupplierUser;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTransactionStatus = tvTransactionStatus;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind. Null is accepted and
     * clears the model.
     */
    public abstract void setViewModel(@Nullable PettyCashViewModel viewModel);

    /**
     * Returns the last model set, or null before any setViewModel call.
     */
    @Nullable
    public PettyCashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPettycashExpensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot true, the inflated
        // views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPettycashExpensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and builds its binding, passing the component
        // through to it.
        return ViewDataBinding.<FragmentPettycashExpensesBinding>inflateInternal(inflater, R.layout.fragment_pettycash_expenses, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPettycashExpensesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. No parent layout params are applied, and
        // the caller must add the binding's root to a view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPettycashExpensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPettycashExpensesBinding>inflateInternal(inflater, R.layout.fragment_pettycash_expenses, null, false, component);
    }
    /**
     * Wraps an already inflated view, which must be the root of fragment_pettycash_expenses.
     */
    public static FragmentPettycashExpensesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPettycashExpensesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the binding built for this layout id is of this type.
        return (FragmentPettycashExpensesBinding)bind(component, view, R.layout.fragment_pettycash_expenses);
    }
}
