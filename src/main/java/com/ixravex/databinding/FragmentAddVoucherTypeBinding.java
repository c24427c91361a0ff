/*
 * Declares the typed view fields and the view-model holder for the fragment_add_voucher_type
 * layout, along with the static factories that create a binding for it. The inflate overloads load
 * the layout through ViewDataBinding.inflateInternal, and bind attaches to an existing root view.
 * Both return the layout's concrete binding, whose subclass fills the view fields through this
 * constructor and implements setViewModel. Callers reach views through the public final fields and
 * the current model through getViewModel.
 */
package com.ixravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixravex.viewModel.VoucherTypeViewModel;

public abstract class FragmentAddVoucherTypeBinding extends ViewDataBinding {
    @NonNull
    public final com.ixravex.customViews.CustomButton btnCancel;
    @NonNull
    public final com.ixravex.customViews.CustomButton btnSave;
    @NonNull
    public final com.ixravex.customViews.CustomEditText etName;
    @NonNull
    public final com.ixravex.customViews.CustomEditText etTrxType;
    @NonNull
    public final android.widget.ImageView ivTrxType;
    @NonNull
    public final android.widget.LinearLayout llAccountGroup;
    @NonNull
    public final android.widget.LinearLayout llSaveCancel;
    @NonNull
    public final android.widget.LinearLayout llTrxType;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ScrollView scrollCDB;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchStatus;
    @NonNull
    public final com.ixravex.customViews.CustomTextView tvTrxType;
    @NonNull
    public final com.ixravex.customViews.CustomTextView tvVoucherType;
    @Bindable
    protected VoucherTypeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass will track. Each view is stored
     * once in a final field, so these references stay fixed for the life of the binding.
     */
    protected FragmentAddVoucherTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixravex.customViews.CustomButton btnCancel
        , com.ixravex.customViews.CustomButton btnSave
        , com.ixravex.customViews.CustomEditText etName
        , com.ixravex.customViews.CustomEditText etTrxType
        , android.widget.ImageView ivTrxType
        , android.widget.LinearLayout llAccountGroup
        , android.widget.LinearLayout llSaveCancel
        , android.widget.LinearLayout llTrxType
        , android.widget.ProgressBar progressBar
        , android.widget.ScrollView scrollCDB
        , androidx.appcompat.widget.SwitchCompat switchStatus
        , com.ixravex.customViews.CustomTextView tvTrxType
        , com.ixravex.customViews.CustomTextView tvVoucherType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etName = etName;
        this.etTrxType = etTrxType;
        this.ivTrxType = ivTrxType;
        this.llAccountGroup = llAccountGroup;
        this.llSaveCancel = llSaveCancel;
        this.llTrxType = llTrxType;
        this.progressBar = progressBar;
        this.scrollCDB = scrollCDB;
        this.switchStatus = switchStatus;
        this.tvTrxType = tvTrxType;
        this.tvVoucherType = tvVoucherType;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable VoucherTypeViewModel viewModel);
    @Nullable
    public VoucherTypeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAddVoucherTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddVoucherTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAddVoucherTypeBinding>inflateInternal(inflater, com.ixravex.R.layout.fragment_add_voucher_type, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddVoucherTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddVoucherTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAddVoucherTypeBinding>inflateInternal(inflater, com.ixravex.R.layout.fragment_add_voucher_type, null, false, component);
    }
    @NonNull
    public static FragmentAddVoucherTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddVoucherTypeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentAddVoucherTypeBinding)bind(component, view, com.ixravex.R.layout.fragment_add_voucher_type);
    }
}
