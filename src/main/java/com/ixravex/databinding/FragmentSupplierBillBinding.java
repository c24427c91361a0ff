/*
 * Declares the typed binding for the fragment_supplier_bill layout. It holds one final field for
 * each of the layout's named views, a bindable SupplierBillViewModel reference, and static inflate
 * and bind factories. The constructor only stores the view references a subclass passes in, in a
 * fixed parameter order. setViewModel is left to a subclass, and getViewModel reads the stored
 * field back. Every factory ends in ViewDataBinding with the same layout resource; they differ
 * only in parent, attach flag and binding component.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.customViews.CustomEditText;
import com.ixravex.customViews.CustomTextView;
import com.ixravex.viewModel.SupplierBillViewModel;

/**
 * Abstract, so instances come from the static factories, which return a concrete subclass.
 */
public abstract class FragmentSupplierBillBinding extends ViewDataBinding {

    /**
     * Bindable so that changes to it can be announced as a property, and protected so a subclass's
     * setViewModel can write it. It stays null until a view model is set.
     */
    @Bindable
    protected SupplierBillViewModel mViewModel;

    /**
     * Each view field is final and is assigned once in the constructor, so it keeps the reference
     * passed in for the whole life of the binding.
     */
    public final CheckBox cbIsRegularSupplier;

    public final CustomEditText etDop;

    public final CustomEditText etInvoiceDate;

    public final CustomEditText etInvoiceNo;

    public final CustomEditText etMerchant;

    public final CustomEditText etPaymentMode;

    public final CustomEditText etSupplierAddress;

    public final CustomEditText etSupplierEmail;

    public final CustomEditText etSupplierGST;

    public final CustomEditText etSupplierMobile;

    public final CustomEditText etSupplierName;

    public final CustomEditText etSupplierPAN;

    public final CustomEditText etSupplierType;

    public final CustomEditText etTransactionStatus;

    public final ImageView ivAddDop;

    public final ImageView ivAddMerchant;

    public final ImageView ivAddSupplierType;

    public final ImageView ivAddTransactionStatus;

    public final ImageView ivDOP;

    public final ImageView ivDate;

    public final ImageView ivDocumentRef;

    public final ImageView ivMerchant;

    public final ImageView ivPaymentMode;

    public final ImageView ivSipplier;

    public final ImageView ivSupplier;

    public final ImageView ivSupplierType;

    public final ImageView ivTransactionStatus;

    public final ImageView ivUpload;

    /**
     * Declared as a plain View rather than a layout type, so callers get only View methods on it
     * unless they cast.
     */
    public final View llAddItem;

    public final LinearLayout llContent;

    public final LinearLayout llIsRegularSupplier;

    public final LinearLayout llPaymentMode;

    public final LinearLayout llSupplierAddress;

    public final LinearLayout llSupplierEmail;

    public final LinearLayout llSupplierGST;

    public final LinearLayout llSupplierMobile;

    public final LinearLayout llSupplierName;

    public final LinearLayout llSupplierPAN;

    public final LinearLayout llSupplierUser;

    /**
     * The scroll container and the radio controls below are stored like every other field, with no
     * listeners attached here.
     */
    public final NestedScrollView nestedScroll;

    public final RadioGroup radioGroup;

    public final RadioButton rbExistingSupplier;

    public final RadioButton rbNewSupplier;

    public final CustomTextView tvAmount;

    public final CustomTextView tvDocumentPdf;

    public final CustomTextView tvDop;

    public final CustomTextView tvInvoiceDate;

    public final CustomTextView tvInvoiceNo;

    public final CustomTextView tvIsRegularSupplier;

    public final CustomTextView tvMerchant;

    public final CustomTextView tvPaymentMode;

    public final CustomTextView tvSupplierAddress;

    public final CustomTextView tvSupplierEmail;

    public final CustomTextView tvSupplierGST;

    public final CustomTextView tvSupplierMobile;

    public final CustomTextView tvSupplierName;

    public final CustomTextView tvSupplierPan;

    public final CustomTextView tvSupplierType;

    public final CustomTextView tvSupplierUser;

    public final CustomTextView tvTotalAmount;

    public final CustomTextView tvTransactionStatus;

