/*
 * Base type for a binding over the include_progressbar_percentage_cashbook layout, exposing only
 * the progress bar and holding a FragmentFormListViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default component when
 * none is given. The concrete subclass supplies setViewModel.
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
import com.ixravex.viewModel.FragmentFormListViewModel;

public abstract class IncludeProgressbarPercentageCashbookBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Protected so that the subclass's setViewModel can assign it; getViewModel returns whatever was
   * last stored, which is null before any assignment.
   */
  @Bindable
  protected FragmentFormListViewModel mViewModel;

  /**
   * Receives the progress bar already located by the subclass; the local field count tells the
   * superclass how many observables it may watch.
   */
  protected IncludeProgressbarPercentageCashbookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar2 = progressBar2;
  }

  public abstract void setViewModel(@Nullable FragmentFormListViewModel viewModel);

  @Nullable
  public FragmentFormListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeProgressbarPercentageCashbookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageCashbookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeProgressbarPercentageCashbookBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_cashbook, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProgressbarPercentageCashbookBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProgressbarPercentageCashbookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<IncludeProgressbarPercentageCashbookBinding>inflateInternal(inflater, R.layout.include_progressbar_percentage_cashbook, null, false, component);
  }

  public static IncludeProgressbarPercentageCashbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProgressbarPercentageCashbookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (IncludeProgressbarPercentageCashbookBinding)bind(component, view, R.layout.include_progressbar_percentage_cashbook);
  }
}
