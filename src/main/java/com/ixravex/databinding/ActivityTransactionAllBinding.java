/*
 * Gives callers a typed binding for the activity_transaction_all layout, either by inflating the
 * layout or by wrapping a view that was already inflated from it. The overloads without a
 * component argument look up the default component in DataBindingUtil and forward to the
 * component-taking overloads, so every path ends in inflateInternal or bind with
 * R.layout.activity_transaction_all. The view model sits in a protected field that a subclass
 * fills through setViewModel and getViewModel reads back.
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
import com.ixravex.viewModel.TransactionActivityViewModel;

/**
 * Binding for the activity_transaction_all layout, which binds no expression; it holds the TransactionActivityViewModel
 * variable.
 */
public abstract class ActivityTransactionAllBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a value; the implementation in this document assigns the
   * argument directly, so getViewModel returns the very object passed in.
   */
  @Bindable
  protected TransactionActivityViewModel mViewModel;

  protected ActivityTransactionAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TransactionActivityViewModel viewModel);

  @Nullable
  public TransactionActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTransactionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityTransactionAllBinding>inflateInternal(inflater, R.layout.activity_transaction_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionAllBinding>inflateInternal(inflater, R.layout.activity_transaction_all, null, false, component);
  }

  public static ActivityTransactionAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransactionAllBinding)bind(component, view, R.layout.activity_transaction_all);
  }
}