    /**
     * Callers must supply arguments in exactly this order. Many neighbouring parameters share a
     * type, so a swapped pair would still compile but would store the wrong view in a field.
     */
    protected FragmentSupplierBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbIsRegularSupplier, CustomEditText etDop, CustomEditText etInvoiceDate,
            CustomEditText etInvoiceNo, CustomEditText etMerchant, CustomEditText etPaymentMode,
            CustomEditText etSupplierAddress, CustomEditText etSupplierEmail,
            CustomEditText etSupplierGST, CustomEditText etSupplierMobile,
            CustomEditText etSupplierName, CustomEditText etSupplierPAN,
            CustomEditText etSupplierType, CustomEditText etTransactionStatus, ImageView ivAddDop,
            ImageView ivAddMerchant, ImageView ivAddSupplierType,
            ImageView ivAddTransactionStatus, ImageView ivDOP, ImageView ivDate,
            ImageView ivDocumentRef, ImageView ivMerchant, ImageView ivPaymentMode,
            ImageView ivSipplier, ImageView ivSupplier, ImageView ivSupplierType,
            ImageView ivTransactionStatus, ImageView ivUpload, View llAddItem, LinearLayout llContent,
            LinearLayout llIsRegularSupplier, LinearLayout llPaymentMode,
            LinearLayout llSupplierAddress, LinearLayout llSupplierEmail,
            LinearLayout llSupplierGST, LinearLayout llSupplierMobile, LinearLayout llSupplierName,
            LinearLayout llSupplierPAN, LinearLayout llSupplierUser, NestedScrollView nestedScroll,
            RadioGroup radioGroup, RadioButton rbExistingSupplier, RadioButton rbNewSupplier,
            CustomTextView tvAmount, CustomTextView tvDocumentPdf, CustomTextView tvDop,
            CustomTextView tvInvoiceDate, CustomTextView tvInvoiceNo,
            CustomTextView tvIsRegularSupplier, CustomTextView tvMerchant,
            CustomTextView tvPaymentMode, CustomTextView tvSupplierAddress,
            CustomTextView tvSupplierEmail, CustomTextView tvSupplierGST,
            CustomTextView tvSupplierMobile, CustomTextView tvSupplierName,
            CustomTextView tvSupplierPan, CustomTextView tvSupplierType,
            CustomTextView tvSupplierUser, CustomTextView tvTotalAmount,
            CustomTextView tvTransactionStatus) {
        // _localFieldCount tells the superclass how many observable slots to reserve for change
        // tracking. The views are stored only after that call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbIsRegularSupplier = cbIsRegularSupplier;
        this.etDop = etDop;
        this.etInvoiceDate = etInvoiceDate;
        this.etInvoiceNo = etInvoiceNo;
        this.etMerchant = etMerchant;
        this.etPaymentMode = etPaymentMode;
        this.etSupplierAddress = etSupplierAddress;
        this.etSupplierEmail = etSupplierEmail;
        this.etSupplierGST = etSupplierGST;
        this.etSupplierMobile = etSupplierMobile;
        this.etSupplierName = etSupplierName;
        this.etSupplierPAN = etSupplierPAN;
        this.etSupplierType = etSupplierType;
        this.etTransactionStatus = etTransactionStatus;
        this.ivAddDop = ivAddDop;
        this.ivAddMerchant = ivAddMerchant;
        this.ivAddSupplierType = ivAddSupplierType;
        this.ivAddTransactionStatus = ivAddTransactionStatus;
        this.ivDOP = ivDOP;
        this.ivDate = ivDate;
        this.ivDocumentRef = ivDocumentRef;
        this.ivMerchant = ivMerchant;
        this.ivPaymentMode = ivPaymentMode;
        this.ivSipplier = ivSipplier;
        this.ivSupplier = ivSupplier;
        this.ivSupplierType = ivSupplierType;
        this.ivTransactionStatus = ivTransactionStatus;
        this.ivUpload = ivUpload;
        this.llAddItem = llAddItem;
        this.llContent = llContent;
        this.llIsRegularSupplier = llIsRegularSupplier;
        this.llPaymentMode = llPaymentMode;
        this.llSupplierAddress = llSupplierAddress;
        this.llSupplierEmail = llSupplierEmail;
        this.llSupplierGST = llSupplierGST;
        this.llSupplierMobile = llSupplierMobile;
        this.llSupplierName = llSupplierName;
        this.llSupplierPAN = llSupplierPAN;
        this.llSupplierUser = llSupplierUser;
        this.nestedScroll = nestedScroll;
        this.radioGroup = radioGroup;
        this.rbExistingSupplier = rbExistingSupplier;
        this.rbNewSupplier = rbNewSupplier;
        this.tvAmount = tvAmount;
        this.tvDocumentPdf = tvDocumentPdf;
        this.tvDop = tvDop;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvInvoiceNo = tvInvoiceNo;
        this.tvIsRegularSupplier = tvIsRegularSupplier;
        this.tvMerchant = tvMerchant;
        this.tvPaymentMode = tvPaymentMode;
        this.tvSupplierAddress = tvSupplierAddress;
        this.tvSupplierEmail = tvSupplierEmail;
        this.tvSupplierGST = tvSupplierGST;
        this.tvSupplierMobile = tvSupplierMobile;
        this.tvSupplierName = tvSupplierName;
        this.tvSupplierPan = tvSupplierPan;
        this.tvSupplierType = tvSupplierType;
        this.tvSupplierUser = tvSupplierUser;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTransactionStatus = tvTransactionStatus;
    }

    /**
     * Abstract so that a subclass decides how a new model is stored and rebound. The annotation
     * allows null, for example to detach a model.
     */
    public abstract void setViewModel(@Nullable SupplierBillViewModel viewModel);

    /**
     * Returns the model last stored in mViewModel, or null if none has been set.
     */
    public SupplierBillViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the application's default binding component and otherwise behaves like the
     * four-argument overload.
     */
    @NonNull
    public static FragmentSupplierBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSupplierBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_supplier_bill under root. When attachToRoot is true, the inflated view
        // is also added to root.
        return ViewDataBinding.<FragmentSupplierBillBinding>inflateInternal(inflater, R.layout.fragment_supplier_bill, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by way of the component overload.
     */
    @NonNull
    public static FragmentSupplierBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSupplierBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attach false means no parent layout params are applied and the view is
        // left unattached for the caller to place.
        return ViewDataBinding.<FragmentSupplierBillBinding>inflateInternal(inflater, R.layout.fragment_supplier_bill, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one, using the default
     * component.
     */
    public static FragmentSupplierBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupplierBillBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind is keyed by layout id and returns a general binding, so the result
        // is cast to this type.
        return (FragmentSupplierBillBinding)bind(component, view, R.layout.fragment_supplier_bill);
    }
}
