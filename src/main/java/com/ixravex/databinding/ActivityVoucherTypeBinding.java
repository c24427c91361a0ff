/*
 * Wraps the activity_voucher_type layout in a typed binding that carries a VoucherTypeViewModel.
 * Inflate overloads build the view tree and binding together via inflateInternal, and bind
 * overloads attach a binding to a view inflated earlier. Overloads without a component fetch
 * DataBindingUtil's default one and forward, so each entry point ends on
 * R.layout.activity_voucher_type. The subclass writes the model through setViewModel, and
 * getViewModel hands back that reference.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.viewModel.VoucherTypeViewModel;

/**
 * Binding for the activity_voucher_type layout, which binds no expression; it holds the VoucherTypeViewModel
 * variable.
 */
public abstract class ActivityVoucherTypeBinding extends ViewDataBinding {
  @Bindable
  protected VoucherTypeViewModel mViewModel;

  protected ActivityVoucherTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether setting the model triggers a rebind; the one in this document
   * only stores it.
   */
  public abstract void setViewModel(@Nullable VoucherTypeViewModel viewModel);

  @Nullable
  public VoucherTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVoucherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherTypeBinding>inflateInternal(inflater, R.layout.activity_voucher_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload with a null root and attachToRoot false, so the
    // returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherTypeBinding>inflateInternal(inflater, R.layout.activity_voucher_type, null, false, component);
  }

  public static ActivityVoucherTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for this layout id, which the cast narrows to this type.
    return (ActivityVoucherTypeBinding)bind(component, view, R.layout.activity_voucher_type);
  }
}
