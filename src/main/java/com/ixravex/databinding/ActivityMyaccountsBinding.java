/*
 * Gives typed access to the progress bar of activity_myaccounts and holds its MyAccountsViewModel
 * variable. The static inflate and bind methods pass R.layout.activity_myaccounts to
 * ViewDataBinding, which returns the concrete binding; that binding implements setViewModel and
 * uses the model to show or hide the progress bar.
 */
package com.ixravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravex.R;
import com.ixravex.viewModel.MyAccountsViewModel;

/**
 * Binding for the activity_myaccounts layout: its progress bar and the MyAccountsViewModel variable.
 */
public abstract class ActivityMyaccountsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the concrete binding sets its visibility from the model.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Read by getViewModel and by the concrete binding when it recomputes views; null until
   * setViewModel runs.
   */
  @Bindable
  protected MyAccountsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks, which the concrete binding
   * passes as 1.
   */
  protected ActivityMyaccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable MyAccountsViewModel viewModel);

  @Nullable
  public MyAccountsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyaccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyaccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyaccountsBinding>inflateInternal(inflater, R.layout.activity_myaccounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyaccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyaccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyaccountsBinding>inflateInternal(inflater, R.layout.activity_myaccounts, null, false, component);
  }

  public static ActivityMyaccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyaccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_myaccounts tree for the layout id to
    // match.
    return (ActivityMyaccountsBinding)bind(component, view, R.layout.activity_myaccounts);
  }
}
