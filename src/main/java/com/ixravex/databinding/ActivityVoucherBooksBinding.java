/*
 * Provides the typed binding for activity_voucher_books, carrying a VoucherBookViewModel. Callers
 * either inflate the layout, which creates views and binding together in inflateInternal, or call
 * bind on a root view already inflated from it. The overloads without a component supply
 * DataBindingUtil's default component, so only the component-taking overloads touch
 * R.layout.activity_voucher_books. getViewModel returns whatever the subclass's setViewModel last
 * stored.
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
import com.ixravex.viewModel.VoucherBookViewModel;

/**
 * Binding for the activity_voucher_books layout, which binds no expression; it holds the VoucherBookViewModel
 * variable.
 */
public abstract class ActivityVoucherBooksBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected VoucherBookViewModel mViewModel;

  protected ActivityVoucherBooksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VoucherBookViewModel viewModel);

  @Nullable
  public VoucherBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVoucherBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout pick up root's layout parameters; when attachToRoot is true the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherBooksBinding>inflateInternal(inflater, R.layout.activity_voucher_books, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherBooksBinding>inflateInternal(inflater, R.layout.activity_voucher_books, null, false, component);
  }

  public static ActivityVoucherBooksBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_voucher_books for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherBooksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoucherBooksBinding)bind(component, view, R.layout.activity_voucher_books);
  }
}
